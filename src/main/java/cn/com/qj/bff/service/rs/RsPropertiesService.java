/*
 * Fetches a page of property rows by sending the filter map as JSON under map, typed as
 * RsPropertiesReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 属性
 */
@Repository
public class RsPropertiesService extends SupperFacade {

    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.properties.queryPropertiesPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsPropertiesReDomain.class);
    }
}
