/*
 * Fetches one sub-order record from the remote route oc.contractSub.getContractSubByCode.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;

import org.springframework.stereotype.Repository;

/**
 * 分账订单
 */
@Repository
public class OcContractSubService extends SupperFacade {

    /**
     * Both codes go as plain parameters, and senReObject converts the reply to
     * OcContractSubReDomain.
     */
    public OcContractSubReDomain getContractSubByCode(String tenantCode, String contractSubCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contractSub.getContractSubByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractSubCode", contractSubCode);
        return htmlIBaseService.senReObject(pmap, OcContractSubReDomain.class);
    }
}
