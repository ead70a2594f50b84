/*
 * Fetches one page of freight template entries: the caller's filter map is added as parameter
 * "map" to a request for API code wl.freightTem.queryFreightExpPage, sent through the inherited
 * htmlIBaseService, and the answer comes back typed as WlFreightExpReDomain rows.
 */
package cn.com.qj.bff.service.wl;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 运费模板
 */
@Repository
public class WlFreightTemService extends SupperFacade {

    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("wl.freightTem.queryFreightExpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlFreightExpReDomain.class);
    }
}
