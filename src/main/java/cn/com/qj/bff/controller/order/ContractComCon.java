/*
 * Serves as the shared base for order (contract) controllers: request JSON becomes order domains,
 * organisation, employee, department and channel data are filled in, and the shopping, contract
 * and engine services create, pay, advance or price the orders. After an order is submitted,
 * getContrant and getContrantSub poll a distributed-cache key, falling back to the database, until
 * checkOkDataState or checkErrorDataState decides or a timeout ends the wait. Query methods either
 * return service results or, when exportFlag is "true", choose an Excel column template and call
 * exportComExcel; makeExcelData overrides the base controller's hook that turns a JSON page of
 * contracts into row maps for that template. Report methods build clinic, distributor, dentist and
 * commission figures by issuing user, contract, refund and balance queries in nested loops, so
 * their cost grows with the number of users and days.
 */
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
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.order.ExcelExportTemplate;
import cn.com.qj.bff.domain.order.FareBean;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import java.util.ArrayList;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import com.yqbsoft.laser.service.tool.util.MD5Util;
import cn.com.qj.bff.domain.oc.OcClinckDataDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.order.MatrixToImageWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.yqbsoft.laser.service.tool.codec.Base64;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.pte.PteBalanceamtReDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistDomain;
import cn.com.qj.bff.domain.st.GoodsDomain;
import cn.com.qj.bff.domain.st.SalequotaGoods;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 类描述：合同
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ContractComCon extends SpringmvnNewController {

    // Prefix for most log keys written by this class; queryClinicRankingCom declares a local
    // variable with the same name that extends it with the method name.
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

    // Resolves the employee code for a session in two steps: the session's own employeeCode if
    // present, otherwise the first entry of an employee page queried by user code, user P-code and
    // tenant. A null session, or no employee on either path, yields null.
    public String getEmp(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        // The session value short-circuits the lookup, so no service call is made for sessions
        // that already carry an employee code.
        String employeeCode = userSession.getEmployeeCode();
        if (StringUtils.isNotBlank(employeeCode)) {
            return employeeCode;
        }
        // 根据用户查找员工
        SupQueryResult<OrgEmployeeReDomain> qemp = orgEmployeeService.queryEmployeePage(
                getQueryMapParam("userCode,userinfoCode,tenantCode", userSession.getUserCode(), userSession.getUserPcode(),
                        userSession.getTenantCode()));
        // When several employees match, only the first in the page is returned; the order of that
        // page is set by the employee service.
        if (null != qemp && !ListUtil.isEmpty(qemp.getList())) {
            return qemp.getList().get(0).getEmployeeCode();
        }
        return null;
    }

    // Department code comes only from the organisation service lookup by user, company and tenant;
    // unlike getCom there is no session shortcut, so each call queries the service.
    public String getDep(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        // The session's company code is passed as the company filter even when it is blank.
        OrgUserBean orgUserBean = orgCompanyService.getEmpByUserCode(userSession.getUserCode(), userSession.getCompanyCode(),
                userSession.getTenantCode());
        if (null == orgUserBean) {
            return null;
        }
        return orgUserBean.getDepartCode();
    }

    // Prefers the company code already held by the session and only queries the organisation
    // service when it is blank; a null session or no employee record gives null.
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

    // Parses a JSON array of contract goods, stamps each line with the request's tenant code and
    // saves all of them in one service call; a blank string or an empty parsed list returns an
    // error bean with the message "null" before anything is saved.
    public HtmlJsonReBean saveExContractGoodsCom(HttpServletRequest request, String orderGoodsDomainStr) {
        if (StringUtils.isBlank(orderGoodsDomainStr)) {
            logger.error(CODE + ".saveExContractGoodsCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The raw List cast lets the generic binder result be used as a typed list; element type
        // comes from the class argument.
        List<OcContractGoodsDomain> ocContractGoodsDomainList = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(orderGoodsDomainStr, OcContractGoodsDomain.class);
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            logger.error(CODE + ".saveExContractGoodsCom.ocContractGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }

        // The tenant is always taken from the request, so any tenantCode sent inside the JSON is
        // overwritten.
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
        // Start time for the elapsed-time entries below; they are written at error level and
        // measure the settings lookup, the organisation lookup and the whole call.
        long s1 = System.currentTimeMillis();
        if (StringUtils.isBlank(orderDomainStr)) {
            logger.error(CODE + ".createOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the first OrderDomain's contract type, employee, department, company and payment
        // mode are read below; the rest of the list is handed to the shopping service unchanged
        // apart from channel filling.
        List<OrderDomain> orderDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
        if (null == orderDomainList || orderDomainList.isEmpty()) {
            logger.error(CODE + ".createOrder", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.info(CODE + ".createOrder.orderDomainList.11", JsonUtil.buildNormalBinder().toJson(orderDomainList));
        // A missing session ends the call with an error bean, so every later step may use
        // userSession without a null check.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".createOrder", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Order-type resolution: if the first order has no type, the parameter is written into it,
        // defaulting to ContractType.CON when the parameter is blank too. Example: both blank
        // gives CON on the order and, through the next step, on the parameter.
        if (StringUtils.isBlank(orderDomainList.get(0).getContractType())) {
            // 如果没有传入订单类型，默认传入CON
            if (StringUtils.isBlank(contractType)) {
                contractType = ContractType.CON.getCode();
            }
            orderDomainList.get(0).setContractType(contractType);
        }

        // When the caller passed no type, the type now stored on the first order is used, so
        // parameter and order always agree afterwards.
        if (StringUtils.isBlank(contractType)) {
            contractType = orderDomainList.get(0).getContractType();
        }
        // The per-tenant order settings for this type feed ocShoppingService.checkOrg here and
        // checkOrgemp inside getOrgUserBean, which decide whether organisation data is looked up
        // and whether goods sellers must match a sales representative.
        TypeBean typeBean = ocShoppingService.getOcSetting(contractType, userSession.getTenantCode());
        long s2 = System.currentTimeMillis();
        logger.error(CODE + ".createOrder.time2-1", (s2 - s1));
        OrgUserBean orgUserBean = null;
        // Any exception from getOrgUserBean, such as the sales-representative check failing, is
        // turned into an error bean carrying the exception message instead of propagating.
        try {
            // An explicit memberBcode means ordering on behalf of that member, and the request's
            // company code is used to find the acting employee.
            if (StringUtils.isNotBlank(memberBcode)) {
                orgUserBean = getOrgUserBean(memberBcode, userSession, getCompanyCode(request), userSession.getTenantCode(),
                        orderDomainList, typeBean);
            } else {
                // Without a member code the logged-in user's P-code is the member, and the lookup
                // only happens when the settings allow it, so orgUserBean may stay null and order
                // creation proceeds without organisation data.
                if (ocShoppingService.checkOrg(typeBean)) {
                    // 以下单用户查询组织信息
                    orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(),
                            orderDomainList, typeBean);
                }
            }
        } catch (Exception e) {
            // The exception message becomes the response text, so messages thrown by
            // getOrgUserBean reach the client as they are.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
        long s3 = System.currentTimeMillis();
        logger.error(CODE + ".createOrder.time3-2", (s3 - s2));
        // Values sent on the first order override the organisation data derived above; each
        // override needs a non-null orgUserBean and a non-blank code, and the code and its display
        // name are copied together.
        if (null != orgUserBean && StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
            orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
            orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
        }
        // Department code and shortname are copied as a pair from the order.
        if (null != orgUserBean && StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())) {
            orgUserBean.setDepartCode(orderDomainList.get(0).getDepartCode());
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        // The shortname is also applied on its own, so an order can correct the department name
        // without sending a code.
        if (null != orgUserBean && StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname())) {
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        // Company code and shortname from the order win over both the relation data and the
        // session company applied inside getOrgUserBean.
        if (null != orgUserBean && StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode())) {
            orgUserBean.setCompanyCode(orderDomainList.get(0).getCompanyCode());
            orgUserBean.setCompanyShortname(orderDomainList.get(0).getCompanyShortname());
        }
        // Channel fields are filled before creation because createOcOrder receives the same list
        // objects, so the filled values travel into the new orders.
        makeChannel(orderDomainList, request);
        // The promotion check bean identifies the buyer: member code and name come from
        // orgUserBean when it exists, otherwise from the session's own P-code and company name;
        // the payment mode is the first order's contractPmode.
        HtmlJsonReBean htmlJsonReBean = ocShoppingService.createOcOrder(orderDomainList, contractType, userSession,
                getProappCode(request), getOauthEnvCode(request), orgUserBean, contractProperty, ocShoppingService.getPmCheckBean(
                        getPmChannel(request), getProappCode(request), getTenantCode(request),
                        null == orgUserBean ? userSession.getUserPcode() : orgUserBean.getMemberBcode(),
                        null == orgUserBean ? userSession.getMerberCompname() : orgUserBean.getMemberBname(),
                        userSession.getUserName(), orderDomainList.get(0).getContractPmode()));

        // Total time for the whole call, logged at error level next to the earlier partial
        // timings.
        long s6 = System.currentTimeMillis();
        logger.error(CODE + ".createOrder.time6-1", (s6 - s1));
        return htmlJsonReBean;
    }

    // Builds the organisation context for an order placed for memberBcode. It starts from the
    // employee record for the given company, or an empty bean, copies the first customer-relation
    // record's customer, company, employee and department, and when checkOrgemp is on requires
    // every seller department in the goods to appear among the member's relation departments,
    // throwing otherwise; it also throws when no relation exists and checkOrgemp is on. A
    // non-blank session company finally replaces a different company.
    public OrgUserBean getOrgUserBean(String memberBcode, UserSession userSession, String companyCode, String tenantCode,
                                      List<OrderDomain> orderDomainList, TypeBean typeBean) throws Exception {
        if (null == userSession || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        OrgUserBean orgUserBean = null;
        String userCode = userSession.getUserCode();
        // Only with a company code is the acting user's employee record fetched; otherwise the
        // bean starts empty.
        if (StringUtils.isNotBlank(companyCode)) {
            orgUserBean = orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
        }
        // An empty bean keeps later setters usable when no employee record exists.
        if (null == orgUserBean) {
            orgUserBean = new OrgUserBean();
        }
        // The member code is set even when blank, so callers can read it back from the bean.
        orgUserBean.setMemberBcode(memberBcode);
        if (StringUtils.isNotBlank(memberBcode)) {
            // 收集商品所属会员的部门
            Map<String, String> bmap = new HashMap<>();
            // When seller matching is required, the department of each goods line's seller
            // (memberMcode) is collected across all orders, packages and goods; the map is used as
            // a set so each department is checked once.
            if (ocShoppingService.checkOrgemp(typeBean)) {
                for (OrderDomain orderDomain : orderDomainList) {
                    for (PackageDomain packageDomain : orderDomain.getPackageList()) {
                        for (OcContractGoodsDomain ocContractGoodsDomain : packageDomain.getContractGoodsList()) {
                            if (StringUtils.isNotBlank(ocContractGoodsDomain.getMemberMcode())) {
                                // A seller code that resolves to no user is silently skipped and
                                // adds no department.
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
            // Customer-relation records for the member list the employees and departments that
            // serve it.
            SupQueryResult<CtCustrelEmpReDomain> qcust = ctCustrelService.queryCustrelEmpPage(
                    getQueryMapParam("userinfoCode,tenantCode", memberBcode, tenantCode));
            if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {

                // The first relation record supplies the customer, company, employee and
                // department values copied onto the bean.
                CtCustrelEmpReDomain ctCustrelEmpReDomain = qcust.getList().get(0);
                orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
                orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
                orgUserBean.setCompanyCode(ctCustrelEmpReDomain.getCompanyCode());
                orgUserBean.setEmployeeCode(ctCustrelEmpReDomain.getEmployeeCode());
                orgUserBean.setEmployeeName(ctCustrelEmpReDomain.getEmployeeName());
                orgUserBean.setDepartCode(ctCustrelEmpReDomain.getDepartCode());
                orgUserBean.setDepartShortname(ctCustrelEmpReDomain.getDepartName());
                orgUserBean.setCompanyShortname(ctCustrelEmpReDomain.getCompanyShortname());
                // Each collected seller department must exist among the relation departments.
                // Example: goods from sellers in departments A and B with relations only for A
                // leave B without an entry in depMap, and the order is rejected.
                if (MapUtil.isNotEmpty(bmap)) {
                    Map<String, String> depMap = new HashMap<>();
                    for (CtCustrelEmpReDomain ctCustrelEmpReDomain1 : qcust.getList()) {
                        depMap.put(ctCustrelEmpReDomain1.getDepartCode(), ctCustrelEmpReDomain1.getDepartCode());
                    }
                    // A department missing from depMap, or mapped to a blank value, triggers the
                    // rejection.
                    for (String key : bmap.keySet()) {
                        if (StringUtils.isBlank(depMap.get(key))) {
                            throw new Exception("销售代表不存在");
                        }
                    }
                }
            } else {
                // A member with no relation at all is only rejected when seller matching is
                // required; otherwise the bean keeps the employee-record data.
                if (ocShoppingService.checkOrgemp(typeBean)) {
                    throw new Exception("销售代表不存在");
                }
            }

        }
        // A non-blank session company always wins over the relation's company when they differ,
        // together with its shortname.
        if (StringUtils.isNotBlank(userSession.getCompanyCode())
                && !userSession.getCompanyCode().equals(orgUserBean.getCompanyCode())) {
            orgUserBean.setCompanyCode(userSession.getCompanyCode());
            orgUserBean.setCompanyShortname(userSession.getCompanyShortname());
        }
        return orgUserBean;

    }

    // Overload without a member code and with contractProperty "0", so the order is placed for the
    // logged-in user.
    protected HtmlJsonReBean createOrder(HttpServletRequest request, String orderDomainStr, String contractType) {
        return createOrder(request, orderDomainStr, contractType, null, "0");
    }

    // Same defaults for the PC flow: no member code and contractProperty "0".
    protected HtmlJsonReBean createOrderpc(HttpServletRequest request, String orderDomainStr, String contractType) {
        return createOrderpc(request, orderDomainStr, contractType, null, "0");
    }


    // Derives a channel from the goods and fills blank channel code and name on every order. Only
    // the first package of the first order is searched; the first goods line whose
    // contractGoodsGtype is "0" supplies the values, and request-derived channel data fills
    // whatever is still blank.
    private void makeChannel(List<OrderDomain> orderDomainList, HttpServletRequest request) {
        if (ListUtil.isEmpty(orderDomainList) || null == request) return;
        String channelCode = "";
        String channelName = "";
        // A first order with no packages leaves contractGoodsDomains null, so only the request
        // fallback applies.
        List<PackageDomain> packageDomains = orderDomainList.get(0).getPackageList();
        List<OcContractGoodsDomain> contractGoodsDomains = null;
        if (ListUtil.isNotEmpty(packageDomains)) {
            contractGoodsDomains = packageDomains.get(0).getContractGoodsList();
        }
        if (ListUtil.isNotEmpty(contractGoodsDomains)) {
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsDomains) {
                // Once both code and name are set, the remaining lines are skipped, so the first
                // matching line wins; a match with a blank name lets a later line replace both
                // values.
                if (StringUtils.isNotBlank(channelCode) && StringUtils.isNotBlank(channelName)) {
                    continue;
                }
                logger.info(CODE + ".orderDomain.ocContractGoodsDomain.", ocContractGoodsDomain.getContractGoodsGtype() + "=:=" + channelCode + "=:=" + channelName);
                // Lines of any other goods type are ignored for channel purposes.
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) &&
                        "0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    channelCode = ocContractGoodsDomain.getChannelCode();
                    channelName = ocContractGoodsDomain.getChannelName();
                }
            }
        }
        logger.info(CODE + ".orderDomain.", channelCode + "=:=" + channelName);
        // Values already on an order are never replaced; only blank code or name are filled.
        for (OrderDomain orderDomain : orderDomainList) {
            if (StringUtils.isBlank(orderDomain.getChannelCode())) {
                orderDomain.setChannelCode(channelCode);
            }
            if (StringUtils.isBlank(orderDomain.getChannelName())) {
                orderDomain.setChannelName(channelName);
            }
            // The request's current channel is used only when the goods provided no code; the name
            // lookup then uses the code just stored on the order.
            if (StringUtils.isBlank(orderDomain.getChannelCode())) {
                orderDomain.setChannelCode(getNowChannel(request));
            }
            // The channel name is resolved from the order's final channel code, whichever source
            // that code came from.
            if (StringUtils.isBlank(orderDomain.getChannelName())) {
                orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
            }
        }
    }

    // Reads a contract by numeric id passed as text; a blank id gives null and a non-numeric id
    // throws NumberFormatException from Integer.valueOf.
    public OcContractReDomain getContractCom(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContractCom", "param is null");
            return null;
        }
        return ocContractService.getContract(Integer.valueOf(contractId));
    }

    // The request tenant is set on the domain before the update, overwriting whatever tenant it
    // carried.
    public HtmlJsonReBean updateContractCom(HttpServletRequest request, OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(CODE + ".updateContractCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocContractDomain.setTenantCode(getTenantCode(request));
        return ocContractService.updateContract(ocContractDomain);
    }

    // Deletes by id given as text; a blank id returns an error bean, and a non-numeric id throws
    // from Integer.valueOf.
    public HtmlJsonReBean deleteContractCom(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".deleteContractCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.deleteContract(Integer.valueOf(contractId));
    }

    // Passes the parameter map through unchanged; the request is not used to add the tenant here.
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageCom(HttpServletRequest request,
                                                                             Map<String, Object> param) {
        return ocContractService.queryContractGoodsPage(param);
    }

    // Passes the parameter map straight to the service; callers must put the tenant in it
    // themselves.
    public OcContractReDomain getContractByCodeCom(HttpServletRequest request, Map<String, Object> param) {
        return ocContractService.getContractByCode(param);
    }

    // Returns the freight total as text exactly as the service computes it.
    public String queryForFreightSum(HttpServletRequest request, Map<String, Object> param) {
        return ocContractService.queryForFreightSum(param);
    }

    // Both the sub-amount and the remark are required; a blank remark rejects the change just as a
    // blank amount does.
    public HtmlJsonReBean updateContractSubMoneyCom(Integer contractId, String subMoney, String remark) {
        if (contractId == null || StringUtils.hasBlank(new String[]{subMoney, remark})) {
            logger.error(CODE + ".updateContractSubMoneyCom", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.updateContractSubMoney(contractId, subMoney, remark);
    }

    // Waits for one order to reach dataState_1 or the next value, failing on dataState_no; see
    // checkOkDataState for the accepted range.
    public HtmlJsonReBean syncContractStateCom(HttpServletRequest request, String contractBillcode) {
        return getContrant(request, contractBillcode, OcContractService.dataState_no, OcContractService.dataState_1);
    }

    // Polls every contract of a batch code one after another with the same states as
    // syncContractStateCom. Each poll may wait up to its own timeout, so a batch of N slow
    // contracts can take about N times that timeout.
    public HtmlJsonReBean syncContractBatchStateCom(HttpServletRequest request, String contractBbillcode) {
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);

        SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPage(map);
        // Only a null result or null rows are rejected; an empty batch skips the loop and returns
        // "ok".
        if (null == qlist || null == qlist.getRows()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
        }

        // Fixed states for the batch: dataState_no marks failure and dataState_1 is the target.
        Integer errDataState = OcContractService.dataState_no;
        Integer newDataState = OcContractService.dataState_1;
        boolean flag = true;
        // A failed contract sets the flag but the loop continues, so every contract is still
        // polled before the combined answer.
        for (OcContractReDomain ocContractReDomain : (List<OcContractReDomain>) (List) qlist.getRows()) {
            HtmlJsonReBean htmlJsonReBean = getContrant(request, ocContractReDomain.getContractBillcode(), errDataState, newDataState);
            if (null != htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
                flag = false;
            }
        }
        // The combined answer carries no contract data, only "ok" or "失败".
        if (flag) {
            return new HtmlJsonReBean("ok");
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
        }

    }


    /**
     * 同步订单支付状态（买单）
     *
     * @param request
     * @param contractBillcode  订单编号
     * @param contractSubCode   分账订单编号
     * @return
     */
    public HtmlJsonReBean syncContractPayStateCom(HttpServletRequest request,
                                                  String contractBillcode,
                                                  String contractSubCode) {
        // With a sub-order code the split sub-order is polled for dataState_1 through
        // getContrantSub; the bill code is still required there.
        if (StringUtils.isNotBlank(contractSubCode)) {
            return getContrantSub(request, contractBillcode, contractSubCode, OcContractService.dataState_no, OcContractService.dataState_1);
        }
        // Without a sub-order code the whole order is polled for dataState_2, where
        // checkOkDataState also accepts the two following values and dataState_30.
        return getContrant(request, contractBillcode, OcContractService.dataState_no, OcContractService.dataState_2);
    }


    /**
     * 同步批量订单支付状态
     *
     * @param request
     * @param contractBbillcode 批量订单编号
     * @return
     */
    public HtmlJsonReBean syncContractBatchPayStateCom(HttpServletRequest request,
                                                       String contractBbillcode) {
        // Batch payment sync: like syncContractBatchStateCom but with target dataState_2, so paid
        // and later states count as success.
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPage(map);
        // An empty batch again falls through to "ok".
        if (null == qlist || null == qlist.getRows()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
        }
        Integer errDataState = OcContractService.dataState_no;
        Integer newDataState = OcContractService.dataState_2;
        // Holds the latest poll result; only its success flag is used after the loop.
        HtmlJsonReBean htmlJsonReBean = null;
        boolean flag = true;
        for (OcContractReDomain OcContractReDomain1 : qlist.getRows()) {
            htmlJsonReBean = getContrant(request, OcContractReDomain1.getContractBillcode(), errDataState, newDataState);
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

    /**
     * 获取订单状态
     *
     * @param request
     * @param contractBillcode 订单编号
     * @param errDataState     异常状态
     * @param newDataState     需要返回最新数据需要的状态
     * @return
     */

    public HtmlJsonReBean getContrantSub(HttpServletRequest request, String contractBillcode, String contractSubCode, Integer errDataState, Integer newDataState) {
        // Polls a split sub-order until its state is accepted or failed. checkDataState first
        // reads the sub-order's cache key but falls back to the main order row through map; then
        // every pass sleeps 50 ms, reads the sub-order cache key or the sub-order row, and on
        // acceptance loads the main order, whose own state must also be accepted before its
        // payment map is returned. After the timeout one database read decides; otherwise "-2"
        // with "订单状态未变化" is returned.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractSubCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
        }
        String tenantCode = getTenantCode(request);
        long currentTime = System.currentTimeMillis();
        // Ten seconds of polling, a third of the thirty seconds that getContrant allows.
        long expireMillis = 10 * 1000;

        // Distributed-cache key read on every pass: sub-order code followed directly by the tenant
        // code; a blank value sends the pass to the database.
        String DisKey="ocContractSub-state-"+contractSubCode+tenantCode;
        String disValue;

        Integer dataState = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        //订单已经异常或者已经是最新状态
        HtmlJsonReBean htmlJsonReBean = checkDataState(errDataState, newDataState, DisKey, map);
        // A non-null result means the state was already final before polling started.
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }

        // dataState starts null, so neither check passes and the loop runs at least once; it exits
        // when the state becomes accepted or failed, or through break.
        while (!checkErrorDataState(dataState, errDataState, newDataState) && !checkOkDataState(dataState, errDataState, newDataState)) {
            //判断时间差
            if (System.currentTimeMillis() - currentTime > expireMillis) {
                //超时，查询一次数据库，然后返回或者报错
                OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
                // At the timeout the sub-order row decides: an accepted state still requires the
                // main order's own state to be accepted, a failed state returns an error, and
                // every other case breaks out to the "-2" answer.
                if (ocContractSubReDomain == null) {
                    // 订单不存在，不返回报错
                    logger.error(CODE + ".syncContractState.con", "订单不存在" + contractSubCode);
                } else {
                    dataState = ocContractSubReDomain.getDataState();
                    logger.debug(CODE + ".syncContractState.expire", "下单处理超时：" + contractBillcode + ",数据库状态：" + dataState);
                    if (checkOkDataState(dataState, errDataState, newDataState)) {
                        //订单处理成功
                        OcContractReDomain contractReDomain = ocContractService.getContractModelByCodes(map);
                        // An accepted sub-order whose main order is missing or not yet accepted
                        // only logs and then breaks.
                        if (contractReDomain == null) {
                            // 订单不存在，不返回报错
                            logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                        } else if (checkOkDataState(contractReDomain.getDataState(), errDataState, newDataState)) {
                            return new HtmlJsonReBean(getContract(contractReDomain));
                        }
                    } else if (dataState != null && dataState.intValue() == errDataState.intValue()) {
                        //订单处理失败
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                    }
                }
                // The timeout always ends the loop after this single decision.
                break;
            } else {
                //睡眠50ms
                try {
                    // 50 ms between passes, so at most about 200 passes fit in the ten-second
                    // window, fewer when the queries themselves take time.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    logger.error(CODE + ".syncContractState.sleep.ex", e);
                }
            }
            //查询缓存订单状态，缓存为空时查库
            try {
                // Cache values are parsed as integers; a non-numeric value throws
                // NumberFormatException, caught below, and the pass is repeated.
                disValue = SupDisUtil.getRemot(DisKey);
                if (StringUtils.isNotBlank(disValue)) {
                    // A cached state wins over the database for this pass; the row is only read
                    // when the cache is blank.
                    dataState = Integer.valueOf(disValue);
                }else {
                    // A missing sub-order row ends polling at once with the "-2" answer.
                    OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
                    if (ocContractSubReDomain == null) {
                        // 订单不存在，不返回报错
                        logger.error(CODE + ".syncContractState.con", "订单不存在" + contractSubCode);
                        break;
                    } else {
                        dataState = ocContractSubReDomain.getDataState();
                    }
                }
            } catch (NumberFormatException e) {
                logger.error(CODE, "缓存中未找到订单状态：" + contractBillcode);
                // continue re-enters the while test with the previous dataState, so a bad cache
                // value simply costs one pass.
                continue;
            }
            // Neither accepted nor failed means the sub-order is still processing; the loop polls
            // again after the next sleep.
            if (!checkOkDataState(dataState, errDataState, newDataState)) {
                if (checkErrorDataState(dataState, errDataState, newDataState)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                }
                // 订单处理中，继续轮询
                continue;
            }
            // Accepted: the main order row is loaded, and the big-data hook is called with it
            // before its state is checked.
            OcContractReDomain contractReDomain = ocContractService.getContractOneByCode(map);
            if (contractReDomain == null) {
                // 订单不存在，不返回报错
                logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                break;
            }
            //大数据订单消息
            this.sendOrderBigData(contractReDomain);
            // The main order's own state decides the return; if it is not accepted, the while test
            // re-evaluates with that state.
            dataState = contractReDomain.getDataState();
            if (checkOkDataState(dataState, errDataState, newDataState)) {
                return new HtmlJsonReBean(getContract(contractReDomain));
            }
        }
        // Reached after a break or when the loop ends on a state that did not return: missing
        // rows, a timeout without decision, or a main-order state outside the accepted range.
        return new HtmlJsonReBean("-2", "订单状态未变化", "no");
    }

    /**
     * 获取订单状态
     *
     * @param request
     * @param contractBillcode 订单编号
     * @param errDataState     异常状态
     * @param newDataState     需要返回最新数据需要的状态
     * @return
     */
    public HtmlJsonReBean getContrant(HttpServletRequest request, String contractBillcode, Integer errDataState, Integer newDataState) {
        // Writes ten separator lines before this call's own log entries.
        for (int i = 0; i < 10; i++) {
            logger.info(CODE + ".getContrant", "==========================================================================");
        }
        logger.info(CODE + ".getContrant", "contractBillcode->" + contractBillcode);
        if (StringUtils.isBlank(contractBillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
        }
        // The tenant from the request is part of both the cache key and the database query.
        String tenantCode = getTenantCode(request);
        // Start of the wait; the timeout below is measured from here, including the initial
        // checkDataState call.
        long currentTime = System.currentTimeMillis();
        // 最长等待时间，30*1000 毫秒，超时后查询一次数据库做判断
        long expireMillis = 30 * 1000;

        // Cache key for the main order: bill code followed directly by the tenant code, read on
        // every pass.
        String DisKey="ocContract-state-"+contractBillcode+tenantCode;
        String disValue;

        Integer dataState = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        //订单已经异常或者已经是最新状态
        HtmlJsonReBean htmlJsonReBean = checkDataState(errDataState, newDataState, DisKey, map);
        // A non-null result from checkDataState is final: either the error for a failed order or
        // the payment map of an accepted one.
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }

        // Holds the order row loaded during the current pass, if any.
        OcContractReDomain contractReDomain = null;
        // dataState starts null, so the loop always runs at least once.
        while (!checkErrorDataState(dataState, errDataState, newDataState) && !checkOkDataState(dataState, errDataState, newDataState)) {
            // Cleared at the start of each pass so that, when the state comes from the cache, the
            // row is loaded fresh before its data is returned.
            contractReDomain = null;
            //判断时间差
            if (System.currentTimeMillis() - currentTime > expireMillis) {
                //超时，查询一次数据库，然后返回或者报错
                contractReDomain = ocContractService.getContractModelByCodes(map);
                // Timeout decision by one database read: an accepted state returns the row's
                // payment map, a failed state returns an error, and a missing row or any other
                // state breaks out to the final check.
                if (contractReDomain == null) {
                    // 订单不存在，不返回报错
                    logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                } else {
                    dataState = contractReDomain.getDataState();
                    logger.debug(CODE + ".syncContractState.expire", "下单处理超时：" + contractBillcode + ",数据库状态：" + dataState);
                    // Logs at error level when the state is found at timeout, then returns the
                    // payment map.
                    if (checkOkDataState(dataState, errDataState, newDataState)) {
                        logger.error(CODE, "找到订单状态1：" + dataState + "=" + newDataState);
                        return new HtmlJsonReBean(getContract(contractReDomain));
                    } else if (checkErrorDataState(dataState, errDataState, newDataState)) {
                        //订单处理失败
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                    }
                }
                // The timeout always ends the loop after this single decision.
                break;
            } else {
                //睡眠50ms
                try {
                    // 50 ms between passes, so at most about 600 passes fit in thirty seconds.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    logger.error(CODE + ".syncContractState.sleep.ex", e);
                }
            }
            //查询缓存订单状态，缓存为空时查库
            try {
                // Cache value for this pass; blank or the literal text "null" send the pass to the
                // database instead.
                disValue = SupDisUtil.getRemot(DisKey);
                // The literal "null" is treated like an empty value here and in checkDataState,
                // while getContrantSub only checks for blank.
                if (StringUtils.isNotBlank(disValue) && !"null".equals(disValue)) {
                    dataState = Integer.valueOf(disValue);
                }else {
                    // On a cache miss the row is loaded now and kept, so it need not be fetched
                    // again once the state is accepted.
                    contractReDomain = ocContractService.getContractModelByCodes(map);
                    if (contractReDomain == null) {
                        // 订单不存在，不返回报错
                        logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                        // A missing order row ends polling and leads to the final check.
                        break;
                    } else {
                        dataState = contractReDomain.getDataState();
                    }
                }
            } catch (NumberFormatException e) {
                logger.info(CODE, "缓存中未找到订单状态：" + contractBillcode);
                // A non-numeric cache value costs one pass; dataState keeps its previous value.
                continue;
            }
            // Still processing: loop again; a failed state returns the error at once.
            if (!checkOkDataState(dataState, errDataState, newDataState)) {
                if (checkErrorDataState(dataState, errDataState, newDataState)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                }
                // 订单处理中，继续轮询
                continue;
            }
            // Only a state that came from the cache needs the row loaded here.
            if (null == contractReDomain) {
                contractReDomain = ocContractService.getContractOneByCode(map);
            }
            // A row that has vanished ends polling rather than retrying.
            if (contractReDomain == null) {
                // 订单不存在，不返回报错
                logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                break;
            }
            logger.info(CODE, "找到订单状态：" + dataState + "=" + newDataState);

            // The row's state, not the cached value, decides the return; if the row is not
            // accepted, the while test is re-evaluated with the row's state.
            dataState = contractReDomain.getDataState();
            if (checkOkDataState(dataState, errDataState, newDataState)) {
                return new HtmlJsonReBean(getContract(contractReDomain));
            }
        }

        // Final state summary logged after the loop ends.
        logger.info(CODE, "找到订单状态1：" + dataState + "=" + errDataState + "=" + newDataState);
        // An accepted state at this point returns getContract of whatever row is held, which may
        // be null after a break.
        if (checkOkDataState(dataState, errDataState, newDataState)) {
            return new HtmlJsonReBean(getContract(contractReDomain));
        }
        // "-2" with "订单状态未变化" tells the caller no decision was reached within the wait.
        return new HtmlJsonReBean("-2", "订单状态未变化", "no");
    }

    /**
     * 返回为支付实体
     *
     * @param contractReDomain
     * @return
     */
    public Map<String, Object> getContract(OcContractReDomain contractReDomain) {
        // Projects the fields a payment page needs from a contract; a null contract gives a null
        // map, so callers wrap null data in that case.
        if (null == contractReDomain) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Bill code and batch bill code identify the order and the batch it was placed in.
        map.put("contractBillcode", contractReDomain.getContractBillcode());
        map.put("contractBbillcode", contractReDomain.getContractBbillcode());
        map.put("contractType", contractReDomain.getContractType());
        map.put("contractBlance", contractReDomain.getContractBlance());
        map.put("contractPmode", contractReDomain.getContractPmode());
        // The key contractPaygmoney carries the value of getContractPayamoney.
        map.put("contractPaygmoney", contractReDomain.getContractPayamoney());
        map.put("dataBmoney", contractReDomain.getDataBmoney());

        return map;

    }

    /**
     * 大数据订单消息
     */
    public void sendOrderBigData(OcContractReDomain contractReDomain) {
    }


    // Answers a poll before any waiting. The state comes from the cache key, or from the order row
    // when the cache is blank or "null"; a missing row returns null so polling starts. A failed
    // state returns an error; an accepted state returns the payment map only if the row, loaded
    // now when the state was cached, is also accepted. Every other case returns null, which tells
    // the caller to keep polling.
    public HtmlJsonReBean checkDataState(Integer errDataState, Integer newDataState,final String DisKey, Map<String, Object> map) {
        String disValue = SupDisUtil.getRemot(DisKey);
        Integer dataState = null;
        OcContractReDomain contractReDomain = null;
        // The literal text "null" counts as an empty cache value.
        if (StringUtils.isNotBlank(disValue) && !"null".equals(disValue)) {
            dataState = Integer.valueOf(disValue);
        } else {
            // The row is looked up by the bill code and tenant in map; for sub-orders this is the
            // main order.
            contractReDomain = ocContractService.getContractModelByCodes(map);
            if (contractReDomain == null) {
                return null;
            } else {
                dataState = contractReDomain.getDataState();
            }
        }
        // Failure is checked first, so a state equal to errDataState never reaches the acceptance
        // test.
        if (checkErrorDataState(dataState, errDataState, newDataState)) {
            // 订单处理失败
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
        } else if (checkOkDataState(dataState, errDataState, newDataState)) {
            // 订单处理成功，从库里查询最新状态
            if (null == contractReDomain) {
                // A state taken from the cache is confirmed against the database row before any
                // data is returned.
                contractReDomain = ocContractService.getContractModelByCodes(map);
            }
            // A cached accepted state with no matching row is reported as a processing failure
            // rather than left to polling.
            if (contractReDomain == null) {
                // 订单不存在
                logger.error(CODE + ".syncContractState.con", "订单不存在" + map.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
            } else if (checkOkDataState(contractReDomain.getDataState(), errDataState, newDataState)) {
                // Both the cached or read state and the row state must be accepted for data to be
                // returned.
                return new HtmlJsonReBean(getContract(contractReDomain));
            }
        }
        // Null here means still processing; both poll loops then start waiting.
        return null;
    }
    /**
     * 订单是否异常
     * @param dataState
     * @param errDataState
     * @param newDataState
     * @return true，订单异常
     */
    public boolean checkErrorDataState(Integer dataState, Integer errDataState, Integer newDataState) {
        // Failure means the state equals errDataState exactly; a null state, meaning not yet read,
        // is never a failure.
        logger.info(CODE + ".checkErrorDataState", "=============================");
        logger.info(CODE + ".checkErrorDataState", "dataState=>"+dataState);
        logger.info(CODE + ".checkErrorDataState", "errDataState=>"+errDataState);
        // Compared through intValue so equal values in different Integer objects match.
        if (dataState != null && dataState.intValue() == errDataState.intValue()) {
            return true;
        }
        return false;
    }

    /**
     * 检查订单完成状态;返回true，继续执行；返回false，订单处理中
     * @param dataState
     * @param errDataState
     * @param newDataState 需要返回最新数据需要的状态
     * @return
     */
    public boolean checkOkDataState(Integer dataState, Integer errDataState, Integer newDataState) {
        // The accepted range depends on the target. For target dataState_2 the target, the next
        // two values and dataState_30 are accepted; for any other target only the target and the
        // next value. Example: a target of 5 that is not dataState_2 accepts 5 and 6 but not 7.
        if (OcContractService.dataState_2.intValue() == newDataState.intValue()) {
            // A null state is never accepted, which keeps the poll loops running until a real
            // state is read.
            if (dataState != null && (dataState.intValue() == newDataState.intValue()
                    || dataState.intValue() == newDataState.intValue() + 1 || dataState.intValue() == newDataState.intValue() + 2 ||
                    dataState.intValue() == OcContractService.dataState_30.intValue())) {
                return true;
            }
        } else if (dataState != null && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == newDataState.intValue() + 1)) {
            return true;
        }
        return false;
    }

    /**
     * 检查订单支付状态
     *
     * @param request
     * @param contractBillcode
     * @return
     */
    public HtmlJsonReBean checkContractPayCom(HttpServletRequest request,
                                              String contractBillcode) {
        // Treats an order as paid only when its state is dataState_2 or dataState_30; a missing
        // order or any other state returns an error bean with "null", and unlike checkOkDataState
        // the states right after dataState_2 do not count here.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".checkContractPay", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant comes from the request, so orders are only found within that tenant.
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        // One read, no polling: the answer reflects the row at this moment.
        OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(map);
        // An empty success bean means paid; the caller gets no contract data.
        if (null != ocContractReDomain && (OcContractService.dataState_2.intValue() == ocContractReDomain.getDataState().intValue() || OcContractService.dataState_30.intValue() == ocContractReDomain.getDataState().intValue())) {
            return new HtmlJsonReBean();
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }


    /**
     * 包裹更新物流
     */
    public HtmlJsonReBean updateShippedPackageExpressCom(HttpServletRequest request,
                                                         Integer packageId,
                                                         PackageExpressDomain packageExpress) {
        // The package bill number and express code are both required, as is the package id.
        if (packageExpress == null || StringUtils.hasBlank(packageExpress.getPackageBillno(), packageExpress.getExpressCode()) || packageId == null) {
            logger.error(CODE + ".updateShippedPackageExpressCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Delegates to updatePackage, which copies the express fields and forces id and tenant.
        return updatePackage(request, packageId, packageExpress);
    }

    /**
     * 更新包裹
     */
    public HtmlJsonReBean updatePackage(HttpServletRequest request, Integer packageId, PackageExpressDomain packageExpress) {
        // Copies the express fields onto a new package domain, then sets the id and the request
        // tenant afterwards so they override any copied values.
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            // A copy failure returns "参数处理异常" and nothing is updated.
            BeanUtils.copyAllPropertys(ocPackageDomain, packageExpress);
        } catch (Exception e) {
            logger.error(CODE + ".updatePackage.ex", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数处理异常");
        }
        // The path id, not a value inside the express object, selects the package.
        ocPackageDomain.setPackageId(packageId);
        ocPackageDomain.setTenantCode(getTenantCode(request));
        return ocContractService.updatePackage(ocPackageDomain);
    }

    /**
     * 下单接口(继续下单)
     *
     * @param request
     * @param contractId
     * @return
     */
    public HtmlJsonReBean sendContractNextCom(HttpServletRequest request,
                                              Integer contractId,
                                              Integer dateState, boolean user) {
        // Advances an order by id to its next step after three checks: it must exist, belong to
        // the session user when user is true, and still be in the state the caller saw in
        // dateState, so an order that already moved on is refused.
        if (null == contractId || null == dateState) {
            logger.error(CODE + ".sendContractNextCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }

        // Looking up by id gives the bill code that sendContractNext needs.
        OcContractReDomain contract = ocContractService.getContract(contractId);
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        // Ownership compares the session user's P-code with the order's memberBcode.
        if (user && !getUserSession(request).getUserPcode().equals(contract.getMemberBcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        // A mismatch with the expected state returns "订单状态异常" and nothing is advanced.
        if (dateState != contract.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        } else {
            // Advancing forwards the request's other parameters through sendContractNext.
            return this.sendContractNext(request, contract.getContractBillcode());
        }
    }

    /**
     * 订单支付
     *
     * @param request
     * @param dateState
     * @param ocContractSettlDomain
     * @return
     */
    public HtmlJsonReBean sendContractPay(HttpServletRequest request,
                                          Integer dateState,
                                          OcContractSettlDomain ocContractSettlDomain) {
        // Confirms an offline payment: the contract is found by bill code and tenant from the
        // settlement itself, its state must equal dateState, and then the engine records the
        // payment.
        if (null == ocContractSettlDomain) {
            logger.error(CODE + ".sendContractPay", null);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        // The tenant comes from the settlement object, not from the request.
        OcContractReDomain contract = ocContractService.getContractOneByCode(this.getQueryMapParam("contractBillcode,tenantCode",
                ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode()));

        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        } else {
            // The state check refuses a payment for an order that has already moved on.
            if (dateState != contract.getDataState()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
            } else {
                // The engine receives the whole settlement object.
                return ocContractEngineService.sendSaveOffPayOk(ocContractSettlDomain);
            }
        }
    }

    /**
     * 批量订单支付
     *
     * @param request
     * @param dateState
     * @param ocContractSettlDomainList
     * @return
     */
    public HtmlJsonReBean sendContractPayBatch(HttpServletRequest request,
                                               Integer dateState,
                                               List<OcContractSettlDomain> ocContractSettlDomainList) {
        // The batch variant only rejects an empty list; existence and state checks are not made
        // here.
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            logger.error(CODE + ".sendContractPayBatch", null);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        // All settlements go to the engine in one call.
        return ocContractEngineService.sendSaveOffPayOkBatch(ocContractSettlDomainList);
    }

	// Same checks as the id overload, looked up by bill code and request tenant.
	public HtmlJsonReBean sendContractNextCom(HttpServletRequest request,  String contractBillcode,Integer dateState,boolean buy){
    	// A blank code or null state is only logged; the lookup still runs and a blank code
    	// normally finds no contract.
    	if(StringUtils.isBlank(contractBillcode)||null==dateState){
    		logger.info(CODE+".sendContractNextCom", "param is null");
    	}
    	String tenantCode = getTenantCode(request);
    	Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", contractBillcode,tenantCode);
    	// The contract is read by bill code and request tenant.
    	OcContractReDomain contract = ocContractService.getContractOneByCode(getContractMap);
    	if(contract==null){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单不存在");
    	}
    	// With buy set, only the order's own member may advance it.
    	if(buy&&(!getUserSession(request).getUserPcode().equals(contract.getMemberBcode()))){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"user");
    	}
    	// The state the caller saw must still hold.
    	if(dateState!=contract.getDataState()){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单状态异常");
    	}
		return sendContractNext(request, contractBillcode);
    	
    }
	// Sums the freight of several FareBean groups. For each group the shopping-goods ids win over
	// the SKU JSON and calculateFreightFareCom prices it for the group's area; the first failing
	// group's bean is returned as is, ending the batch. Example: groups costing 5 and 8 return 13.
	public HtmlJsonReBean calculateFreightFareBatchCom(HttpServletRequest request, String paramStr,String memberBcode) {
    	if (StringUtils.isBlank(paramStr)) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
    	}
    	// Each FareBean names an area and either shopping-goods ids or SKU JSON.
    	List<FareBean> fareBeanList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, FareBean.class);
    	if (ListUtil.isEmpty(fareBeanList)) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据为空");
    	}
    	// Reused for every group; each group resets both source fields.
    	String areaCode = null;
    	String shoppingGoodsIdStr = null;
    	String skuIdStr = null;
    	BigDecimal fare = new BigDecimal(0);
    	BigDecimal fare_temp = new BigDecimal(0);
    	HtmlJsonReBean htmlJsonReBean = null;
		// Groups are priced in list order, and a failure stops before later groups.
		for (FareBean fareBean : fareBeanList) {
			areaCode = fareBean.getAreaCode();
			// Exactly one of the two sources is passed per group; the other is set to null.
			if (StringUtils.isNotBlank(fareBean.getShoppingGoodsIdStr())) {
				shoppingGoodsIdStr = fareBean.getShoppingGoodsIdStr();
				skuIdStr = null;
			} else {
				shoppingGoodsIdStr = null;
				skuIdStr = fareBean.getSkuIdStr();
			}
			// The member code is passed through, so every group is priced for the same member.
			htmlJsonReBean = this.calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode,memberBcode);
			if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
				// The single-group call's data object is the fare as a BigDecimal.
				fare_temp = (BigDecimal)htmlJsonReBean.getDataObj();
				fare = fare.add(fare_temp);
			} else {
				// A failure returns that group's bean, dropping the fares already summed.
				logger.error(CODE+".calculateFreightFareBatch", "param is null");
				return htmlJsonReBean;
			}
		}
		// The summed fare is the data object of the success bean.
		return new HtmlJsonReBean(fare);
	}
	// Prices freight for goods to areaCode. The goods come from shopping-cart ids or SKU domains
	// and are turned into contract goods for memberBcode, or the session user when blank; any
	// exception from the service becomes an error bean with its message.
	public HtmlJsonReBean calculateFreightFareCom(HttpServletRequest request, String shoppingGoodsIdStr,
			String skuIdStr, String areaCode,String memberBcode) {
		// At least one of the two sources is required.
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
			logger.error(CODE+".calculateFreightFare", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
		}
		List<Integer> shoppingGoodsIdList = null;
		List<SkuDomain> skuIdList = null;
		// When both sources are given, the shopping ids win and skuIdStr is not parsed.
		if (StringUtils.isNotBlank(shoppingGoodsIdStr)) {
			shoppingGoodsIdList = JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
		} else {
			// A SKU string that parses to nothing is rejected with "参数异常".
			skuIdList = JsonUtil.buildNormalBinder().getJsonToList(skuIdStr, SkuDomain.class);
			if (null == skuIdList || skuIdList.isEmpty()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数异常");
			}
		}
		//校验登录
		UserSession userSession = getUserSession(request);
		// A login is required even when memberBcode names another member.
		if(userSession == null)  {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未登录");
		}
		OcContractDomain ocContractDomain = new OcContractDomain();
		// A blank member code means the logged-in user pays the freight.
		ocContractDomain.setMemberBcode(StringUtils.isBlank(memberBcode)?userSession.getUserPcode():memberBcode);
		ocContractDomain.setTenantCode(getTenantCode(request));
		BigDecimal fare = null;
		try {
			// The goods list is built first and then priced for the area, both in this try so
			// their exceptions are caught.
			fare = ocContractService.getFreightFare(ocContractService.makeContractGoodsDomainList("", shoppingGoodsIdList, skuIdList, ocContractDomain, null), areaCode);
		} catch (Exception e) {
			logger.error(CODE+".calculateFreightFare.ex", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,e.getMessage());
		}
		logger.info(CODE+".calculateFreightFare.json"+fare);
		return new HtmlJsonReBean(fare);
	}
    // Advances an order to its next step through the engine. Every request parameter except
    // tenantCode and contractBillcode travels as extra data; those two are passed as explicit
    // arguments instead.
    protected HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode){
    	if(StringUtils.isEmpty(contractBillcode)){
    		logger.error(CODE+".sendContractNext", "contractBillcode is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
    	}
    	
    	String tenantCode = getTenantCode(request);
    	// The request parameters are collected into a new map, so removing keys does not alter the
    	// request.
    	Map<String, Object> map=getQueryMapParams(request);
    	// Both keys are removed so they are not also sent inside the extra data.
    	map.remove("tenantCode");
    	map.remove("contractBillcode");
		// The tenant is the request tenant, whatever the parameters contained.
		return ocContractEngineService.sendContractNext(contractBillcode, tenantCode, map);
    	
    }
    
	// Hands the order to a follow-up service call with the session user and request tenant; a
	// blank callback URL or bill code is only logged and the service is still called.
	public HtmlJsonReBean caExistenceCom(HttpServletRequest request, String contractBillcode, String CallbackURL) throws Exception  {
 
 
    	// The log text prints the bill code under the callback label.
    	if (StringUtils.isBlank(CallbackURL)) {
    		 logger.info(CODE + ".CaExistenceCom", "CallbackURL is===-===" + contractBillcode);
    	}
    	if (StringUtils.isBlank(contractBillcode)) {
    		 logger.info(CODE + ".CaExistenceCom", "contractBillcode is==-===" + contractBillcode);

    	}
    	UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		String  tenanrCode = getTenantCode(request);
		// The service receives the bill code, the user code, the callback URL and the tenant, in
		// that order.
		return ocContractService.CaFollowupoperation(contractBillcode, userCode,CallbackURL,tenanrCode);
    	

    }
    
	// Single-contract lookup with an export switch: when exportFlag is "true" it exports through
	// route oc.contract.getContractByCode and returns null; otherwise it returns the contract
	// found by the parameter map. Only the "dimension" template sets a header list here.
	protected OcContractReDomain queryContractPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
		// A null map or missing flag means no export, and the template defaults to empty text.
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
		String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");
		// 1,导出
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			Map<String, Object> infoMap = new HashMap<String, Object>();
			UserSession userSession = getUserSession(request);
			String userCode = (null == userSession) ? "" : userSession.getUserCode();
			// Without the dimension template no headMap is set, so the export's header handling is
			// left to exportComExcel.
			if (StringUtils.isNotBlank(excelTemplate) && "dimension".equals(excelTemplate)) {
				infoMap.put("headMap", ExcelExportTemplate.covertDimensionOrderHeadExcelParam());
			}
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			logger.info(CODE + ".queryContractPageComse.1111", param + "=:=" + infoMap + excelTemplate);
			try {
				// Export errors are logged and swallowed; the caller still gets null.
				exportComExcel(request, param, infoMap, "oc.contract.getContractByCode", excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryContractPageComsee.exportExcel", "导出异常！", e);
			}
			// Null is the normal return in export mode, not an error.
			return null;
		}
		return ocContractService.getContractByCode(param);
	}
	// Paged contract query with synchronous Excel export. When exportFlag is "true" the template
	// name chooses the column header list, the export runs in this thread and null is returned, so
	// callers receive rows only when not exporting.
	protected SupQueryResult<OcContractReDomain> queryContractPageCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
		// makeDefPage fills paging defaults in the map before any use, including for exports.
		makeDefPage(param);
		// A null map or missing flag means a normal query.
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
		// 模板标识
		String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");
		//1,导出
		Boolean flag = Boolean.valueOf(exportFlag);
		// Export mode: nothing is queried for the caller directly; the export machinery reads the
		// data itself through the given route.
		if(flag){
			// A blank file name becomes "订单列表".
			if(StringUtils.isBlank(fileName)){
				fileName="订单列表";//文件名
			}
			UserSession userSession=getUserSession(request);
			String userCode = (null == userSession) ? "" : userSession.getUserCode();
			Map<String,Object> infoMap = new HashMap<String,Object>();
			infoMap.put("fileName", fileName);
			// Template names map to header lists: pt and ptD share the same headers,
			// FreightOrderExport and OrderExport use OrderExcel lists, and the two pre-sale
			// templates also fix the file name. Blank or unknown names use the default order
			// headers.
			if(StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)){
				//旧的代理订单
				infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
			}else if("ms".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());
			}else if("retailer".equals(excelTemplate)){
				//散卡代理订单
				infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());
			}else if("retailerDetail".equals(excelTemplate)){
				//散卡零售或代理订单明细导出
				infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
			}
			else if("pg".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());
			}  else if("pgDetail".equals(excelTemplate)){
				//明细导出
				infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
			} else if("retailerPackets".equals(excelTemplate)){
				//散卡零售及代理 订单 列表
				infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
			} else if("retailerPacketsDetail".equals(excelTemplate)){
				//散卡零售及代理产品(产品不分层级)列表
				infoMap.put("headMap", ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
			}
			else if("pt".equals(excelTemplate)){
				//散卡零售及代理
				infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
			}else if("ptD".equals(excelTemplate)){
				//散卡零售及代理
				infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
			}
			else if("dimensionGoods".equals(excelTemplate)){
				//标品订单
				infoMap.put("headMap", ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
			}else if("FreightOrderExport".equals(excelTemplate)){
				//物流系统 运费单导出
				infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
			}
			else if("OrderExport".equals(excelTemplate)){
				//通用订单
				infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
			}
			else if("OcContractPreSaleExport".equals(excelTemplate)){
				//预售订单
				infoMap.put("fileName", "OcContractPreSaleExport");//文件名
				infoMap.put("headMap", ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
			}
			else if("PreSaleReportExport".equals(excelTemplate)){
				//预售订单(新) 订单 列表
				infoMap.put("fileName", "PreSaleReportExport");//文件名
				infoMap.put("headMap", ExcelExportTemplate.covertPreSaleReportExportExcelParam());
			}
			else{//默认模板
				// Default headers apply to any template not listed, including a blank one.
				infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
			}
			infoMap.put("userCode", userCode);
			logger.info(CODE + ".queryContractPageCom.1111", param + "=:=" + infoMap);
			try {
				// The template name is passed on so makeExcelData can shape the rows to match the
				// headers chosen here.
				exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain",excelTemplate);
				
	    	} catch (Exception e) {
	    		logger.error(CODE+".queryContractPageCom.exportExcel","导出异常！",e);
	    		}
			// Export errors were only logged, so null is returned in every export case.
			return null;
		}
		logger.error(CODE+".queryContractPageCom.query", param.toString());
		// A normal query logs the parameters at error level and returns the service page.
		return ocContractService.queryContractPageReDomain(param);
	}
	/**新版订单查询，导出时异步执行**/
	protected SupQueryResult<OcContractReDomain> queryContractPageNewCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
		// Same template choice as queryContractPageCom plus "customercustomer", but the export
		// runs on a new thread and null is returned at once; otherwise the new-page query service
		// is used. makeDefPage fills paging defaults first.
		makeDefPage(param);
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
		// 模板标识
		String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");
		//1,导出
		Boolean flag = Boolean.valueOf(exportFlag);
		// Export mode returns to the caller before the file exists.
		if(flag){
			if(StringUtils.isBlank(fileName)){
				fileName="订单列表";//文件名
			}
			UserSession userSession=getUserSession(request);
			String userCode = (null == userSession) ? "" : userSession.getUserCode();
			Map<String,Object> infoMap = new HashMap<String,Object>();
			infoMap.put("fileName", fileName);
			// Template names map to the same header lists as in queryContractPageCom.
			if(StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)){
				//旧的代理订单
				infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
			}else if("ms".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());
			}else if("retailer".equals(excelTemplate)){
				//散卡代理订单导出模板
				infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());
			}else if("retailerDetail".equals(excelTemplate)){
				//散卡零售或代理订单明细导出
				infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
			}else if("customercustomer".equals(excelTemplate)){
				//通用导出
				infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
			}
			else if("pg".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());
			}  else if("pgDetail".equals(excelTemplate)){
				//明细导出
				infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
			} else if("retailerPackets".equals(excelTemplate)){
				//散卡零售及代理导出模板
				infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
			} else if("retailerPacketsDetail".equals(excelTemplate)){
				//散卡零售及代理产品(产品不分层级)导出模板
				infoMap.put("headMap", ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
			}
			else if("pt".equals(excelTemplate)){
				//专属散卡导出
				infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
			}else if("ptD".equals(excelTemplate)){
				//专属散卡明细导出
				infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
			}
			else if("dimensionGoods".equals(excelTemplate)){
				//标品订单
				infoMap.put("headMap", ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
			}else if("FreightOrderExport".equals(excelTemplate)){
				//物流系统 运费单导出
				infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
			}
			else if("OrderExport".equals(excelTemplate)){
				//通用订单
				infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
			}
			else if("OcContractPreSaleExport".equals(excelTemplate)){
				//预售订单
				infoMap.put("fileName", "OcContractPreSaleExport");//文件名
				infoMap.put("headMap", ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
			}
			else if("PreSaleReportExport".equals(excelTemplate)){
				//预售订单(新) 订单 列表
				infoMap.put("fileName", "PreSaleReportExport");//文件名
				infoMap.put("headMap", ExcelExportTemplate.covertPreSaleReportExportExcelParam());
			}
			else{
				// Any unlisted template, including blank, uses the default order headers.
				infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
			}
			infoMap.put("userCode", userCode);
			logger.error(CODE + ".queryContractPageCom.query", param.toString());
			// A plain thread runs the export after this method returns; it uses the request, the
			// parameter map, infoMap and the template captured here, and any failure is only
			// logged, so the caller never learns of it.
			new Thread(new Runnable(){
				@Override
				public void run() {
					try {
						//1.3,导出异步任务执行
						exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain",excelTemplate);
						
			    	} catch (Exception e) {
			    		logger.error(CODE+".queryContractPageCom.exportExcel","导出异常！",e);
			    		}
				}
			}).start();
			// Null tells the caller the export was started, not finished.
			return null;
		}
		
		logger.error(CODE+".queryContractPageCom.query", param.toString());
		// The new-page service answers normal queries.
		return ocContractService.queryContractNewPageReDomain(param);
	}

    // Turns one JSON page of contracts into flat row maps for the chosen template. Most templates
    // emit one row per goods line, merging translated contract fields into the first row only or
    // into every row depending on the branch; some emit one row per contract, and xs and ms group
    // goods by name and append a subtotal row per name. A template name that no branch lists gives
    // an empty list, and an empty page gives null.
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // The page is read as a generic result first; only its list is used.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        // The list is written back to JSON and read again so its elements become
        // OcContractReDomain objects rather than generic maps.
        List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcContractReDomain.class);
        // An empty page returns null rather than an empty list.
        if (ListUtil.isEmpty(ocContractReDomainList)) {
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        // Blank template: one row per goods line; only the first row of each contract carries the
        // contract columns, so later rows of the same contract hold goods data alone. A contract
        // without goods yields one contract-only row.
        if (StringUtils.isBlank(excelTemplate)) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                // Marks whether the contract columns have been merged for this contract yet.
                boolean flag = false;
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
                        if (!flag) {
                            // Serialising the contract with the non-default binder and reading it
                            // back gives a map of its properties that the cover helpers can
                            // translate in place.
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        // Goods and contract columns share one map; on a key clash the contract
                        // value, merged last, wins.
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    // Contracts without goods still produce one row with the translated contract
                    // fields.
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if ("ag".equals(excelTemplate)) {
            // ag: every goods row carries the full contract map, the customer's unified code and
            // city from coverOrderUser, and the advance-payment description.
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                // coverOrderStateStr translates the map in place and returns the same map.
                Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
                // One user lookup per contract supplies userinfoOcode and cityName.
                Map<String, Object> stringObjectMapStr = coverOrderUser(oc.getMemberBcode(), oc.getTenantCode());
                // covercontractPayamoneyStr returns a separate map holding only
                // contractPayamoneyStr.
                Map<String, Object> stringObjectMapStr1 = covercontractPayamoneyStr(stringObjectMap);
                // Merging the same map into itself changes nothing; the two later merges add the
                // user and payment columns.
                objectToMap.putAll(stringObjectMap);
                objectToMap.putAll(stringObjectMapStr);
                objectToMap.putAll(stringObjectMapStr1);
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
                        objectDetailToMap.putAll(objectToMap);
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    mapList.add(objectToMap);
                }
            }
        } else if ("ol".equals(excelTemplate)) {
            // ol: same as ag, except covOrderState keeps only the part before the first comma of
            // the receipt address and receiver.
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                // covOrderState also translates states using the buyer-side labels.
                Map<String, Object> stringObjectMap = covOrderState(objectToMap);
                Map<String, Object> stringObjectMapStr = coverOrderUser(oc.getMemberBcode(), oc.getTenantCode());
                Map<String, Object> stringObjectMapStr1 = covercontractPayamoneyStr(stringObjectMap);
                objectToMap.putAll(stringObjectMap);
                objectToMap.putAll(stringObjectMapStr);
                objectToMap.putAll(stringObjectMapStr1);
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
                        objectDetailToMap.putAll(objectToMap);
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    mapList.add(objectToMap);
                }
            }
        } else if ("sc".equals(excelTemplate)) {
            // sc: for each goods line the promotion named in goodsProperty2 is looked up, and each
            // entry of its first discount adds a column named by ppdlOpname holding goodsNum ×
            // discountAmount ÷ 100. Example: 4 goods with a discount amount of 25 give 1.
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
                objectToMap.putAll(stringObjectMap);
                if (ListUtil.isNotEmpty(goodsList)) {
                    // One parameter map serves all goods lines of a contract; both keys are
                    // overwritten on each line.
                    Map<String, Object> param = new HashMap<>();
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> paramStr = new HashMap<>();
                        Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
                        // The promotion is found by name, so the name stored in goodsProperty2
                        // must match a promotion name.
                        param.put("promotionName", ocContractGoodsDomain.getGoodsProperty2());
                        param.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        // Only the first promotion of the page and the first discount of that
                        // promotion are used.
                        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
                        // A line whose promotion is not found gets no discount columns.
                        if (ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
                            PmPromotionReDomain pmPromotionReDomain = pmPromotionReDomainSupQueryResult.getList().get(0);
                            List<PmPromotionDiscountDomain> pmPromotionDiscountList = pmPromotionReDomain.getPmPromotionDiscountList();
                            if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
                                PmPromotionDiscountDomain pmPromotionDiscountDomain = pmPromotionDiscountList.get(0);
                                List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = pmPromotionDiscountDomain.getPmPromotionDiscountlistList();
                                // Each discount entry becomes its own column; entries with the
                                // same operation name overwrite one another.
                                for (PmPromotionDiscountlistDomain mPromotionDiscountlistDomain : pmPromotionDiscountlistList) {
                                    // The discount amount is truncated to an int before
                                    // multiplying; dividing by 100 always terminates, so the
                                    // unscaled divide is exact.
                                    BigDecimal sum = ocContractGoodsDomain.getGoodsNum().multiply(new BigDecimal(mPromotionDiscountlistDomain.getDiscountAmount().intValue())).divide(new BigDecimal(100));
                                    paramStr.put(mPromotionDiscountlistDomain.getPpdlOpname(), sum);
                                }
                            }
                        }
                        // Discount columns go in first, so contract fields with the same name
                        // would win.
                        objectDetailToMap.putAll(paramStr);
                        objectDetailToMap.putAll(objectToMap);
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    mapList.add(objectToMap);
                }
            }
        } else if ("xs".equals(excelTemplate)) {
            // xs: goods from all contracts on the page are grouped by goods name; each name's
            // goods rows, each merged with its translated contract map, are followed by a "品项合计:"
            // row whose goodsCamount is the sum of that name's goodsCamount, nulls counting as
            // zero. Example: two lines of 3 and 5 give a subtotal of 8.
            Map<String, List<OcContractGoodsDomain>> NameMap = new HashMap<>();
            // Translated contract maps keyed by bill code, so goods rows can find their contract
            // after regrouping.
            Map<String, Map<String, Object>> ocMap = new HashMap<>();
            for (OcContractReDomain oc : ocContractReDomainList) {
                //合同
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
                objectToMap.putAll(stringObjectMap);
                // The lookup works when each goods line's contractBillcode equals its contract's
                // bill code.
                ocMap.put(oc.getContractBillcode(), stringObjectMap);
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                //通过品项名归类
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        // Goods with the same name from different contracts land in one group.
                        List<OcContractGoodsDomain> ocContractGoodsDomainNameList = NameMap.get(ocContractGoodsDomain.getGoodsName());
                        if (null == ocContractGoodsDomainNameList) {
                            ocContractGoodsDomainNameList = new ArrayList<>();
                            NameMap.put(ocContractGoodsDomain.getGoodsName(), ocContractGoodsDomainNameList);
                        }
                        ocContractGoodsDomainNameList.add(ocContractGoodsDomain);
                    }
                }
            }
            //品项合计
            Map<String, BigDecimal> paramSum = new HashMap<>();
            // HashMap iteration means name groups appear in no fixed order in the sheet.
            if (null != NameMap && !NameMap.isEmpty()) {
                for (String name : NameMap.keySet()) {
                    List<OcContractGoodsDomain> ocContractGoodsDomainList = NameMap.get(name);
                    if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
                        //品项金额合计 初始化
                        BigDecimal sum = BigDecimal.ZERO;
                        // Each goods row is written before the group's subtotal row.
                        for (OcContractGoodsDomain ocContractGoodsDomains : ocContractGoodsDomainList) {
                            Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomains);
                            //合同信息
                            Map<String, Object> objectToMap = ocMap.get(ocContractGoodsDomains.getContractBillcode());
                            // The contract columns are merged into every goods row here.
                            objectDetailToMap.putAll(objectToMap);
                            mapList.add(objectDetailToMap);
                            BigDecimal goodsCamountSum = ocContractGoodsDomains.getGoodsCamount();
                            if (null == goodsCamountSum) {
                                goodsCamountSum = BigDecimal.ZERO;
                            }
                            // A missing quantity adds zero instead of failing.
                            sum = sum.add(goodsCamountSum);
                            // The running sum is stored on every line, so the map holds the full
                            // total after the last line.
                            paramSum.put(name, sum);
                        }
                        // The subtotal row is a fresh goods domain passed through covertMap, so
                        // its other columns are empty or zero.
                        OcContractGoodsDomain ocContractGoodsDomains = new OcContractGoodsDomain();
                        ocContractGoodsDomains.setGoodsName("品项合计:");
                        BigDecimal bigDecimal = paramSum.get(name);
                        if (null == bigDecimal) {
                            bigDecimal = BigDecimal.ZERO;
                        }
                        ocContractGoodsDomains.setGoodsCamount(bigDecimal);
                        Map<String, Object> objectDetailToMap1 = covertMap(ocContractGoodsDomains);
                        mapList.add(objectDetailToMap1);
                    }
                }
            }
        } else if ("ms".equals(excelTemplate)) {
            // ms: same grouping and subtotals as xs, but the contract fields go through
            // coverOrderState, which adds buyer text, payment mode and order-type labels.
            Map<String, List<OcContractGoodsDomain>> NameMap = new HashMap<>();
            Map<String, Map<String, Object>> ocMap = new HashMap<>();
            for (OcContractReDomain oc : ocContractReDomainList) {
                //合同
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                // coverOrderState changes the map in place and returns it.
                Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                objectToMap.putAll(stringObjectMap);
                ocMap.put(oc.getContractBillcode(), stringObjectMap);
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                //通过品项名归类
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        List<OcContractGoodsDomain> ocContractGoodsDomainNameList = NameMap.get(ocContractGoodsDomain.getGoodsName());
                        if (null == ocContractGoodsDomainNameList) {
                            ocContractGoodsDomainNameList = new ArrayList<>();
                            NameMap.put(ocContractGoodsDomain.getGoodsName(), ocContractGoodsDomainNameList);
                        }
                        ocContractGoodsDomainNameList.add(ocContractGoodsDomain);
                    }
                }
            }
            //品项合计
            Map<String, BigDecimal> paramSum = new HashMap<>();
            if (null != NameMap && !NameMap.isEmpty()) {
                for (String name : NameMap.keySet()) {
                    List<OcContractGoodsDomain> ocContractGoodsDomainList = NameMap.get(name);
                    if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
                        //品项金额合计 初始化
                        BigDecimal sum = BigDecimal.ZERO;
                        for (OcContractGoodsDomain ocContractGoodsDomains : ocContractGoodsDomainList) {
                            Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomains);
                            //合同信息
                            Map<String, Object> objectToMap = ocMap.get(ocContractGoodsDomains.getContractBillcode());
                            objectDetailToMap.putAll(objectToMap);
                            mapList.add(objectDetailToMap);
                            BigDecimal goodsCamountSum = ocContractGoodsDomains.getGoodsCamount();
                            if (null == goodsCamountSum) {
                                goodsCamountSum = BigDecimal.ZERO;
                            }
                            sum = sum.add(goodsCamountSum);
                            paramSum.put(name, sum);
                        }
                        OcContractGoodsDomain ocContractGoodsDomains = new OcContractGoodsDomain();
                        ocContractGoodsDomains.setGoodsName("品项合计:");
                        BigDecimal bigDecimal = paramSum.get(name);
                        if (null == bigDecimal) {
                            bigDecimal = BigDecimal.ZERO;
                        }
                        ocContractGoodsDomains.setGoodsCamount(bigDecimal);
                        mapList.add(covertMap(ocContractGoodsDomains));
                    }
                }
            }
        } else if ("pg".equals(excelTemplate)) {
            // pg: one row per contract, no goods columns.
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                // coverOrderState supplies buyer text, payment mode, type and state labels.
                Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                mapList.add(stringObjectMap);
            }
        } else if ("pgDetail".equals(excelTemplate) || "retailerDetail".equals(excelTemplate)
                || excelTemplate.equals("retailer")) {
            // 商品信息
            for (OcContractReDomain oc : ocContractReDomainList) {
                // pgDetail, retailerDetail and retailer: goods-detail columns come from
                // covertMapWtite, and since the flag is never set here the contract map is rebuilt
                // and merged into every goods row.
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        // covertMapWtite reads the goods line without changing it.
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        // This test is true on every line because the flag stays false.
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if (excelTemplate.equals("retailerPackets")
                || excelTemplate.equals("retailerPacketsDetail")) {
            // retailerPackets and retailerPacketsDetail: the contract columns are merged into the
            // first goods row only.
            for (OcContractReDomain occ : ocContractReDomainList) {
                List<OcContractGoodsDomain> occList = occ.getGoodsList();
                boolean flags = false;
                if (ListUtil.isNotEmpty(occList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : occList) {
                        // Later goods rows of the same contract carry goods data alone.
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flags) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flags = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                    // A contract without goods is translated with coverOrderState, not
                    // coverOrderStatePg as in the goods rows.
                    Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if (excelTemplate.equals("customercustomer")) {
            // 客户订单：合同及合同商品，根据合同客户关联客户信息
            for (OcContractReDomain occ : ocContractReDomainList) {
                // customercustomer: a payment description is built from settlement records before
                // the goods rows.
                List<OcContractGoodsDomain> occList = occ.getGoodsList();
                String contractPmode = "";
                // VD and CRP add their settled amounts; CAS looks up the channel clearing records
                // for the bill code and adds each ylcashier or ylwallet order amount. Example: VD
                // 30 plus a CAS record via ylwallet of 70 give "余额支付:30,银联钱包:70,".
                List<OcContractSettlDomain> ocContractSettlList = occ.getOcContractSettlList();
                //根据合同的结算单据拼接支付方式及金额：
                //VD 余额支付、CRP 授信支付，金额为结算单据gmoney的值
                //CAS 现金支付，金额取渠道进账流水
                if (ListUtil.isNotEmpty(ocContractSettlList)) {
                    // Each settlement appends one entry ending in a comma, so the text keeps a
                    // trailing comma.
                    for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                        if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("VD")) {
                            contractPmode += "余额支付:" + ocContractSettlDomain.getContractSettlGmoney() + ",";
                        } else if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
                            contractPmode += "授信支付:" + ocContractSettlDomain.getContractSettlGmoney() + ",";
                        } else if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CAS")) {//现金支付
                            //查询渠道进账流水
                            Map<String, Object> map = new HashMap<>();
                            // Clearing records are found by the contract's bill code as business
                            // order number within its tenant.
                            map.put("businessOrderno", occ.getContractBillcode());
                            map.put("tenantCode", occ.getTenantCode());
                            SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearService.querychannelClearPage(map);
                            // Clearing records from other channels add nothing to the description.
                            if (ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())) {
                                for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainSupQueryResult.getList()) {
                                    //ylcashier   银联网付通
                                    if (StringUtils.isNotBlank(cmChannelClearReDomain.getFchannelCode()) && cmChannelClearReDomain.getFchannelCode().equals("ylcashier")) {
                                        contractPmode += "银联网付通:" + cmChannelClearReDomain.getOrderAmount() + ",";
                                    } else if (StringUtils.isNotBlank(cmChannelClearReDomain.getFchannelCode()) && cmChannelClearReDomain.getFchannelCode().equals("ylwallet")) {
                                        //ylwallet  银联钱包
                                        contractPmode += "银联钱包:" + cmChannelClearReDomain.getOrderAmount() + ",";
                                    }
                                }
                            }
                        }
                    }
                }
                // The flag is never set in this loop, so the contract columns go into every goods
                // row.
                boolean flag = false;
                if (ListUtil.isNotEmpty(occList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : occList) {
                        // Goods columns come from covertMapWtite.
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                        }
                        //根据合同信息 客户userInfoCode 来查询客户信息
                        Map<String, Object> map = new HashMap<>();
                        // The customer lookup runs once per goods line, so a contract with many
                        // lines repeats the same query.
                        map.put("userinfoCode", occ.getMemberBcode());
                        map.put("tenantCode", occ.getTenantCode());
                        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
                        if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                            UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                            objectDetailToMap.put("userinfoOcode", umUserinfoReDomainBean.getUserinfoOcode());//用户统一码
                            objectDetailToMap.put("userinfoCompname", umUserinfoReDomainBean.getUserinfoCompname());//公司名称
                        }
                        // Every goods row of the contract repeats the same payment description.
                        objectDetailToMap.put("contractPmode", contractPmode);//支付方式
                        //子订单成交金额 = 商品单价 * 发货数量
                        BigDecimal contractGoodsPrice = ocContractGoodsDomain.getContractGoodsPrice();
                        // Delivered value per line is contract goods price × sent quantity, nulls
                        // counting as zero. Example: price 12.5 with 4 sent gives 50.0.
                        if (null == contractGoodsPrice) {
                            contractGoodsPrice = BigDecimal.ZERO;
                        }
                        BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                        BigDecimal contractSendnum = ocContractGoodsDomain.getContractGoodsSendnum();
                        if (null == contractSendnum) {
                            contractSendnum = BigDecimal.ZERO;
                        }
                        // The product keeps the summed scale of both operands.
                        contractSendnumMoney = contractGoodsPrice.multiply(contractSendnum);
                        objectDetailToMap.put("contractSendnum", contractSendnum);
                        objectDetailToMap.put("contractSendnumMoney", contractSendnumMoney);
                        objectDetailToMap.put("goodsSupplierName", occ.getGoodsSupplierName());
                        objectDetailToMap.put("departShortname", occ.getDepartShortname());
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if (excelTemplate.equals("pt")) {
            // pt: contract columns from coverOrderStatePt in the first goods row only, which adds
            // the "待成团" label for state 30.
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePt(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePt(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if (excelTemplate.equals("ptD")) {
            // ptD: same layout as pt with coverOrderStatePtD labels.
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePtD(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePtD(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if (excelTemplate.equals("dimensionGoods")
                || excelTemplate.equals("dimension")) {
            //维度
            for (OcContractReDomain occ : ocContractReDomainList) {
                // dimensionGoods and dimension: coverOrderStateDimension adds province and city
                // split from areaName, merged into the first goods row only.
                List<OcContractGoodsDomain> occList = occ.getGoodsList();
                boolean flags = false;
                if (ListUtil.isNotEmpty(occList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : occList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flags) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                            // The dimension helper leaves state and type codes untranslated.
                            Map<String, Object> stringObjectMap = coverOrderStateDimension(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);//带参合并
                            flags = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStateDimension(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if (excelTemplate.equals("FreightOrderExport")) {
            //运费设置,物流费
            for (OcContractReDomain oc : ocContractReDomainList) {
                // FreightOrderExport: the member's FreightSettings qualification gives a threshold
                // (value1) and a percentage (value); when the threshold exceeds the order's
                // dataBmoney, goodsLogmoney becomes dataBmoney × value ÷ 100. Example: threshold
                // 500, order 200 and value 10 give 20.
                Map<String, Object> map = new HashMap<>();
                map.put("userinfoCode", oc.getMemberBcode());
                // Only the qualification key FreightSettings is looked up.
                map.put("userinfoQuaKey", "FreightSettings");
                map.put("tenantCode", oc.getTenantCode());
                SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
                if (null != userinfoQua && ListUtil.isNotEmpty(userinfoQua.getList())) {
                    UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
                    // The threshold text must be numeric; new BigDecimal parses it.
                    BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());

                    oc.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                    // compareTo returning 1 means the threshold is strictly greater than the order
                    // amount; at equality the freight is not recalculated.
                    if (freightMax.compareTo(oc.getDataBmoney()) == 1) {
                        BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                        // Dividing by 100 always terminates, so no scale is needed.
                        oc.setGoodsLogmoney(oc.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
                    }
                }
                // The contract map is taken after the freight fields are set so they appear in the
                // row.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                //关联合同号
                String relationContract = "";
                // relationContract lists the bill codes of send-goods records whose sendgoodsCode
                // equals a goods line's goodsCode, each followed by a comma.
                if (ListUtil.isNotEmpty(oc.getGoodsList())) {
                    for (OcContractGoodsDomain goods : oc.getGoodsList()) {
                        if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                            Map<String, Object> sgMap = new HashMap<>();
                            // The goods code is used as the send-goods code in this query.
                            sgMap.put("sendgoodsCode", goods.getGoodsCode());
                            sgMap.put("tenantCode", goods.getTenantCode());
                            SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
                            logger.error(CODE + "======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain) + "======sgMap======" + sgMap.toString());
                            if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                                for (SgSendgoodsReDomain sgSendgoodsReDomain1 : sgSendgoodsReDomain.getList()) {
                                    // Codes are appended in result order; duplicates are kept.
                                    relationContract += sgSendgoodsReDomain1.getContractBillcode() + ",";
                                }
                            }
                        }
                    }
                }
                // An order without matching records gets an empty relation text.
                objectToMap.put("relationContract", relationContract);
                // coverFreightOrderState adds freight percentage, state labels and payment
                // methods.
                Map<String, Object> stringObjectMap = coverFreightOrderState(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        } else if (excelTemplate.equals("OrderInfoExport")) {
            // OrderInfoExport: one row per contract via coverOrderInfoState.
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderInfoState(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        } else if (excelTemplate.equals("ykOrderListExport")) {
            // ykOrderListExport: one row per contract with a small state mapping.
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderInfoStateToYg(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        } else if (excelTemplate.equals("FreightDetailsExport")) {
            //运费产生对应合同导出
            for (OcContractReDomain oc : ocContractReDomainList) {
                // FreightDetailsExport: one row per send-goods record of the contract, or the
                // contract row alone.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                // The helper returns several rows, so they are added with addAll.
                List<Map<String, Object>> stringObjectMap = coverFreightDetails(objectToMap, oc);
                mapList.addAll(stringObjectMap);
            }

        } else if (excelTemplate.equals("OcContractPreSaleExport")) {
            //预售单导出
            for (OcContractReDomain oc : ocContractReDomainList) {
                // OcContractPreSaleExport: one row per goods line of the pre-sale contract.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                List<Map<String, Object>> stringObjectMap = coverOcContractPreSaleExport(objectToMap, oc);
                mapList.addAll(stringObjectMap);
            }
        } else if (excelTemplate.equals("PreSaleReportExport")) {
            // PreSaleReportExport: one summary row per pre-sale contract.
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverPreSaleReportExport(objectToMap, oc);
                logger.error("coverPreSaleReportExport.stringObjectMap====", JsonUtil.buildNormalBinder().toJson(stringObjectMap));
                mapList.add(stringObjectMap);
            }
        }
        // An unlisted template name reaches here with an empty list.
        return mapList;
    }

    // Standalone run of the delivered-value calculation on an empty goods domain: both nulls
    // become zero and the product is 0.
    public static void main(String[] args){
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        BigDecimal contractGoodsPrice = ocContractGoodsDomain.getContractGoodsPrice();
        if(null == contractGoodsPrice){
            contractGoodsPrice = BigDecimal.ZERO;
        }
        BigDecimal contractSendnumMoney = BigDecimal.ZERO;
        BigDecimal contractSendnum = ocContractGoodsDomain.getContractGoodsSendnum();
        if(null == contractSendnum){
            contractSendnum = BigDecimal.ZERO;
        }
        // The result is computed and not used further.
        contractSendnumMoney = contractGoodsPrice.multiply(contractSendnum);
    }

    /**
     * 预售报表「单」导出覆盖特殊字段
     */
    protected Map<String, Object> coverPreSaleReportExport(Map<String, Object> map, OcContractReDomain oc) {
        // Summarises a pre-sale parent contract. Its child contracts of types 85, 86 and 67 are
        // fetched, and their contractPayamoney adds to the paid deposit. Children in state 1 or -1
        // add goodsCamount to "paid", state 2 to "confirmed", states 3 and 4 add sent quantity to
        // "shipped", and each also adds quantity × pricesetNprice to sold money. Unpaid = dataBnum
        // − paid − confirmed − shipped; unsold money = contract money − sold money; unpaid deposit
        // = payamoney − paid deposit.
        BigDecimal contractMoneyNo = BigDecimal.ZERO;//未销售金额
        BigDecimal contractMoneys = BigDecimal.ZERO;//已销售金额
        BigDecimal goodsNumSumBefore = BigDecimal.ZERO;//已付款
        BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;//已确认
        BigDecimal goodsSendNumSum = BigDecimal.ZERO;//已发货
        BigDecimal goodsNumSumNo = BigDecimal.ZERO;
        BigDecimal contractPmoneyNo =BigDecimal.ZERO;//未支付定金
        BigDecimal contractPmoney = BigDecimal.ZERO;//已支付定金
        // Children are found by having this contract's bill code as their batch bill code.
        HashMap<String,Object> ocParam = new HashMap<>();
        // The three child type codes are passed as one comma-separated string, with childFlag set.
        ocParam.put("contractType","85,86,67");
        ocParam.put("childFlag",true);
        ocParam.put("contractBbillcode",oc.getContractBillcode());
        ocParam.put("tenantCode",oc.getTenantCode());
        SupQueryResult<OcContractReDomain> ocContractResult =  ocContractService.queryContractPageReDomain(ocParam);
        logger.error("coverPreSaleReportExport.ocContractResult====",JsonUtil.buildNormalBinder().toJson(ocContractResult));
        // Without children every sum stays zero and the derived values equal the parent's own
        // figures.
        if(ocContractResult!=null && ListUtil.isNotEmpty(ocContractResult.getList())){
            for (OcContractReDomain contractReDomain : ocContractResult.getList()){
                // Deposits paid are summed over all children regardless of state.
                if(contractReDomain.getContractPayamoney() != null){
                    contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());
                }
                //已付款
                if(contractReDomain.getDataState().intValue()==1 || contractReDomain.getDataState().compareTo(1) == 0|| contractReDomain.getDataState().compareTo(-1) == 0|| contractReDomain.getDataState().compareTo(-1) == 0){
                    // States 1 and -1 count the ordered quantity as paid. Example: dataBnum 100
                    // with children holding 20 (state 1), 30 (state 2) and 10 sent (state 3) gives
                    // an unpaid quantity of 40.
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已批待付款数量====" + contractReDomain.getDataState(),goodsNumSumBefore+"====" + contractMoneys);
                }
                //已确认
                if(contractReDomain.getDataState().intValue()==2 || contractReDomain.getDataState().compareTo(2) == 0){
                    // State 2 counts the ordered quantity as confirmed.
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已批待发货数量====" + contractReDomain.getDataState(),goodsSendNumSumNo+"====" + contractMoneys);
                }
                //已发数量 (已发货 )
                if(contractReDomain.getDataState().intValue()==3 || contractReDomain.getDataState().intValue()==4 || contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0){
                    // States 3 and 4 count the sent quantity, not the ordered one, as shipped and
                    // sold.
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getContractGoodsSendnum().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已发数量====" + contractReDomain.getDataState(),goodsSendNumSum+"====" + contractMoneys);

                }
            }
        }

        // Unpaid deposit is only computed when the parent has a deposit amount; otherwise it stays
        // zero.
        if(oc.getContractPayamoney() != null){
            contractPmoneyNo = contractPmoneyNo.add(oc.getContractPayamoney().subtract(contractPmoney));  //未支付定金 = (礼包订金 - 已支付定金)
        }
        // Unpaid quantity is what remains of dataBnum after all three counted groups.
        goodsNumSumNo = goodsNumSumNo.add(oc.getDataBnum().subtract(goodsNumSumBefore).subtract(goodsSendNumSumNo).subtract(goodsSendNumSum)); //推算未付款
        // Unsold money is the parent's contract money minus the sold money of all counted
        // children.
        contractMoneyNo = oc.getContractMoney().subtract(contractMoneys);//(礼包总金额 - 已销售金额) = 未销售金额
        map.put("contractPmoneyNo",contractPmoneyNo);
        map.put("contractMoneyNo",contractMoneyNo);//未销售金额
        map.put("contractMoneys",contractMoneys);//已销售金额
        map.put("goodsNumSumBefore",goodsNumSumBefore);//已付款
        map.put("goodsSendNumSumNo",goodsSendNumSumNo);//已确认
        map.put("goodsSendNumSum",goodsSendNumSum);//已发货
        map.put("goodsNumSumNo",goodsNumSumNo);//未付款
        map.put("contractPmoney",contractPmoney);//已支付定金
        // The invite code is the actcode of the promotion whose code equals the parent's
        // goodsSupplierCode.
        if(StringUtils.isNotBlank(oc.getGoodsSupplierCode())){
            PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(oc.getTenantCode(), oc.getGoodsSupplierCode());
            if(promotionByCode != null){
                map.put("invUrl",promotionByCode.getPromotionActcode()); //邀请码
            }
        }
        // A missing assist weight counts as zero.
        BigDecimal goodsAssistweight = oc.getGoodsAssistweight();
        if(goodsAssistweight == null){
            goodsAssistweight = BigDecimal.ZERO;
        }
        // The assist weight is shown with a percent sign, or "无" when it is zero. Example: 15
        // gives "15%".
        map.put("goodsAssistweight",goodsAssistweight+"%");
        if(BigDecimal.ZERO.compareTo(goodsAssistweight) == 0){
            map.put("goodsAssistweight",  "无");
        }

        // Only states -1, 1 and 2 have labels here; others become "未知状态:" plus the raw value, and
        // a missing state shows "未知状态:null".
        Integer dataState = null ==  map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch ( dataState){
            case -1: map.put("dataState", "已关闭" ); break;
            case 1: map.put("dataState",  "待付款" );break;
            case 2: map.put("dataState",  "已确认" );break;
            default: map.put("dataState",  "未知状态:" + map.get("dataState") );break;
        }
        return map;
    }

    /**
     *  预售列表导出 数据覆盖
     */
    protected List<Map<String, Object>> coverOcContractPreSaleExport(Map<String, Object> map, OcContractReDomain oc) {
        // Expands a pre-sale contract into one row per goods line. Shared fields come first: the
        // assist weight as a percentage, the state label, goodsNumSumNo as the total quantity
        // across child contracts of types 85 and 86, and cashback as labelled settlement methods
        // with amounts joined by "、". Each goods row copies that map and adds product columns; a
        // contract without goods yields an empty list.
        List<Map<String, Object>> mapList = new ArrayList();
        // Null inputs return null instead of a list.
        if(null == map || null == oc){
            return null;
        }
        BigDecimal goodsAssistweight = oc.getGoodsAssistweight();
        if(goodsAssistweight == null){
            goodsAssistweight = BigDecimal.ZERO;
        }
        map.put("goodsAssistweight",goodsAssistweight+"%");
        if(BigDecimal.ZERO.compareTo(goodsAssistweight) == 0){
            map.put("goodsAssistweight",  "无");
        }

        // States -1, 1 and 2 are labelled; others show "未知状态:" with the raw value.
        Integer dataState = null ==  map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch ( dataState){
            case -1: map.put("dataState", "已关闭" ); break;
            case 1: map.put("dataState",  "待付款" );break;
            case 2: map.put("dataState",  "已确认" );break;
            default: map.put("dataState",  "未知状态:" + map.get("dataState") );break;
        }
        // Despite the name, this sums every counted child quantity: ordered quantity for states 1,
        // -1 and 2, sent quantity for 3 and 4.
        BigDecimal goodsNumSumNo = BigDecimal.ZERO;

        //子订单商品数量合计
        HashMap<String,Object> ocParam = new HashMap<>();
        // Only types 85 and 86 count here, unlike the report summary, which also includes 67.
        ocParam.put("contractType","85,86");
        ocParam.put("childFlag",true);
        ocParam.put("contractBbillcode",oc.getContractBillcode());
        ocParam.put("tenantCode",oc.getTenantCode());
        SupQueryResult<OcContractReDomain> ocContractResult =  ocContractService.queryContractPageReDomain(ocParam);
        if(ocContractResult!=null && ListUtil.isNotEmpty(ocContractResult.getList())){
            for (OcContractReDomain contractReDomain : ocContractResult.getList()){
                // States 1 and -1 add the ordered quantity.
                if(  contractReDomain.getDataState().intValue()==1 || contractReDomain.getDataState().compareTo(1) == 0
                    || contractReDomain.getDataState().compareTo(-1) == 0|| contractReDomain.getDataState().compareTo(-1) == 0){
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                        }
                    }
                }
                //确认
                if(  contractReDomain.getDataState().intValue()==2 || contractReDomain.getDataState().compareTo(2) == 0){
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                        }
                    }
                }
                //发货
                if(contractReDomain.getDataState().intValue()==3 || contractReDomain.getDataState().intValue()==4 || contractReDomain.getDataState().compareTo(3) == 0  || contractReDomain.getDataState().compareTo(4) == 0) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getContractGoodsSendnum());
                        }
                    }
                }
            }
        }

        // The same total is copied into every goods row.
        map.put("goodsNumSumNo", goodsNumSumNo);
        //付款方式集合
        String payType = "";
        // Settlement methods are labelled and followed directly by their amount.
        List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
        if(ListUtil.isNotEmpty(ocContractSettlList)){
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())){
                    // A separator is added before each non-blank settlement, even one whose code
                    // has no label. Example: CRP 10 then VD 5 give "信用支付10、支付账户支付5".
                    payType = StringUtils.isNotBlank(payType) ? payType +  "、"  : payType;
                    HashMap<String,String> payMap =  new HashMap<>();
                    payMap.put("CRP","信用支付");
                    payMap.put("VD","支付账户支付");
                    payMap.put("ylwallet","银联钱包");
                    payMap.put("ylcashier","银联收银台");

                    // An unknown settlement code contributes nothing but its separator.
                    payType +=   payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) + ocContractSettlDomain.getContractSettlGmoney() : "";
                }
            }
        }
        // The payment text is stored under the cashback column.
        map.put("cashback",payType);
        //取商品
        List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
        // Each goods line becomes one row; a contract without goods yields no rows.
        if(ListUtil.isNotEmpty(goodsList)){
            for (OcContractGoodsDomain goods : goodsList ) {
                Map<String,Object> goodsMap = new HashMap<>();
                // Every row starts from the shared map, so contract columns repeat on every line.
                goodsMap.putAll(map);
                goodsMap.put("pntreeName",goods.getPntreeName());
                goodsMap.put("goodsCamount",goods.getGoodsCamount());
                goodsMap.put("contractGoodsPrice",goods.getContractGoodsPrice());
                goodsMap.put("brandName",goods.getBrandName());
                goodsMap.put("skuBarcode",goods.getSkuBarcode());
                goodsMap.put("goodsName",goods.getGoodsName());
                goodsMap.put("partsnameNumunit",goods.getPartsnameNumunit());
                mapList.add(goodsMap);
            }
        }

        // Null was only returned for null inputs; otherwise the list may be empty.
        return mapList;
    }


    /**
     *  运费明细按提货码导出 数据覆盖
     */
    protected List<Map<String, Object>> coverFreightDetails(Map<String, Object> map, OcContractReDomain oc) {
        // Expands a contract into one row per send-goods record with pickup time, amount, bill
        // code, package number, send code and creation time; both dates use yyyy-MM-dd HH:mm:ss.
        List<Map<String, Object>> mapList = new ArrayList();
        if(null == map || null == oc){
            return null;
        }
        // The send-goods records must already be attached to the contract; none are queried here.
        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = oc.getSgSendgoodsReDomainList();
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainList)){
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList ) {
                Map<String,Object> sgMap = new HashMap<>();
                sgMap.putAll(map);
                // Send-goods fields use sg-prefixed keys where they would clash with contract
                // fields.
                sgMap.put("sendgoodsGetdate",DateUtils.getDateString(sgSendgoodsReDomain.getSendgoodsGetdate(),"yyyy-MM-dd HH:mm:ss"));
                sgMap.put("sgDataBmoney",sgSendgoodsReDomain.getDataBmoney());
                sgMap.put("sgContractBillcode",sgSendgoodsReDomain.getContractBillcode());
                sgMap.put("sgPackageBillno",sgSendgoodsReDomain.getPackageBillno());
                sgMap.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
                sgMap.put("sgGmtCreate",DateUtils.getDateString(sgSendgoodsReDomain.getGmtCreate(),"yyyy-MM-dd HH:mm:ss"));
                mapList.add(sgMap);
            }
        }else {
            // A contract without records keeps a single row holding its own fields.
            mapList.add(map);
        }

        return mapList;
    }

    /**
     * 营运导出
     */
    protected Map<String, Object> coverOrderInfoState(Map<String, Object> map, OcContractReDomain oc) {


        // Operations export: contractPmode becomes labelled settlement methods without amounts,
        // the contract type becomes a store label and an order-kind label, and the state becomes
        // text, with state 1 on "zy00" orders shown as pending review. contractSendnumMoney sums
        // price × sent quantity and contractOremoney sums line money minus that value, over lines
        // with a sent quantity.
        if(null == map || null == oc){
            return null;
        }
        // The state is read from the domain, not from the map.
        Integer dataState = oc.getDataState();
        // String.valueOf turns a null type into "null", which falls to the default branches.
        String contractType = String.valueOf(oc.getContractType());
        String payMode = String.valueOf(oc.getContractPmode());
        //付款方式集合
        String payType = "";
        // Settlement labels are joined by "、" without amounts.
        List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
        if(ListUtil.isNotEmpty(ocContractSettlList)){
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())){
                    payType = StringUtils.isNotBlank(payType) ? payType +  "、"  : payType;
                    HashMap<String,String> payMap =  new HashMap<>();
                    payMap.put("CRP","信用支付");
                    payMap.put("VD","支付账户支付");
                    payMap.put("ylwallet","银联钱包");
                    payMap.put("ylcashier","银联收银台");
                    // An unknown settlement code adds only its separator.
                    payType +=   payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) : "";
                }
            }
        }
        // The original numeric payment mode is replaced by the method labels.
        map.put("contractPmode",payType);


        //订单类型翻译
        switch (contractType){
            // Only "00" and "zy00" are relabelled; other type codes keep their raw value in
            // contractType.
            case  "00" : map.put("contractType", "加盟店" );break;
            case "zy00" : map.put("contractType", "直营店" );break;
            default:  break;
        }

        //商品体购类型翻译
        switch (contractType){
            // The order-kind column is derived from the same type code; unlisted codes become
            // "其他".
            case  "00" : map.put("orderType", "实物订单" );break;
            case "06" : map.put("orderType", "积分订单" );break;
            case "30" : map.put("orderType", "预售订单" );break;
            case "26" : map.put("orderType", "秒杀订单" );break;
            default: map.put("orderType", "其他" );break;
        }

        //订单状态翻译
        if("zy00".equals(contractType) && 1 == dataState.intValue()){
            // Direct-store orders in state 1 read as awaiting review rather than awaiting payment.
            map.put("dataState", "待审核" );
        }else {
            // Unboxing a null state here throws NullPointerException; states -1 to 5 are labelled
            // and others become "其他".
            switch (dataState){
                case -1: map.put("dataState", "已取消" ); break;
                case 0: map.put("dataState", "审核" );break;
                case 1: map.put("dataState",  "待付款" );break;
                case 2: map.put("dataState",  "待发货" );break;
                case 3: map.put("dataState",  "待收货" );break;
                case 4: map.put("dataState",  "已完成" );break;
                case 5: map.put("dataState",  "交易完成" );break;
                default: map.put("dataState",  "其他" );break;
            }
        }
        // Both sums start at zero, so an order without goods shows zeros.
        BigDecimal contractSendnumMoney = BigDecimal.ZERO;
        BigDecimal contractOremoney = BigDecimal.ZERO;
        //取商品
        if(ListUtil.isNotEmpty(oc.getGoodsList())){
            for (OcContractGoodsDomain ocContractGoodsDomain : oc.getGoodsList()) {
                // Lines without a sent quantity are skipped. Example: line money 100, price 20 and
                // 3 sent give 60 delivered and 40 outstanding.
                if(null != ocContractGoodsDomain.getContractGoodsSendnum()){
                    contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()));
                    contractOremoney = contractOremoney.add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                }
            }
        }
        map.put("contractSendnumMoney",contractSendnumMoney);
        map.put("contractOremoney",contractOremoney);


        return map;
    }

    /**
     * 云购营运导出
     */
    protected Map<String, Object> coverOrderInfoStateToYg(Map<String, Object> map, OcContractReDomain oc) {
        // Cloud-purchase operations export: only states -1, 2 and 15 are labelled; every other
        // state becomes "其他".
        if(null == map || null == oc){
            return null;
        }
        // The state comes from the domain; a null state throws when the switch unboxes it.
        Integer dataState = oc.getDataState();
        //订单状态翻译
        switch (dataState){
            case -1: map.put("dataState", "已取消" ); break;
            case 2: map.put("dataState",  "待发货申请" );break;
            case 15: map.put("dataState",  "待OA审核" );break;
            default: map.put("dataState",  "其他" );break;
        }
        return map;
    }

	/**
	 *
	 *  转换订单状态
	 */
	protected Map<String, Object> coverOrderStatePtD(Map<String, Object> map) {
		// Used by the ptD export: the deposit date falls back to the modification time, the
		// validity date is the creation time, and states -1 to 5 get labels.
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		// The validity column is always overwritten with the creation time.
		map.put("contractValidate", map.get("gmtCreate"));

		// A missing state becomes 8888, which reaches the default label "未知状态:null".
		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 0:
				map.put("dataState", "审核");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "已发货");
				break;
			case 4:
				map.put("dataState", "交易成功");
				break;
			case 5:
				map.put("dataState", "已完成");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}
	/**
	 *
	 *  转换订单状态
	 */
	protected Map<String, Object> coverOrderStatePt(Map<String, Object> map) {
		// Used by the pt export: same date handling as coverOrderStatePtD, but state 30 is
		// labelled "待成团" and states 0 and 5 are not labelled.
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "已发货");
				break;
			case 4:
				map.put("dataState", "已完成");
				break;
			// State 30 is only labelled in this helper and in checkContractPayCom's accepted set.
			case 30:
				map.put("dataState", "待成团");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}

	/**
	 *
	 *  转换订单状态
	 */
	protected Map<String, Object> coverOrderStatePg(Map<String, Object> map) {
		// Used by pg-style exports: dates as in the other helpers, a combined buyer text "mj", and
		// labels for state, payment mode and contract type.
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		// Receiver name and phone are read as strings from the contract map.
		String GoodsReceiptMem =(String) map.get("goodsReceiptMem");
		String goodsReceiptPhone =(String) map.get("goodsReceiptPhone");
		// A missing name or phone appears as the text "null" inside mj.
		String mj="用户名"+GoodsReceiptMem+"手机号"+goodsReceiptPhone;
		map.put("mj", mj);

		// States -1 to 5 and 9 are labelled; others show "未知状态:" with the raw value.
		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 0:
				map.put("dataState", "审核");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "已发货");
				break;
			case 4:
				map.put("dataState", "已完成");
				break;
			case 5:
				map.put("dataState", "交易成功");
				break;
			case 9:
				map.put("dataState", "库存不足,无法交易");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}

		// The payment mode must be numeric text; 0, 1 and 3 are labelled and anything else shows
		// "未知状态:".
		Integer objcontractPmode = null == map.get("contractPmode") ?
				8888 : Integer.valueOf(map.get("contractPmode").toString());
		switch (objcontractPmode){
			case 0:
				map.put("contractPmode", "线上");
				break;
			case 1:
				map.put("contractPmode", "线下");
				break;
			case 3:
				map.put("contractPmode", "货到付款");
				break;
			default:
				map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
		}

		//contractType
		//00 实物订单  30预售订单  06积分订单
		//65 新店订单   66分货订单
		//85 预售订单转为普通订单
		//67 预售分货订单
		//86 预售订单转为普通留货订单
		//26 秒杀订单
		String objcontractType = String.valueOf(null == map.get("contractType") ?
				8888 :  map.get("contractType").toString());
		// Type codes are matched as strings, so "00" and "0" are different; a missing type becomes
		// "8888" and falls to the default.
		switch (objcontractType){
			case "00":
				map.put("contractType", "实物订单");
				break;
			case "30":
				map.put("contractType", "预售订单");
				break;
			case "06":
				map.put("contractType", "积分订单");
				break;
			case "65":
				map.put("contractType", "新店订单");
				break;
			case "66":
				map.put("contractType", "分货订单");
				break;
			case "85":
				map.put("contractType", "预售订单转为普通订单");
				break;
			case "67":
				map.put("contractType", "预售分货订单");
				break;
			case "86":
				map.put("contractType", "预售订单转为普通留货订单");
				break;
			case "26":
				map.put("contractType", "秒杀订单");
				break;
			case "28":
				map.put("contractType", "虚拟订单");
				break;

			default:
				map.put("contractType", "未知状态:" + map.get("contractType"));
		}
		return map;
	}

	/**
	 *
	 *  拆分省、市信息
	 */
	protected Map<String, Object> coverOrderStateDimension(Map<String, Object> map) {
		// Used by the dimension exports: dates as in the other helpers, plus sf as the text before
		// the first comma of areaName and ct as its third comma-separated part. Example: "P,X,C"
		// gives sf "P" and ct "C".
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		//退货状态
		Integer refundflag = null == map.get("refundFlag") ?
				null : Integer.valueOf(map.get("refundFlag").toString());

		// A missing area name leaves both parts as empty text.
		String achage =null == map.get("areaName") ?
				null :  map.get("areaName").toString();
		// Blank areas yield empty sf and ct columns.
		if (StringUtils.isBlank(achage)){
			String sf="" ;
			String ct="";
			map.put("sf", sf);
			map.put("ct", ct);
		}else {
			// The province is everything before the first comma.
			String sf =achage.substring(0,achage.indexOf(","));
			map.put("sf", sf);
			StringBuffer ct = new StringBuffer();
			// Split parts are counted from zero, so index 2 is the third part.
			String[] strArray =achage.split(",");
			// ct is stored as a StringBuffer; the export writes it through String.valueOf.
			ct = ct.append(strArray[2]);
			map.put("ct", ct);
		}


		return map;
	}

	/**
	 *
	 *  转换分销商出库状态
	 */
	protected Map<String, Object> coverOrderStateStr(Map<String, Object> map) {
		// Used by the ag, sc and xs exports: distributor outbound states -1, 0, 1, 2, 4, 5 and 7
		// get labels, with dates handled as in the other helpers.
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		// A missing state becomes 8888 and shows "未知状态:null".
		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 0:
				map.put("dataState", "处理中");
				break;
			case 1:
				map.put("dataState", "待审核");
				break;
			case 2:
				map.put("dataState", "待转单");
				break;
			case 4:
				map.put("dataState", "已出库");
				break;
			case 5:
				map.put("dataState", "生产中");
				break;
			case 7:
				map.put("dataState", "待分厂");
				break;


			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}

	/**
	 *
	 * 转换订单状态
	 *
	 */
	protected Map<String, Object> covOrderState(Map<String, Object>map){
		// Used by the ol export: dates as usual, receipt address and receiver cut to their first
		// comma-separated part, and buyer-side state labels for -1 to 5.
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));


		// The state is parsed before the address fields are trimmed; the order has no effect on
		// the result.
		Integer objDw = null == map.get("dataState") ?8888 : Integer.valueOf(map.get("dataState").toString());
		//收货地址、收货人只保留逗号前的第一段
		if(null != map.get("goodsReceiptArrdess")){
			// Example: "A,B,C" keeps only "A".
			String GoodsReceiptMemAll = (String) map.get("goodsReceiptArrdess");
			String[] GoodsReceiptMemArr = GoodsReceiptMemAll.split(",");
			// A value without commas is kept whole.
			map.put("goodsReceiptArrdess", GoodsReceiptMemArr[0]);
		}
		if(null != map.get("goodsReceiptMem")){
			String GoodsReceiptMemAll = (String) map.get("goodsReceiptMem");
			String[] GoodsReceiptMemArr = GoodsReceiptMemAll.split(",");
			map.put("goodsReceiptMem", GoodsReceiptMemArr[0]);
		}


		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "待收货");
				break;
			case 4:
				map.put("dataState", "已收货");
				break;
			case 5:
				map.put("dataState", "已完成");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}
	/*
	处理用户信息
	 */
	protected Map<String, Object> coverOrderUser(String userinfoCode,String tenantCode){
		// Looks up one member and returns a new map with its unified code and city; an unknown
		// member gives an empty map, so no columns are added.
		UmUserinfoReDomainBean one =userService.getUserinfoByCode(userinfoCode,tenantCode);
		Map<String, Object> param = new HashMap<String, Object>();
		// Both keys are only present when the user exists.
		if(null != one) {
			param.put("userinfoOcode", one.getUserinfoOcode());
			param.put("cityName", one.getCityName());
		}
		return param;
	}


	/**
	 *
	 *  转换订单状态
	 */

	protected Map<String, Object> coverOrderState(Map<String, Object> map) {
		// Used by the default, ms and retailerPackets exports: dates as usual, buyer text "mj",
		// time ranges lTime and YTime, and labels for payment mode, type and state.
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));



        // Name and phone are concatenated into the mj column; missing parts appear as "null".
        String GoodsReceiptMem =(String) map.get("goodsReceiptMem");
        String goodsReceiptPhone =(String) map.get("goodsReceiptPhone");
        String mj="用户名"+GoodsReceiptMem+"手机号"+goodsReceiptPhone;
        map.put("mj", mj);

        // Both ranges are plain concatenations of start and end text with no separator; missing
        // parts appear as "null".
        String lTime=(String) map.get("promotionBegintime")+(String) map.get("promotionEndtime");
		String YTime=(String) map.get("receiveStart")+(String) map.get("receiveEnd");
		map.put("lTime", lTime);
		map.put("YTime", YTime);


		// 0, 1 and 3 are labelled; others, including a missing mode parsed as 8888, show "未知状态:".
		Integer objcontractPmode = null == map.get("contractPmode") ?
				8888 : Integer.valueOf(map.get("contractPmode").toString());
		switch (objcontractPmode){
			case 0:
				map.put("contractPmode", "线上");
				break;
			case 1:
				map.put("contractPmode", "线下");
				break;
			case 3:
				map.put("contractPmode", "货到付款");
				break;
			default:
				map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
		}

		//contractType
		//00 实物订单  30预售订单  06积分订单
		//26 秒杀订单
		String objcontractType = String.valueOf(null == map.get("contractType") ?
				8888 :  map.get("contractType").toString());
		// Only "00", "30", "06" and "26" are labelled here; the other codes translated by
		// coverOrderStatePg show as unknown.
		switch (objcontractType){
			case "00":
				map.put("contractType", "实物订单");
				break;
			case "30":
				map.put("contractType", "预售订单");
				break;
			case "06":
				map.put("contractType", "积分订单");
				break;
			case "26":
				map.put("contractType", "秒杀订单");
				break;

			default:
				map.put("contractType", "未知状态:" + map.get("contractType"));
		}





		// States -1 to 5 and 9 are labelled, the same set as coverOrderStatePg.
		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 0:
				map.put("dataState", "审核");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "已发货");
				break;
			case 4:
				map.put("dataState", "已完成");
				break;
			case 5:
				map.put("dataState", "交易成功");
				break;
			case 9:
				map.put("dataState", "库存不足,无法交易");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}



	/**
	 *
	 *  转换订单状态
	 */

	protected Map<String, Object> coverFreightOrderState(Map<String, Object> map,OcContractReDomain oc) {
		// Used by the freight export: null inputs give an empty map, contractOrigin is always
		// blank, freightSettings gets a "%" suffix, states 1, 2 and -1 are labelled and others
		// keep their raw value, and contractPmode becomes labelled settlement methods.
		if (null == map || null == oc) {
			return new HashMap<>();
		}
		// The origin column is deliberately set to an empty value for every row.
		String contractOrigin = "";
		map.put("contractOrigin", contractOrigin);
		// A missing setting appears as "null%".
		map.put("freightSettings", oc.getFreightSettings() + "%");
		// The state is matched as text, so the switch compares strings.
		String objDw = null == map.get("dataState") ?
				"8888" : String.valueOf(map.get("dataState").toString());
		// The empty default leaves unlisted states as their raw value.
		switch (objDw) {
			case "1":
				map.put("dataState", "待付款");
				break;
			case "2":
				map.put("dataState", "已完成");
				break;
			case "-1":
				map.put("dataState", "已关闭");
				break;
			default:
		}
		// Settlement labels are joined by "、" without amounts.
		String payType = "";
		List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
		if (ListUtil.isNotEmpty(ocContractSettlList)) {
			for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
				if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())) {
					// The separator goes before each further non-blank settlement.
					if (StringUtils.isNotBlank(payType)) {
						payType += "、";
					}
					Map<String, String> payMap = new HashMap<>();
					payMap.put("CRP", "信用支付");
					payMap.put("VD", "支付账户支付");
					payMap.put("ylwallet", "银联钱包");
					payMap.put("ylcashier", "银联收银台");
					// Codes without a label add only the separator.
					payType += payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) : "";
				}
			}
		}
		map.put("contractPmode", payType);
		return map;
	}


	/**
	 *
	 *  转换支付金额方式说明
	 */

	protected Map<String, Object> covercontractPayamoneyStr(Map<String, Object> map) {
		// Describes the advance-payment mode for one fixed tenant code: contractPayamoney is
		// parsed, truncated to an int and mapped 0 to "无", 1 to "按比例" and 2 to "固定额度". For other
		// tenants or a missing value the code stays 0, giving "无". Example: 1.9 truncates to 1.
		Map<String,Object>map1=new HashMap<String,Object>();
		// Zero is the default that yields "无".
		Integer objDw = 0;



		String ObjDwV=null;
		// Only this single tenant code reads the amount; every other tenant skips it.
		if(null != map.get("contractPayamoney") && "2019110100000001".equals(map.get("tenantCode"))){
			ObjDwV=map.get("contractPayamoney").toString().trim();
			// Parsed through Double so decimal text is accepted.
			Double v =Double.parseDouble(ObjDwV);
			// intValue truncates toward zero.
			int b=v.intValue();
			objDw=b;
		}



		// Only the returned map holds the description; the input map is not changed.
		switch (objDw){
			case 0:
				map1.put("contractPayamoneyStr", "无");
				break;
			case 1:
				map1.put("contractPayamoneyStr", "按比例");
				break;
			case 2:
				map1.put("contractPayamoneyStr", "固定额度");
				break;
			default:
				map1.put("contractPayamoneyStr", "未知状态:" + map.get("dataState"));
		}

		return map1;
	}

	protected Map<String, Object> covertMap(OcContractGoodsDomain ocContractGoodsDomain) {
		// Maps goods fields to export columns. partsnameWeightunit first holds the unit and is
		// then overwritten with goodsCamount × goodsOneweight. Null quantities and weights are set
		// to zero on the domain itself, so the passed object is modified. goodsOrdnumSimple =
		// ordered − confirmed quantity; example: 10 ordered and 7 confirmed give 3.
		Map<String, Object> orderDetaiMap = new HashMap<String, Object>();
		orderDetaiMap.put("classtreeName", ocContractGoodsDomain.getClasstreeName());	// 品类
		orderDetaiMap.put("warehouseName", ocContractGoodsDomain.getWarehouseName());	// 仓库
		orderDetaiMap.put("goodsProperty5", ocContractGoodsDomain.getGoodsProperty5());
		orderDetaiMap.put("goodsSupplyweight", ocContractGoodsDomain.getGoodsSupplyweight());
		// The unit stays available under partsnameWeightunitStr after the overwrite below.
		orderDetaiMap.put("partsnameWeightunitStr", ocContractGoodsDomain.getPartsnameWeightunit());//计量单位
		orderDetaiMap.put("partsnameWeightunit", ocContractGoodsDomain.getPartsnameWeightunit());
		// 商品信息
		orderDetaiMap.put("goodsNo", ocContractGoodsDomain.getGoodsNo());//商品编号
		orderDetaiMap.put("goodsName", ocContractGoodsDomain.getGoodsName());//商品名称
		orderDetaiMap.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());//确定数量
		orderDetaiMap.put("contractGoodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());//含税金额
		orderDetaiMap.put("contractGoodsMoney", ocContractGoodsDomain.getContractGoodsMoney());//不含税金额
		orderDetaiMap.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());
		orderDetaiMap.put("contractGoodsPrice", ocContractGoodsDomain.getContractGoodsPrice());
		orderDetaiMap.put("skuNo", ocContractGoodsDomain.getSkuNo());
		orderDetaiMap.put("skuName", ocContractGoodsDomain.getSkuName());
		orderDetaiMap.put("goodsProperty2", ocContractGoodsDomain.getGoodsProperty2());
		orderDetaiMap.put("goodsProperty3", ocContractGoodsDomain.getGoodsProperty3());
		orderDetaiMap.put("contractGoodsRemark", ocContractGoodsDomain.getContractGoodsRemark());

		orderDetaiMap.put("contractGoodsGtype", ocContractGoodsDomain.getContractGoodsGtype());
		orderDetaiMap.put("contractGoodsId", ocContractGoodsDomain.getContractGoodsId());
		orderDetaiMap.put("memo", ocContractGoodsDomain.getMemo());
		orderDetaiMap.put("goodsRemark", ocContractGoodsDomain.getGoodsRemark());

		orderDetaiMap.put("goodsOrdnum", ocContractGoodsDomain.getGoodsOrdnum());

		orderDetaiMap.put("skuName", ocContractGoodsDomain.getSkuName());//规格名
		// Zeroing on the domain lets the multiplication below run without null checks.
		if (null == ocContractGoodsDomain.getGoodsCamount()) {
			ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getGoodsOneweight()) {
			ocContractGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
		}
		// Example: 4 confirmed at a unit weight of 2.5 gives 10.0.
		BigDecimal qty = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
		// This replaces the unit text stored under the same key earlier.
		orderDetaiMap.put("partsnameWeightunit", qty);// 计量数量因子结果
		orderDetaiMap.put("goodsSpec5",ocContractGoodsDomain.getGoodsSpec5());
		// 实际数量，
		if (null == ocContractGoodsDomain.getGoodsOrdnum()) {
			// A missing ordered quantity counts as zero, so the difference can be negative.
			ocContractGoodsDomain.setGoodsOrdnum(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getGoodsCamount()) {
			ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}
		// Ordered minus confirmed gives the quantity not yet confirmed.
		orderDetaiMap.put("goodsOrdnumSimple", ocContractGoodsDomain.getGoodsOrdnum().subtract(ocContractGoodsDomain
				.getGoodsCamount()));

		// State -1 shows as cancelled and any other non-null state as normal; a null state adds no
		// column.
		if (null != ocContractGoodsDomain.getDataState()) {
			String contractGoodsDataState = "";
			if (-1 == ocContractGoodsDomain.getDataState()) {
				contractGoodsDataState = "取消";
			} else {
				contractGoodsDataState = "正常";
			}
			orderDetaiMap.put("contractGoodsDataState", contractGoodsDataState);
		}

		return orderDetaiMap;
	}
	protected Map<String, Object> covertMapWtite(OcContractGoodsDomain ocContractGoodsDomain) {
		// Maps goods fields for the detail exports without changing the domain; unlike covertMap
		// it keeps raw quantities and adds barcode, class tree and price columns.
		Map<String, Object> orderMaps = new HashMap<String, Object>();
		// 商品信息
		orderMaps.put("goodsNo", ocContractGoodsDomain.getGoodsNo());
		orderMaps.put("skuBarcode", ocContractGoodsDomain.getSkuBarcode());
		orderMaps.put("skuName", ocContractGoodsDomain.getSkuName());
		orderMaps.put("goodsName", ocContractGoodsDomain.getGoodsName());
		orderMaps.put("pntreeName", ocContractGoodsDomain.getPntreeName());
		orderMaps.put("classtreeName", ocContractGoodsDomain.getClasstreeName());
		orderMaps.put("classtreeCode", ocContractGoodsDomain.getClasstreeCode());
		orderMaps.put("partsnameNumunit", ocContractGoodsDomain.getPartsnameNumunit());
		// 商品名称
		orderMaps.put("goodsName", ocContractGoodsDomain.getGoodsName());
		// goodsInmoney and contractGoodsInmoney both carry the tax-inclusive money.
		orderMaps.put("goodsOneweight", ocContractGoodsDomain.getGoodsOneweight());
		orderMaps.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());
		orderMaps.put("goodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());
		// 采购数量
		orderMaps.put("goodsNum", ocContractGoodsDomain.getGoodsNum());
		orderMaps.put("pricesetAsprice", ocContractGoodsDomain.getPricesetAsprice());
		// 采购数量
		orderMaps.put("goodsNum", ocContractGoodsDomain.getGoodsNum());
		// 含税金额
		orderMaps.put("contractGoodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());
		//不含税金额
		orderMaps.put("contractGoodsMoney", ocContractGoodsDomain.getContractGoodsMoney());
		//实际数量
		orderMaps.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());
		orderMaps.put("goodsOrdnum", ocContractGoodsDomain.getGoodsOrdnum());
		orderMaps.put("goodsCode",ocContractGoodsDomain.getGoodsCode());
		orderMaps.put("contractGoodsPrice",ocContractGoodsDomain.getContractGoodsPrice());
		return orderMaps;
	}
	// Lists a member's completed (dataState_4) contracts with ERP status and explains in memo why
	// an order lacks an ERP code. create attaches ERP amount, code and date and filters by
	// erpFlag; for orders without an ERP code the memo comes, in order, from the service's
	// message, missing P39 process records, a single record's state, or whether any of several
	// records is in state 2.
	public List<OcContractReDomain> queryContractPlatForBalanceCom(final HttpServletRequest request, String memberCcode) {
		if (StringUtils.isBlank(memberCcode)) {
			return null;
		}
		// The request parameters form the query map, so paging and filters come from the client.
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		if (null == param) {
			return null;
		}
		// memberCcode, order and fuzzy are set after the request values, so they override them.
		param.put("memberCcode", memberCcode);
		param.put("order", true);
		param.put("fuzzy", true);
		// Only completed contracts are listed.
		param.put("dataState", OcContractService.dataState_4);
		// A blank erpFlag defaults to "0", which keeps every contract in create.
		String erpFlag =  (String) param.get("erpFlag");
		if(StringUtils.isBlank(erpFlag)){
			erpFlag="0";
		}
		// No contracts found gives null rather than an empty list.
		SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPageReDomain(param);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return null;
		}
		// create may drop contracts depending on erpFlag.
		List<OcContractReDomain> ocContractReDomainList = create(qlist.getList(),erpFlag);
		for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
			String erpCode = ocContractReDomain.getErpCode();
			// Contracts with an ERP code need no explanation.
			if (StringUtils.isNotBlank(erpCode)) {
				continue;
			}
			// A message from the service takes precedence over the process-record checks.
			String erpMsg = ocContractService.queryOrderIsMsg(ocContractReDomain.getContractBillcode());
			if (StringUtils.isNotBlank(erpMsg)) {
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			// Process records with service code P39 are looked up per contract; an empty page
			// means nothing was pushed.
			List<OcCflowPprocessReDomain> ocCflowPprocessReDomainList = ocCflowPprocessService.queryCflowPprocessPage(
					getQueryMapParam("contractBillcode,cflowPserviceCode,tenantCode", ocContractReDomain.getContractBillcode(), "P39", ocContractReDomain.getTenantCode()))
					.getList();
			if (ListUtil.isEmpty(ocCflowPprocessReDomainList) ) {
				erpMsg = "未推送产生推送数据,请联系技术人员核查！";
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			// With one record, state 2 means pushed and waiting, states 0 and 3 mean push error,
			// and any other state leaves the memo unset.
			if (ocCflowPprocessReDomainList.size() ==1){
				OcCflowPprocessReDomain ocCflowPprocessReDomain=ocCflowPprocessReDomainList.get(0);
				Integer dataState = ocCflowPprocessReDomain.getDataState();
				// Unboxing a null state here throws.
				if (dataState == 2) {
					erpMsg = "已推送富基未入机,富基入机处理中,请稍后查看！";
					ocContractReDomain.setMemo(erpMsg);
				}
				if (dataState == 3 || dataState == 0) {
					erpMsg = "推送异常,请联系技术人员！";
					ocContractReDomain.setMemo(erpMsg);
				}
				// A single record is decided here and the multi-record check below is skipped.
				continue;
			}
			// With several records, any record in state 2 counts as in progress; otherwise the
			// order is marked as a push error.
			boolean successflag=false;
			for (OcCflowPprocessReDomain ocCflowPprocessReDomain : ocCflowPprocessReDomainList) {
				Integer  dataState= ocCflowPprocessReDomain.getDataState();
				if (dataState == 2) {
					successflag = true;
				}
			}
			if (successflag) {
				erpMsg = "已推送富基未入机,富基入机处理中,请稍后查看！";
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			erpMsg = "推送异常,请联系技术人员！";
			ocContractReDomain.setMemo(erpMsg);
		}


		return ocContractReDomainList;
	}

	// Joins ERP data onto contracts and filters by erpFlag: "1" keeps only contracts found in the
	// ERP map, "2" keeps only those not found, and any other value keeps all. Found contracts get
	// erpAmt (zero when absent), erpCode and erpDate.
	protected List<OcContractReDomain> create(List<OcContractReDomain> list,String erpFlag) {
		if(ListUtil.isEmpty(list)){
            return null;
        }
        // All bill codes go to the ERP lookup in one comma-separated string.
        String nostr=getListToString(list);
		// One lookup for the whole list, keyed by bill code.
		Map<String,Map<String,Object>> erpMap=queryErp(nostr);
        List<OcContractReDomain> relist = new ArrayList<OcContractReDomain>();
		for (OcContractReDomain ocContractReDomain:list) {
		    // An empty ERP map treats every contract as not found.
		    if(MapUtil.isEmpty(erpMap)){
                logger.info(CODE+".queryErp.null","erpMap:"+erpMap);
                if(!"1".equals(erpFlag)){
                    relist.add(ocContractReDomain);
                }
                continue;
            }
			// A contract missing from the map, or with an empty entry, is not found.
			Map<String,Object> valueMap=erpMap.get(ocContractReDomain.getContractBillcode());
            if(MapUtil.isEmpty(valueMap)){
                logger.info(CODE+".queryErp.valueMap.null","valueMap:"+valueMap);
                if(!"1".equals(erpFlag)){
                    relist.add(ocContractReDomain);
                }
                continue;
            }
            // A missing amount is read as "0".
            Object erpAmt=valueMap.get("erpAmt");
			if (null==erpAmt){
				erpAmt="0";
			}
            // The amount goes through its text form, so numbers and numeric strings are both
            // accepted.
            ocContractReDomain.setErpAmt(new BigDecimal(erpAmt.toString()));
            ocContractReDomain.setErpCode((String) valueMap.get("erpCode"));
			ocContractReDomain.setErpDate((String)valueMap.get("erpDate"));
            // With erpFlag "2", contracts found in ERP are left out after their fields were set.
            if(!"2".equals(erpFlag)){
                relist.add(ocContractReDomain);
            }
		}
		return relist;
	}

    // A blank code list skips the service and returns null, which create treats as nothing found.
    private Map<String,Map<String,Object>> queryErp(String nostr) {
	    if(StringUtils.isBlank(nostr)){
	        return null;
        }
        // The service returns a map from bill code to that order's ERP fields.
        Map<String,Map<String,Object>> erpMap=ocContractService.queryOrderErpFlag(nostr);
	    return erpMap;
    }

    // Joins bill codes with commas. Example: contracts A, B and C give "A,B,C"; an empty list
    // gives null.
    private String getListToString(List<OcContractReDomain> list) {
		if(ListUtil.isEmpty(list)){
			return null;
		}
		String noStr="";
		// A blank code does not add a comma before the next code.
		for (OcContractReDomain ocContractReDomain:list) {
			if(StringUtils.isNotBlank(noStr)){
				noStr+=",";
			}
			noStr+=ocContractReDomain.getContractBillcode();
		}
        return noStr;
    }

    // Builds a session for acting as another member: copies the current session, overlays the
    // member's user info, sets the original user code again, sets the company name from the member
    // and takes the first group of the member. A blank member code, null session or unknown member
    // gives null.
    private UserSession getUserSession(String memberBcode, UserSession userSession){
    	if(StringUtils.isBlank(memberBcode)||null==(userSession)){

			return null;
		}
		// The member is looked up within the current session's tenant.
		UmUserinfoReDomainBean  umUserinfoReDomainBean =userService.getUserinfoByCode(memberBcode,userSession.getTenantCode());
		if(null==umUserinfoReDomainBean){
			return null;
		}
		// A fresh session object, so the caller's session is not modified.
		UserSession reuserSession = new UserSession();
		try {
			// Session fields are copied first and member fields second, so member values win where
			// both exist.
			BeanUtils.copyAllPropertys(reuserSession, userSession);
			BeanUtils.copyAllPropertys(reuserSession, umUserinfoReDomainBean);
			// The acting user's own code is set after both copies, so it is the final value.
			reuserSession.setUserCode(userSession.getUserCode());
		} catch (Exception e1) {
		}
		// The member's company name is set after the copy block, even if copying threw.
		reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
		// Only the first group of the member's group list is used.
		SupQueryResult<UmGroupListReDomain> qmem = umGroupService.queryGroupListPage(getQueryMapParam("userinfoCode,tenantCode",
				umUserinfoReDomainBean.getUserinfoCode(), umUserinfoReDomainBean.getTenantCode()));
		if(null!=qmem&&ListUtil.isNotEmpty(qmem.getList())){
			reuserSession.setGroupCode(qmem.getList().get(0).getGroupCode());
			reuserSession.setGroupName(qmem.getList().get(0).getGroupName());
		}
		return reuserSession;
	}
	// Returns the coupons usable for the given goods JSON by memberBcode; a blank input, missing
	// session or any exception gives null.
	public List<PmUserCouponReDomain> queryUserConByGoodsCom(HttpServletRequest request, String pmContractGoodsDomainListStr, String memberBcode,String contractPmode) {
		if(StringUtils.isBlank(pmContractGoodsDomainListStr)){
			logger.error(CODE + ".queryUserConByGoodsCom", "param is null");
			return null;
		}
		try {
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				return null;
			}

			// The goods JSON is parsed inside the try, so malformed input also yields null.
			List<PmContractGoodsDomain> pmContractGoodsDomainList = (List<PmContractGoodsDomain>) JsonUtil
					.buildNormalBinder().getJsonToList(pmContractGoodsDomainListStr, PmContractGoodsDomain.class);
			// The check bean uses the request's channel, app and tenant, memberBcode as buyer and
			// the session's company and user names.
			return ocContractService.queryUserCon(pmContractGoodsDomainList, ocContractService.getPmCheckBean(getPmChannel(request),
					getProappCode(request), getTenantCode(request), memberBcode, userSession.getMerberCompname(), userSession.getUserName(),contractPmode));
		} catch (Exception e) {
			logger.error(CODE + ".queryUserConByGoodsCom", "Exception", e);
			return null;
		}
	}


	// Consumption data page with all request parameters passed through as the query map.
	public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPageCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return  ocContractService.queryAllUserOcConsumeBigDataPage(param);
	}

	public List<OcConsumeBigData> queryAllOcConsumeBigDataByDayCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return  ocContractService.queryAllOcConsumeBigDataByDay(param);
	}

	public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPageCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryAllOcConsumeBigDataForSellerPage(param);
	}

	/**
	 * @Description： 生成订单开票页面地址，用店铺的key和secret做MD5签名
	 * @param request:
	 * @return: cn.com.qj.bff.core.bean.HtmlJsonReBean
	 */
	public HtmlJsonReBean getOrderInvUrlCom(HttpServletRequest request) {
		// Builds an invoicing page link for an order. The shop is the first user whose
		// userinfoCode is memberCcode, and its userinfoOcode is the shop id. The base URL and the
		// shop's "key-secret" pair come from the DdFalgSetting-key cache map under tenant-scoped
		// keys. The link carries key, ddh (shop id + bill code), je (dataBmoney) and the signature
		// MD5(key + ddh + MD5(secret + ddh) + je), comma-separated and ending with ",$".
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".getOrderInvUrl.param.null", "param is null");
			return new HtmlJsonReBean("error", "param is null");
		}
		// The shop query has no tenant filter; it matches on the user code alone.
		Map<String,Object> queryUserinfoMap = new HashMap<>();
		queryUserinfoMap.put("userinfoCode",param.get("memberCcode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReResult = userService.queryUserinfoPage(queryUserinfoMap);
		if(ListUtil.isEmpty(umUserinfoReResult.getList())){
			logger.error(CODE + ".getOrderInvUrl.queryUserinfoPage.null", "shop is null");
			return new HtmlJsonReBean("error", "shop is null");
		}

		// Only the first matching user is used.
		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReResult.getList().get(0);
		String shopId=umUserinfoReDomainBean.getUserinfoOcode();
		String requestUrl = "";
		String requestKey = "";
		String tenantCode = getTenantCode(request);
		// Without a tenant the keys cannot be built, so the URL stays blank and the call fails.
		if (StringUtils.isNotBlank(tenantCode)) {
			// URL key format: tenant, "-SSURL-", then "requestOrderInvUrl".
			requestKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestOrderInvUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", requestKey);
		}
		if (StringUtils.isBlank(requestUrl)) {
			logger.error(CODE + ".getOrderInvUrl.getRequestUrl", "获取地址为空！！！key：" + requestKey + ",tenantCode:" + tenantCode);
			return new HtmlJsonReBean("error", "requestUrl is null");
		}
		// Secret key format: tenant, "-SS_SECRET-", then the shop id.
		String orderInvSecretKey = tenantCode.concat("-").concat("SS_SECRET").concat("-").concat(shopId);
		String shopScreact =SupDisUtil.getMap("DdFalgSetting-key", orderInvSecretKey);
		if(StringUtils.isBlank(shopScreact)){
			logger.error(CODE + ".getOrderInvUrl.SupDisUtil.null", "shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.null", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		// The stored value must split on "-" into exactly two parts, key then secret; a secret
		// that itself contains "-" gives more parts and is rejected.
		String[] split = shopScreact.split("-");
		if(null!=split&&split.length==2){
			String key = split[0];
			String secret = split[1];
			// The order number in the link is the shop id immediately followed by the bill code.
			String ddh = shopId + param.get("contractBillcode").toString();
			String je = param.get("dataBmoney").toString();
			if(StringUtils.isBlank(key)||StringUtils.isBlank(secret)){
				logger.error(CODE + ".getOrderInvUrl.key or secret.null", "key or secret is blank,shopId:" + shopId);
				return new HtmlJsonReBean("error", "key or secret is null");
			}
			if (StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.secretMap.null", shopId+":shopScreact is null");
				return new HtmlJsonReBean("error", "shopScreact is null");
			}
				// The inner MD5 binds the secret to the order number, and the outer MD5 binds key,
				// order, inner hash and amount. Example: shop S1, bill B7 and amount 9.90 give ddh
				// "S1B7" and je "9.90".
				String md5_2 = MD5Util.MD5(key + ddh + MD5Util.MD5(secret + ddh) + je);
				// The link has a single query parameter k holding all four comma-separated values
				// and a trailing ",$".
				String url = requestUrl + "?k=" + key + "," + ddh + "," + je + "," + md5_2 + ",$";
				return new HtmlJsonReBean(url);
		}else{
			logger.error(CODE + ".getOrderInvUrl.shopScreact.split", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}

	}

	/***
	 * 获取订单发票二维码
	 */
	public HtmlJsonReBean getOrderInvUrlForPlatCom(HttpServletRequest request) {
		// Same link as getOrderInvUrlCom, with extra checks for memberCcode and the shop id, then
		// rendered as a PNG QR code returned as Base64 text.
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param)) {
			this.logger.error(CODE + ".getOrderInvUrl.param.null", "param is null");
			return new HtmlJsonReBean("error", "param is null");
		}
		// memberCcode is required here, unlike in getOrderInvUrlCom.
		if (StringUtils.isBlank((String) param.get("memberCcode"))) {
			this.logger.error(CODE + ".getOrderInvUrl.memberCcode.null", "param is null");
			return new HtmlJsonReBean("error", "memberCcode is null");
		}

		// The shop query has no tenant filter.
		Map<String, Object> queryUserinfoMap = new HashMap<String, Object>();
		queryUserinfoMap.put("userinfoCode",  param.get("memberCcode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReResult = userService.queryUserinfoPage(queryUserinfoMap);
		if (ListUtil.isEmpty(umUserinfoReResult.getList())) {
			this.logger.error(CODE + ".getOrderInvUrl.queryUserinfoPage.null", "shop is null");
			return new HtmlJsonReBean("error", "shop is null");
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReResult.getList().get(0);
		// The shop id is required because it is part of both the secret key and the order number.
		String shopId = umUserinfoReDomainBean.getUserinfoOcode();
		if (StringUtils.isBlank(shopId)) {
			this.logger.error(CODE + ".getOrderInvUrl.shopId.null", param.get("memberCcode"));
			return new HtmlJsonReBean("error", "shopId is null");
		}

		// 获取二维码链接地址
		String requestUrl = "";
		String requestKey = "";
		String tenantCode=this.getTenantCode(request);
		// URL key format is the same as in getOrderInvUrlCom.
		if (StringUtils.isNotBlank(tenantCode)) {
			requestKey=tenantCode.concat("-").concat("SSURL").concat("-").concat("requestOrderInvUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", requestKey);

		}
		if (StringUtils.isBlank(requestUrl)) {
			this.logger.error(CODE + ".getOrderInvUrl.getRequestUrl", "获取地址为空！！！key："+requestKey+",tenantCode:"+tenantCode);
			return new HtmlJsonReBean("error", "requestUrl is null");
		}
		// 获取店铺密钥
		String orderInvSecretKey =tenantCode.concat("-").concat("SS_SECRET").concat("-").concat( shopId);
		// The shop's "key-secret" value comes from the same cache map.
		String shopScreact = SupDisUtil.getMap("DdFalgSetting-key", orderInvSecretKey);

		if (StringUtils.isBlank(shopScreact)) {
			this.logger.error(CODE + ".getOrderInvUrl.SupDisUtil.null", "shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}

		if (StringUtils.isBlank(shopScreact)) {
			this.logger.error(CODE + ".getOrderInvUrl.shopScreact.null", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		// Exactly two parts are required: key and secret.
		String[] split = shopScreact.split("-");
		if (null == split || split.length != 2) {
			this.logger.error(CODE + ".getOrderInvUrl.shopScreact.split", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		String key = split[0];
		String secret = split[1];

		// The order number is the shop id followed by the bill code; the amount is dataBmoney as
		// text.
		String ddh = shopId + param.get("contractBillcode").toString();
		String je = param.get("dataBmoney").toString();

		if (StringUtils.isBlank(key) || StringUtils.isBlank(secret)) {
			// 不在日志中输出密钥内容
			this.logger.error(CODE + ".getOrderInvUrl.key or secret.null", key + "-" + (StringUtils.isBlank(secret) ? secret : "******"));
			return new HtmlJsonReBean("error", "key or secret is null");
		}
		if (StringUtils.isBlank(secret)) {
			this.logger.error(CODE + ".getOrderInvUrl.secretMap.null", shopId + ":shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}

		// Same signature formula as getOrderInvUrlCom, so both links verify the same way.
		String md5_2 = MD5Util.MD5(key + ddh + MD5Util.MD5(secret+ddh)+je);
		String url = requestUrl + "?k=" + key + "," +ddh + "," + je + "," + md5_2 + ",$";
		this.logger.info(CODE + ".getOrderInvUrlForPlatCom.url", url);

		String text = "";
		// 生成二维码
		try {
			
			// Default 120 × 120 pixels; width and height parameters override it and must be
			// integer text, since a parse failure is caught below as a QR failure.
			int width = 120; // 二维码图片宽度
			int height = 120; // 二维码图片高度
			// Parameters are cast to String, so they must arrive as text.
			String widthStr =  (String) param.get("width");
			if (StringUtils.isNotBlank(widthStr)) {
				width = Integer.valueOf(widthStr);
			}
			String heightStr = (String) param.get("height");
			if (StringUtils.isNotBlank(heightStr)) {
				height = Integer.valueOf(heightStr);
			}

			// ZXing encodes the URL into a bit matrix at the requested size.
			QRCodeWriter qrCodeWriter = new QRCodeWriter();			
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			// No quiet margin, UTF-8 content and error correction level L, the lowest level, which
			// keeps the code as small as possible.
			hints.put(EncodeHintType.MARGIN, 0);	
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);			
			// The whole URL, including the signature, is the QR payload.
			BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			MatrixToImageWriter.writeToStream(bitMatrix, "PNG", outputStream);
			// The PNG bytes are Base64-encoded so they fit in the JSON response as text.
			text = Base64.encodeBase64String(outputStream.toByteArray());
		} catch (Exception e) {
			this.logger.error(CODE + ".getOrderInvUrlForPlatCom.ex", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "二维码生成失败");
		}
	
		// The Base64 image is logged in full before being returned.
		this.logger.info(CODE + ".getOrderInvUrlForPlatCom.text", text);
		return new HtmlJsonReBean(text);
	}
	
	/**
	 * 校验提货码和订单状态后推进合同
	 */
	public HtmlJsonReBean updateContractDelcodeCom(final HttpServletRequest request,final String contractBillcode, final String contractDelcode) {
		// Confirms a pickup: the code must equal either the order's delivery code or the buyer's
		// userinfoUcode, and the order must be in state 3 before the contract service advances it.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
			this.logger.error(CODE + ".updateContractDelcodeCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The order is read by bill code and request tenant.
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", this.getTenantCode(request));
	    // A missing order is reported as a wrong pickup code, giving no hint that the order does
	    // not exist.
	    OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(param);
        if (null == ocContractReDomain) {
            this.logger.error(CODE + ".updateContractDelcodeCom.ocContractReDomain", param.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
        } else if (!contractDelcode.equals(ocContractReDomain.getContractDelcode())) {//与订单提货码不同时，再与买家的userinfoUcode比对
	    	// Second chance: the buyer's userinfoUcode is accepted in place of the order's
	    	// delivery code.
	    	UmUserinfoReDomainBean umUserinfoReDomainBean = userService
	    			.getUserinfoByCode(ocContractReDomain.getMemberBcode(), this.getTenantCode(request));
	    	if(null == umUserinfoReDomainBean){
	            this.logger.error(CODE + ".updateContractDelcodeCom.umUserinfoReDomainBean", contractDelcode);
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
	    	}else if(!contractDelcode.equals(umUserinfoReDomainBean.getUserinfoUcode())){
	            this.logger.error(CODE + ".updateContractDelcodeCom.userinfoUcode", contractDelcode);
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
	    	}
        }
        // The code is checked before the state, so a wrong code is reported even for orders in
        // other states.
        if(3 != ocContractReDomain.getDataState()){
            this.logger.error(CODE + ".updateContractDelcodeCom.dataState", ocContractReDomain.getDataState());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
        }
		//推进合同
		return ocContractService.sendContractNext(contractBillcode, this.getTenantCode(request), null);
	}
	/**
	 * 校验多个合同（逗号分隔）后逐个推进
	 */
	public HtmlJsonReBean updateContractUserinfoCodeCom(final HttpServletRequest request,final String contractBillcodes, final String userinfoCode) {

		// Validates every bill code first (it exists for userinfoCode, is in state 3, and its
		// supplier equals the session's P-code) and only then advances each, so one bad code stops
		// the batch before any change. Advancing continues past failures and reports "失败" if any
		// failed.
		if (StringUtils.isBlank(contractBillcodes) || StringUtils.isBlank(userinfoCode)) {
			this.logger.error(CODE + ".updateContractUserinfoCodeCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		//订单校验
		UserSession userSession=this.getUserSession(request);
		// A missing session returns null rather than an error bean.
		if (null == userSession) {
			logger.error(CODE+".queryContractForUserBySupplierCode.userSession","userSession is null");
			return null;
		}
		// Validation pass: any failing code returns before the second loop starts.
		for(String contractBillcode:getcodeStrList(contractBillcodes)){
			Map<String, Object> param = new HashMap<String, Object>();
	        param.put("contractBillcode", contractBillcode);
	        param.put("tenantCode", this.getTenantCode(request));
	       // The query is filtered by userinfoCode as well as bill code and tenant.
	       param.put("userinfoCode", userinfoCode);
		    // A contract not matching all three filters is reported as a wrong order number.
		    OcContractReDomain contractByCode = ocContractService.getContractByCode(param);
	        if (null == contractByCode) {
	            this.logger.error(CODE + ".updateContractUserinfoCodeCom.contractByCode", contractByCode);
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号有误");
	        } else if(3 != contractByCode.getDataState()){
	            this.logger.error(CODE + ".updateContractUserinfoCodeCom.dataState", contractByCode.getDataState());
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
	        }else if(!userSession.getUserPcode().equals(contractByCode.getGoodsSupplierCode())){
	            this.logger.error(CODE + ".updateContractUserinfoCodeCom.goodsSupplierCode", contractByCode.getGoodsSupplierCode());
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "配送商有误");
	        }
		}
		// Advancing pass: every code is attempted; the flag records any failure.
		boolean flag = true;
		// The code list is split again, giving the same codes as the validation pass.
		for(String contractBillcode:getcodeStrList(contractBillcodes)){
			 //按订单号逐个推进
			HtmlJsonReBean htmlJsonReBean = ocContractService.sendContractNext(contractBillcode, this.getTenantCode(request), null);
			if (null != htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
				flag = false;
			}
		}
		// A partial failure leaves the earlier successful advances in place.
		if (!flag) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
		}
		return new HtmlJsonReBean();
	}
    protected List<String> getcodeStrList(String codesStr) {
        // Splits on commas without trimming: "A, B" gives "A" and " B", and an empty part between
        // two commas is kept.
        String[] codeStr = codesStr.split(",");
        List<String> codeList = new ArrayList<String>();
        // Order is preserved, so codes are processed as written.
        for(String code:codeStr){
        	codeList.add(code);
        }
		return codeList;
    }
    
	/***
	 * 更新订单状态
	 * @param contractId
	 * @param dataState
	 * @param oldDataState 不为空时需与当前状态一致
	 * @return
	 */
	public HtmlJsonReBean updateContractStateExtendCom(final Integer contractId, final Integer dataState,final Integer oldDataState) {
		// Sets a contract's state; when oldDataState is given, the current state must equal it
		// first, and the service also receives oldDataState.
		if (StringUtils.isBlank(contractId) || null==dataState) {
			this.logger.error(CODE + ".cancelContractForAll", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Without oldDataState the update is unconditional here.
		if(null!=oldDataState){
			OcContractReDomain contract= ocContractService.getContract(contractId);
			if(null==contract){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
			}
			// A state that moved on returns "状态已变化" with code "error".
			if(contract.getDataState().intValue()!=oldDataState.intValue()){
				return new HtmlJsonReBean("error", "状态已变化");
			}
		}
		// The expected old state is passed on as well.
		return ocContractService.updateContractStateExtend(contractId, dataState, oldDataState);
	}

	public String sendUpdateContracbal(final String contractBillcode, final String fundType, final String feeName,final String tenantCode,
			final Map<String, Object> map) {
		// Passes the bill code, fund type, fee name, tenant and extra map straight to the contract
		// service and returns its text.
		return ocContractService.sendUpdateContracbal(contractBillcode, fundType, feeName, tenantCode, map);
	}

	//临床排名统计
	protected SupQueryResult<OcClinicRankingDomain> queryClinicRankingCom(HttpServletRequest request, Map<String,Object> map){
		// Ranks service-type users (clinics) filtered by depart, company and region. Missing dates
		// default to today; for each clinic it sums dataBmoney over contracts created in the
		// range, builds a per-day series with one query per day, and names the owning company from
		// the full user list, type 1 as staff and type 2 as distributor. Paging fields of the
		// clinic query are copied onto the result.
		String CODE = this.CODE+".queryClinicRankingCom";
		// The local CODE shadows the field and adds the method name to log keys.
		logger.info(CODE,JsonUtil.buildNonEmptyBinder().toJson(map));
		//日期为空时默认当天
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		// Both dates are yyyy-MM-dd text; a missing one becomes today.
		if(map.get("startDate")==null){
			map.put("startDate",sf.format(new Date()));
		}
		if(map.get("endDate")==null){
			map.put("endDate",sf.format(new Date()));
		}
		//查询临床用户
		Map<String,Object> queryUserinfoPageMap = new HashMap<String,Object>();
		// Clinics are users of quality "service"; departCode selects a clinic code and companyCode
		// a parent code.
		queryUserinfoPageMap.put("userinfoQuality","service");
		queryUserinfoPageMap.put("tenantCode",getTenantCode(request));
		queryUserinfoPageMap.put("userinfoCode",map.get("departCode"));
		queryUserinfoPageMap.put("userinfoParentCode",map.get("companyCode"));
		queryUserinfoPageMap.put("rows",map.get("rows"));
		queryUserinfoPageMap.put("page",map.get("page"));
		queryUserinfoPageMap.put("startRow",map.get("startRow"));
		queryUserinfoPageMap.put("endRow",map.get("endRow"));
		// A city code takes precedence; otherwise the province code filters.
		if(map.get("cityCode")==null){//区域有城市编码，拿城市编码，无城市编码，拿省份编码
			queryUserinfoPageMap.put("provinceCode",map.get("provinceCode"));
		}else{
			queryUserinfoPageMap.put("cityCode",map.get("cityCode"));
		}
		//模糊查询
		queryUserinfoPageMap.put("fuzzy",true);
		// Paging applies to clinics, so each page ranks only its own clinics.
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
		// Starts empty so a null result gives an empty ranking.
		List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<UmUserinfoReDomainBean>();
		if(umUserinfoReDomainBeanSupQueryResult!=null && umUserinfoReDomainBeanSupQueryResult.getList() !=null){
			umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
		}

		//查询租户下全部用户，用于确定所在公司
		Map<String,Object> queryUserinfoPageAllMap = new HashMap<String,Object>();
		// The full user list is filtered by the tenant in map, while the clinic query uses the
		// request tenant.
		queryUserinfoPageAllMap.put("tenantCode",map.get("tenantCode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
		// One unfiltered query returns the tenant's users for the company lookups below.
		List<UmUserinfoReDomainBean> userinfoAllList =umUserinfoReDomainBeanAllSupQueryResult.getList();
		List<OcClinicRankingDomain> list = new ArrayList<OcClinicRankingDomain>();

		//按每个临床用户统计订单数和金额
		for(int i=0;i<umUserinfoReDomainBeanList.size();i++){
			// For each clinic, contracts are selected by its parent as company and the clinic as
			// department.
			Map<String, Object> queryContractPageMap = new HashMap<String, Object>();
			logger.info(CODE,"===================getUserinfoParentCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoParentCode()+"===getUserinfoCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("companyCode",umUserinfoReDomainBeanList.get(i).getUserinfoParentCode());
			queryContractPageMap.put("departCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("tenantCode",map.get("tenantCode"));
			// The range covers whole days from the start date's midnight to the end date's last
			// second.
			queryContractPageMap.put("gmtCreateQstart",map.get("startDate")+" 00:00:00");
			queryContractPageMap.put("gmtCreateQend",map.get("endDate")+" 23:59:59");
			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
			// Query count is clinics × (days + 1). Example: 10 clinics over 7 days make 80
			// contract queries.
			List<String> everyDayList = getBetweenDates(map.get("startDate").toString(),map.get("endDate").toString());
			List<OcClinckDataDomain> ocClinckDataDomainList = new ArrayList<OcClinckDataDomain>();
			// One contract query per day in the range, reusing the same map with new bounds.
			for(int j=0;j<everyDayList.size();j++){
				queryContractPageMap.put("gmtCreateQstart",everyDayList.get(j)+" 00:00:00");
				queryContractPageMap.put("gmtCreateQend",everyDayList.get(j)+" 23:59:59");
				SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
				List<OcContractReDomain> everyDayDataList = everyDayDataQueryResult.getList();
				BigDecimal price = new BigDecimal(0);
				for(int k=0;k<everyDayDataList.size();k++){
					// The daily total sums dataBmoney of that day's contracts.
					price = price.add(everyDayDataList.get(k).getDataBmoney());
				}
				OcClinckDataDomain ocClinckDataDomain = new OcClinckDataDomain();
				ocClinckDataDomain.setDate(everyDayList.get(j));
				ocClinckDataDomain.setTotal(everyDayDataList.size());
				ocClinckDataDomain.setPrice(price);
				ocClinckDataDomainList.add(ocClinckDataDomain);
			}
			// The range total is summed from the range query, separately from the daily sums.
			BigDecimal price = new BigDecimal(0);
			if(ListUtil.isNotEmpty(ocContractReDomainList)){
				for(int j=0;j<ocContractReDomainList.size();j++) {
					price = price.add(ocContractReDomainList.get(j).getDataBmoney());
				}
			}
			OcClinicRankingDomain ocClinicRankingDomain = new OcClinicRankingDomain();
			ocClinicRankingDomain.setSalesAmount(price);//订单金额合计
			ocClinicRankingDomain.setProvince(umUserinfoReDomainBeanList.get(i).getProvinceName());
			ocClinicRankingDomain.setCity(umUserinfoReDomainBeanList.get(i).getCityName());
			ocClinicRankingDomain.setClinic(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
			// The order total is the number of contracts in the range query.
			ocClinicRankingDomain.setOrderTotal(ocContractReDomainList.size());
			//每日数据
			ocClinicRankingDomain.setChartData(ocClinckDataDomainList);

			//所在公司
			if(ListUtil.isNotEmpty(userinfoAllList)){
				// The clinic's parent is looked up among all users to name its company.
				for(int j=0;j<userinfoAllList.size();j++) {
					if(userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())) {
						// Type 1 fills staff, type 2 fills distributor; any other type only logs.
						// The first match ends the search.
						if(userinfoAllList.get(j).getUserinfoType() == 1) {
							ocClinicRankingDomain.setStaff(userinfoAllList.get(j).getUserinfoCompname());
							break;
						}else if(userinfoAllList.get(j).getUserinfoType() == 2){
							ocClinicRankingDomain.setDistributor(userinfoAllList.get(j).getUserinfoCompname());
							break;
						} else {
							logger.info(CODE,"未知类型！");
							break;
						}
					}
				}
			 }
			list.add(ocClinicRankingDomain);
		}
		// A new result object receives the clinic query's paging data, then its list is replaced
		// by the ranking.
		SupQueryResult<OcClinicRankingDomain> supQueryResult = new SupQueryResult<OcClinicRankingDomain>();
		try {
			// Copy failures are only printed, leaving paging fields unset.
			BeanUtils.copyAllPropertys(supQueryResult,umUserinfoReDomainBeanSupQueryResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}

	protected SupQueryResult<OcClinicRankingDomain> queryCityClinicRankingCom(HttpServletRequest request,Map<String, Object> map,UserSession userSession) {
		// Top ten clinics in the session user's city by this month's sales: for each service-type
		// user matched by city name, getCountMoneyNew with gmtCreate set to the month's first day
		// gives sumMoney and ocCountTools; the list is sorted by sales descending and cut to ten.
		final String METHOD_NAME = ".queryCityClinicRankingCom";
		SupQueryResult<OcClinicRankingDomain> supQueryResult = new SupQueryResult<OcClinicRankingDomain>();
		//根据传进来的code查询用户所属城市信息
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserInfoByUserinfoCode(userSession.getUserPcode(),getTenantCode(request));
		List<OcClinicRankingDomain> list = new ArrayList<OcClinicRankingDomain>();
		//对象判空
		if(null == umUserinfoReDomainBean || StringUtils.isEmpty(umUserinfoReDomainBean.getCityName())) {
			// A user without a city yields an empty result, not null.
			logger.error(CODE + METHOD_NAME + ".umUserinfoReDomainBean.null",userSession.getUserPcode());
			return supQueryResult;
		}
		// Clinics are matched by city name with fuzzy matching.
		Map<String, Object> queryUserinfoPageMap = new HashMap<String, Object>();
		queryUserinfoPageMap.put("userinfoQuality", "service");
		queryUserinfoPageMap.put("tenantCode", getTenantCode(request));
		queryUserinfoPageMap.put("cityName", umUserinfoReDomainBean.getCityName());
		queryUserinfoPageMap.put("fuzzy",true);
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
		//根据城市查询诊所code	
		if(null == umUserinfoReDomainBeanSupQueryResult || ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			logger.error(CODE + METHOD_NAME + ".umUserinfoReDomainBeanSupQueryResult.null",queryUserinfoPageMap);
			return supQueryResult;
		}
		//拿到诊所code
		for (UmUserinfoReDomainBean userinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
			// One aggregate call per clinic.
			Map<String, Object> queryContractPageMap = new HashMap<String, Object>();
			OcClinicRankingDomain ocClinicRankingDomain = new OcClinicRankingDomain();
			//拿到诊所code去查询合同表中该诊所当月订单总额
			queryContractPageMap.put("departCode", userinfoReDomainBean.getUserinfoCode());
			queryContractPageMap.put("tenantCode", map.get("tenantCode"));
			// getFirstDayByMonth returns "yyyy-MM-dd " with a trailing space, which is passed on
			// as it is.
			String firstDayByMonth = getFirstDayByMonth(DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
			queryContractPageMap.put("gmtCreate", firstDayByMonth);
			// The aggregate map supplies sumMoney and ocCountTools.
			Map<String, Object> countMoneyNew = ocContractService.getCountMoneyNew(queryContractPageMap);
			// A missing sum counts as zero, so every entry has a value for sorting.
			ocClinicRankingDomain.setSalesAmount(null == countMoneyNew.get("sumMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumMoney").toString()));
			ocClinicRankingDomain.setClinic(userinfoReDomainBean.getUserinfoCompname());
			// The count is cast to Integer, so the service must return it as an Integer.
			ocClinicRankingDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));
			list.add(ocClinicRankingDomain);
		}
		/**
		 * 对list集合进行排序
		 */
		Collections.sort(list,new Comparator<OcClinicRankingDomain>(){
			@Override
	        public int compare(OcClinicRankingDomain o1, OcClinicRankingDomain o2) {
				// o2 before o1 gives descending sales.
				return o2.getSalesAmount().compareTo(o1.getSalesAmount());
	        }
		});
		// subList keeps the first ten after sorting.
		if (list.size()>10) {
			list = list.subList(0, 10);
		}
		if (ListUtil.isEmpty(list)) {
			logger.info(CODE + METHOD_NAME + ".list.list.null");
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}
	
	private List<String> getBetweenDates(String date1,String date2){
		// Returns an inclusive list of yyyy-MM-dd strings from date1 to date2; unparsable input
		// gives an empty list. Example: dates three days apart give four strings; an end before
		// the start gives none.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		Date start = null;
		Date end = null;
		try {
			// Only the yyyy-MM-dd prefix is parsed, so time text after it is ignored.
			start =  sf.parse(date1);
			end = sf.parse(date2);
		} catch (ParseException e) {
			e.printStackTrace();
			// The parse error is printed and an empty list is returned, so callers make no daily
			// queries.
			return new ArrayList<String>();
		}
		List<String> result = new ArrayList<String>();
		Calendar tempStart = Calendar.getInstance();
		tempStart.setTime(start);
		// Subtracting and then adding a day leaves the start unchanged.
		tempStart.add(Calendar.DATE, -1);
		tempStart.add(Calendar.DAY_OF_YEAR, 1);

		Calendar tempEnd = Calendar.getInstance();
		tempEnd.setTime(end);
		// Moving the end one day later makes the before() loop include the end date itself.
		tempEnd.add(Calendar.DATE, 1);
		// Calendar steps handle month and year boundaries.
		while (tempStart.before(tempEnd)) {
		    result.add(sf.format(tempStart.getTime()));
		    tempStart.add(Calendar.DAY_OF_YEAR, 1);
		}
		return result;
		}
	
	protected SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionCom(HttpServletRequest request,Map<String, Object> map) {
		// Business report per group-type user (dentist) filtered by region, codes and registration
		// dates. It optionally drops users whose clinic's parent is not companyCode, and, when no
		// date range is given, keeps only users whose first sale falls in the first-sale window,
		// which defaults to today. Then it totals dataBmoney, filters by sales range, builds a
		// daily series, finds the first sale, and resolves clinic, staff or distributor through
		// the parent chain.
		String METHOD_NAME = ".queryBusinessDimensionCom";
		logger.info(CODE + METHOD_NAME,JsonUtil.buildNonEmptyBinder().toJson(map));
		Map<String, Object> queryUserinfoPageMap = new HashMap<String, Object>();
		// Dentists are users of quality "group"; dentistCode and clinicCode filter them.
		queryUserinfoPageMap.put("userinfoQuality", "group");
		queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
		queryUserinfoPageMap.put("userinfoCode", map.get("dentistCode"));
		queryUserinfoPageMap.put("userinfoParentCode", map.get("clinicCode"));
		queryUserinfoPageMap.put("gmtCreateQstart", map.get("startDate"));
		queryUserinfoPageMap.put("gmtCreateQend", map.get("endDate"));
		queryUserinfoPageMap.put("rows", map.get("rows"));
		queryUserinfoPageMap.put("page", map.get("page"));
		queryUserinfoPageMap.put("startRow", map.get("startRow"));
		queryUserinfoPageMap.put("endRow", map.get("endRow"));
		// A city code takes precedence over the province code.
		if (map.get("cityCode") == null) {
			queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
		}
		else {
			queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
		}
		queryUserinfoPageMap.put("fuzzy",true);
		//根据城市查询符合条件的集合
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
		// Starts empty so a null result gives an empty report.
		List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<UmUserinfoReDomainBean>();
		if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null) {
			umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
		}
		//将所有用户查出来
		Map<String, Object> queryUserinfoPageAllMap = new HashMap<String, Object>();
		// One unfiltered query of the tenant's users serves every parent lookup below.
		queryUserinfoPageAllMap.put("tenantCode", map.get("tenantCode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
		List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();
		
		logger.info(CODE + METHOD_NAME,"========================根据供应商/员工排除前->"+umUserinfoReDomainBeanList.size());
		/**
		 * 遍历集合，根据供应商或员工对集合进行排除
		 */
		if (map.get("companyCode") != null) {
			// With companyCode set, a dentist is removed when its clinic is found in the full list
			// but the clinic's parent is not the requested company; dentists whose clinic is not
			// found are kept.
			Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator();
			while(iterator.hasNext()){
				UmUserinfoReDomainBean next = iterator.next();
				for (int i = 0; i < userinfoAllList.size(); i++) {
					// Compares the dentist's parent code with each user to find the clinic.
					if (next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())) {
						Boolean flag = true;
						for (int j = 0; j < userinfoAllList.size(); j++) {
							// The clinic's parent must be the user whose code equals companyCode.
							if (userinfoAllList.get(i).getUserinfoParentCode().equals(userinfoAllList.get(j).getUserinfoCode()) && userinfoAllList.get(j).getUserinfoCode().equals(map.get("companyCode"))) {
								flag = false;
								break;
							}
						}
						// Removal happens inside the match, once per matching clinic entry.
						if (flag) {
							iterator.remove();
						}
					}
				}
			}
		}
		logger.info(CODE + METHOD_NAME,"========================根据供应商/员工排除后->"+umUserinfoReDomainBeanList.size());
		/**
		 * 排除数据或对数据进行排序
		 */
		if (map.get("startDate") == null && map.get("endDate") == null) {
			/**
			 * 首次销售时间
			 */
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			// The window bounds default to today as text with start and end times, and are parsed
			// with the yyyy-MM-dd pattern for comparison.
			if (map.get("firstSaleStartDate") == null) {
				map.put("firstSaleStartDate", sf.format(new Date())+" 00:00:00");
			}
			if (map.get("firstSaleEndDate") == null) {
				map.put("firstSaleEndDate", sf.format(new Date())+" 23:59:59");
			}
			
			// 得到迭代器
			Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator();
			// Each dentist's first sale decides whether it stays in the list.
			while(iterator.hasNext()){
				UmUserinfoReDomainBean next = iterator.next();
				Map<String, Object> queryContractPageMap = new HashMap<String, Object>();
				// The company is the dentist's grandparent, when that chain exists in the full
				// list.
				UmUserinfoReDomainBean umUserinfoReDomainBean = getParentUmUserinfoReDomainBean(next, userinfoAllList);
				if (umUserinfoReDomainBean !=null) {
					queryContractPageMap.put("companyCode",umUserinfoReDomainBean.getUserinfoCode());
				}
				// Contracts are selected by clinic as department and dentist as employee.
				queryContractPageMap.put("departCode", next.getUserinfoParentCode());
				queryContractPageMap.put("employeeCode", next.getUserinfoCode());
				queryContractPageMap.put("tenantCode", map.get("tenantCode"));
				//查询该经销商/员工首次销售日期
				SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
				// The query has no date filter, so the earliest contract ever is found.
				List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
				// getFirstSaleOrder sorts the list by creation time and returns the earliest
				// contract.
				OcContractReDomain firstSaleOrder = getFirstSaleOrder(ocContractReDomainList);
				// Dentists without any contract are removed.
				if (firstSaleOrder == null) {
					logger.info(CODE + METHOD_NAME,"========================firstSaleOrder->null");
					//如果该合同不存在将此条从集合中删除
					iterator.remove();
					continue;
				}
				try {
					logger.info(CODE + METHOD_NAME,"========================时间->"+firstSaleOrder.getGmtCreate());
					// A first sale before the window start or after the window end removes the
					// dentist.
					if (firstSaleOrder.getGmtCreate().compareTo(sf.parse(map.get("firstSaleStartDate").toString())) == -1 || firstSaleOrder.getGmtCreate().compareTo(sf.parse(map.get("firstSaleEndDate").toString())) == 1) {
						iterator.remove();
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		logger.info(CODE + METHOD_NAME,"========================根据首次销售时间排除后->"+umUserinfoReDomainBeanList.size());
		/**
		 * 遍历集合拼接数据
		 */
		List<OcBusinessDimensionDomain> list = new ArrayList<OcBusinessDimensionDomain>();
		// Report rows are built for the remaining dentists.
		for (int i = 0; i < umUserinfoReDomainBeanList.size(); i++) {
			logger.info(CODE + METHOD_NAME,"===================getUserinfoParentCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoParentCode()+"===getUserinfoCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			Map<String, Object> queryContractPageMap = new HashMap<String, Object>();
			// The grandparent, when found, adds a company filter.
			UmUserinfoReDomainBean umUserinfoReDomainBean = getParentUmUserinfoReDomainBean(umUserinfoReDomainBeanList.get(i), userinfoAllList);
			if (umUserinfoReDomainBean !=null) {
				queryContractPageMap.put("companyCode",umUserinfoReDomainBean.getUserinfoCode());
			}
			queryContractPageMap.put("departCode", umUserinfoReDomainBeanList.get(i).getUserinfoParentCode());
			queryContractPageMap.put("employeeCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("tenantCode", map.get("tenantCode"));
			logger.info(CODE + METHOD_NAME,"========================按照注册时间段查询");
			// Without a date range the contracts are limited to the first-sale window.
			if (map.get("startDate") == null && map.get("endDate") == null) {
				logger.info(CODE + METHOD_NAME,"========================按照首次销售时间段查询");
				queryContractPageMap.put("gmtCreateQstart", map.get("firstSaleStartDate"));
				queryContractPageMap.put("gmtCreateQend", map.get("firstSaleEndDate"));
			}
			//查询当前客户合同
			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			// price totals dataBmoney over these contracts.
			List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
			//-------------------------------------------------------取当前客户每天总额和数量start------------------------------------------
			//遍历合同求总额
			BigDecimal price = new BigDecimal(0);
			// The total is summed before the sales-range filter uses it.
			for (int j = 0; j < ocContractReDomainList.size(); j++) {
				price = price.add(ocContractReDomainList.get(j).getDataBmoney());
			}
			//业绩金额筛选
			if (map.get("salesAmountStrat") != null && map.get("salesAmountEnd") != null) {
				// Sales range filter: a total below salesAmountStrat or above salesAmountEnd skips
				// the dentist; either bound may be absent. Example: a range of 100 to 500 drops a
				// total of 600.
				if(price.compareTo(new BigDecimal(map.get("salesAmountStrat").toString())) == -1 || price.compareTo(new BigDecimal(map.get("salesAmountEnd").toString())) == 1) {
					continue;
				}
			}else if (map.get("salesAmountStrat") != null && map.get("salesAmountEnd") == null) {
				// Only the lower bound is given.
				if(price.compareTo(new BigDecimal(map.get("salesAmountStrat").toString())) == -1) {
					continue;
				}
			}else if (map.get("salesAmountStrat") == null && map.get("salesAmountEnd") != null) {
				// Only the upper bound is given.
				if(price.compareTo(new BigDecimal(map.get("salesAmountEnd").toString())) == 1) {
					continue;
				}
			}
			
			//取出开始和结束时间之间的每一天
			List<String> everyDayList = null;
			// The daily series covers the first-sale window when no date range was given,
			// otherwise the requested range.
			if (map.get("startDate") == null && map.get("endDate") == null) {
				everyDayList = getBetweenDates(map.get("firstSaleStartDate").toString(), map.get("firstSaleEndDate").toString());
			}else {
				everyDayList = getBetweenDates(map.get("startDate").toString(), map.get("endDate").toString());
			}
			List<OcClinckDataDomain> ocClinckDataDomainList = new ArrayList<OcClinckDataDomain>();
			// One contract query per day, reusing the map with new bounds.
			for (int j = 0; j < everyDayList.size(); j++) {
				queryContractPageMap.put("gmtCreateQstart", everyDayList.get(j)+" 00:00:00");
				queryContractPageMap.put("gmtCreateQend", everyDayList.get(j)+" 23:59:59");
				SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
				List<OcContractReDomain> everyDayDataList = everyDayDataQueryResult.getList();
				BigDecimal priceToday = new BigDecimal(0);
				for (int k = 0; k < everyDayDataList.size(); k++) {
					priceToday = priceToday.add(everyDayDataList.get(k).getDataBmoney());
				}
				OcClinckDataDomain ocClinckDataDomain = new OcClinckDataDomain();
				ocClinckDataDomain.setDate(everyDayList.get(j));
				ocClinckDataDomain.setTotal(everyDayDataList.size());
				ocClinckDataDomain.setPrice(priceToday);
				ocClinckDataDomainList.add(ocClinckDataDomain);
			}
			//-------------------------------------------------------取当前客户每天总额和数量end------------------------------------------
			//-------------------------------------------------------找第一条合同created_time start------------------------------------------
			queryContractPageMap.put("gmtCreateQstart", null);
			// Clearing is done by putting null values, which the service receives as absent
			// filters.
			queryContractPageMap.put("gmtCreateQend", null);
			// The unfiltered query returns all of this dentist's contracts.
			SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> nowDataList = everyDayDataQueryResult.getList();
			// The list is sorted in place and its earliest entry taken.
			OcContractReDomain firstSaleOrder = getFirstSaleOrder(nowDataList);
			//-------------------------------------------------------找第一条合同created_time end------------------------------------------
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			/**
			 * 把当前用户所需数据封装
			 */
			OcBusinessDimensionDomain ocBusinessDimensionDomain = new OcBusinessDimensionDomain();
			// The total is the range sum computed above.
			ocBusinessDimensionDomain.setSalesAmount(price);
			// The registration date is the dentist's own creation time.
			ocBusinessDimensionDomain.setRegistrationDate(sf.format(umUserinfoReDomainBeanList.get(i).getGmtCreate()));
			// The first-sale date stays unset when the dentist has no contracts.
			if (firstSaleOrder !=null) {
				ocBusinessDimensionDomain.setFirstSaleDate(sf.format(firstSaleOrder.getGmtCreate()));
			}
			ocBusinessDimensionDomain.setProvince(umUserinfoReDomainBeanList.get(i).getProvinceName());//省
			ocBusinessDimensionDomain.setDentist(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
			ocBusinessDimensionDomain.setCity(umUserinfoReDomainBeanList.get(i).getCityName());
			ocBusinessDimensionDomain.setOrderTotal(ocContractReDomainList.size());
			ocBusinessDimensionDomain.setChartData(ocClinckDataDomainList);
			
			/**
			 * 用两个for循环根据用户所属关系查询出用户所属诊所、员工
			 */
			for (int j = 0; j < userinfoAllList.size(); j++) {
				// The clinic is the dentist's parent, and the clinic's parent with type 1 or 2
				// becomes staff or distributor.
				if (userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())) {
					for (int k = 0; k < userinfoAllList.size(); k++) {
						// The first user whose code equals the clinic's parent code is used.
						if (userinfoAllList.get(k).getUserinfoCode().equals(userinfoAllList.get(j).getUserinfoParentCode())) {
							// Other types only log and leave both fields unset.
							if (userinfoAllList.get(k).getUserinfoType().intValue() == 1) {
								ocBusinessDimensionDomain.setStaff(userinfoAllList.get(k).getUserinfoCompname());
							}else if (userinfoAllList.get(k).getUserinfoType().intValue() == 2){
								ocBusinessDimensionDomain.setDistributor(userinfoAllList.get(k).getUserinfoCompname());
							}else {
								logger.error(CODE + METHOD_NAME,"未知类型！");
							}
							break;
						}
					}
					// The clinic name is set once the clinic is found, whether or not its parent
					// was.
					ocBusinessDimensionDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
					break;
				}
			}
			list.add(ocBusinessDimensionDomain);
		}
		// The paging data of the dentist query is copied onto the result.
		SupQueryResult<OcBusinessDimensionDomain> supQueryResult = new SupQueryResult<OcBusinessDimensionDomain>();
		try {
			// Copy failures are only printed.
			BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;

	}
	
	private UmUserinfoReDomainBean getParentUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean,List<UmUserinfoReDomainBean> userinfoAllList){
		// Returns the grandparent, meaning the parent of the user's parent, from the full list, or
		// null when either link is missing.
		final String METHOD_NAME = "getParentUmUserinfoReDomainBean";
		UmUserinfoReDomainBean ub = null;
		for (int j = 0; j < userinfoAllList.size(); j++) {
			//找到供应商下面的诊所，说明此员工属于该供应商
			if (umUserinfoReDomainBean.getUserinfoParentCode().equals(userinfoAllList.get(j).getUserinfoCode())) {
				// Searches the whole list for the parent's parent.
				for (int k = 0; k < userinfoAllList.size(); k++) {
					// The first matching user is taken.
					if (userinfoAllList.get(j).getUserinfoParentCode().equals(userinfoAllList.get(k).getUserinfoCode())) {
						ub = userinfoAllList.get(k);
						break;
					}
				}
				// Only the first entry matching the user's parent is followed.
				break;
			}
		}
		return ub;
	}
	
	private OcContractReDomain getFirstSaleOrder(List<OcContractReDomain> ocContractReDomains){
		// Sorts the given list in place by creation time ascending and returns the first entry; an
		// empty list gives null.
		if (ocContractReDomains.isEmpty()) {
			return null;
		}
		// The caller's list is reordered.
		Collections.sort(ocContractReDomains, new Comparator<OcContractReDomain>() {
			@Override
	        public int compare(OcContractReDomain o1,OcContractReDomain o2) {
				return o1.getGmtCreate().compareTo(o2.getGmtCreate());
	        }
		});
		// The earliest contract by creation time.
		return ocContractReDomains.get(0);
	}

	/**
	 * 分销商员工数据统计
	 * @param request
	 * @param map
	 * @return
	 */
	protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request, Map<String, Object> map) {
		// Distributor dashboard: it counts the clinics under userinfoCode, the clinics with any
		// contract, the dentists under those clinics and the dentists with any contract, then
		// totals contractInmoney over the distributor's contracts and dataBmoney over those in
		// state 4.
		logger.error(CODE + ".queryOcClorstDataStatistics", "================================分销商员工数据统计================================");
		// A missing userinfoCode returns null.
		if (map.get("userinfoCode") == null) {
			logger.error(CODE + ".queryOcClorstDataStatistics", "================================入参为空！userinfoCode->" + map.get("userinfoCode"));
			return null;
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = null;
		//查询诊所
		Map<String, Object> queryClinicMap = new HashMap<>();
		// These user and contract queries carry no tenantCode filter; they match on codes alone.
		queryClinicMap.put("userinfoParentCode", map.get("userinfoCode"));//拼接分销商参数
		queryClinicMap.put("userinfoQuality", "service");//拼接服务机构参数
		queryClinicMap.put("fuzzy", true);
		// Clinics are service-type users whose parent is the distributor.
		umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryClinicMap);
		List<UmUserinfoReDomainBean> clinicAllList = new ArrayList<>();
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================umUserinfoReDomainBeanAllSupQueryResult===->" + umUserinfoReDomainBeanAllSupQueryResult);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================umUserinfoReDomainBeanAllSupQueryResult.getList()===->" + umUserinfoReDomainBeanAllSupQueryResult.getList());
		// A null result leaves the clinic list empty.
		if (umUserinfoReDomainBeanAllSupQueryResult != null && umUserinfoReDomainBeanAllSupQueryResult.getList() != null) clinicAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所===clinicAllList.size()->" + clinicAllList.size());
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所===clinicAllList->" + JsonUtil.buildNonEmptyBinder().toJson(clinicAllList));
		//查询下单诊所
		Integer orderClinicTotal = 0;
		//查询总牙医数
		Integer dentistsTotal = 0;
		//查询下单牙医数
		Integer orderDentistsTotal = 0;
		// Each clinic costs one contract query plus one dentist query plus one contract query per
		// dentist.
		for (int i = 0; i < clinicAllList.size(); i++) {
			Map<String, Object> queryContractPageMap = new HashMap<>();
			queryContractPageMap.put("departCode", clinicAllList.get(i).getUserinfoCode());
			SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> contractReList = everyDayDataQueryResult.getList();
			// A clinic with at least one contract counts as ordering.
			if (!contractReList.isEmpty()) {
				//如果查询数据不为空,则下诊所+1
				orderClinicTotal += 1;
			}
			//查询下单牙医数
			Map<String, Object> queryDentistsMap = new HashMap<>();
			// Dentists are group-type users whose parent is the clinic.
			queryDentistsMap.put("userinfoParentCode", clinicAllList.get(i).getUserinfoCode());
			queryDentistsMap.put("userinfoQuality", "group");
			queryDentistsMap.put("fuzzy", true);
			SupQueryResult<UmUserinfoReDomainBean> dentistsSupQueryResult = userService.queryUserinfoPage(queryDentistsMap);
			logger.info(CODE + ".queryOcClorstDataStatistics", "================================dentistsSupQueryResult->" + dentistsSupQueryResult);
			List<UmUserinfoReDomainBean> dentistsAllList = new ArrayList<>();
			if (dentistsSupQueryResult != null && dentistsSupQueryResult.getList() != null) dentistsAllList = dentistsSupQueryResult.getList();
			logger.info(CODE + ".queryOcClorstDataStatistics", "================================dentistsAllList->" + dentistsAllList);
			logger.info(CODE + ".queryOcClorstDataStatistics", "================================牙医===dentistsAllList.size()->" + dentistsAllList.size());
			logger.info(CODE + ".queryOcClorstDataStatistics", "================================牙医===dentistsAllList->" + JsonUtil.buildNonEmptyBinder().toJson(dentistsAllList));

			// Every dentist under every clinic adds to the total.
			dentistsTotal += dentistsAllList.size();
			// A dentist with at least one contract counts as ordering.
			for (int j = 0; j < dentistsAllList.size(); j++) {
				Map<String, Object> queryContractDentistsMap = new HashMap<>();
				queryContractDentistsMap.put("employeeCode", dentistsAllList.get(j).getUserinfoCode());
				SupQueryResult<OcContractReDomain> dentistsQueryResult = ocContractService.queryContractPage(queryContractDentistsMap);
				List<OcContractReDomain> dsList = dentistsQueryResult.getList();
				// Only emptiness is checked, so the query result must be non-null.
				if (!dsList.isEmpty()) {
					//如果查询数据不为空,则下牙医+1
					orderDentistsTotal += 1;
				}
			}
		}
		//查询订单总数
		Map<String, Object> queryContractTotalMap = new HashMap<>();
		// All of the distributor's contracts are selected by company code.
		queryContractTotalMap.put("companyCode", map.get("userinfoCode"));
		SupQueryResult<OcContractReDomain> totalQueryResult = ocContractService.queryContractPage(queryContractTotalMap);
		List<OcContractReDomain> contractTotalList = totalQueryResult.getList();
		BigDecimal orderPriceTotal = new BigDecimal(0);
		BigDecimal receivedAmountTotal = new BigDecimal(0);
		// contractInmoney of every contract adds to the order total.
		for (int i = 0; i < contractTotalList.size(); i++) {
			// A null contractInmoney fails the add, so every contract must carry one.
			orderPriceTotal = orderPriceTotal.add(contractTotalList.get(i).getContractInmoney());
			//已签收
			if (contractTotalList.get(i).getDataState() == 4) {
				// Only contracts in state 4 count towards the received amount.
				receivedAmountTotal = receivedAmountTotal.add(contractTotalList.get(i).getDataBmoney());
			}
		}
		//----------------------------------------
		OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
		//诊所总数  clinicTotal
		ocClorstDataStatisticsDomain.setClinicTotal(clinicAllList.size());
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所总数->" + clinicAllList.size());
		//下单诊所  orderClinicTotal
		ocClorstDataStatisticsDomain.setOrderClinicTotal(orderClinicTotal);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================下单诊所数->" + orderClinicTotal);
		//总牙医数  dentistsTotal
		ocClorstDataStatisticsDomain.setDentistsTotal(dentistsTotal);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================总牙医数->" + dentistsTotal);
		//下单牙医  orderDentistsTotal
		ocClorstDataStatisticsDomain.setOrderDentistsTotal(orderDentistsTotal);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================下单牙医数->" + orderDentistsTotal);
		//订单总数  orderTotal
		ocClorstDataStatisticsDomain.setOrderTotal(contractTotalList.size());
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + contractTotalList.size());
		//订单总数总金额  orderPriceTotal
		ocClorstDataStatisticsDomain.setOrderPriceTotal(orderPriceTotal);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + orderPriceTotal);
		//实收金额总数 receivedAmountTotal
		ocClorstDataStatisticsDomain.setReceivedAmountTotal(receivedAmountTotal);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================实收总金额->" + receivedAmountTotal);

		List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
		list.add(ocClorstDataStatisticsDomain);

		SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
		try {
			// Paging data from the clinic query is copied onto the single-row result.
			BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanAllSupQueryResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}

	/**
	 * 诊所端首页统计
	 * @param request
	 * @param map
	 * @return
	 */
	protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsData(HttpServletRequest request, Map<String, Object> map) {
		// Clinic dashboard from one aggregate call: the order count, sumDataBmoney as order total
		// and sumMoney as received total. The dentist total is the count of users whose parent is
		// departCode, or companyCode when no departCode is given.
		Map<String,Object>  countMoneyNew = ocContractService.getCountMoneyNew(map);
		OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
		Map<String,Object>  queryClinicMap = new HashMap<>();
		queryClinicMap.put("tenantCode",getTenantCode(request));
		// companyCode sets the parent filter first.
		if(map.get("companyCode") != null){
			queryClinicMap.put("userinfoParentCode",map.get("companyCode"));
		}
		// departCode, when present, overwrites companyCode as the parent filter.
		if(map.get("departCode") != null){
			queryClinicMap.put("userinfoParentCode",map.get("departCode"));
		}
		// Without either code the dentist total is left unset.
		if(queryClinicMap.get("userinfoParentCode") !=null){
			SupQueryResult<UmUserinfoReDomainBean>  umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryClinicMap);
			if(umUserinfoReDomainBeanAllSupQueryResult != null){
				//总牙医数  dentistsTotal
				ocClorstDataStatisticsDomain.setDentistsTotal(Integer.valueOf(umUserinfoReDomainBeanAllSupQueryResult.getTotal()+""));
				// The total is read through its text form to get an Integer.
				logger.info(CODE + ".queryOcClorstDataStatistics", "================================总牙医数->" + Integer.valueOf(umUserinfoReDomainBeanAllSupQueryResult.getTotal()+""));
			}
		}
		//订单总数orderTotal
		ocClorstDataStatisticsDomain.setOrderTotal((Integer)countMoneyNew.get("ocCountTools"));
		//订单总金额orderPriceTotal
		ocClorstDataStatisticsDomain.setOrderPriceTotal(null==countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));
		//实收金额总金额receivedAmountTotal
		ocClorstDataStatisticsDomain.setReceivedAmountTotal(null==countMoneyNew.get("sumMoney") ? BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumMoney").toString()));
		// The result holds exactly one statistics row and no paging data.
		List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
		list.add(ocClorstDataStatisticsDomain);

		SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}
	/**
	 * 牙医端首页统计
	 * @param request
	 * @param map
	 * @return
	 */
	protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsData(HttpServletRequest request, Map<String, Object> map) {
		// Dentist dashboard: contracts with employeeCode equal to userinfoCode give the count;
		// contracts without contractInmoney are skipped entirely, and state 4 contracts with
		// dataBmoney count as received.
		logger.info(CODE + ".queryOcDentistStatisticsData", "================================牙医数据统计================================");
		// A missing userinfoCode returns null.
		if (map.get("userinfoCode") == null) {
			logger.error(CODE + ".queryOcDentistStatisticsData", "================================入参为空！userinfoCode->" + map.get("userinfoCode"));
			return null;
		}
		//查询订单总数
		Map<String, Object> queryContractTotalMap = new HashMap<>();
		// The contract query has no tenant filter.
		queryContractTotalMap.put("employeeCode", map.get("userinfoCode"));
		SupQueryResult<OcContractReDomain> totalQueryResult = ocContractService.queryContractPage(queryContractTotalMap);
		List<OcContractReDomain> contractTotalList = totalQueryResult.getList();
		BigDecimal orderPriceTotal = new BigDecimal(0);
		BigDecimal receivedAmountTotal = new BigDecimal(0);
		for (int i = 0; i < contractTotalList.size(); i++) {
			// A contract without contractInmoney adds neither to the order total nor to the
			// received total.
			if(contractTotalList.get(i).getContractInmoney() !=null){
				orderPriceTotal = orderPriceTotal.add(contractTotalList.get(i).getContractInmoney());
				//已签收
				if (contractTotalList.get(i).getDataState() == 4  ) {

					// Only state 4 contracts with a dataBmoney count as received.
					if(contractTotalList.get(i).getDataBmoney()!=null){

						receivedAmountTotal = receivedAmountTotal.add(contractTotalList.get(i).getDataBmoney());
					}
				}
			}

		}
		//----------------------------------------
		OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
		//订单总数  orderTotal
		ocClorstDataStatisticsDomain.setOrderTotal(contractTotalList.size());
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + contractTotalList.size());
		//订单总数总金额  orderPriceTotal
		ocClorstDataStatisticsDomain.setOrderPriceTotal(orderPriceTotal);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + orderPriceTotal);
		//实收金额总数 receivedAmountTotal
		ocClorstDataStatisticsDomain.setReceivedAmountTotal(receivedAmountTotal);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================实收总金额->" + receivedAmountTotal);

		List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
		list.add(ocClorstDataStatisticsDomain);

		SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
		try {
			// Paging data from the contract query is copied onto the result.
			BeanUtils.copyAllPropertys(supQueryResult, totalQueryResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}




	/**
	 * 合同费率分销商查询
	 * @param request 请求
	 * @param fileName 文件名称
	 * @param param 条件item（名称 ，code）
	 * @return
	 */
	protected SupQueryResult<OcContractReDomain> queryContractPageRate(HttpServletRequest request,String fileName, Map<String, Object> param) {
		// Contract query for rate reports with optional synchronous export, using a smaller set of
		// templates than queryContractPageCom: ag, ms, retailer, retailerDetail, pg and pgDetail,
		// otherwise the default headers.
		String exportFlag = null!=param&&null!=param.get("exportFlag")?(String)param.get("exportFlag"):"false";
		// A null map or missing template gives empty text.
		String excelTemplate = null!=param&&null!=param.get("excelTemplate")?(String)param.get("excelTemplate"):"";//Excel模板
		// Export mode exports through the contract page route and returns null.
		if(Boolean.valueOf(exportFlag)){
			if(StringUtils.isBlank(fileName)){
				fileName="订单列表";
			}
			UserSession userSession = getUserSession(request);
			String userCode = null==userSession?"":userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<>();

			// Template names choose header lists; the null checks on excelTemplate never fail
			// because it defaults to empty text.
			if (StringUtils.isNotBlank(excelTemplate)&& "ag".equals(excelTemplate)) {
				//ag订单导出Excel模板已便于统计查询
				infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
			}else
			if (null != excelTemplate&& "ms".equals(excelTemplate)) {
				//ms订单导出Excel模板已便于统计查询
				infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());
			}
			else if (null != excelTemplate&& "retailer".equals(excelTemplate)) {
				//已关联分销商订单导出Excel模板已便于统计查询
				infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());
			}
			else if (null != excelTemplate&& "retailerDetail".equals(excelTemplate)) {
				//已关联分销商订单导出Excel详情模板已便于统计查询
				infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
			}
			else if("pg".equals(excelTemplate)){
				//pg订单导出Excel模板已便于统计查询
				infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());
			}
			else if("pgDetail".equals(excelTemplate)){
				//pg订单导出Excel详情模板已便于统计查询
				infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
			}
			else{
				// Default order headers for any other template.
				infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
			}

			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			logger.error(CODE + ".queryContractPageCom.1111",param+"=:="+infoMap);
			try {
				// Export errors are logged and swallowed.
				exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain",excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryContractPageCom.exportExcel", "导出异常！", e);
			}
			return null;
		}else{
			// Normal mode returns the service page unchanged.
			return ocContractService.queryContractPageReDomain(param);
		}

	}


	/**
	 * 合同费率诊所查询
	 * @param request 请求
	 * @param map 条件
	 * @return
	 */
	protected SupQueryResult<OcClinicReportDomain> queryOcClinicReport(HttpServletRequest request, Map<String, Object> map) {

		// Clinic report: the caller's map, with userinfoQuality forced to "service", selects
		// clinics. For each clinic, a one-row page of group users under it gives the dentist total
		// through getTotal, getCountMoneyNew gives the order count and money totals, and the
		// clinic's summed balance is the rebate.
		SupQueryResult<OcClinicReportDomain> supQueryResult = new SupQueryResult<>();
		// The caller's map is modified so the query returns only service-type users.
		map.put("userinfoQuality", "service");//拼接服务机构参数
		Map<String, Object> queryUserinfoPageMap = new HashMap<>();
		// Only the total of the dentist query is read, so one row per page suffices.
		queryUserinfoPageMap.put("page", "1");// 第几页
		queryUserinfoPageMap.put("rows", "1"); // 每页多少条
		queryUserinfoPageMap.put("userinfoQuality", "group");//拼接集团机构参数
		queryUserinfoPageMap.put("fuzzy", true);
		queryUserinfoPageMap.put("tenantCode",getTenantCode(request));
		// The clinic query uses the caller's map, including any paging it holds.
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);//查询所有
		if (null != umUserinfoReDomainBeanSupQueryResult && !ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			List<OcClinicReportDomain> list = new ArrayList<>();
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
				OcClinicReportDomain ocClinicReportDomain = new OcClinicReportDomain();
				//诊所 clinic
				ocClinicReportDomain.setClinic(umUserinfoReDomainBean.getUserinfoCompname());
				// The dentist query map is reused, with the parent overwritten per clinic.
				queryUserinfoPageMap.put("userinfoParentCode", umUserinfoReDomainBean.getUserinfoCode());
				// getTotal counts every matching dentist regardless of the one-row page.
				SupQueryResult<UmUserinfoReDomainBean> umusr = userService.queryUserinfoPage(queryUserinfoPageMap);
				//牙医数dentistsTotal
				ocClinicReportDomain.setDentistsTotal(umusr.getTotal());
				//城市 city
				ocClinicReportDomain.setCity(umUserinfoReDomainBean.getCityName());
				//查询订单总数
				Map<String, Object> queryContractPageMap = new HashMap<>();
				// The aggregate is selected by the clinic as department and the tenant from map.
				queryContractPageMap.put("departCode", umUserinfoReDomainBean.getUserinfoCode());
				queryContractPageMap.put("tenantCode", map.get("tenantCode"));
				// sumDataBmoney, sumRefundMoney and sumMoney give billed, refunded and effective
				// totals; missing values count as zero.
				Map<String,Object> countMoneyNew = ocContractService.getCountMoneyNew(queryContractPageMap);
				logger.info(CODE + ".queryOcClinicReport.countMoneyNew", countMoneyNew);
				// 订单数
				ocClinicReportDomain.setOrderTotal((Integer)countMoneyNew.get("ocCountTools"));
				// 开票总价 orderPriceTotal
				ocClinicReportDomain.setOrderPriceTotal(null==countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));
				// 退款总金额refundPriceTotal
				ocClinicReportDomain.setRefundPriceTotal(null==countMoneyNew.get("sumRefundMoney") ? BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumRefundMoney").toString()));
				// 有效总金额
				ocClinicReportDomain.setEffectivePriceTotal(null==countMoneyNew.get("sumMoney") ? BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumMoney").toString()));
				// 跑返费返点 returningServantPriceTotal
				ocClinicReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBean.getUserinfoCode(), map.get("tenantCode").toString()));
				// One report row per clinic, in query order.
				list.add(ocClinicReportDomain);
			}
			try {
				// Paging data from the clinic query is copied onto the result.
				BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
			} catch (Exception e) {
				e.printStackTrace();
			}
			supQueryResult.setList(list);
			supQueryResult.setRows(list);
			return supQueryResult;
		} else {
			return supQueryResult;
		}
	}

	/**
	 * 分销商/员工报表
	 */
	protected SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request, Map<String, Object> map){
		// Distributor and employee report per retailer-type user: clinics under it, dentists under
		// those clinics, its contracts by company code, the order total from contractInmoney,
		// refunds from refund records, effective = total − refunds, and the balance total as
		// rebate.
		logger.info(CODE + ".queryOcDistributorEmployeeReport", "================================分销商/员工报表================================");
		logger.info(CODE + ".queryOcDistributorEmployeeReport", "================================map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");

		Map<String, Object> queryUserinfoPageMap = new HashMap<>();
		// Distributors are users of quality "retailer"; companyCode selects one distributor.
		queryUserinfoPageMap.put("userinfoQuality", "retailer");
		queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
		// companyCode filters the distributor's own user code.
		queryUserinfoPageMap.put("userinfoCode", map.get("companyCode"));

		queryUserinfoPageMap.put("rows", map.get("rows"));
		queryUserinfoPageMap.put("page", map.get("page"));
		queryUserinfoPageMap.put("startRow", map.get("startRow"));
		queryUserinfoPageMap.put("endRow", map.get("endRow"));

		// A city code takes precedence over the province code.
		if(map.get("cityCode") == null){
			queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
		}else {
			queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
		}

		queryUserinfoPageMap.put("fuzzy",true);
		// Paging applies to distributors.
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);

		List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
		if(umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList()!=null) {
			umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
		}

		List<OcDistributorEmployeeReportDomain> list = new ArrayList<>();
		for(int i=0; i<umUserinfoReDomainBeanList.size(); i++){
			OcDistributorEmployeeReportDomain ocDistributorEmployeeReportDomain = new OcDistributorEmployeeReportDomain();
			ocDistributorEmployeeReportDomain.setDistributorName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());

			//牙科诊所
			Map<String, Object> clinicMap = new HashMap<>();
			clinicMap.put("userinfoQuality", "service");
			clinicMap.put("tenantCode", map.get("tenantCode"));
			// Clinics are service-type users whose parent is the distributor.
			clinicMap.put("userinfoParentCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());

			clinicMap.put("fuzzy",true);
			SupQueryResult<UmUserinfoReDomainBean> umClinicSupQueryResult = userService.queryUserinfoPage(clinicMap);

			List<UmUserinfoReDomainBean> umClinicBeanList = new ArrayList<>();
			if(umClinicSupQueryResult != null && umClinicSupQueryResult.getList()!=null) {
				umClinicBeanList = umClinicSupQueryResult.getList();
			}
			// The clinic count is the size of the returned list.
			ocDistributorEmployeeReportDomain.setClinicTotal(umClinicBeanList.size());

			//牙医
			if(umClinicBeanList.isEmpty()){
				// Zero clinics sets the dentist total to 0 explicitly.
				ocDistributorEmployeeReportDomain.setDentistTotal(0);
			}
			// Running dentist total across this distributor's clinics.
			int dentistTotal = 0;
			for(int j=0; j<umClinicBeanList.size(); j++) {
				Map<String, Object> dentistMap = new HashMap<>();
				dentistMap.put("userinfoQuality", "group");
				dentistMap.put("tenantCode", map.get("tenantCode"));
				dentistMap.put("userinfoParentCode", umClinicBeanList.get(j).getUserinfoCode());

				dentistMap.put("fuzzy", true);
				SupQueryResult<UmUserinfoReDomainBean> umDentistSupQueryResult = userService.queryUserinfoPage(dentistMap);

				List<UmUserinfoReDomainBean> umDentistBeanList = new ArrayList<>();
				if (umDentistSupQueryResult != null && umDentistSupQueryResult.getList() != null) {
					umDentistBeanList = umDentistSupQueryResult.getList();
				}
				// Each clinic adds its dentist count.
				dentistTotal += umDentistBeanList.size();
				// Set after each clinic, so the final value is the sum over all clinics.
				ocDistributorEmployeeReportDomain.setDentistTotal(dentistTotal);

			}

			//订单信息
			Map<String, Object> queryContractPageMap = new HashMap<>();
			// Contracts are selected by the distributor as company within the tenant.
			queryContractPageMap.put("companyCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("tenantCode", map.get("tenantCode"));

			SupQueryResult<OcContractReDomain>  ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();

			// The order count is the number of contracts returned.
			ocDistributorEmployeeReportDomain.setOrderTotal(ocContractReDomainList.size());
			ocDistributorEmployeeReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
			// Refunds require one refund query per contract.
			ocDistributorEmployeeReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList,map.get("tenantCode").toString()));

			// Example: orders of 1000 with refunds of 150 give an effective total of 850.
			ocDistributorEmployeeReportDomain.setEffectivePriceTotal(ocDistributorEmployeeReportDomain.getOrderPriceTotal().subtract(ocDistributorEmployeeReportDomain.getRefundPriceTotal()));
			// The rebate is the sum of balance records for the distributor's code.
			ocDistributorEmployeeReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(),map.get("tenantCode").toString()));

			list.add(ocDistributorEmployeeReportDomain);
		}

		SupQueryResult<OcDistributorEmployeeReportDomain> supQueryResult= new SupQueryResult<>();

		try {
			BeanUtils.copyAllPropertys(supQueryResult,umUserinfoReDomainBeanSupQueryResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);

		return supQueryResult;
	}

	/**
	 * 牙医报表
	 */
	protected SupQueryResult<OcDentalReportDomain> queryOcDentalReport(HttpServletRequest request, Map<String, Object> map){
		// Dentist report per group-type user: an optional filter keeps only dentists whose parent
		// is departCode, the clinic name comes from the parent, and the order, refund, effective
		// and rebate totals are computed by employee code.
		logger.info(CODE + ".queryOcDentalReport", "================================牙医报表================================");
		logger.info(CODE + ".queryOcDentalReport", "================================map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");

		Map<String, Object> queryUserinfoPageMap = new HashMap<>();
		// Dentists are group-type users; userinfoSort is passed through as a filter.
		queryUserinfoPageMap.put("userinfoQuality", "group");
		queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
		// userinfoSort comes from the caller's map.
		queryUserinfoPageMap.put("userinfoSort", map.get("userinfoSort"));

		queryUserinfoPageMap.put("rows", map.get("rows"));
		queryUserinfoPageMap.put("page", map.get("page"));
		queryUserinfoPageMap.put("startRow", map.get("startRow"));
		queryUserinfoPageMap.put("endRow", map.get("endRow"));

		if(map.get("cityCode") == null){
			queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
		}else {
			queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
		}

		queryUserinfoPageMap.put("fuzzy",true);
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);

		List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
		if(umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList()!=null) {
			umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
		}

		// One unfiltered query of the tenant's users serves the parent checks and clinic names.
		Map<String, Object> queryUserinfoPageAllMap = new HashMap<>();
		queryUserinfoPageAllMap.put("tenantCode", map.get("tenantCode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
		List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();

		// With departCode set, a dentist is kept only when its parent code equals departCode and
		// that parent exists in the full list.
		if(map.get("departCode") != null){
			for (Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator(); iterator.hasNext(); ) {
				UmUserinfoReDomainBean next = iterator.next();

				Boolean flag = true;
				for(int i=0; i<userinfoAllList.size(); i++){
					// The parent is matched by code in the full list.
					if(next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())){
						if(userinfoAllList.get(i).getUserinfoCode().equals(map.get("departCode"))) {
							flag = false;
							break;
						}
					}
				}

				// A dentist with no matching parent is removed.
				if(flag) {
					iterator.remove();
				}
			}
		}

		List<OcDentalReportDomain> list = new ArrayList<>();
		// One report row per remaining dentist.
		for(int i=0; i<umUserinfoReDomainBeanList.size(); i++){
			OcDentalReportDomain ocDentalReportDomain = new OcDentalReportDomain();

			// The type column shows the dentist's quality type name.
			ocDentalReportDomain.setType(umUserinfoReDomainBeanList.get(i).getQualityQtypeName());
			//牙医姓名
			ocDentalReportDomain.setName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());

			//诊所名称
			for(int j=0; j<userinfoAllList.size(); j++){
				// The first user whose code equals the dentist's parent names the clinic.
				if(userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())){
					ocDentalReportDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
					break;
				}
			}

			//订单信息
			Map<String, Object> queryContractPageMap = new HashMap<>();
			// Contracts are selected by the dentist as employee within the tenant.
			queryContractPageMap.put("employeeCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("tenantCode", map.get("tenantCode"));

			SupQueryResult<OcContractReDomain>  ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();

			ocDentalReportDomain.setOrderTotal(ocContractReDomainList.size());
			ocDentalReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
			ocDentalReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList,map.get("tenantCode").toString()));

			// Effective total = order total − refunds.
			ocDentalReportDomain.setEffectivePriceTotal(ocDentalReportDomain.getOrderPriceTotal().subtract(ocDentalReportDomain.getRefundPriceTotal()));
			ocDentalReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(),map.get("tenantCode").toString()));

			list.add(ocDentalReportDomain);
		}

		SupQueryResult<OcDentalReportDomain> supQueryResult= new SupQueryResult<>();

		try {
			BeanUtils.copyAllPropertys(supQueryResult,umUserinfoReDomainBeanSupQueryResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}

	/**
	 * 退款总额
	 */
	private BigDecimal getRefundPriceTotal(List<OcContractReDomain> ocContractReDomainList,String tenantCode){

		// One refund query per contract; contractMoney of every refund record is summed. Example:
		// refunds of 20 and 5 on one order and 10 on another give 35.
		BigDecimal refundPriceTotal = new BigDecimal(0);
		for(int j=0; j<ocContractReDomainList.size(); j++){
			Map<String, Object> queryRefundPageMap = new HashMap<>();
			// Refunds are found by bill code within the given tenant.
			queryRefundPageMap.put("contractBillcode", ocContractReDomainList.get(j).getContractBillcode());
			queryRefundPageMap.put("tenantCode", tenantCode);

			SupQueryResult<OcRefundReDomain>  ocRefundReDomainSupQueryResult = ocRefundService.queryRefundPage(queryRefundPageMap);

			List<OcRefundReDomain> ocRefundList = ocRefundReDomainSupQueryResult.getList();
			// Each refund record's contractMoney adds to the total.
			for(OcRefundReDomain ocRefundReDomain : ocRefundList){
				refundPriceTotal = refundPriceTotal.add(ocRefundReDomain.getContractMoney());
			}
		}
		return refundPriceTotal;
	}

	/**
	 * 余额总额
	 */
	private BigDecimal getPteBalanceamtPriceTotal(String memberCode, String tenantCode){

		// Sums balanceAllamount over every balance record of the member within the tenant; no
		// records give zero.
		Map<String, Object> pteBalanceamtMap = new HashMap<>();
		pteBalanceamtMap.put("memberCode", memberCode);
		pteBalanceamtMap.put("tenantCode", tenantCode);

		SupQueryResult<PteBalanceamtReDomain>  pteBalanceamtReDomainSupQueryResult = pteBalanceamtService.queryBalanceamtPage(pteBalanceamtMap);

		List<PteBalanceamtReDomain> list = pteBalanceamtReDomainSupQueryResult.getList();

		BigDecimal pteBalanceamtPriceTotal = new BigDecimal(0);
		// Each balance record's full amount is added.
		for(PteBalanceamtReDomain pteBalanceamtReDomain : list){
			pteBalanceamtPriceTotal = pteBalanceamtPriceTotal.add(pteBalanceamtReDomain.getBalanceAllamount());
		}

		return pteBalanceamtPriceTotal;
	}

	/**
	 * 订单总额
	 */
	private BigDecimal getPriceTotal(List<OcContractReDomain> ocContractReDomainList){

		// Sums contractInmoney over the given contracts; an empty list gives zero.
		BigDecimal priceTotal = new BigDecimal(0);
		for(OcContractReDomain ocContractReDomain : ocContractReDomainList){
			priceTotal = priceTotal.add(ocContractReDomain.getContractInmoney());
		}

		return priceTotal;
	}

	/**
	 * 提交订单
	 *
	 * @param contractType 枚举数配contractType
	 * @param memberBcode 会员编号
	 */
	protected HtmlJsonReBean createOrderRule(HttpServletRequest request, String orderDomainStr,
                                             String contractType, String memberBcode, String contractProperty) {
		// 订单包裹信息
		if (StringUtils.isBlank(orderDomainStr)) {
			// Rule-based order creation: the same type resolution and overrides as createOrder,
			// but with memberBcode the organisation data comes from getOrgUserRuleBean, which may
			// also set a currency, and organisation data is always resolved without asking
			// checkOrg. The first order's appmanageIcode, when set, replaces the request's app
			// code.
			logger.error(CODE + ".createOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the first order's fields are read for type, organisation overrides and app code.
		List<OrderDomain> orderDomainList = (List<OrderDomain>) JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
		if (null == orderDomainList || orderDomainList.isEmpty()) {
			logger.error(CODE + ".createOrder", "orderDomainStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A missing session ends the call, so later steps use it without checks.
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".createOrder", "UserSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// 订单中未设置合同类型时,使用传入的合同类型
		if (StringUtils.isBlank(orderDomainList.get(0).getContractType())) {
			// 未传合同类型时订单为一般
			if (StringUtils.isBlank(contractType)) {
				// A blank type on both sides defaults to ContractType.CON.
				contractType = ContractType.CON.getCode();
			}
			orderDomainList.get(0).setContractType(contractType);
		}
		// 未传合同类型时以订单为准
		if (StringUtils.isBlank(contractType)) {
			// A blank parameter takes the type now stored on the first order.
			contractType = orderDomainList.get(0).getContractType();
		}

		// The settings are needed by getOrgUserBean for the sales-representative check.
		TypeBean typeBean = ocShoppingService.getOcSetting(contractType,userSession.getTenantCode());
		/** 订单信息 */
		OrgUserBean orgUserBean = null;
		// With a member code, getOrgUserRuleBean skips the sales-representative check.
		if (StringUtils.isNotBlank(memberBcode)) {
			orgUserBean = getOrgUserRuleBean(memberBcode,
					userSession, getCompanyCode(request), userSession.getTenantCode());
		} else {
			// Without a member code the session user is the member and the check applies; its
			// exception becomes an error bean.
			try {
				orgUserBean = getOrgUserBean(userSession.getUserPcode(),
						userSession, null, userSession.getTenantCode(),orderDomainList,typeBean);
			} catch (Exception e) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
			}
		}
		// Both helpers return a bean, possibly empty, whenever the session has a tenant code, and
		// the order's values then override it.
		if(StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
			orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
			orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
		}
		// Department code and shortname from the order are copied as a pair.
		if(StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())) {
			orgUserBean.setDepartCode(orderDomainList.get(0).getDepartCode());
			orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
		}
		if(StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname())) {
			orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
		}
		
		if(StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode())) {
			orgUserBean.setCompanyCode(orderDomainList.get(0).getCompanyCode());
			orgUserBean.setCompanyShortname(orderDomainList.get(0).getCompanyShortname());
		}
		
		/**确认上级渠道信息**/
		makeChannel(orderDomainList,request);
		//如果订单传了应用系统优先应用订单的，否则监听的应用系统
		String appmanageIcode = orderDomainList.get(0).getAppmanageIcode();
		// The order's app code wins; the request's app code is only the fallback.
		if (StringUtils.isBlank(appmanageIcode)) {
			appmanageIcode = getProappCode(request);
		}

		// The member code is passed to the rule service as well.
		return ocShoppingService.createOcOrderRule(orderDomainList, contractType, userSession,
                appmanageIcode, getOauthEnvCode(request), orgUserBean, contractProperty,memberBcode);
	}

	/**
	 * 成员及部门
	 * 
	 * @return
	 */
	public OrgUserBean getOrgUserRuleBean(String memberBcode, UserSession userSession, String companyCode,
			String tenantCode) {
		// Like getOrgUserBean without the sales-representative check: it copies the first
		// customer-relation record and, when the member's quality type code is "1", sets
		// pricesetCurrency from the first "exchangerate" flag setting. A non-blank, different
		// session company still replaces the company.
		if (null == userSession || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		OrgUserBean orgUserBean = null;
		String userCode = userSession.getUserCode();
		// Only with a company code is the acting user's employee record fetched.
		if (StringUtils.isNotBlank(companyCode)) {// 业务指定公司
			orgUserBean = orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
		}
		if (null == orgUserBean) {// 根据传参无法获取到则新建空
			orgUserBean = new OrgUserBean();
		}
		// The member code is set even when blank.
		orgUserBean.setMemberBcode(memberBcode);
		if (StringUtils.isNotBlank(memberBcode)) {// memberBcode不为空的情况下使用memberBcode查询
			// 查询用户归属信息
			SupQueryResult<CtCustrelReDomain> qcust = ctCustrelService.queryCustrelPage(getQueryMapParam("userinfoCode,tenantCode",
					memberBcode, tenantCode));
			logger.info(qcust.toString()+"12345");
			if (null != qcust) {
				if (ListUtil.isNotEmpty(qcust.getList())) {
					// The first relation record supplies customer, company, employee and
					// department.
					CtCustrelReDomain ctustrelReDomain = qcust.getList().get(0);
					orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
					orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
					orgUserBean.setCompanyCode(ctustrelReDomain.getCompanyCode());
					orgUserBean.setEmployeeCode(ctustrelReDomain.getEmployeeCode());
					orgUserBean.setEmployeeName(ctustrelReDomain.getEmployeeName());
					orgUserBean.setDepartCode(ctustrelReDomain.getDepartCode());
					orgUserBean.setDepartShortname(ctustrelReDomain.getDepartName());
					orgUserBean.setCompanyShortname(ctustrelReDomain.getCompanyShortname());
				}
			}
			//如果是国际部用户则要用美元结算
			SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode", memberBcode, tenantCode));
			// The currency check runs whether or not a relation record exists.
			if (null != umUser) {
				if (ListUtil.isNotEmpty(umUser.getList())) {
					UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
					// Only quality type code "1" triggers the currency lookup.
					if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
						//获取美元汇率
						Map<String, Object> ddmap = new HashMap<>();
						// The flag setting is queried by code alone.
						ddmap.put("flagSettingCode", "exchangerate");
						SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
						if (ListUtil.isNotEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
							DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
							logger.info(ddFalgSettingReDomain.toString()+"111222");
							logger.info(orgUserBean.toString()+"1111111");
							// The first setting's flagSettingPro becomes the bean's price
							// currency.
							orgUserBean.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
						}
					}
				}
			}

		}
		// A non-blank session company replaces a different company and its shortname.
		if (StringUtils.isNotBlank(userSession.getCompanyCode())) {// 根据用户取所属公司
			if (!userSession.getCompanyCode().equals(orgUserBean.getCompanyCode())) {
				orgUserBean.setCompanyCode(userSession.getCompanyCode());
				orgUserBean.setCompanyShortname(userSession.getCompanyShortname());
			}
		}
		return orgUserBean;
	}
	/**
	 * 返佣统计
	 * @param request
	 * @param map
	 * @return
	 */
	protected SupQueryResult<OcCommissionStatisticsDomain> queryOcCommissionStatisticsDomain(HttpServletRequest request,
			Map<String, Object> map) {
		// Commission summary: total = sum of the member's balance amounts, balance = outer account
		// amount, withdrawn = total − balance. Example: a total of 300 and a balance of 120 give
		// 180 withdrawn.
		logger.info(CODE + ".queryOcCommissionStatisticsDomain","================================返佣数据统计================================");
		logger.info(CODE + ".queryOcCommissionStatisticsDomain","================================map->"+ JsonUtil.buildNonEmptyBinder().toJson(map)+ "================================");
		// userinfoCode and tenantCode are required; a blank code returns null.
		if(map.get("userinfoCode") == null || map.get("tenantCode") == null|| "".equals(map.get("userinfoCode").toString().trim())){
			logger.info(CODE + ".queryOcCommissionStatisticsDomain","请求参数为null或者为空");
			return null;
		}
		// One statistics row holds all three figures.
		OcCommissionStatisticsDomain ocCommissionStatisticsDomain = new OcCommissionStatisticsDomain();
		//返佣总金额
		ocCommissionStatisticsDomain.setReturningServantTotal(getPteBalanceamtPriceTotal(map.get("userinfoCode").toString(), map.get("tenantCode").toString()));
		logger.info(CODE + ".queryOcCommissionStatisticsDomain","================================返佣总金额->" + ocCommissionStatisticsDomain.getReturningServantTotal()+ "================================");
		//返佣余额
		ocCommissionStatisticsDomain.setRebateBalance(getVdFaccountOuterForAmount(map.get("userinfoCode").toString(), map.get("tenantCode").toString()));
		logger.info(CODE + ".queryOcCommissionStatisticsDomain","================================返佣余额->" + ocCommissionStatisticsDomain.getRebateBalance()+ "================================");
		//返佣提现总金额
		ocCommissionStatisticsDomain.setWithdrawalTotal(ocCommissionStatisticsDomain.getReturningServantTotal().subtract(ocCommissionStatisticsDomain.getRebateBalance()));
		logger.info(CODE + ".queryOcCommissionStatisticsDomain","================================返佣提现金额->" + ocCommissionStatisticsDomain.getWithdrawalTotal()+ "================================");
		// The result holds a single row and no paging data.
		List<OcCommissionStatisticsDomain> list = new ArrayList<>();
		list.add(ocCommissionStatisticsDomain);
		SupQueryResult<OcCommissionStatisticsDomain> supQueryResult = new SupQueryResult<>();
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}
	/**
	 * 查询账户余额
	 * @param merchantCode
	 * @return
	 */
	private BigDecimal getVdFaccountOuterForAmount(String merchantCode, String tenantCode) {
		//判断是销售用户还是客户1. 销售2.客户
		String type = merchantCode.substring(0, 1);
		// 101(会员账户),201(商家账户)
		String faccountType = "101";
		// A merchant code starting with "2" reads account type 201 and any other first character
		// reads 101; the first returned account's amount is used, and zero when none is returned.
		if("2".equals(type)){
			faccountType = "201";
		}
		// The outer account service returns the accounts for the code, type and tenant.
		List<VdFaccountInfo> vdFaccountInfos1 = vdFaccountOuterService.queryOuterFaccount(merchantCode, faccountType, tenantCode);
		if (ListUtil.isEmpty(vdFaccountInfos1)) {
			logger.error(CODE + ".vdFaccountInfos1.null", merchantCode + "====" + faccountType + "====" + tenantCode);
			return new BigDecimal(0);
		}
		// Only the first account's amount is returned.
		return vdFaccountInfos1.get(0).getFaccountAmount();
	}
	/**
	 * 创建订单 基于pc的创建订单
	 * @param request
	 * @param orderDomainStr
	 * @param contractType
	 * @param memberBcode
	 * @return
	 */
	protected HtmlJsonReBean createOrderpc(HttpServletRequest request, String orderDomainStr, String contractType,
			String memberBcode,String contractProperty) {// 创建订单
		// PC order creation: with memberBcode it uses getOrgUserBean, including the
		// sales-representative check, otherwise getOrgUserBeanpc for the session user; then the
		// same overrides, channel filling and createOcOrderRule, always with the request's app
		// code.
		if (StringUtils.isBlank(orderDomainStr)) {
			logger.error(CODE + ".createOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		List<OrderDomain> orderDomainList = JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr,
				OrderDomain.class);
		if (null == orderDomainList || orderDomainList.isEmpty()) {
			logger.error(CODE + ".createOrder", "orderDomainStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".createOrder", "UserSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Type resolution matches createOrder: a blank order type takes the parameter, defaulting
		// to CON.
		if (StringUtils.isBlank(orderDomainList.get(0).getContractType())) {// 业务
			if (StringUtils.isBlank(contractType)) {// 参数
				contractType = ContractType.CON.getCode();
			}
			orderDomainList.get(0).setContractType(contractType);
		}if (StringUtils.isBlank(contractType)) {
			contractType = orderDomainList.get(0).getContractType();
		
		}
		
		// The settings are needed for getOrgUserBean's sales-representative check.
		TypeBean typeBean = ocShoppingService.getOcSetting(contractType, userSession.getTenantCode());
		// 人员信息部门信息
		OrgUserBean orgUserBean = null;
		// Its exception, such as a missing sales representative, becomes an error bean with its
		// message.
		if (StringUtils.isNotBlank(memberBcode)) {
			try {
				orgUserBean = getOrgUserBean(memberBcode, userSession, getCompanyCode(request), userSession.getTenantCode(), orderDomainList, typeBean);
			} catch (Exception e) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,e.getMessage());
			}
		}else {
			// The session user's own P-code is the member when none is given.
			orgUserBean = getOrgUserBeanpc(userSession.getUserPcode(), userSession, null, userSession.getTenantCode());
		}
		//部门员工信息
		if (StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
			// Employee code and name from the order override the derived values.
			orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
			orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
		}
		if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())) {
			orgUserBean.setDepartCode(orderDomainList.get(0).getDepartCode());
			orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
		}
		if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname())) {
			orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
		}if (StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode())) {
			orgUserBean.setCompanyCode(orderDomainList.get(0).getCompanyCode());
			orgUserBean.setCompanyShortname(orderDomainList.get(0).getCompanyShortname());
		}
		
		// Channel fields are filled before the order list goes to the service.
		makeChannel(orderDomainList, request);
		// The request's app code is used here; the order's appmanageIcode is not consulted.
		return ocShoppingService.createOcOrderRule(orderDomainList, contractType, userSession, getProappCode(request),
				getOauthEnvCode(request), orgUserBean,contractProperty,memberBcode);
	}
	public OrgUserBean getOrgUserBeanpc(String memberBcode, UserSession userSession, String companyCode,
			String tenantCode) {
		// Like getOrgUserRuleBean, but the currency lookup only happens when a customer-relation
		// record exists.
		if (null == userSession || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		OrgUserBean orgUserBean = null;
		String userCode = userSession.getUserCode();
		if (StringUtils.isNotBlank(companyCode)) {// 业务指定公司
			orgUserBean = orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
		}
		if (null == orgUserBean) {// 根据传参无法获取到则新建空
			orgUserBean = new OrgUserBean();
		}
		orgUserBean.setMemberBcode(memberBcode);
		// The member's relation data is copied only when a record is found.
		if (StringUtils.isNotBlank(memberBcode)) {// memberBcode不为空的情况下使用memberBcode查询
			// 查询用户归属信息
			SupQueryResult<CtCustrelReDomain> qcust = ctCustrelService.queryCustrelPage(getQueryMapParam("userinfoCode,tenantCode",
					memberBcode, tenantCode));
			if (null != qcust) {
				if (ListUtil.isNotEmpty(qcust.getList())) {
					CtCustrelReDomain ctustrelReDomain = qcust.getList().get(0);
					orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
					orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
					orgUserBean.setCompanyCode(ctustrelReDomain.getCompanyCode());
					orgUserBean.setEmployeeCode(ctustrelReDomain.getEmployeeCode());
					orgUserBean.setEmployeeName(ctustrelReDomain.getEmployeeName());
					orgUserBean.setDepartCode(ctustrelReDomain.getDepartCode());
					orgUserBean.setDepartShortname(ctustrelReDomain.getDepartName());
					orgUserBean.setCompanyShortname(ctustrelReDomain.getCompanyShortname());
					//如果是国际部用户则要用美元结算
					SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode", memberBcode, tenantCode));
					// The member's quality type decides the currency, as in getOrgUserRuleBean.
					if (null != umUser) {
						if (ListUtil.isNotEmpty(umUser.getList())) {
							UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
							// Only quality type code "1" sets the currency.
							if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
								//获取美元汇率
								Map<String, Object> ddmap = new HashMap<>();
								ddmap.put("flagSettingCode", "exchangerate");
								SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
								if (ListUtil.isNotEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
									DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
									logger.info(ddFalgSettingReDomain.toString()+"111222");
									logger.info(orgUserBean.toString()+"1111111");
									orgUserBean.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
								}
							}
						}
					}
				}
			}

		}
		// A non-blank, different session company replaces the company.
		if (StringUtils.isNotBlank(userSession.getCompanyCode())) {// 根据用户取所属公司
			if (!userSession.getCompanyCode().equals(orgUserBean.getCompanyCode())) {
				orgUserBean.setCompanyCode(userSession.getCompanyCode());
				orgUserBean.setCompanyShortname(userSession.getCompanyShortname());
			}
		}
		return orgUserBean;
	}
	/*** 
	 * 获取某年某月的第一天日期 
	 * @param date 8位或者6位数字 
	 * @return 形式为yyyy-MM-dd的当月第一天 
	 */  
	public static String getFirstDayByMonth(String date){  
	    // Parses the year and month from the first six digits after removing dashes and returns
	    // the first day of that month as "yyyy-MM-dd " with a trailing space.
	    if(date.contains("-")){  
	        date=date.replaceAll("-", "");  
	    }else{  
	        // Input without dashes and shorter than 6 or longer than 10 characters only prints a
	        // message, and parsing continues.
	        if(date.length()<6 || date.length()>10){  
	            System.out.println("日期错误！");  
	        }  
	    }  
	    // The first four digits are the year.
	    int year = Integer.parseInt(date.substring(0, 4));  
	    // The next two digits are the month, 1 to 12.
	    int month = Integer.parseInt(date.substring(4, 6));  
	    Calendar cal = Calendar.getInstance();  
	    cal.set(Calendar.YEAR, year);  
	    // Calendar months start at zero, hence the minus one.
	    cal.set(Calendar.MONTH, month-1);  
	    // The day becomes the month's minimum, which is 1.
	    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));   
	    // The pattern ends with a space, so the returned text carries a trailing space.
	    return new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());  
	}
	/**
	 * 查询
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	protected SupQueryResult<DaOpsumOrderlistReDomain> queryDaopsumOrderListPageCon(HttpServletRequest request,
			Map<String, Object> map) {
		logger.info(CODE + ".queryDaopsumOrderListPageCon", "================================da_opsum_orderlist================================");
		// The tenant always comes from the session, overriding any tenant in the map.
		map.put("tenantCode", getUserSession(request).getTenantCode());
		// A missing or empty opsumCode returns null without querying.
		if(map.get("opsumCode") == null || "".equals(map.get("opsumCode"))){
			logger.info(CODE + ".queryDaopsumOrderListPageCon", "================================缺少必要参数！================================");
			return null;
		}
		// The order-list page of that summary is returned unchanged.
		return daOpsumOrderlistService.queryOpsumOrderListPage(map);
	}

	/**
	 * 公共导出Excel
	 * 
	 * @param paramMap
	 *            参数（含tenantCode）
	 * @param infoMap
	 *            {fileName:xxx,userCode:xxx,headMap:xxx}
	 * @param fromDataList
	 */
	public void exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
		// Builds an .xls in memory: the header row comes from the showName values of headMap, and
		// one data row per map takes values by dataName, with null and the text "null" written as
		// empty. The file is written to a temp folder two levels above the web root, named with
		// today's yyyyMMdd and the file name, read back as bytes and stored through saveExcel; any
		// failure is logged and ends the export without a result.
		logger.error("paramMap-_=+" + "is", paramMap);
		// Both maps are required; an empty map only logs and returns.
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return;
		}
		// The tenant comes from the parameter map and is needed later by saveExcel.
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");
		// An export without a user code is refused.
		if (null == infoMap.get("userCode")) {
			logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
			return;
		}
		String userCode = (String) infoMap.get("userCode");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		long timeMillis = System.currentTimeMillis();
		// Today as yyyyMMdd prefixes the file name.
		String formatData = sdf.format(timeMillis);
		String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
		// Example: a file name "订单列表" becomes the date digits, a dash, then "订单列表".
		fileName = formatData + "-" + fileName;
		ArrayList<String> excelHeader = new ArrayList<String>();
		Object headMap = infoMap.get("headMap");
		if (null == headMap) {
			logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
			return;
		}
		// headMap is written to JSON and read back, so any list-of-maps form becomes List<Map>.
		List<Map<String, Object>> headMapList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
		if (ListUtil.isEmpty(headMapList)) {
			logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
			return;
		}
		// Every header entry must have a showName, and its order sets the column order.
		for (Map<String, Object> map : headMapList) {
			String showName = map.get("showName").toString();
			excelHeader.add(showName);
		}
		String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
		// The older binary .xls format, through HSSF.
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet(fileName);
		HSSFRow row = sheet.createRow(0);
		// Column indexes are shorts.
		for (short i = 0; i < headers.length; i++) {
			HSSFCell cell = row.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);
			// A new style and font are created for each header cell.
			HSSFCellStyle setBorder = workbook.createCellStyle();
			HSSFFont font = workbook.createFont();
			// 设置标题样式
			font.setFontName("仿宋_GB2312");
			font.setFontHeightInPoints((short) 10);
			font.setBold(true);
			setBorder.setFont(font);
			cell.setCellStyle(setBorder);
		}
		// Each data row becomes a String array in header order.
		List<Object[]> dataList = new ArrayList();
		ArrayList<String> data = null;
		// Rows are written in the order of fromDataList.
		for (Map<String, Object> map : fromDataList) {
			data = new ArrayList<String>();
			for (Map<String, Object> map1 : headMapList) {
				// Every header entry must also have a dataName.
				String beanName = map1.get("dataName").toString();
				String value = "";
				if (StringUtils.isNotBlank(beanName)) {
					// A missing key and the literal text "null" both become empty cells.
					value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
					if ("null".equals(value)) {
						value = "";
					}
				}
				data.add(value);
			}
			// The row array is typed as String[] though stored as Object[].
			Object array[] = data.toArray(new String[data.size()]);
			dataList.add(array);
		}
		try {
			// The utility fills the sheet starting at row 0 with the given date pattern.
			ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
			return;
		}
		// 文件类型
		String fileType = "xls";
		// 将制作好的文件 保存到服务器
		String tempPath = new File(request.getSession().getServletContext().getRealPath("/"), "../../temp/" + fileName + "." + fileType).getPath();
		// The temp path is built from the web root, so it is only blank when building it failed.
		if (StringUtils.isBlank(tempPath)) {
			logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
			return;
		}
		OutputStream outputStream = null;
		try {
			// The parent folders are created first so FileOutputStream can open the path.
			new File(tempPath).getParentFile().mkdirs();
			outputStream = new FileOutputStream(tempPath);
			// The workbook is written to disk and read back below, rather than taken from memory.
			workbook.write(outputStream);
			outputStream.flush();
		} catch (IOException e) {
			logger.error("SpringmvnNewController.exportComExcel.close", e);
			return;
		} finally {
			if (null != outputStream) {
				try {
					outputStream.close();
				} catch (IOException e) {}
			}
		}
		byte[] bytes = null;
		try {
			// The bytes read back from the temp file are what gets uploaded.
			bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
			return;
		}
		// saveExcel performs the upload; its result is not returned to the caller.
		saveExcel(bytes, fileName, userCode, fileType, tenantCode);
	}

	public void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
		// Wraps the bytes as a file record and a Base64 upload bean and saves them under file sort
		// FILE_11; missing bytes, name or tenant only log.
		if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
			logger.error("SpringmvnNewController.exportComExcel.saveExcel", (bytes == null ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
			return;
		}
		// 生成文件对象
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		// The file record carries the name, the owner user code, type "0" and the raw bytes.
		fmFileReDomainBean.setFileName(fileName);
		fmFileReDomainBean.setFileOwner(userCode);
		// File type "0" is set here and again inside saveFile.
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileContext(bytes);

		// 给文件服务器添加文件
		FileBean fileBean = new FileBean();
		// 赋值文件流进去
		fileBean.setBytes(Base64.encodeBase64(bytes));
		// 文件类型 文件标识
		fileBean.setFileType(fileType);
		// 文件名称
		fileBean.setOriginalFilename(fileName);
		// 文件大小
		fileBean.setSize(1l);

		// The upload result is not used further.
		saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
	}

	/**
	 * 添加文件
	 * 
	 * @param fileBean
	 * @param fileSort
	 * @param FmFileDomainBeanBean
	 * @return
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
		// Posts the file to route fm.file.saveFile, then prefixes the returned URL with the
		// tenant's filePath setting, falling back to a shared default key, and inserts the system
		// file separator unless the URL already starts with a slash or backslash.
		if (null == FmFileDomainBeanBean || null == fileBean) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			// The route name selects the file service operation.
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
			FmFileDomainBeanBean.setFileType("0");
			// A blank file sort falls back to FILE_02.
			FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
			FmFileDomainBeanBean.setTenantCode(tenantCode);
			// 组装文件根路径
			FmFileDomainBeanBean.setRootPath(tenantCode + "/");

			// The upload list holds the single file bean.
			List<FileBean> fileBeanList = new ArrayList<FileBean>();
			fileBeanList.add(fileBean);
			pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
			pmap.putParamToJson("fileBeanList", fileBeanList);
			String key = "filePath";
			String settingType = "0";
			// The service reply is read into a FmFileReDomainBean.
			fmFileReDomainBean = htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
			// Setting key format: tenant, type "0" and "filePath" joined by dashes.
			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
			if (StringUtils.isBlank(httpPath)) {
				// A tenant without its own setting uses the shared default key.
				httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
			}
			// 赋值上传后 文件地址
			String fileUrl = fmFileReDomainBean.getFileUrl();
			// A blank returned URL is left as it is.
			if (StringUtils.isNotBlank(fileUrl)) {
				String separator = System.getProperties().getProperty("file.separator");// 分隔符
				// A URL that already starts with a slash or backslash gets no extra separator.
				if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
					separator = "";
				}
				// Example: setting "H" and URL "a/b" give "H", the system separator, then "a/b".
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			// 设置全路径
			fmFileReDomainBean.setRootPath(fileUrl);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
			return null;
		}
		return fmFileReDomainBean;
	}

	/**
	 * 修改对应订单的商品信息
	 * 
	 * @param request
	 *            请求
	 * @param contractGoods
	 *            订单商品参数
	 * @return
	 */
	public HtmlJsonReBean updateContractGoodsCom(HttpServletRequest request, OcContractGoodsReDomain contractGoods) {
		// The request tenant is set on the goods before the update.
		if (null == contractGoods) {
			logger.error(CODE + ".updateContractGoodsCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant from the request overwrites any tenant in the body.
		contractGoods.setTenantCode(getTenantCode(request));
		return ocContractService.updateContractGoods(contractGoods);
	}

	/**
	 * 只修改数据状态为2
	 * 
	 * @param request
	 * @param contract
	 * @return
	 */
	public HtmlJsonReBean updateContractStateByCode(HttpServletRequest request, OcContractReDomain contract) {
		// Requests a move to state 2, guarded by the contract's current dataState sent as
		// oldDataState.
		if (null == contract) {
			logger.error(CODE + ".updateContractGoodsCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The contract is addressed by bill code and request tenant.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contract.getContractBillcode());
		map.put("tenantCode", getTenantCode(request));
		map.put("dataState", 2);
		// The service receives the contract's state as the expected old state.
		map.put("oldDataState", contract.getDataState());
		return ocContractService.updateContractStateByCode(map);
	}

	// Fills a goods line's limits: the maximum allocation from SKU rules and the maximum purchase
	// from the sale quota, then, for the promotion named by ginfoCode, the range entry whose
	// rangeCode equals the SKU number overrides base, multiple, price, minimum and allocation. A
	// nonzero base sets the maximum purchase to base minus multiple; a zero base clears it.
	// Example: base 10 and multiple 3 give 7.
	public OcContractGoodsDomain checkContractGoodsPm(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
		// 初始化查询SKU最大配货数
		ContractGoodsDomain.setGoodsAhnum(getSkuOneNum(ContractGoodsDomain, userSession));
		// 初始化查询SKU商品最大限购数
		ContractGoodsDomain.setGoodsTopweight(getSalequota(ContractGoodsDomain, userSession));
		// Range entries are queried by tenant and promotion code.
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("tenantCode", ContractGoodsDomain.getTenantCode());
		// The goods line's ginfoCode is used as the promotion code.
		map1.put("promotionCode", ContractGoodsDomain.getGinfoCode());
		// 组合促销方案查询条件赋值
		SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistReDomainSupQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map1);
		// Without range entries the SKU and quota values stay.
		if (ListUtil.isNotEmpty(pmPromotionRangelistReDomainSupQueryResult.getList())) {
			for (PmPromotionRangelistReDomain pmPromotionRangelistDomain : pmPromotionRangelistReDomainSupQueryResult.getList()) {
				// 匹配当前SKU
				if (pmPromotionRangelistDomain.getRangeCode().equals(ContractGoodsDomain.getSkuNo())) {
					// 组合促销限购基数赋值
					if (null != pmPromotionRangelistDomain.getDiscountAmount()) {
						// A non-null discount amount becomes the purchase base.
						ContractGoodsDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount()));
					}
					// The multiple defaults to 0, so the subtraction below never sees null.
					if (null == pmPromotionRangelistDomain.getCouponOnceAnums()) {
						pmPromotionRangelistDomain.setCouponOnceAnums(0);
					}
					if (null != pmPromotionRangelistDomain.getCouponOnceAnums()) {
						// 组合促销限购倍数赋值
						ContractGoodsDomain.setGoodsTopnum(new BigDecimal(pmPromotionRangelistDomain.getCouponOnceAnums()));
					}
					// 单价最终赋值
					ContractGoodsDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
					// 组合促销起订量
					if (null != pmPromotionRangelistDomain.getGoodsMinnum()) {
						ContractGoodsDomain.setGoodsMinnum(pmPromotionRangelistDomain.getGoodsMinnum());
					}
					// 组合促销最大配货数
					if (null != pmPromotionRangelistDomain.getGoodsNum1()) {
						ContractGoodsDomain.setGoodsAhnum(pmPromotionRangelistDomain.getGoodsNum1());
					}
					// 如果组合促销限购基数为0时候 最大限购为空
					if (null != pmPromotionRangelistDomain.getDiscountAmount() && 0 == pmPromotionRangelistDomain.getDiscountAmount()) {
						ContractGoodsDomain.setGoodsTopweight(null);
					}
					// 促销限购基数不为0情况下
					if (null != pmPromotionRangelistDomain.getDiscountAmount() && 0 != pmPromotionRangelistDomain.getDiscountAmount()) {
						// Maximum purchase = base − multiple.
						Integer sum = pmPromotionRangelistDomain.getDiscountAmount() - pmPromotionRangelistDomain.getCouponOnceAnums();
						ContractGoodsDomain.setGoodsTopweight(new BigDecimal(sum));
					}
				}
			}
		}
		return ContractGoodsDomain;
	}

	// Sums this SKU's quantity across the pre-sale child contracts (types 85 and 86) of the edit's
	// bill code: ordered quantity for states 1, -1 and 2, sent quantity for states 3 and 4.
	public BigDecimal checkContractGoodsNum(OcContractGoodsDomain ContractGoodsDomain, OcContractEditDomain editDomain) {
		// 默认赋值0
		BigDecimal goodsNumSum = BigDecimal.ZERO;
		// 根据传入的SKU单品累计已下单的此SKU数量
		Map<String, Object> ocParam = new HashMap<String, Object>();
		// Only types 85 and 86 are counted.
		ocParam.put("contractType", "85,86");
		ocParam.put("childFlag", true);
		// 预售订单父级编号
		ocParam.put("contractBbillcode", editDomain.getContractBillcode());
		// Children are found by having the edit's bill code as their batch bill code.
		SupQueryResult<OcContractReDomain> ocContractResult = ocContractService.queryContractPageReDomain(ocParam);
		logger.error("预售转正式订单====", JsonUtil.buildNormalBinder().toJson(ocContractResult));
		if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
			// Every goods line of every child is checked.
			for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
				for (OcContractGoodsDomain goods : contractReDomain.getGoodsList()) {
					// Only lines with the same SKU number add to the sum.
					if (ContractGoodsDomain.getSkuNo().equals(goods.getSkuNo())) {
						// 状态为1或-1时按下单数量累计
						if ((contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
							goodsNumSum = goodsNumSum.add(goods.getGoodsCamount());
						}
						// 状态为2时按下单数量累计
						if ((contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
							goodsNumSum = goodsNumSum.add(goods.getGoodsCamount());
						}
						// 状态为3或4时按实际发货数量累计
						if ((contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 || contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
							goodsNumSum = goodsNumSum.add(goods.getContractGoodsSendnum());
						}
					}
				}
			}
		}
		return goodsNumSum;
	}

	/**
	 * 查询当前商品 SKU最大配货数量
	 */
	public BigDecimal getSkuOneNum(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
		// Takes the first SKU rule; if its rule list yields a matching entry with a number, that
		// number replaces the rule's default. Zero when inputs or rules are missing.
		BigDecimal goodsAhnum = BigDecimal.ZERO;
		// Missing goods or session gives zero.
		if (null == ContractGoodsDomain || null == userSession) {
			logger.error(CODE + ".getSkuOneNum", "isnull");
			return goodsAhnum;
		}
		// 查找当前SKU规则
		List<RsSkuOneDomain> skuOneList = rsSkuOneService.getSkuOne(ContractGoodsDomain.getSkuNo(), ContractGoodsDomain.getGoodsNo(), null,ContractGoodsDomain.getTenantCode());
		logger.error(CODE + ".getSkuOneNum", JsonUtil.buildNormalBinder().toJson(skuOneList));
		// No rule for the SKU gives zero.
		if (ListUtil.isEmpty(skuOneList)) {
			logger.error(CODE + ".skuOneList" + ".getSkuOneNum", "isnull");
			return goodsAhnum;
		}
		// 取第一条规则
		RsSkuOneDomain skuOneDomain = skuOneList.get(0);
		// May update the rule's skuOneNum from the matching list entry.
		makeSkuOneDomainList(skuOneDomain, userSession);
		goodsAhnum = skuOneDomain.getSkuOneNum();
		return goodsAhnum;
	}

	/**
	 * 查询当前商品限购数（周期内限购总基数）
	 */
	public BigDecimal getSalequota(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
		// 初始化查询SKU商品最大限购数
		BigDecimal goodsTopnum = BigDecimal.ZERO;
		// Missing goods or session gives zero.
		if (null == ContractGoodsDomain || null == userSession) {
			logger.error(CODE + ".getSalequota", "isnull");
			return goodsTopnum;
		}
		// Checks the sale quota for one goods line and returns salequotaNums of the first goods
		// returned; zero when the check returns null.
		SalequotaGoods salequotaGoods = new SalequotaGoods();
		salequotaGoods.setMemberBcode(ContractGoodsDomain.getMemberBcode());
		// A blank buyer code falls back to the session user's P-code.
		if (StringUtils.isBlank(ContractGoodsDomain.getMemberBcode())) {
			salequotaGoods.setMemberBcode(userSession.getUserPcode());
		}
		salequotaGoods.setTenantCode(ContractGoodsDomain.getTenantCode());
		// 是否查询期额度
		salequotaGoods.setQuotaflag(true);
		// The quota service receives a single goods domain built from the line.
		List<GoodsDomain> goodsDomainList = new ArrayList<GoodsDomain>();
		GoodsDomain goodsDomain = new GoodsDomain();
		try {
			BeanUtils.copyAllPropertys(goodsDomain, ContractGoodsDomain);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("组装异常=======", JsonUtil.buildNormalBinder().toJson(ContractGoodsDomain));
		}
		goodsDomainList.add(goodsDomain);
		salequotaGoods.setGoodsDomainList(goodsDomainList);
		logger.error("checkStSalequota.salequotaGoods开始=====",JsonUtil.buildNormalBinder().toJson(salequotaGoods));
		// The quota check returns goods with their quota numbers filled in.
		SalequotaGoods checkSalequota = stSalequotaService.checkSalequota(salequotaGoods);
		logger.error("checkStSalequota.salequotaGoods结束=====",JsonUtil.buildNormalBinder().toJson(checkSalequota));
		// A null check result leaves the quota at zero.
		if (checkSalequota != null) {
			// Only the first returned goods entry is read.
			GoodsDomain goodsDomain1 = checkSalequota.getGoodsDomainList().get(0);
			goodsTopnum = goodsDomain1.getSalequotaNums();
		}
		return goodsTopnum;
	}

	// When the rule has list entries, the entry chosen for the session replaces the rule's number,
	// provided it has one.
	private void makeSkuOneDomainList(RsSkuOneDomain skuOneDomain, UserSession userSession) {
		if (ListUtil.isNotEmpty(skuOneDomain.getRsSkuOnelistDomainList())) {
			// The SKU service picks the entry matching the session user.
			RsSkuOnelistDomain rsSkuOnelistDomain = rsSkuOneService.checkSkuOne(skuOneDomain.getRsSkuOnelistDomainList(), userSession);
			logger.error(CODE + ".skuOneList" + ".makeSkuOneDomainList", JsonUtil.buildNormalBinder().toJson(rsSkuOnelistDomain));
			// A missing entry or number leaves the rule's default in place.
			if (null == rsSkuOnelistDomain || null == rsSkuOnelistDomain.getSkuOneNum()) {
				return;
			} else {
				skuOneDomain.setSkuOneNum(rsSkuOnelistDomain.getSkuOneNum());
			}
		}
	}

	// Passes the map to the contract service for an update by bill code; only a null map is
	// rejected.
	public HtmlJsonReBean updateContractByCode(Map<String, Object> map){
		if (null == map) {
			logger.error(CODE + ".updateContractCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.updateContractByCode(map);
	}
}
