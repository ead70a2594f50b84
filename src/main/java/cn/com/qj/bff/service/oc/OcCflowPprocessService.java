/*
 * Queries order process execution records in pages. Both methods send the same API code with the
 * filter map under "map", through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单流程执行情况
 */
@Repository
public class OcCflowPprocessService extends SupperFacade {

    public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.cflowPprocess.queryCflowPprocessPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcCflowPprocessReDomain.class);
    }

    /**
     * Sends the same "queryCflowPprocessPage" code as queryCflowPprocessPage. It also adds
     * tenantCode and contractBillcode as separate plain parameters next to the JSON map, so those
     * two values need not be inside the map.
     */
    public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPageWrite(Map<String, Object> map, String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.cflowPprocess.queryCflowPprocessPage");
        pmap.putParamToJson("map", map);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        return htmlIBaseService.sendReSupObject(pmap, OcCflowPprocessReDomain.class);
    }
}
