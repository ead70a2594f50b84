/*
 * Forwards a paged recharge query to a backend service. The filter map goes under "map" through
 * putParamToJson, and the call is sent through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.cp;

import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 充值
 */
@Repository
public class CpRechargeService extends SupperFacade {

    /**
     * The result is typed to CpRechargeReDomain by the class argument passed to sendReSupObject.
     */
    public SupQueryResult<CpRechargeReDomain> queryRechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("cp.recharge.queryRechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CpRechargeReDomain.class);
    }
}
