/*
 * Sends order workflow-engine requests to remote routes under oc.contractEngine. Each method names
 * its route in a new PostParamMap and fills it with its arguments. It then returns the
 * HtmlJsonReBean from the inherited htmlIBaseService.sendMesReBean.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单流程引擎
 */
@Repository
public class OcContractEngineService extends SupperFacade {

    /**
     * Plain codes go through putParam, while the extra map goes through putParamToJson.
     * OcContractService.sendContractNext sends this same route with the same three keys.
     */
    public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendContractNext");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 线下支付确认 */
    public HtmlJsonReBean sendSaveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendSaveOffPayOk");
        pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 线下支付批量确认 */
    public HtmlJsonReBean sendSaveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
        // The whole list goes out in one request under a single key, whereas sendSaveOffPayOk
        // carries one settlement under ocContractSettlDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendSaveOffPayOkBatch");
        pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The flag is sent as a plain parameter beside the order, and nothing in this class reads it.
     */
    public HtmlJsonReBean sendUpdateContract(OcContractDomain ocContractDomain, boolean flag) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendUpdateContract");
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        pmap.putParam("flag", flag);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
