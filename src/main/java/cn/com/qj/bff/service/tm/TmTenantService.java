/*
 * Pages through tenants by passing the caller's filter map unchanged as JSON under the key map and
 * reading the reply as TmTenantReDomain rows in a SupQueryResult.
 */
package cn.com.qj.bff.service.tm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.tm.TmTenantReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 租户
 */
@Repository
public class TmTenantService extends SupperFacade {

    public SupQueryResult<TmTenantReDomain> queryTenantPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.tenant.queryTenantPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmTenantReDomain.class);
    }
}
