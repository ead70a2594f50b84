/*
 * Forwards a paged withdrawal query to a backend service. The filter map goes under "map" through
 * putParamToJson, and the call is sent through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.cp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cp.CpWithdrawReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 提现
 */
@Repository
public class CpWithdrawService extends SupperFacade {

    /**
     * The result is typed to CpWithdrawReDomain by the class argument passed to sendReSupObject.
     */
    public SupQueryResult<CpWithdrawReDomain> queryWithdrawPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("cp.withdraw.queryWithdrawPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CpWithdrawReDomain.class);
    }
}
