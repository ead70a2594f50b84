/*
 * Pages through order-pool entries by passing the caller's filter map unchanged as JSON under the
 * key map and reading the reply as SgOccontractReDomain rows in a SupQueryResult.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单池
 */
@Repository
public class SgOccontractService extends SupperFacade {

    public SupQueryResult<SgOccontractReDomain> queryOccontractReDomainPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgOccontract.queryOccontractReDomainPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgOccontractReDomain.class);
    }
}
