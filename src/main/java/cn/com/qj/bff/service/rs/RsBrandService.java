/*
 * Reads brand data through two calls, a paged query and a single lookup. Both send the caller's
 * map as JSON under map.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 品牌
 */
@Repository
public class RsBrandService extends SupperFacade {

    public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.queryBrandPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandReDomain.class);
    }

    /**
     * The code lookup takes a map rather than separate code arguments, so the caller supplies the
     * lookup keys inside it.
     */
    public RsBrandReDomain getBrandByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.getBrandByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }
}
