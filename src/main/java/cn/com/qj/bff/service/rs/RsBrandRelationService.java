/*
 * Fetches a page of brand relation rows by sending the filter map as JSON under map, typed as
 * RsBrandRelationReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 品牌关系
 */
@Repository
public class RsBrandRelationService extends SupperFacade {

    public SupQueryResult<RsBrandRelationReDomain> queryBrandRelationPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brandRelation.queryBrandRelationPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandRelationReDomain.class);
    }
}
