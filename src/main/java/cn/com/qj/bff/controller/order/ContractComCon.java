package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.da.DaOpsumOrderlistService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcCflowPprocessService;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractSubService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pte.PteBalanceamtService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.st.StSalequotaService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {

    private static String CODE = "oc.contractcom.con";

    @Override
    protected String getContext() {
        return "contractcom";
    }

    @Autowired
    protected OcContractService ocContractService;

    @Autowired
    private OcShoppingService ocShoppingService;

    @Autowired
    protected OcContractEngineService ocContractEngineService;

    @Autowired
    private OcContractSubService ocContractSubService;

    @Autowired
    private CtCustrelService ctCustrelService;

    @Autowired
    private OrgEmployeeService orgEmployeeService;

    @Autowired
    private OrgCompanyService orgCompanyService;

    @Autowired
    private OcCflowPprocessService ocCflowPprocessService;

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;

    @Autowired
    private UserService userService;

    @Autowired
    private OcRefundService ocRefundService;

    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    @Autowired
    private VdFaccountService vdFaccountService;

    @Autowired
    private DaOpsumOrderlistService daOpsumOrderlistService;

    @Autowired
    private PteBalanceamtService pteBalanceamtService;

    @Autowired
    private DdFalgSettingService ddFalgSettingService;

    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    @Autowired
    private StSalequotaService stSalequotaService;

    @Autowired
    private RsSkuOneService rsSkuOneService;

    @Autowired
    private CmChannelClearService cmChannelClearService;

    UmGroupService umGroupService;

    public String getEmp(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        String employeeCode = userSession.getEmployeeCode();
        if (StringUtils.isNotBlank(employeeCode)) {
            return employeeCode;
        }
        // 根据用户查找员工
        SupQueryResult<OrgEmployeeReDomain> qemp = orgEmployeeService.queryEmployeePage(
                getQueryMapParam("userCode,userinfoCode,tenantCode", userSession.getUserCode(), userSession.getUserPcode(),
                        userSession.getTenantCode()));
        if (null != qemp && !ListUtil.isEmpty(qemp.getList())) {
            return qemp.getList().get(0).getEmployeeCode();
        }
        return null;
    }

    public String getDep(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        OrgUserBean orgUserBean = orgCompanyService.getEmpByUserCode(userSession.getUserCode(), userSession.getCompanyCode(),
                userSession.getTenantCode());
        if (null == orgUserBean) {
            return null;
        }
        return orgUserBean.getDepartCode();
    }

    public String getCom(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        if (StringUtils.isNotBlank(userSession.getCompanyCode())) {
            return userSession.getCompanyCode();
        }
        OrgUserBean orgUserBean = orgCompanyService.getEmpByUserCode(userSession.getUserCode(), userSession.getCompanyCode(),
                userSession.getTenantCode());
        if (null == orgUserBean) {
            return null;
        }
        return orgUserBean.getCompanyCode();
    }

    public HtmlJsonReBean saveExContractGoodsCom(HttpServletRequest request, String orderGoodsDomainStr) {
        if (StringUtils.isBlank(orderGoodsDomainStr)) {
            logger.error(CODE + ".saveExContractGoodsCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractGoodsDomain> ocContractGoodsDomainList = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(orderGoodsDomainStr, OcContractGoodsDomain.class);
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            logger.error(CODE + ".saveExContractGoodsCom.ocContractGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }

        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            ocContractGoodsDomain.setTenantCode(getTenantCode(request));
        }
        HtmlJsonReBean htmlJsonReBean = ocContractService.saveExContractGoods(ocContractGoodsDomainList);
        return htmlJsonReBean;
    }

    /**
     * 增加订单
     *
     * @param request
     * @param orderDomainStr
     * @param contractType   订单类型
     * @return
     */
    protected HtmlJsonReBean createOrder(HttpServletRequest request, String orderDomainStr, String contractType,
                                         String memberBcode, String contractProperty) {
        long s1 = System.currentTimeMillis();
        if (StringUtils.isBlank(orderDomainStr)) {
            logger.error(CODE + ".createOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OrderDomain> orderDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
        if (null == orderDomainList || orderDomainList.isEmpty()) {
            logger.error(CODE + ".createOrder", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.info(CODE + ".createOrder.orderDomainList.11", JsonUtil.buildNormalBinder().toJson(orderDomainList));
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".createOrder", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(orderDomainList.get(0).getContractType())) {
            // 如果没有传入订单类型，默认传入CON
            if (StringUtils.isBlank(contractType)) {
                contractType = ContractType.CON.getCode();
            }
            orderDomainList.get(0).setContractType(contractType);
        }

        if (StringUtils.isBlank(contractType)) {
            contractType = orderDomainList.get(0).getContractType();
        }
        TypeBean typeBean = ocShoppingService.getOcSetting(contractType, userSession.getTenantCode());
        long s2 = System.currentTimeMillis();
        logger.error(CODE + ".createOrder.time2-1", (s2 - s1));
        OrgUserBean orgUserBean = null;
        try {
            if (StringUtils.isNotBlank(memberBcode)) {
                orgUserBean = getOrgUserBean(memberBcode, userSession, getCompanyCode(request), userSession.getTenantCode(),
                        orderDomainList, typeBean);
            } else {
                if (ocShoppingService.checkOrg(typeBean)) {
                    // 以下单用户查询组织信息
                    orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(),
                            orderDomainList, typeBean);
                }
            }
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
        long s3 = System.currentTimeMillis();
        logger.error(CODE + ".createOrder.time3-2", (s3 - s2));
        if (null != orgUserBean && StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
            orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
            orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
        }
        if (null != orgUserBean && StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())) {
            orgUserBean.setDepartCode(orderDomainList.get(0).getDepartCode());
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        if (null != orgUserBean && StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname())) {
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        if (null != orgUserBean && StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode())) {
            orgUserBean.setCompanyCode(orderDomainList.get(0).getCompanyCode());
            orgUserBean.setCompanyShortname(orderDomainList.get(0).getCompanyShortname());
        }
        makeChannel(orderDomainList, request);
        HtmlJsonReBean htmlJsonReBean = ocShoppingService.createOcOrder(orderDomainList, contractType, userSession,
                getProappCode(request), getOauthEnvCode(request), orgUserBean, contractProperty, ocShoppingService.getPmCheckBean(
                        getPmChannel(request), getProappCode(request), getTenantCode(request),
                        null == orgUserBean ? userSession.getUserPcode() : orgUserBean.getMemberBcode(),
                        null == orgUserBean ? userSession.getMerberCompname() : orgUserBean.getMemberBname(),
                        userSession.getUserName(), orderDomainList.get(0).getContractPmode()));

        long s6 = System.currentTimeMillis();
        logger.error(CODE + ".createOrder.time6-1", (s6 - s1));
        return htmlJsonReBean;
    }

    public OrgUserBean getOrgUserBean(String memberBcode, UserSession userSession, String companyCode, String tenantCode,
                                      List<OrderDomain> orderDomainList, TypeBean typeBean) throws Exception {
        if (null == userSession || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        OrgUserBean orgUserBean = null;
        String userCode = userSession.getUserCode();
        if (StringUtils.isNotBlank(companyCode)) {
            orgUserBean = orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
        }
        if (null == orgUserBean) {
            orgUserBean = new OrgUserBean();
        }
        orgUserBean.setMemberBcode(memberBcode);
        if (StringUtils.isNotBlank(memberBcode)) {
            // 收集商品所属会员的部门
            Map<String, String> bmap = new HashMap<>();
            if (ocShoppingService.checkOrgemp(typeBean)) {
                for (OrderDomain orderDomain : orderDomainList) {
                    for (PackageDomain packageDomain : orderDomain.getPackageList()) {
                        for (OcContractGoodsDomain ocContractGoodsDomain : packageDomain.getContractGoodsList()) {
                            if (StringUtils.isNotBlank(ocContractGoodsDomain.getMemberMcode())) {
                                UmUserinfoReDomainBean umUserinfoReDomainBean = userService
                                        .getUserinfoByCode(ocContractGoodsDomain.getMemberMcode(), tenantCode);
                                if (null != umUserinfoReDomainBean) {
                                    bmap.put(umUserinfoReDomainBean.getDepartCode(), umUserinfoReDomainBean.getDepartCode());
                                }
                            }
                        }
                    }
                }
            }
            SupQueryResult<CtCustrelEmpReDomain> qcust = ctCustrelService.queryCustrelEmpPage(
                    getQueryMapParam("userinfoCode,tenantCode", memberBcode, tenantCode));
            if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {

                CtCustrelEmpReDomain ctCustrelEmpReDomain = qcust.getList().get(0);
                orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
                orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
                orgUserBean.setCompanyCode(ctCustrelEmpReDomain.getCompanyCode());
                orgUserBean.setEmployeeCode(ctCustrelEmpReDomain.getEmployeeCode());
                orgUserBean.setEmployeeName(ctCustrelEmpReDomain.getEmployeeName());
                orgUserBean.setDepartCode(ctCustrelEmpReDomain.getDepartCode());
                orgUserBean.setDepartShortname(ctCustrelEmpReDomain.getDepartName());
                orgUserBean.setCompanyShortname(ctCustrelEmpReDomain.getCompanyShortname());
                if (MapUtil.isNotEmpty(bmap)) {
                    Map<String, String> depMap = new HashMap<>();
                    for (CtCustrelEmpReDomain ctCustrelEmpReDomain1 : qcust.getList()) {
                        depMap.put(ctCustrelEmpReDomain1.getDepartCode(), ctCustrelEmpReDomain1.getDepartCode());
                    }
                    for (String key : bmap.keySet()) {
                        if (StringUtils.isBlank(depMap.get(key))) {
                            throw new Exception("销售代表不存在");
                        }
                    }
                }
            } else {
                if (ocShoppingService.checkOrgemp(typeBean)) {
                    throw new Exception("销售代表不存在");
                }
            }

        }
        if (StringUtils.isNotBlank(userSession.getCompanyCode())
                && !userSession.getCompanyCode().equals(orgUserBean.getCompanyCode())) {
            orgUserBean.setCompanyCode(userSession.getCompanyCode());
            orgUserBean.setCompanyShortname(userSession.getCompanyShortname());
        }
        return orgUserBean;

    }

    protected HtmlJsonReBean createOrder(HttpServletRequest request, String orderDomainStr, String contractType) {
        return createOrder(request, orderDomainStr, contractType, null, "0");
    }

    protected HtmlJsonReBean createOrderpc(HttpServletRequest request, String orderDomainStr, String contractType) {
        return createOrderpc(request, orderDomainStr, contractType, null, "0");
    }


    private void makeChannel(List<OrderDomain> orderDomainList, HttpServletRequest request) {
        if (ListUtil.isEmpty(orderDomainList) || null == request) return;
        String channelCode = "";
        String channelName = "";
        List<PackageDomain> packageDomains = orderDomainList.get(0).getPackageList();
        List<OcContractGoodsDomain> contractGoodsDomains = null;
        if (ListUtil.isNotEmpty(packageDomains)) {
            contractGoodsDomains = packageDomains.get(0).getContractGoodsList();
        }
        if (ListUtil.isNotEmpty(contractGoodsDomains)) {
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsDomains) {
                if (StringUtils.isNotBlank(channelCode) && StringUtils.isNotBlank(channelName)) {
                    continue;
                }
                logger.info(CODE + ".orderDomain.ocContractGoodsDomain.", ocContractGoodsDomain.getContractGoodsGtype() + "=:=" + channelCode + "=:=" + channelName);
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) &&
                        "0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    channelCode = ocContractGoodsDomain.getChannelCode();
                    channelName = ocContractGoodsDomain.getChannelName();
                }
            }
        }
        logger.info(CODE + ".orderDomain.", channelCode + "=:=" + channelName);
        for (OrderDomain orderDomain : orderDomainList) {
            if (StringUtils.isBlank(orderDomain.getChannelCode())) {
                orderDomain.setChannelCode(channelCode);
            }
            if (StringUtils.isBlank(orderDomain.getChannelName())) {
                orderDomain.setChannelName(channelName);
            }
            if (StringUtils.isBlank(orderDomain.getChannelCode())) {
                orderDomain.setChannelCode(getNowChannel(request));
            }
            if (StringUtils.isBlank(orderDomain.getChannelName())) {
                orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
            }
        }
    }

    public OcContractReDomain getContractCom(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContractCom", "param is null");
            return null;
        }
        return ocContractService.getContract(Integer.valueOf(contractId));
    }

    public HtmlJsonReBean updateContractCom(HttpServletRequest request, OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(CODE + ".updateContractCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocContractDomain.setTenantCode(getTenantCode(request));
        return ocContractService.updateContract(ocContractDomain);
    }

    public HtmlJsonReBean deleteContractCom(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".deleteContractCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.deleteContract(Integer.valueOf(contractId));
    }

    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageCom(HttpServletRequest request,
                                                                             Map<String, Object> param) {
        return ocContractService.queryContractGoodsPage(param);
    }

    public OcContractReDomain getContractByCodeCom(HttpServletRequest request, Map<String, Object> param) {
        return ocContractService.getContractByCode(param);
    }

    public String queryForFreightSum(HttpServletRequest request, Map<String, Object> param) {
        return ocContractService.queryForFreightSum(param);
    }

    public HtmlJsonReBean updateContractSubMoneyCom(Integer contractId, String subMoney, String remark) {
        if (contractId == null || StringUtils.hasBlank(new String[]{subMoney, remark})) {
            logger.error(CODE + ".updateContractSubMoneyCom", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.updateContractSubMoney(contractId, subMoney, remark);
    }

    public HtmlJsonReBean syncContractStateCom(HttpServletRequest request, String contractBillcode) {
        return getContrant(request, contractBillcode, OcContractService.dataState_no, OcContractService.dataState_1);
    }

    public HtmlJsonReBean syncContractBatchStateCom(HttpServletRequest request, String contractBbillcode) {
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);

        SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPage(map);
        if (null == qlist || null == qlist.getRows()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
        }

        Integer errDataState = OcContractService.dataState_no;
        Integer newDataState = OcContractService.dataState_1;
        boolean flag = true;
        for (OcContractReDomain ocContractReDomain : (List<OcContractReDomain>) (List) qlist.getRows()) {
            HtmlJsonReBean htmlJsonReBean = getContrant(request, ocContractReDomain.getContractBillcode(), errDataState, newDataState);
            if (null != htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
                flag = false;
            }
        }
        if (flag) {
            return new HtmlJsonReBean("ok");
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
        }

    }

}
