/*
 * Prepares order placement. It reads the order settings for a contract type as a TypeBean and
 * checks that bean's org and sales-rep flags. It packs the pm check fields into an OcPmCheckBean
 * and submits a batch of orders to oc.contract.saveContractBatch. Both submit methods build their
 * request with order(), which adds the orders as JSON, the session user and tenant, and optional
 * organisation fields. Each submit method then adds its own member fields and sends the request
 * through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcPmCheckBean;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 下单
 */
@Repository
public class OcShoppingService extends SupperFacade {

    /** 订单类型的下单设置 */
    public TypeBean getOcSetting(String contractType, String tenantCode) {
        // Settings are looked up per contract type within a tenant, and the remote reply is read
        // directly as a TypeBean.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.ocSetting.getTypeBean");
        pmap.putParam("contractType", contractType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, TypeBean.class);
    }

    /** 按组织下单 */
    public boolean checkOrg(TypeBean typeBean) {
        // The flag must be exactly the string "true", so a null bean, a null flag, "TRUE" or "1"
        // all give false.
        return null != typeBean && "true".equals(typeBean.getOrgFlag());
    }

    /** 校验销售代表 */
    public boolean checkOrgemp(TypeBean typeBean) {
        // Follows the same rule as checkOrg, but on orgempFlag.
        return null != typeBean && "true".equals(typeBean.getOrgempFlag());
    }

    /**
     * Copies its seven arguments into a new bean without checking any of them. createOcOrder later
     * reads memberBcode, memberBname, contractPmode and pmChannel from it.
     */
    public OcPmCheckBean getPmCheckBean(String pmChannel, String proappCode, String tenantCode, String memberBcode,
            String memberBname, String userName, String contractPmode) {
        OcPmCheckBean pmCheckBean = new OcPmCheckBean();
        pmCheckBean.setPmChannel(pmChannel);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        pmCheckBean.setMemberBcode(memberBcode);
        pmCheckBean.setMemberBname(memberBname);
        pmCheckBean.setUserName(userName);
        pmCheckBean.setContractPmode(contractPmode);
        return pmCheckBean;
    }

    /** 下单: 每个订单成一张合同 */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
            String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty, OcPmCheckBean pmCheckBean) {
        // proappCode is passed as the appmanageIcode argument of order(), so it reaches the remote
        // api under the key appmanageIcode.
        PostParamMap<String, Object> pmap = order("oc.contract.saveContractBatch", orderDomainList, contractType, userSession,
                proappCode, orgUserBean, contractProperty);
        // pmCheckBean is used without a null check, so callers must always pass one, for example
        // one built by getPmCheckBean.
        pmap.putParam("memberBcode", pmCheckBean.getMemberBcode());
        pmap.putParam("memberBname", pmCheckBean.getMemberBname());
        pmap.putParam("contractPmode", pmCheckBean.getContractPmode());
        pmap.putParam("pmChannel", pmCheckBean.getPmChannel());
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 按规则下单 */
    public HtmlJsonReBean createOcOrderRule(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
            String appmanageIcode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty, String memberBcode) {
        PostParamMap<String, Object> pmap = order("oc.contract.saveContractBatch", orderDomainList, contractType, userSession,
                appmanageIcode, orgUserBean, contractProperty);
        // A null memberBcode falls back to the session user's pcode. An empty string is not null
        // and is sent as it is.
        pmap.putParam("memberBcode", null == memberBcode ? userSession.getUserPcode() : memberBcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 下单参数: 订单与下单人、组织 */
    PostParamMap<String, Object> order(String apiCode, List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
            String appmanageIcode, OrgUserBean orgUserBean, String contractProperty) {
        // Package-private helper shared by both submit methods. userSession must be non-null,
        // because tenant, user code and user name are read from it unconditionally.
        PostParamMap<String, Object> pmap = new PostParamMap(apiCode);
        // The whole order list is serialized into a single JSON parameter, so the batch goes to
        // the remote api in one request.
        pmap.putParamToJson("orderDomainList", orderDomainList);
        pmap.putParam("contractType", contractType);
        pmap.putParam("contractProperty", contractProperty);
        pmap.putParam("appmanageIcode", appmanageIcode);
        pmap.putParam("tenantCode", userSession.getTenantCode());
        pmap.putParam("userCode", userSession.getUserCode());
        pmap.putParam("userName", userSession.getUserName());
        // With a null orgUserBean, the six organisation keys from companyCode to pricesetCurrency
        // are left out of the request, and the order is sent with only the user fields.
        if (null != orgUserBean) {
            pmap.putParam("companyCode", orgUserBean.getCompanyCode());
            pmap.putParam("departCode", orgUserBean.getDepartCode());
            pmap.putParam("employeeCode", orgUserBean.getEmployeeCode());
            pmap.putParam("employeeName", orgUserBean.getEmployeeName());
            pmap.putParam("custrelCode", orgUserBean.getCustrelCode());
            pmap.putParam("pricesetCurrency", orgUserBean.getPricesetCurrency());
        }
        return pmap;
    }
}
