/*
 * Sends four shipping-note actions built from order data. Each sends a single domain object
 * serialized to JSON under its own key and returns the generic HtmlJsonReBean. The methods are
 * independent: none reads another's result, and no calling order is enforced here. Nothing is
 * validated before sending, so a null argument is handed as-is to putParamToJson.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;

import org.springframework.stereotype.Repository;

/**
 * 订单生成发货单
 */
@Repository
public class SgOcContractBaseService extends SupperFacade {

    public HtmlJsonReBean sendSaveSplitSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgOcContractBase.sendSaveSplitSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgOcContractBase.sendSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsLogDomain", sgSendgoodsLogDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The argument is an OcContractReDomain but is sent under the key ocContractDomain; the key
     * string, not the Java type, is what the request carries.
     */
    public HtmlJsonReBean sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgOcContractBase.sendSgOccontractPoolSendgoods");
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSaveManyPoolSendgoods(SgOccontractReDomain sgOccontractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgOcContractBase.sendSaveManyPoolSendgoods");
        pmap.putParamToJson("sgOccontractDomain", sgOccontractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
