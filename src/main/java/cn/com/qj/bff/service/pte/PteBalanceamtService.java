/*
 * Fetches a page of rebate balance rows by sending the filter map as JSON under map, with results
 * typed as PteBalanceamtReDomain.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pte.PteBalanceamtReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 返佣余额
 */
@Repository
public class PteBalanceamtService extends SupperFacade {

    public SupQueryResult<PteBalanceamtReDomain> queryBalanceamtPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("pte.balanceamt.queryBalanceamtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PteBalanceamtReDomain.class);
    }
}
