/*
 * Spring MVC controller for the order (contract) endpoints under /web/oc/contract. Most handlers
 * read request parameters and add tenant, paging or ownership filters, then hand off to
 * OcContractService, OcContractEngineService or the shared helpers inherited from ContractComCon.
 * Query endpoints usually build a map with assemMapParam, assemMapBuyParam or assemMapMemberParam
 * and set the order and fuzzy flags. They then call queryContractPageCom or
 * getOcContractReDomainSupQueryResult, which either start an Excel export or return a page.
 * Several detail endpoints return data only when the session's user code equals a member field on
 * the order. The rest computes report totals in memory, turns pre-sale orders into new orders
 * capped by stock, and picks a receiving bank account by matching configured conditions against a
 * user's properties.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcCflowPprocessService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.wh.WhOpstoreService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import java.util.ArrayList;
import cn.com.qj.bff.domain.cm.CmFchannelBank;
import cn.com.qj.bff.domain.cm.CmFchannelBankconfig;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import java.util.stream.Collectors;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import java.util.concurrent.ConcurrentHashMap;
import cn.com.qj.bff.domain.wh.WarehouseUtil;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhDomain;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import java.util.Date;

/**
 * Controller bean mounted at the route prefix above. It gets request helpers, the logger,
 * ocContractService and ocContractEngineService from its parent classes, and adds the service
 * clients declared below.
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    
    /**
     * Prefix for log keys in some methods. Many later methods write the same prefix as a literal
     * string instead.
     */
    private static final String CODE = "oc.contract.con";

    /**
     * Supplies the context name this controller reports to the parent class hook.
     */
    @Override
    protected String getContext() {
        return "contract";
    }
    
    /**
     * Service clients injected by Spring. Each is private, so it is reached only through the
     * endpoints in this class that call it.
     */
    @Autowired
    private CpRechargeService cpRechargeService;
    @Autowired
    private DdFalgSettingService ddFalgSettingService;
    @Autowired
    private UserService userService;
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    @Autowired
    private OcShoppingService ocShoppingService;
    @Autowired
    private OcRefundService ocRefundService;
    @Autowired
    private OcCflowPprocessService ocCflowPprocessService;
    @Autowired
    private SgSendgoodsLogService sgSendgoodsLogService;
    @Autowired
    private CmChannelClearService cmChannelClearService;
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private WhOpstoreService whOpstoreService;
    @Autowired
    private RsSkuService rsSkuService;
    
    /**
     * Used only by getContractByCodeYs, to find the promotion range entry that carries a pre-sale
     * item's final-payment deadline.
     */
    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;
    
    /**
     * Used to fetch a promotion by code for payment links and to send promotion records when order
     * quantities change.
     */
    @Autowired
    private PmPromotionService pmPromotionService;
    @Autowired
    private WhStoreGoodsService whStoreGoodsService;
    /**
     * Used only by getContract when the caller asks for price data, to attach the buyer's recharge
     * records.
     */
    @Autowired
    private CrpUrechargeService crpUrechargeService;
    @Autowired
    private OrgCompanyService orgCompanyService;
    @Autowired
    private OrgDepartService orgDepartService;
    @Autowired
    private CtCustrelService ctCustrelService;
    @Autowired
    private OrgEmployeeService orgEmployeeService;
    /**
     * Reached through queryFaccountOuterPage, which getContract uses to attach the buyer's fund
     * accounts.
     */
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;
    @Autowired
    private RebUpointsService rebUpointsService;
    
    /**
     * Cache key for bank configuration lists. makeFchannelBank writes the same literal inline
     * instead of reading this constant.
     */
    public static final String CACHE_KEY_BANK = "Fchannel_bank";// 银行
    
    
    /**
     * Passes the code and the request's tenant straight to the service, with no blank check; an
     * empty or missing code goes through as given.
     */
    @RequestMapping(value = "queryOcContractByContractNbillCode.json", name = "按场次号查询订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(HttpServletRequest request,
            String contractNbillcode) {
        // The tenant comes from the request, never from a client parameter, so results stay inside
        // the caller's tenant.
        String tenantCode = getTenantCode(request);
        
        return ocContractService.queryOcContractByContractNbillCode(contractNbillcode,tenantCode);
    }
    
    /**
     * Callback that records actual shipped quantities. It parses a JSON array of GoodsSendNumBean,
     * stamps the request tenant on each item and sends the list in one service call. A blank body
     * returns the error code with the text "null" and nothing is parsed.
     */
    @RequestMapping(value = "updateTopNum.json", name = "实发数量回调")
    @ResponseBody
    public HtmlJsonReBean updateTopNum(HttpServletRequest request, String goodsSendNumBeanList) {
        if (StringUtils.isBlank(goodsSendNumBeanList)) {
            logger.error(CODE + ".updateTopNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The binder returns a raw list, so the cast is unchecked. Malformed JSON fails inside the
        // binder before any service call.
        List<GoodsSendNumBean> goodsSendNumBeans = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(goodsSendNumBeanList, GoodsSendNumBean.class);
        // Overwrites any tenant sent by the client, so every bean in the batch is tied to the
        // caller's tenant.
        for (GoodsSendNumBean goodsSendNumBean:goodsSendNumBeans) {
            goodsSendNumBean.setTenantCode(getTenantCode(request));
        }
        ocContractService.updateTopNum(goodsSendNumBeans);
        return new HtmlJsonReBean();
    }
    
    /**
     * Bulk update of order goods attributes from a JSON array of free-form maps. Unlike
     * updateTopNum, no tenant is stamped here; each map reaches the service exactly as parsed.
     */
    @RequestMapping(value = "updateBatchGoodsInfo.json", name = "更新订单商品属性")
    @ResponseBody
    public HtmlJsonReBean updateBatchGoodsInfo(HttpServletRequest request, String mapList) {
        if (StringUtils.isBlank(mapList)) {
            logger.error(CODE + ".updateTopNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(mapList, Map.class);
        ocContractService.updateBatchGoodsInfo(list);
        return new HtmlJsonReBean();
    }
    
    /**
     * Parses ContractGoodsBean items and sends them to sendUpdateBatchGoodsInfo, the path named
     * for rolling an order back after its goods are cancelled. A blank body is rejected before
     * parsing.
     */
    @RequestMapping(value = "updateNewBatchGoodsInfo.json", name = "取消订单商品最后回退订单")
    @ResponseBody
    public HtmlJsonReBean updateNewBatchGoodsInfo(HttpServletRequest request, String mapListStr) {
        if (StringUtils.isBlank(mapListStr)) {
            logger.error(CODE + ".updateBatchGoodsInfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<ContractGoodsBean> list = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(mapListStr, ContractGoodsBean.class);
        ocContractService.sendUpdateBatchGoodsInfo(list);
        return new HtmlJsonReBean();
    }
    
    /**
     * Order detail for the logged-in buyer, with refund states merged in. It loads the order with
     * member-scoped parameters and returns null when there is no session, no order, or the buyer
     * code differs from the session's. It then lists the order's refunds and copies each refund's
     * dataState onto every order goods line with the same goodsNo.
     */
    @RequestMapping(value = "getContractAndRefundByCode.json", name = "获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractAndRefundByCode(HttpServletRequest request) {
        
        // The member-scoped parameter map is built before the session check; it is discarded if
        // the session is missing.
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            return null;
        }
        // Ownership rule: only the buyer recorded in memberBcode may see this detail. Any other
        // session gets null, not an error bean.
        if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())) {
            return null;
        }
        
        // Refunds are looked up by bill code within the request tenant, not by order id.
        String contractBillcode = ocContractReDomain.getContractBillcode();
        
        Map queryRefundMap = new HashMap<>();
        queryRefundMap.put("tenantCode", getTenantCode(request));
        queryRefundMap.put("contractBillcode", contractBillcode);
        
        SupQueryResult<OcRefundReDomain> supQueryResult = ocRefundService.queryRefundReDomainPage(queryRefundMap);
        // No refunds means nothing to merge, so the order comes back as loaded. The empty lookup
        // is logged at error level with the query map.
        if (supQueryResult == null || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".supQueryResult.null:", queryRefundMap.toString());
            return ocContractReDomain;
        }
        List<OcRefundReDomain> ocRefundlist = supQueryResult.getList();
        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        // Without goods lines there is nothing to mark, so refund records are not examined.
        if (ListUtil.isEmpty(goodsList)) {
            return ocContractReDomain;
        }
        // Nested scan of refunds × refund goods × order goods. For 3 refunds of 2 lines each
        // against 10 order lines that is 60 comparisons, acceptable for a single order.
        for (OcRefundReDomain ocRefundReDomain : ocRefundlist) {
            List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsList();
            if (ListUtil.isEmpty(ocRefundGoodsDomainList)) {
                logger.error(CODE + ".ocRefundReDomain.null:", JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
                continue;
            }
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
                String reGoodsNo = ocRefundGoodsDomain.getGoodsNo();
                // Refund lines without a goodsNo cannot be matched to order goods and are skipped
                // after logging.
                if (StringUtils.isEmpty(reGoodsNo)) {
                    logger.error(CODE + ".ocRefundReDomain.reGoodsNo.null");
                    continue;
                }
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    String ocGoodsNo = ocContractGoodsDomain.getGoodsNo();
                    // Matching is by goodsNo equality only. If two refunds list the same goodsNo,
                    // the refund later in the list wins, since its state is written last.
                    if (reGoodsNo.equals(ocGoodsNo)) {
                        logger.error(CODE + ".ocRefundReDomain.goodsNo:",
                                ocGoodsNo + "======" + ocRefundReDomain.getDataState());
                        // Turns the refund's Integer state into the primitive goodsState on the
                        // order line. For example, a refund in state 3 sets goodsState to 3 for
                        // that goods.
                        ocContractGoodsDomain.setGoodsState(ocRefundReDomain.getDataState().intValue());
                    }
                    
                }
            }
        }
        // The same list instance is set back; its items were already changed in place above.
        ocContractReDomain.setGoodsList(goodsList);
        
        return ocContractReDomain;
    }
    
    /**
     * Counts the buyer's orders that are not in the cancelled state dataState_no. A blank
     * goodsPmbillno returns 0 at once. This method does not add goodsPmbillno to the query map;
     * the filter is whatever assemMapBuyParam builds from the request.
     */
    @RequestMapping(value = "checkGoodsPmbillno.json", name = "查询当前用户时候有营销未完成的订单")
    @ResponseBody
    public HtmlJsonReBean checkGoodsPmbillno(HttpServletRequest request, String goodsPmbillno) {
        if (StringUtils.isBlank(goodsPmbillno)) {
            return new HtmlJsonReBean(Integer.valueOf(0));
        }
        Map<String, Object> param = assemMapBuyParam(request);
        
        SupQueryResult<OcContractReDomain> qr = ocContractService.queryContractPage(param);
        if (null == qr || ListUtil.isEmpty(qr.getList())) {
            // With no orders the bean carries no count at all, which differs from the explicit 0
            // returned for a blank input.
            return new HtmlJsonReBean();
        }
        
        int i = 0;
        for (OcContractReDomain ocContractReDomain : qr.getList()) {
            // Example: three orders whose states are dataState_no, 1 and 2 give a count of 2.
            if (OcContractService.dataState_no.intValue() != ocContractReDomain.getDataState().intValue()) {
                i++;
            }
            
        }
        return new HtmlJsonReBean(Integer.valueOf(i));
    }
    
    /**
     * Exchange of order goods. Only a blank body is rejected here; parsing and the exchange itself
     * happen in saveExContractGoodsCom.
     */
    @RequestMapping(value = "saveExContractGoods.json", name = "订单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExContractGoods(HttpServletRequest request, String orderGoodsDomainStr) {
        if (StringUtils.isBlank(orderGoodsDomainStr)) {
            logger.error(CODE + ".saveExContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveExContractGoodsCom(request, orderGoodsDomainStr);
    }
    
    /**
     * Creates a standard order of type CON from the JSON order payload; validation and persistence
     * happen in createOrder.
     */
    @RequestMapping(value = "saveContract.json", name = "增加订单服务")
    @ResponseBody
    public HtmlJsonReBean saveContract(HttpServletRequest request, String orderDomainStr) {
        return createOrder(request, orderDomainStr, ContractType.CON.getCode());
    }
    
    /**
     * Creates a CON order on behalf of the logged-in user. The session's user code goes in as
     * memberBcode and the literal "0" fills the slot that saveContractSp fills from
     * contractProperty. A missing session returns an error before anything is parsed.
     */
    @RequestMapping(value = "saveContractEmp.json", name = "C端下单归属操作员订单服务")
    @ResponseBody
    public HtmlJsonReBean saveContractEmp(HttpServletRequest request, String orderDomainStr) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".createOrder", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String memberBcode = userSession.getUserPcode();
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr, ContractType.CON.getCode(),memberBcode,"0");
        return htmlJsonReBean;
    }

    /** 获取订单数据信息 */
    @RequestMapping(value = "queryOcContractToCensus.json", name = "获取订单数据信息")
    @ResponseBody
    public OcConsumeBigData queryOcContractToCensus(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        return ocContractService.queryOcContractToCensus(param);
    }
    
    /**
     * Adds goods lines to existing orders. Each parsed item gets the request tenant and contract
     * goods type "1", then is saved in its own service call. Results are not checked, and items
     * saved before a failing one stay saved.
     */
    @RequestMapping(value = "saveOcContractGoodsEmp.json", name = "增加订单商品信息")
    @ResponseBody
    public HtmlJsonReBean saveOcContractGoodsEmp(HttpServletRequest request, String ocContractGoodsDomainStr) {
        if (StringUtils.isBlank(ocContractGoodsDomainStr)) {
            logger.error(CODE + ".saveOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        List<OcContractGoodsDomain> ocContractGoodsDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(ocContractGoodsDomainStr, OcContractGoodsDomain.class);
        if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
            for (OcContractGoodsDomain ocContractGoodsDomain: ocContractGoodsDomainList) {
                ocContractGoodsDomain.setTenantCode(tenantCode);
                ocContractGoodsDomain.setContractGoodsGtype("1");
                ocContractService.saveContractGoods(ocContractGoodsDomain);
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * Adds a settlement record from JSON. The tenant comes from the request and the balance field
     * is fixed to the literal "GQ" whatever the client sent. The service result is returned
     * unchanged.
     */
    @RequestMapping(value = "saveContractSettlEmp.json", name = "增加订单商品信息")
    @ResponseBody
    public HtmlJsonReBean saveContractSettlEmp(HttpServletRequest request, String ocContractSettlDomainStr) {
        if (StringUtils.isBlank(ocContractSettlDomainStr)) {
            logger.error(CODE + ".saveContractSettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        OcContractSettlDomain ocContractSettlDomain = (OcContractSettlDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractSettlDomainStr, OcContractSettlDomain.class);
        ocContractSettlDomain.setTenantCode(tenantCode);
        ocContractSettlDomain.setContractSettlBlance("GQ");
        return ocContractService.saveContractSettl(ocContractSettlDomain);
    }
    
    /**
     * Creates a CON order whose contractProperty comes from the caller; memberBcode is passed as
     * null so createOrder decides the buyer.
     */
    @RequestMapping(value = "saveContractSp.json", name = "合同增加订单服务")
    @ResponseBody
    public HtmlJsonReBean saveContractSp(HttpServletRequest request, String orderDomainStr, String contractProperty) {
        HtmlJsonReBean htmlJsonReBean =  createOrder(request, orderDomainStr, ContractType.CON.getCode(),null,contractProperty);
        return htmlJsonReBean;
    }
    
    /**
     * Creates an order of type PROJECT through the same createOrder path as saveContract.
     */
    @RequestMapping(value = "saveEaseContract.json", name = "增加订单服务(简易)")
    @ResponseBody
    public HtmlJsonReBean saveEaseContract(HttpServletRequest request, String orderDomainStr) {
        HtmlJsonReBean htmlJsonReBean =  createOrder(request, orderDomainStr, ContractType.PROJECT.getCode());
        return htmlJsonReBean;
    }
    
    /**
     * Creates an order of type GIFTEX through createOrder.
     */
    @RequestMapping(value = "saveGiftContract.json", name = "增加订单服务(礼包兑换)")
    @ResponseBody
    public HtmlJsonReBean saveGiftContract(HttpServletRequest request, String orderDomainStr) {
        HtmlJsonReBean htmlJsonReBean =  createOrder(request, orderDomainStr, ContractType.GIFTEX.getCode());
        return htmlJsonReBean;
    }
    
    /**
     * Creates an order of type GIFT through createOrder.
     */
    @RequestMapping(value = "saveGiftExchangeContract.json", name = "增加订单服务(礼包购买)")
    @ResponseBody
    public HtmlJsonReBean saveGiftExchangeContract(HttpServletRequest request, String orderDomainStr) {
        HtmlJsonReBean htmlJsonReBean =  createOrder(request, orderDomainStr, ContractType.GIFT.getCode());
        return htmlJsonReBean;
    }
    
    /**
     * Loads an order by id. When getPrice is non-blank and the order has a buyer, it also attaches
     * the buyer's active recharge records, fund accounts and points accounts, each only when its
     * query returns rows. The endpoint checks no ownership and uses no session.
     */
    @RequestMapping(value = "getContract.json", name = "获取订单服务信息")
    @ResponseBody
    public OcContractReDomain getContract(String contractId, String getPrice) {
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContract", "param is null");
            return null;
        }
        OcContractReDomain contractCom = getContractCom(contractId);
        // The extra lookups run only for a found order and a non-blank getPrice; a blank getPrice
        // returns the plain order.
        if (!EmptyUtil.isEmpty(contractCom) && StringUtils.isNotBlank(getPrice)) {
            String memberBcode = contractCom.getMemberBcode();
            if (StringUtils.isBlank(memberBcode)) {
                return contractCom;
            }
            // One map is reused for the three lookups, so the order of puts and removes below
            // decides each query's filter.
            HashMap<String, Object> queryMap = new HashMap<>();
            queryMap.put("tenantCode", contractCom.getTenantCode());
            queryMap.put("userinfoCode", memberBcode);
            // dataState 0 applies only to the recharge query; it is removed before the account
            // query.
            queryMap.put("dataState", 0);
            SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(queryMap);
            if (!EmptyUtil.isEmpty(crpUrechargeReDomainSupQueryResult) && ListUtil.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())) {
                contractCom.setCrpUrechargeReDomainList(crpUrechargeReDomainSupQueryResult.getList());
            }
            // Drop the recharge-specific keys so the fund account query filters by tenant and
            // merchantCode only.
            queryMap.remove("dataState");
            queryMap.remove("userinfoCode");
            queryMap.put("merchantCode", memberBcode);
            SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = queryFaccountOuterPage(queryMap);
            if (!EmptyUtil.isEmpty(vdFaccountInfoSupQueryResult) && ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())) {
                contractCom.setVdFaccountInfoList(vdFaccountInfoSupQueryResult.getList());
            }
            // Swap merchantCode for memberCode so the points query filters by tenant and member
            // only.
            queryMap.remove("merchantCode");
            queryMap.put("memberCode", memberBcode);
            SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(queryMap);
            if (!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())) {
                contractCom.setRebUpointsReDomainList(rebUpointsReDomainSupQueryResult.getList());
            }
        }
        return contractCom;
    }
    
    /**
     * Updates only the order remark. The stored order is loaded by the id in the payload, its
     * remark is replaced, and the rest of the payload is ignored. Remarks over 250 characters are
     * rejected, so a 251-character remark returns the error bean and nothing is saved.
     */
    @RequestMapping(value = "updateContract.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContract(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only contractId and contractRemark are read from this parsed object.
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        String contractRemark = occontractDomain.getContractRemark();
        // The limit counts Java chars, so 250 Chinese characters pass and 251 are refused.
        if(StringUtils.isNotBlank(contractRemark) && contractRemark.length()>250){
            return new HtmlJsonReBean("error","请输入不超过250字");
        }
        OcContractReDomain contract = ocContractService.getContract(occontractDomain.getContractId());
        contract.setContractRemark(contractRemark);
        return updateContractCom(request, contract);
    }
    
    /**
     * Updates an order from a full OcContractReDomain payload. Unlike updateContract, every field
     * sent goes to updateContractCom.
     */
    @RequestMapping(value = "updateContractoc.json", name = "修改订单及商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractoc(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateContractoc", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain occontractDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
        return updateContractCom(request, occontractDomain);
    }

    /**
     * Deletes an order owned by the session user. contractId must parse as an integer, and the
     * order must exist and have memberBcode equal to the session's user code before
     * deleteContractCom runs.
     */
    @RequestMapping(value = "deleteContract.json", name = "删除订单服务")
    @ResponseBody
    public HtmlJsonReBean deleteContract(HttpServletRequest request, String contractId) {
        if (StringUtils.isBlank(contractId)) {
            this.logger.error("oc.contract.con.deleteContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain ocContractReDomain = this.ocContractService.getContract(Integer.valueOf(contractId));
        if (null == ocContractReDomain) {
            this.logger.error("oc.contract.con.deleteContract.ocContractReDomain", "ocContractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocContractReDomain");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error("oc.contract.con.deleteContract.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String userinfoCode = userSession.getUserPcode();
        // Ownership check: a logged-in user cannot delete another buyer's order; the mismatch
        // returns an error bean.
        if (!userinfoCode.equals(ocContractReDomain.getMemberBcode())) {
            this.logger.error("oc.contract.con.deleteContract.userinfoCode", "userinfoCode is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
        }
        return deleteContractCom(contractId);
    }

    /**
     * Buyer's order goods list, scoped by assemMapBuyParam with ordering and fuzzy matching turned
     * on.
     */
    @RequestMapping(value = "queryContractGoodsPage.json", name = "买家查询订单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    /**
     * Ordinary-order list scoped by the caller's organisation. The type filter is fixed to six
     * codes. If the session's user code is a company ocode, orders are filtered by that
     * companyCode. Otherwise the user's employee record and department link are found and the
     * filter becomes departCode or employeeCode. The method returns null when no employee or no
     * department link exists.
     */
    @RequestMapping(value = "queryOcContractPageOrdinaryPlat.json", name = "普通订单分页列表(根据资质查询)")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "00,65,86,85,67,66");
        UserSession userSession = getUserSession(request);
        // The session is read without a null check; this endpoint expects a logged-in caller.
        String userCode = userSession.getUserCode();
        Map<String, Object> map = new HashMap<>();
        map.put("companyOcode", userCode);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = this.orgCompanyService.queryCompanyPage(map);
        // Only the first matching company is used when several share the ocode.
        if (ListUtil.isNotEmpty(orgCompanyReDomainSupQueryResult.getList())) {
            OrgCompanyReDomain orgCompanyReDomain = (OrgCompanyReDomain) orgCompanyReDomainSupQueryResult.getList().get(0);
            param.put("companyCode", orgCompanyReDomain.getCompanyCode());
        } else {
            // The same map is reused: companyOcode is swapped for userCode to find the employee
            // record.
            map.remove("companyOcode");
            map.put("userCode", userCode);
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = this.orgEmployeeService.queryEmployeePage(map);
            if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                OrgEmployeeReDomain orgEmployeeReDomain = (OrgEmployeeReDomain) orgEmployeeReDomainSupQueryResult.getList().get(0);
                // userCode is swapped for employeeCode to find the department link.
                map.remove("userCode");
                map.put("employeeCode", orgEmployeeReDomain.getEmployeeCode());
                SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult = this.orgDepartService.queryDepartempPage(map);
                if (ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())) {
                    OrgDepartempReDomain orgDepartempReDomain = (OrgDepartempReDomain) orgDepartempReDomainSupQueryResult.getList().get(0);
                    // Position name 组长 widens the filter to the whole department. 组员 and every
                    // other name narrow it to the employee's own orders, so the last two branches
                    // give the same result.
                    if (orgDepartempReDomain.getPositionName().equals("组长")) {
                        param.put("departCode", orgDepartempReDomain.getDepartCode());
                    } else if (orgDepartempReDomain.getPositionName().equals("组员")) {
                        param.put("employeeCode", orgDepartempReDomain.getEmployeeCode());
                    } else {
                        param.put("employeeCode", orgDepartempReDomain.getEmployeeCode());
                    }
                } else {
                    this.logger.error("该员工未找到分配部门");
                    return null;
                }
            } else {
                this.logger.error("该用户创建员工失败");
                return null;
            }
        }
        this.logger.error("oc.contract.con.queryOcContractPageOrdinaryPlat" + JsonUtil.buildNonDefaultBinder().toJson(param));
        // Shared list helper: sets ordering flags, chooses the detail template, and adds send
        // totals to each order.
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;

    }

    /**
     * Tenant-wide order goods list with an optional export. When exportFlag is "true", it picks an
     * Excel header set and starts an export, then returns null. Otherwise it returns the page.
     */
    @RequestMapping(value = "queryContractGoodsPageBytenant.json", name = "买家查询订单商品分页列表(租户)")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageBytenant(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // exportFlag must be a String; Boolean.valueOf treats anything but a case-insensitive
        // "true" as false.
        String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag.booleanValue()) {
            String excelTemplate = (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
            String fileName = "订单商品列表";
            UserSession userSession = getUserSession(request);
            String userCode = (null == userSession) ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            // Template "ag" picks the new goods header; any other value, including blank, picks
            // the default header.
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());// 新订单商品列表表头
            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());// 订单商品列表表头
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            try {
                // Export failures are only logged, so the caller gets null either way on the
                // export path.
                exportComExcel(request, param, infoMap, "oc.contract.queryContractGoodsPage", excelTemplate);
            } catch (Exception e) {
                this.logger.error("oc.contract.con.queryContractGoodsPageBytenant.exportExcel", "导出异常！", e);
            }
            return null;
        }
        return queryContractGoodsPageCom(request, param);
    }

    /**
     * Merchant order list; the same body as queryContractPage and queryContractPageForPlat through
     * queryContractPageS.
     */
    @RequestMapping(value = "queryContractForMem.json", name = "商家订单列表-商家订单列表页")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForMem(HttpServletRequest request) {
        return queryContractPageS(request);
    }

    /**
     * Merchant order list through queryContractPageS.
     */
    @RequestMapping(value = "queryContractPage.json", name = "查询商家订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPage(HttpServletRequest request) {
        return queryContractPageS(request);
    }

    /**
     * Platform-named entry that still uses the member-scoped map from queryContractPageS.
     */
    @RequestMapping(value = "queryContractPageForPlat.json", name = "查询商家订单服务分页列表给平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForPlat(HttpServletRequest request) {
        return queryContractPageS(request);
    }

    /**
     * Settlement record list with ordering and fuzzy matching; returns the service page as is.
     */
    @RequestMapping(value = "queryContractSettlDomain.json", name = "订单服务结算分页列表")
    @ResponseBody
    public SupQueryResult<OcContractSettlDomain> queryContractSettlDomain(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = this.ocContractService.queryContractSettlPage(param);
        return ocContractSettlDomainSupQueryResult;
    }

    /**
     * Updates a settlement from request fields bound by Spring into OcContractSettlDomain; the
     * service result is returned as is.
     */
    @RequestMapping(value = "updateContractSettl.json", name = "合同结算修改")
    @ResponseBody
    public HtmlJsonReBean updateContractSettl(HttpServletRequest request, OcContractSettlDomain ocContractSettlDomain) {
        if (null == ocContractSettlDomain) {
            this.logger.error("oc.contract.con.updateContractSettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.ocContractService.updateContractSettl(ocContractSettlDomain);
    }

    /**
     * 按请求参数查询结算记录，并将其凭证号改为传入值
     *
     * @param request
     * @param contractSettlStr
     * @return
     */
    @RequestMapping(value = "updateContractSettlNew.json", name = "合同结算修改凭证号")
    @ResponseBody
    public HtmlJsonReBean updateContractSettlNew(HttpServletRequest request, String contractSettlStr) {
        if (null == contractSettlStr) {
            this.logger.error("oc.contract.con.updateContractSettl", "param is null" + contractSettlStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = assemMapParam(request);
        // The lookup key comes from assemMapParam, so the request must carry the fields the
        // service needs to find one settlement.
        OcContractSettlDomain contractSettlByCode = this.ocContractService.getContractSettlByCode(param);
        if (contractSettlByCode == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "nullocContractSettlDomain" + contractSettlStr);
        }
        contractSettlByCode.setContractSettlOpno(contractSettlStr);
        return this.ocContractService.updateContractSettl(contractSettlByCode);
    }

    /**
     * Lists recharge records not yet used as a settlement voucher: a recharge is kept when no
     * settlement has contractSettlOpno equal to its rechargeOpcode. For example, 3 recharges of
     * which one is already used as a voucher give a list of 2. The result is a fresh page holding
     * only the filtered list, with no total from the original query.
     */
    @RequestMapping(value = "queryRechargePagePayment.json", name = "查询有几条流水可以线下付款")
    @ResponseBody
    public SupQueryResult<CpRechargeReDomain> queryRechargePagePayment(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        List<CpRechargeReDomain> cpRechargeReDomainList = new ArrayList<>();
        SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResultStr = new SupQueryResult();
        SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResult = this.cpRechargeService.queryRechargePage(param);
        if (ListUtil.isNotEmpty(cpRechargeReDomainSupQueryResult.getList())) {
            // One map is reused; both keys are overwritten on every pass, so no filter carries
            // over from the previous recharge.
            Map<String, Object> params = new HashMap<>();
            for (CpRechargeReDomain cpRechargeReDomain : cpRechargeReDomainSupQueryResult.getList()) {
                params.put("tenantCode", cpRechargeReDomain.getTenantCode());
                params.put("contractSettlOpno", cpRechargeReDomain.getRechargeOpcode());
                // One settlement query per recharge, so the call count grows with the recharge
                // page size.
                SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = this.ocContractService.queryContractSettlPage(params);
                if (ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())) {
                    cpRechargeReDomainList.add(cpRechargeReDomain);
                }
            }
        }
        // Both list and rows are set because callers of SupQueryResult may read either.
        cpRechargeReDomainSupQueryResultStr.setList(cpRechargeReDomainList);
        cpRechargeReDomainSupQueryResultStr.setRows(cpRechargeReDomainList);
        return cpRechargeReDomainSupQueryResultStr;
    }

    /**
     * Member-scoped order list shared by three endpoints; it adds the ordering and fuzzy flags and
     * passes no export file name.
     */
    private SupQueryResult<OcContractReDomain> queryContractPageS(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * Platform order list over the unscoped assemMapParam filter.
     */
    @RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * Buyer order list; the filter map is logged at info before the query.
     */
    @RequestMapping(value = "queryContractPageC.json", name = "买家查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // param.toString runs even when param is null, so this path expects assemMapBuyParam to
        // return a map.
        this.logger.info("oc.contract.con", "--------------------" + param.toString());
        return queryContractPageCom(request, null, param);
    }

    /**
     * Buyer order list limited to the channel the request is served through.
     */
    @RequestMapping(value = "queryContractPageCchannelCode.json", name = "买家查询订单服务分页列表加入渠道过滤")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCchannelCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("channelCode", getNowChannel(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * Moves an order from oldDataState to dataState. contractId arrives as a String and must parse
     * as an integer; a blank id or a missing target state is rejected.
     */
    @RequestMapping(value = "updateContractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateContractState(String contractId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractId) || dataState == null) {
            this.logger.error("oc.contract.con.updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);
    }

    /**
     * Records an offline payment by moving the order from dataState_1 to dataState_2. This
     * endpoint checks no ownership.
     */
    @RequestMapping(value = "offlinePayContractState.json", name = "线下支付，修改订单状态")
    @ResponseBody
    public HtmlJsonReBean offlinePayContractState(Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            this.logger.error("oc.contract.con.offlinePayContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
    }

    /**
     * Buyer-side cancel. The order must exist, a session must be present, and the session's user
     * code must equal memberBcode. Only then does the state move from dataState_1 to dataState_no.
     */
    @RequestMapping(value = "cancelContractC.json", name = "取消订单  C端")
    @ResponseBody
    public HtmlJsonReBean cancelContractC(HttpServletRequest request, Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            this.logger.error("oc.contract.con.cancelContractC.", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain contract = this.ocContractService.getContract(contractId);
        if (null == contract) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
        }
        // Another user's order is refused with an error bean and an error log entry.
        if (!userSession.getUserPcode().equals(contract.getMemberBcode())) {
            this.logger.error("oc.contract.con.cancelContractC.", "越权操作");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "非本人订单无法取消");
        }
        return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
    }

    /**
     * Lists workflow process records for one order, limited to a fixed list of flow node codes,
     * with tenant and bill code passed separately.
     */
    @RequestMapping(value = "queryCflowPprocessPageWrite.json", name = "查询")
    @ResponseBody
    public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPageWrite(HttpServletRequest request, String contractBillcode) {
        Map<String, Object> param = makeMapParam(request);
        this.logger.error("param is ------>", param);
        if (null != param) {
            // The node code list is a comma-separated filter passed to the service as is.
            param.put("cflowNodeCode", "00102,00105,00136,01128,00108,00113,00116,00124,00109,00115,00114,001456");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcCflowPprocessReDomain> oc = this.ocCflowPprocessService.queryCflowPprocessPageWrite(param, getTenantCode(request), contractBillcode);
        this.logger.error("oc.contract.con.queryCflowPprocessPageWrite IS  ==", JsonUtil.buildNormalBinder().toJson(oc));
        return oc;
    }

    /**
     * Detail for the buyer who owns the order: null when there is no session, no order, or
     * memberBcode differs from the session user. Unlike getContractAndRefundByCode it merges no
     * refunds.
     */
    @RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCode(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            return null;
        }
        if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())) {
            return null;
        }
        return ocContractReDomain;
    }

	

    /**
     * Detail by bill code for the tenant member or the seller. It fills package express data, send
     * totals, the buyer's company name and a receiving account number. It returns the order only
     * when the session user is the tenant's member code or equals the order's memberCode, and null
     * otherwise.
     */
    @RequestMapping(value = "getContractByBillcode.json", name = "获取订单详情（sort=1）")
    @ResponseBody
    public OcContractReDomain getContractByBillcode(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// A missing contractBillcode stops the lookup before the session is read.
		if (MapUtil.isEmpty(param) || null == param.get("contractBillcode")) {
			logger.error("oc.contract.con.getContractByBillcode.param:", param);
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (userSession == null) {
			return null;
		}
		OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractByBillcode.ocContractReDomain:", "无此订单" + param);
			return null;
		}
		// Enrichment order does not matter here: express data, send totals and names write
		// separate fields.
		makeExpressCode(ocContractReDomain);
		makeContractReDomain(ocContractReDomain);
    	UmUserinfoReDomainBean userinfoReDomainBean=userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
    	// The buyer's company name replaces memberBname only when it is non-blank.
    	if(null!= userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
    		ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
		}
    	String recaccount = "";
		// Chooses a bank configuration for the payment channel whose conditions the buyer meets;
		// its bank code becomes the receipt number.
		CmFchannelBank cmFchannelBank = makeFchannelBank(ocContractReDomain.getFchannelCode(), userinfoReDomainBean);
		if (null != cmFchannelBank) {
			recaccount = cmFchannelBank.getBankCode();
			ocContractReDomain.setReceiptNo(recaccount);
		} else {
			// With no matching bank a fixed placeholder is used as the receipt number, so the
			// field is never left unset.
			recaccount = "000000000000";
			ocContractReDomain.setReceiptNo(recaccount);
			logger.error("web.pay.PayService收款账号数据为空");
		}
		// 租户会员可查看该订单
		if (userSession.getUserPcode().equals(getTeananMemberCode(request))) {
			return ocContractReDomain;
		} else if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {
			// 校验属于当前用户
			return ocContractReDomain;
		}
		return null;
    }

	/**
     * 根据支付方式和用户信息，选择匹配的收款账号配置
     * @param fchannelCode
     * @param userinfoDomainBean
     * @return
     */
	private CmFchannelBank makeFchannelBank(String fchannelCode, UmUserinfoDomainBean userinfoDomainBean) {
		if(StringUtils.isBlank(fchannelCode) || null == userinfoDomainBean) {
			logger.error("web.pay.PayService.makeCmFchannelBack","is null");
			return null;
		}
		List<CmFchannelBank> cmFchannelBankList=DisUtil.getMapListJson("Fchannel_bank",fchannelCode+"-"+userinfoDomainBean.getTenantCode(),CmFchannelBank.class);
		logger.error("web.pay.PayService.cmFchannelBankList","ddMap"+JsonUtil.buildNormalBinder().toJson(cmFchannelBankList)+"CACHE_KEY_BANK"+"Fchannel_bank"+"fchannelCode"+fchannelCode+"tenantCode"+userinfoDomainBean.getTenantCode());
		if(ListUtil.isEmpty(cmFchannelBankList)){
			return null;
		}
		// Cache order decides priority: when two banks both match, the one listed first is
		// returned.
		boolean falg=false;
		for(CmFchannelBank cmFchannelBank:cmFchannelBankList){
			List<CmFchannelBankconfig> whUserwhConfDomainList=cmFchannelBank.getCmFchannelBankconfigList();
			// A bank with no condition list never matches, because makeCheckConf returns false on
			// an empty list.
			falg=makeCheckConf(userinfoDomainBean, whUserwhConfDomainList);
			logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank.falg","umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(userinfoDomainBean));
			if(falg){
				logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank",JsonUtil.buildNormalBinder().toJson(cmFchannelBank));
				return cmFchannelBank;
			}
		}
		return null;
	}
	
	/**
	 * True only when the user is non-null, the condition list is non-empty and every grouped
	 * condition holds. The second isNotEmpty test always passes after the guard above.
	 */
	private boolean makeCheckConf(UmUserinfoDomainBean umUserinfoDomainBean,List<CmFchannelBankconfig> cmFchannelBankconfigList){
		if(null == umUserinfoDomainBean||ListUtil.isEmpty(cmFchannelBankconfigList)){
			return false;
		}
		boolean falg = false;
		if(ListUtil.isNotEmpty(cmFchannelBankconfigList)){
			Map<String, List<String>> map = null;
			map = makeWhUserwhConf(cmFchannelBankconfigList);
			logger.error(".makeCheckConf"+map+".umUserinfoDomainBean"+JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
			if(checkConf(map, umUserinfoDomainBean)){
				falg = true;
				return falg;
			}
			
		}
		return falg;
	}
	
	/**
	 * Groups condition values by "key|term", defaulting a blank term to "=". Example: (type,=,1),
	 * (type,=,2) and (level,>,3) become {"type|=":[1,2], "level|>":[3]}. Blank terms are written
	 * back onto the config objects.
	 */
	private Map<String, List<String>> makeWhUserwhConf(
			List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		if(ListUtil.isEmpty(cmFchannelBankconfigList)){
			return null;
		}
		Map<String, List<String>> map=new HashMap<String, List<String>>();
		List<String> list;
		for(CmFchannelBankconfig cmFchannelBankconfig:cmFchannelBankconfigList){
			if(StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigTerm())){
				cmFchannelBankconfig.setFchannelBankconfigTerm("=");
			}
			// Values for the same key and term collect in one list, which cond treats as
			// alternatives for "=" and "!=".
			list=map.get(cmFchannelBankconfig.getFchannelBankconfigKey()+"|"+cmFchannelBankconfig.getFchannelBankconfigTerm());
			if(null==list){
				list=new ArrayList<String>();
				map.put(cmFchannelBankconfig.getFchannelBankconfigKey()+"|"+cmFchannelBankconfig.getFchannelBankconfigTerm(), list);
			}
			list.add(cmFchannelBankconfig.getFchannelBankconfigValue());
		}
		return map;
	}
	/**
	 * Checks every grouped condition against the object with AND logic; an empty or null map
	 * matches. Each property is read reflectively by name. A string value containing a comma after
	 * its first character is split, and the condition holds if any part satisfies it.
	 */
	private boolean checkConf(Map<String, List<String>> map,Object obj){
		if(null==map||map.isEmpty()){
			return true;
		}
		boolean flag=true;
		String term="";
		String key="";
		for(String keys:map.keySet()){
			// Keys are built as key|term, so the split gives the property name and the operator.
			String[] keyStr=keys.split("\\|");
			if(null==keyStr||keyStr.length==0){
				continue;
			}
			key=keyStr[0];
			if(keyStr.length>1){
				term =keyStr[1];
			}
			// Reflective read; a property the object lacks behaves as whatever the helper returns
			// for it.
			Object objValue=BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList=map.get(keys);
			// The split happens only when the first comma is past index 0. For "A,B" either A or B
			// may satisfy the condition; ",A" is compared whole.
			if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0){
				String[] otrs = objValue.toString().split("\\,");
				boolean matched = false;
				for(String o :otrs){
					if(cond(valueList, term, o)){
						matched = true;
						break;
					}
				}
				if(!matched){
					flag=false;
					break;
				}
			}else{
				if(!cond(valueList, term, objValue)){
					flag=false;
					break;
				}
			}
		}
		return flag;
	}
	
	/**
	 * Evaluates one condition as configValue OP propertyValue. Numeric terms use only the first
	 * configured value and treat blank or null as 0. "!=" passes when the property is not in the
	 * list; any other term passes when it is in the list. Numeric terms need integer strings, or
	 * Integer.valueOf throws.
	 */
	private boolean cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term="=";
		}
		boolean flag=true;
		String value=valueList.get(0);
		// "<" passes when the config value is below the property. Config 5 against property 7
		// passes; config 7 against 5 fails.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("!=".equals(term)){
			if(null==objValue){
				objValue="";
			}
			if(valueList.contains(objValue.toString())){
				flag=false;
			}
		}else{
			// Default equality, also used for "=": the property's string form must be one of the
			// configured values.
			if(null==objValue){
				objValue="";
			}
			if(!valueList.contains(objValue.toString())){
				flag=false;
			}
		}
		return flag;
	}
    
    /**
     * Recomputes send totals from goods lines that carry a sent quantity. It sets the sent
     * quantity, the sent value and the remaining amount. Example: price 10, sent 3, line money 50
     * give sent 3, sent value 30 and remaining 20. Lines with a null sent quantity add nothing,
     * and an order without goods gets three zeros.
     */
    private void makeContractReDomain(OcContractReDomain ocContractReDomain) {
    	if(null == ocContractReDomain) {
    		return;
    	}
    	BigDecimal contractSendnum = BigDecimal.ZERO;
    	BigDecimal contractSendnumMoney = BigDecimal.ZERO;
		BigDecimal contractOremoney = BigDecimal.ZERO;
    	List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
    	if(ListUtil.isNotEmpty(goodsList)) {
    		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
				if(null != ocContractGoodsDomain.getContractGoodsSendnum()) {
					contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());
					// Price and line money are read without null checks; a line with a sent
					// quantity is expected to carry both.
					contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()));
					contractOremoney=contractOremoney.add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
				}
			}
    	}
    	ocContractReDomain.setContractSendnum(contractSendnum);
		ocContractReDomain.setContractOremoney(contractOremoney);
    	ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);
	}

	/**
     * 补全物流单号，物流名称
     */
	private void makeExpressCode(OcContractReDomain ocContractReDomain) {
		if (ListUtil.isEmpty(ocContractReDomain.getPackageList())) {
			return;
		}
		for (OcPackageDomain ocPackageDomain : ocContractReDomain.getPackageList()) {
			// Packages that already have an express code are left untouched and cost no query.
			if(StringUtils.isNotBlank(ocPackageDomain.getExpressCode())) {
				continue;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("tenantCode", ocContractReDomain.getTenantCode());
			map.put("contractBillcode", ocPackageDomain.getContractBillcode());
			SupQueryResult<SgSendgoodsLogReDomain> queryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
			if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
				return;
			}
			SgSendgoodsLogReDomain sgSendgoodsLogReDomain = getSgSendgoodsLogReDomain(queryResult.getList());
			if (null == sgSendgoodsLogReDomain) {
				return;
			}
			// Four fields come from the log: express code, express name, package bill number and
			// package mode.
			ocPackageDomain.setExpressCode(sgSendgoodsLogReDomain.getExpressCode());
			ocPackageDomain.setExpressName(sgSendgoodsLogReDomain.getExpressName());
			ocPackageDomain.setPackageBillno(sgSendgoodsLogReDomain.getPackageBillno());
			ocPackageDomain.setPackageMode(sgSendgoodsLogReDomain.getPackageMode());
		}
	}

	/**
	 * 返回第一个带物流编码和物流单号的记录,如果都没有,那么返回null
	 */
	private SgSendgoodsLogReDomain getSgSendgoodsLogReDomain(List<SgSendgoodsLogReDomain> sendgoodsLogReDomainList) {
		if (ListUtil.isEmpty(sendgoodsLogReDomainList)) {
			return null;
		}
		for (SgSendgoodsLogReDomain sgSendgoodsLogReDomain : sendgoodsLogReDomainList) {
			if (StringUtils.isNotBlank(sgSendgoodsLogReDomain.getExpressCode())
					&& StringUtils.isNotBlank(sgSendgoodsLogReDomain.getPackageBillno())) {
				return sgSendgoodsLogReDomain;
			}
		}
		return null;
	}
    
    
	/**
	 * Loads one order through queryContractPageComes with the "dimension" template and a dimension
	 * file name. It needs a session but, as its name says, compares no member field with the
	 * caller.
	 */
	@RequestMapping(value = "getContractByCodeNo.json", name = "获取订单详情（不校验登录者）")
	@ResponseBody
	public OcContractReDomain getContractByCodeNo(HttpServletRequest request) {
		Map<String, Object> param = getMemberBcodeQueryMapParams(request);
		UserSession userSession = getUserSession(request);
		String fileName = "销售维度(订单)";
		// The template key is set before the session check; with no session it is discarded.
		param.put("excelTemplate", "dimension");
		if (userSession == null) {
			return null;
		}
		OcContractReDomain ocContractReDomain = queryContractPageComes(request,fileName,param);
		return ocContractReDomain;
	}

	/**
	 * Detail lookup by request parameters for group-leader screens; no session or ownership check
	 * here.
	 */
	@RequestMapping(value = "getContractByCodeForGroup.json", name = "团长获取订单详情")
	@ResponseBody
	public OcContractReDomain getContractByCodeForGroup(HttpServletRequest request) {
		Map<String, Object> param = getQueryMapParams(request);
		return getContractByCodeCom(request, param);
	}

	/**
	 * Platform detail lookup with the same unrestricted parameters as the group-leader variant.
	 */
	@RequestMapping(value = "getContractByCodeByPlat.json", name = "获取订单详情(平台)")
	@ResponseBody
	public OcContractReDomain getContractByCodeByPlat(HttpServletRequest request) {
		Map<String, Object> param = getQueryMapParams(request);
		return getContractByCodeCom(request, param);
	}

	/**
	 * Service-side detail lookup using the same path as the two endpoints above.
	 */
	@RequestMapping(value = "getContractByCodeForService.json", name = "服务获取订单详情")
	@ResponseBody
	public OcContractReDomain getContractByCodeForService(HttpServletRequest request) {
		Map<String, Object> param = getQueryMapParams(request);
		return getContractByCodeCom(request, param);
	}


	/**
	 * 修改订单的应付金额（subMoney）
	 */
	@RequestMapping(value = "updateContractSubMoney.json", name = "修改价格")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoney(Integer contractId, String subMoney, String remark) {
		if (contractId == null || StringUtils.hasBlank(new String[]{subMoney, remark})) {
			logger.error("oc.contract.con.saveContracNext", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}


	/**
     * 同步订单状态
     */
    @RequestMapping(value = "syncContractState.json", name = "同步等待订单状态")
	@ResponseBody
    public HtmlJsonReBean syncContractState(HttpServletRequest request,String contractBillcode){
		return getContrant(request, contractBillcode,-1,1);
	}
    
    /**
     * Polls every order in a batch. A blank batch code returns an error with its message before
     * the parent helper is called.
     */
    @RequestMapping(value = "syncContractBatchState.json", name = "批次号同步等待订单状态")
   	@ResponseBody
       public HtmlJsonReBean syncContractBatchState(HttpServletRequest request,String contractBbillcode){
    	if(StringUtils.isBlank(contractBbillcode)){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单批号为空");
    	}
   		return syncContractBatchStateCom(request, contractBbillcode);
   	}
    /**
     * 同步订单支付状态
     */
	@RequestMapping(value = "syncContractPayState.json", name = "同步等待订单支付状态")
	@ResponseBody
	public HtmlJsonReBean syncContractPayState(HttpServletRequest request,String contractBillcode,String contractSubCode){
		return syncContractPayStateCom(request, contractBillcode,contractSubCode);
	}
    /**
     * Polls payment state for a batch; a blank batch code is refused.
     */
    @RequestMapping(value = "syncContractBatchPayState.json", name = "批次号同步等待订单支付状态")
	@ResponseBody
    public HtmlJsonReBean syncContractBatchPayState(HttpServletRequest request,String contractBbillcode){
    	if(StringUtils.isBlank(contractBbillcode)){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单批号为空");
    	}
   		return syncContractBatchPayStateCom(request, contractBbillcode);
   	}

	/**
	 * 确认是否付款
	 */
	@RequestMapping(value = "checkContractPay.json", name = "确定是否支出成功")
	@ResponseBody
	public HtmlJsonReBean checkContractPay(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isEmpty(contractBillcode)) {
			logger.error("oc.contract.con.checkContractPay", "contractBillcode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return checkContractPayCom(request, contractBillcode);
	}



    /**
     * 修改包裹物流信息
     */
    @RequestMapping(value = "updateShippedPackageExpress.json", name="修改已发货物流信息")
    @ResponseBody
	public HtmlJsonReBean updateShippedPackageExpress(HttpServletRequest request,Integer packageId,PackageExpressDomain packageExpress) {
        if(packageExpress == null || StringUtils.hasBlank(new String[]{packageExpress.getPackageBillno(), packageExpress.getExpressCode()}) || packageId == null){
            logger.error("oc.contract.con.updatePackageExpress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		return updateShippedPackageExpressCom(request,packageId,packageExpress);
    }


    /**
     * 确认签收
     */
    @RequestMapping(value = "receiving.json", name = "确认签收")
    @ResponseBody
	public HtmlJsonReBean receiving(HttpServletRequest request, String contractBillcode, Integer packageId){
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.receiving", "param is null");
		}
		return confirmReceive(request,contractBillcode,packageId);
	}

    
    /**
     * 确认签收
     */
    @RequestMapping(value = "confirmReceive.json", name = "确认签收")
    @ResponseBody
	public HtmlJsonReBean confirmReceive(HttpServletRequest request, String contractBillcode, Integer packageId){
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceive", "param is null");
		}
		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_3, true);
	}
    
    
    
    /**
     * 确认收款
     */
    @RequestMapping(value = "confirmReceivable.json", name = "确认收款")
    @ResponseBody
	public HtmlJsonReBean confirmReceivable(HttpServletRequest request,String contractBillcode) {
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceive.contractBillcode", "param is null");
		}
		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
	}

	/**
	 * 批量计算物流费用
	 * @param request
	 * @param paramStr 计算参数（JSON数组）
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "calculateFreightFareBatch.json", name = "批量计算物流费用")
	public HtmlJsonReBean calculateFreightFareBatch(HttpServletRequest request,String paramStr){
		if (StringUtils.isBlank(paramStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareBatchCom(request, paramStr, null);
	}
    
	/**
	 * Freight for one item. At least one of the two id strings must be non-blank; areaCode may be
	 * empty and is passed on as is.
	 */
	@ResponseBody
	@RequestMapping(value = "calculateFreightFare.json", name = "计算物流费用")
	public HtmlJsonReBean calculateFreightFare(HttpServletRequest request,String shoppingGoodsIdStr, String skuIdStr, String areaCode){
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
			logger.error("oc.contract.con.calculateFreightFare", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode, null);
	}

	
	
	/**
	 * Digital-certificate flow; blank inputs are only logged at info level and the call still goes
	 * to caExistenceCom.
	 */
	@RequestMapping(value = "CaExistence.json", name = "CA存在时") 
	@ResponseBody
	public HtmlJsonReBean CaExistence(HttpServletRequest request, String contractBillcode, String CallbackURL)
			throws Exception {
		if(StringUtils.isBlank(CallbackURL)){
			logger.info("oc.contract.con.CaExistence","CallbackURL is===-==="+contractBillcode);
		}
		if(StringUtils.isBlank(contractBillcode)){
			logger.info("oc.contract.con.CaExistence","contractBillcode is==-==="+contractBillcode);
		}
		return caExistenceCom(request, contractBillcode, CallbackURL);
	}
	
	
	/**
	 * Platform building-order list over the member-scoped map, with ordering and fuzzy matching.
	 */
	@RequestMapping(value = "queryContractPagePlatBuild.json", name = "查询平台房屋订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlatBuild(HttpServletRequest request){
		Map<String, Object> param = assemMapMemberParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	
	/**
	 * Platform building-order state change. contractId and dataState must be present, but only
	 * contractId and oldDataState reach sendContractNextCom, with the flag false.
	 */
	@RequestMapping(value = "updateContractStatePlatBuild.json", name = "更新订单服务状态(平台房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStatePlatBuild(HttpServletRequest request, String contractId,
													   Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState==null){
			logger.error("oc.contract.con.updateContractStatePlatBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sendContractNextCom(request,Integer.valueOf(contractId), oldDataState, false);
	}
	/**
	 * 
	 * 功能：确认收款-平台房屋
	 * @param request
	 * @param contractBillcode
	 * @return
	 *
	 */
	@RequestMapping(value = "confirmReceivablePlatBuild.json", name = "确认收款（平台房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivablePlatBuild(HttpServletRequest request, String contractBillcode){
		// A blank code is logged, and the confirmation still goes on to dataState_1 with the flag
		// false.
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceivablePlatBuild.contractBillcode", "param is null");
		}
		return this.sendContractNextCom(request,contractBillcode, OcContractService.dataState_1, false);
	}
	
	/**
	 * New-style order list that always goes straight to the service, with no export branch.
	 */
	@RequestMapping(value = "queryContractPagNew.json", name = "新订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagNew(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryContractNewPageReDomain(param);
	}
	
	/**
	 * Omnichannel order list over the unscoped map.
	 */
	@RequestMapping(value = "queryContractPageBuiMats.json", name = "全渠道订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMats(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	/**
	 * Omnichannel list restricted to the session user as memberCcode, overriding any memberCcode
	 * sent by the client; no session gives null.
	 */
	@RequestMapping(value = "queryContractPageBuiMatsBymem.json", name = "全渠道订单服务分页列表过滤当前登录者") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymem(HttpServletRequest request){
		UserSession userSession = this.getUserSession(request);
		if(null==userSession){
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("memberCcode", userSession.getUserPcode());
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 门店查看自己的全渠道订单
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractStorePage.json", name = "门店查看全渠道订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractStorePage(HttpServletRequest request){
		// Store view: with a session, memberCcode is forced to the session user's code.
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = this.getUserSession(request);
		if(null==userSession){
			return null;
		}
		if(null!=param){
			param.put("memberCcode", userSession.getUserPcode());
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * Reconciliation list for the logged-in store, keyed by the session user code.
	 */
	@RequestMapping(value = "queryContractStoreForBalance.json", name = "门店查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractStoreForBalance(HttpServletRequest request){
		UserSession userSession = this.getUserSession(request);
		if(null==userSession){
			return null;
		}
		return queryContractPlatForBalanceCom(request, userSession.getUserPcode());
	}
	/**
	 * Platform reconciliation list for any store code given by the caller; a blank code returns
	 * null.
	 */
	@RequestMapping(value = "queryContractPlatForBalance.json", name = "中台查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractPlatForBalance(HttpServletRequest request, String memberCcode){
		if(StringUtils.isBlank(memberCcode)){
			return null;
		}
		return queryContractPlatForBalanceCom(request, memberCcode);
	}

	/**
	 * Lists orders where the session user is memberCode, overriding any memberCode sent by the
	 * client.
	 */
	@RequestMapping(value = "queryContractMyPage.json", name = "查看自己全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractMyPage(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = this.getUserSession(request);
		if(null==userSession){
			return null;
		}
		if(null!=param){
			param.put("memberCode", userSession.getUserPcode());
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}


	/**
	 * 全渠道建材-修改快递单号
	 * @param request
	 * @param packageId
	 * @param packageExpress
	 * @return
     */
	@RequestMapping(value = "updateShippedPackageExpressBuiMat.json", name = "修改已发货物流信息(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBuiMat(HttpServletRequest request, Integer packageId,
															PackageExpressDomain packageExpress) {
		if(packageExpress ==null || StringUtils.hasBlank(packageExpress.getPackageBillno(), packageExpress.getExpressCode())){
			logger.error("oc.contract.con.updateShippedPackageExpressBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if(packageId ==null){
			logger.error("oc.contract.con.updateShippedPackageExpressBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateShippedPackageExpressCom(request, packageId ,packageExpress);
	}

	/**
	 * 修改订单实付金额
	 * @return
     */
	@RequestMapping(value = "updateContractSubMoneyBuiMat.json", name = "修改价格(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBuiMat(Integer contractId, String subMoney, String remark) {
		if(contractId == null || StringUtils.hasBlank(subMoney, remark)){
			logger.error("oc.contract.con.updateContractSubMoneyBuiMat", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}

	/**
	 * 更新订单服务状态
	 * @param contractId 订单服务ID
	 * @return
     */
	@RequestMapping(value = "updateContractStateBuiMat.json", name = "运营端取消待支付订单")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuiMat(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
	}


	/**
	 * 更新订单服务状态
	 * @param contractId 订单服务ID
	 * @return
	 */
	@RequestMapping(value = "updateContractStateClose.json", name = "运营端预售订单确认关闭")
	@ResponseBody
	public HtmlJsonReBean updateContractStateClose(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.updateContractStateClose", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_2);
	}
	/**
	 * 修改待支付运费订单状态
	 * @param contractId 订单服务ID
	 * @return
	 */
	@RequestMapping(value = "updateContractFreightState.json", name = "运营端取消待支付运费订单")
	@ResponseBody
	public HtmlJsonReBean updateContractFreightState(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
	}

	/**
	 * 线下支付，修改订单状态
	 * @param contractId
	 * @return
     */
	@RequestMapping(value = "offlinePayContractStateBuiMat.json", name = "线下支付，修改订单状态(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBuiMat(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.offlinePayContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
	}

	
	/**
	 * Omnichannel building-order list, the same body as queryContractPageBuiMats.
	 */
	@RequestMapping(value = "queryContractPageBuild.json", name = "全渠道房屋订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuild(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	
	/**
	 * Generic transition from oldDataState to dataState for building orders; contractId must parse
	 * as an integer.
	 */
	@RequestMapping(value = "updateContractStateBuild.json", name = "更新订单服务状态(全渠道房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuild(String contractId, Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState==null){
			logger.error("oc.contract.con.updateContractStateBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);
	}
	
	/**
	 * 
	 * 功能：确认收款-全渠道房屋
	 * @param request
	 * @param contractBillcode
	 * @return
	 *
	 */
	@RequestMapping(value = "confirmReceivableBuild.json", name = "确认收款（全渠道房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivableBuild(HttpServletRequest request, String contractBillcode){
		if(StringUtils.isBlank(contractBillcode)){
			logger.info("oc.contract.con.confirmReceivableBuild.contractBillcode", "param is null");
		}
		return this.sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
	}
	
	
	
	/**
	 * Merchant list for one-click shipping, exported with the "dimensionGoods" template under a
	 * goods-dimension file name.
	 */
	@RequestMapping(value = "queryContractPageBySg.json", name = "查询商家订单服务分页列表(一键发货)") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBySg(HttpServletRequest request){
		Map<String, Object> param = assemMapMemberParam(request);
		String fileName="销售维度(商品)"; 
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "dimensionGoods");
		}
		return queryContractPageCom(request, fileName, param);
	}
	
	
	/**
	 * One-click shipping price change; the same checks and helper as the other price endpoints.
	 */
	@RequestMapping(value = "updateContractSubMoneyBySg.json", name = "修改价格(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBySg(Integer contractId, String subMoney, String remark) {
		if(contractId == null || StringUtils.hasBlank(subMoney, remark)){
			logger.error("oc.contract.con.updateContractSubMoneyBySg", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}
	
	/**
	 * One-click shipping state change; like the building variant, only oldDataState is passed on.
	 */
	@RequestMapping(value = "updateContractStateBySg.json", name = "更新订单服务状态(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBySg(HttpServletRequest request, String contractId,
												  Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState==null){
			logger.error("oc.contract.con.updateContractStateBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sendContractNextCom(request,Integer.valueOf(contractId), oldDataState, false);
	}
	/**
	 * 
	 * 功能：线下支付，修改订单状态
	 * @param request
	 * @param contractId
	 * @return
	 *
	 */
	@RequestMapping(value = "offlinePayContractStateBySg.json", name = "线下支付，修改订单状态(一键发货)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBySg(HttpServletRequest request, Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.offlinePayContractStateBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sendContractNextCom(request,Integer.valueOf(contractId), 1, false);
	}

	/**
	 * All four express fields are required, but only the bill code is handed to sendContractNext.
	 */
	@RequestMapping(value = "updateShippedPackageExpressBySg.json", name = "修改已发货物流信息(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBySg(HttpServletRequest request, String contractBillcode, String packageBillno
			,String packageMode,String expressCode,String expressName) {
		if(StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(packageBillno)
				|| StringUtils.isEmpty(expressCode)|| StringUtils.isEmpty(packageMode)){
			logger.error("oc.contract.con.updateShippedPackageExpressBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sendContractNext(request, contractBillcode);
	}


	/**
	 * 根据商品获取对应的优惠卷 与 memberBcode无关
	 * @param request
	 * @param pmContractGoodsDomainListStr
	 * @param contractPmode
	 * @return
     */
	@RequestMapping(value = "queryUserConByGoods.json", name = "根据商品获取对应的优惠卷")
	@ResponseBody
	public List<PmUserCouponReDomain> queryUserConByGoods(HttpServletRequest request,
			String pmContractGoodsDomainListStr, String contractPmode) {
		if(StringUtils.isBlank(pmContractGoodsDomainListStr)){
			logger.error("oc.contract.con.queryUserConByGoods", "param is null");
			return null;
		}
		return queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, null, contractPmode);
	}

	/**
	 * 根据商品获取对应的优惠券 与 运营端
	 * @param request
	 * @param pmContractGoodsDomainListStr
	 * @param contractPmode
	 * @param memberBcode
	 * @return
	 */
	@RequestMapping(value = "queryUserConByGoodsByBus.json", name = "运营端根据商品获取用户对应的优惠卷")
	@ResponseBody
	public List<PmUserCouponReDomain> queryUserConByGoodsByBus(HttpServletRequest request,
													   String pmContractGoodsDomainListStr, String contractPmode,String memberBcode) {
		if(StringUtils.isBlank(pmContractGoodsDomainListStr)||StringUtils.isBlank(memberBcode)){
			logger.error("oc.contract.con.queryUserConByGoodsByBus", "param is null");
			return null;
		}
		return queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, memberBcode, contractPmode);
	}


	/**
	 * 查询竞拍订单--个人
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForAt.json", name = "查询竞拍订单--个人")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForAt(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			return null;
		}
		param.put("memberCcode", userSession.getUserPcode());
		param.put("tenantCode",getTenantCode(request));
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 查询竞拍订单--所有
	 * @param request
	 * @return
     */
	@RequestMapping(value = "queryContractForPaasAt.json", name = "查询竞拍订单--所有")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPaasAt(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}


	/**
	 * 查询竞拍订单--平台所有
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForPaasPlatformAt.json", name = "查询竞拍订单--平台所有")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformAt(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "ag");
			param.put("childFlag", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 订单导出--Pg
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForPgWrite.json", name = "订单导出--Pg")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPgWrite(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "pg");
			param.put("childFlag", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 订单导出--分销商
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForRetailerWrite.json", name = "订单导出--分销商")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForRetailerWrite(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "retailer");
			param.put("childFlag", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 获取竞拍订单信息 -平台所有
	 */
	@RequestMapping(value = "getContractForPaasPlatformAt.json", name = "获取订单服务信息--平台所有")
	@ResponseBody
	public OcContractReDomain getContractForPaasPlatformAt(String contractId){
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}
		return getContractCom(contractId);
	}

	/**
	 * 获取竞拍订单信息 - 个人
	 */
	@RequestMapping(value = "getContractForAt.json", name = "获取订单服务信息--个人")
	@ResponseBody
	public OcContractReDomain getContractForAt(String contractId){
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}
		return getContractCom(contractId);
	}

	/**
	 * 获取竞拍订单信息 - 所有
	 */
	@RequestMapping(value = "getContractForPaasAt.json", name = "获取订单服务信息--所有")
	@ResponseBody
	public OcContractReDomain getContractForPaasAt(String contractId){
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}

		return getContractCom(contractId);
	}

	/**
	 * Buyer's bidding orders through the buyer-scoped map.
	 */
	@RequestMapping(value = "queryContractPageCForAt.json", name = "买家查询订单服务分页列表--竞价")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageCForAt(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapBuyParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, paramMap);
	}

	/**
	 * Bidding order detail by id, no ownership check.
	 */
	@RequestMapping(value = "getContractCForAt.json", name = "获取订单服务信息--竞价")
	@ResponseBody
	public OcContractReDomain getContractCForAt(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}
		return getContractCom(contractId);
	}

	/**
	 * Full order update from an OcContractDomain payload, unlike updateContract which copies only
	 * the remark.
	 */
	@RequestMapping(value = "updateContractForAt.json", name = "更新订单服务")
	@ResponseBody
	public HtmlJsonReBean updateContractForAt(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder()
				.getJsonToObject(paramStr, OcContractDomain.class);
		return updateContractCom(request, occontractDomain);
	}

	/**
	 * Buyer-scoped order list; the same body as queryContractPageCForAt.
	 */
	@RequestMapping(value = "queryContractByUser.json", name = "查看用户订单")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractByUser(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapBuyParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, paramMap);

	}
	/**
	 * Order detail by id for the user views.
	 */
	@RequestMapping(value = "getContractCForUser.json", name = "查看订单详情")
	@ResponseBody
	public OcContractReDomain getContractCForUser(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}
		return getContractCom(contractId);
	}

	/**
	 * Buyer-scoped goods list.
	 */
	@RequestMapping(value = "queryContractGoodsByUser.json", name = "查看用户商品")
	@ResponseBody
	public SupQueryResult<OcContractGoodsReDomain> queryContractForUser(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapBuyParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return queryContractGoodsPageCom(request, paramMap);
	}

	/**
	 * Orders of a chosen buyer; the given code becomes memberBcode and a blank code returns null.
	 */
	@RequestMapping(value = "queryContractForUser.json", name = "查看用户订单")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForUser(HttpServletRequest request, String userinfoCode) {
		if (StringUtils.isBlank(userinfoCode)) {
			return null;
		}
		Map<String, Object> paramMap = assemMapParam(request);
		paramMap.put("memberBcode", userinfoCode);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, paramMap);

	}
	/**
	 * Orders of a buyer that the logged-in supplier fulfils, fixed to data state "3".
	 * goodsSupplierCode comes from the session so suppliers see only their own.
	 */
	@RequestMapping(value = "queryContractForUserBySupplierCode.json", name = "查看用户订单通过配送商代码")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForUserBySupplierCode(HttpServletRequest request, String userinfoCode) {
		if (StringUtils.isBlank(userinfoCode)) {
			return null;
		}
		UserSession userSession = getUserSession(request);
		if(null == userSession) {
			logger.error("oc.contract.con.queryContractForUserBySupplierCode.userSession", "userSession is null");
			return null;
		}
		Map<String, Object> paramMap = assemMapParam(request);
		paramMap.put("memberBcode", userinfoCode);
		paramMap.put("goodsSupplierCode", userSession.getUserPcode());
		paramMap.put("dataState", "3");
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, paramMap);
	}

	/**
	 * Goods lines of a chosen buyer.
	 */
	@RequestMapping(value = "queryContractGoodsForUser.json", name = "查看用户商品")
	@ResponseBody
	public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUser(HttpServletRequest request, String userinfoCode) {
		if (StringUtils.isBlank(userinfoCode)) {
			return null;
		}
		Map<String, Object> paramMap = assemMapParam(request);
		paramMap.put("memberBcode", userinfoCode);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return queryContractGoodsPageCom(request, paramMap);
	}

	/**
	 * Store list restricted to the session user as memberCcode.
	 */
	@RequestMapping(value = "queryContractPageBuiMatsBymemForStore.json", name = "门店订单服务分页列表过滤当前登录者")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymemForStore(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if(null == userSession) {
			return null;
		}
		Map<String, Object> paramMap = assemMapParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		paramMap.put("memberCcode",userSession.getUserPcode());
		return queryContractPageCom(request, null, paramMap);
	}
    /**
     * Per-customer consumption statistics, computed in the parent helper.
     */
    @RequestMapping(value = "queryAllUserOcConsumeBigDataPage.json", name = "客户订单消费数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(HttpServletRequest request) {
        return queryAllUserOcConsumeBigDataPageCom(request);
    }

    /**
     * Platform sales totals by day.
     */
    @RequestMapping(value = "queryAllOcConsumeBigDataByDay.json", name = "平台总销售数据统计")
    @ResponseBody
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(HttpServletRequest request) {
        return queryAllOcConsumeBigDataByDayCom(request);
    }

    /**
     * Per-seller sales statistics.
     */
    @RequestMapping(value = "queryAllOcConsumeBigDataForSellerPage.json", name = "卖方销售数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(HttpServletRequest request) {
        return queryAllOcConsumeBigDataForSellerPageCom(request);
    }

    /**
     * Invoice address lookup, resolved in the parent.
     */
    @RequestMapping(value = "getOrderInvUrl.json", name = "获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrl(HttpServletRequest request) {
        return getOrderInvUrlCom(request);
    }
    /**
     * Platform variant of the invoice address lookup.
     */
    @RequestMapping(value = "getOrderInvUrlForPlat.json", name = "平台获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrlForPlat(HttpServletRequest request) {
        return getOrderInvUrlForPlatCom(request);
    }
	/**
	 * Buyer orders of the group-buy type.
	 */
	@RequestMapping(value = "queryContractPageByABulk.json", name = "查询订单服务分页列表-团购")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByAbulk(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapBuyParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
			paramMap.put("contractType", OcContractService.contractType_Abulk);
		}
		return queryContractPageCom(request, null, paramMap);
	}
	/**
	 * Buyer orders of the spell-group type.
	 */
	@RequestMapping(value = "queryContractPageBySpellGroup.json", name = "查询订单服务分页列表-拼团")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBySpellGroup(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapBuyParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
			paramMap.put("contractType", OcContractService.contractType_SpellGroup);
		}
		return queryContractPageCom(request, null, paramMap);
	}
	/**
	 * Buyer orders of the flash-sale type.
	 */
	@RequestMapping(value = "queryContractPageBySecKill.json", name = "查询订单服务分页列表-秒杀")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBySecKill(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapBuyParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
			paramMap.put("contractType", OcContractService.contractType_SecKill);
		}
		return queryContractPageCom(request, null, paramMap);
	}
	/**
	 * Spell-group orders of one promotion, matched on goodsPmbillno; a blank promotion code
	 * returns null.
	 */
	@RequestMapping(value = "queryContractPageForPm.json", name = "查询订单服务分页列表-拼团")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageForPm(HttpServletRequest request,String promotionCode) {
		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, Object> paramMap = assemMapParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
			paramMap.put("contractType", OcContractService.contractType_SpellGroup);
			paramMap.put("goodsPmbillno", promotionCode);
		}
		return queryContractPageCom(request, null, paramMap);
	}


	/**
	 * 查询团长业绩
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractNumPageForGroup.json", name = "查询团长业绩")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractNumPageForGroup(HttpServletRequest request) {

		Map<String, Object> paramMap = assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		paramMap.put("memberCcode",getMerchantCode(request) );
		return queryContractPageCom(request,null,paramMap);
	}

	/**
	 * 查询团长订单
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageForGroup.json", name = "查询团长订单")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageForGroup(HttpServletRequest request) {

		Map<String, Object> paramMap = assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		paramMap.put("memberCcode",getMerchantCode(request) );
		return queryContractPageCom(request,null,paramMap);
	}

	/**
	 * 查询 服务
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageForService.json", name = "查询服务")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageForService(HttpServletRequest request) {

		Map<String, Object> paramMap = assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		paramMap.put("goodsSupplierCode",getMerchantCode(request) );
		return queryContractPageCom(request,null,paramMap);
	}

	/**
	 * Verifies a pickup code. The order is loaded from buyer-scoped parameters plus the bill code.
	 * The session user must be its buyer, seller, or one of the G, M or supplier member codes, or
	 * the call fails with "userinfoCode".
	 */
	@RequestMapping(value = "updateContractDelcode.json", name = "核提货码")
	@ResponseBody
	public HtmlJsonReBean updateContractDelcode(HttpServletRequest request, String contractBillcode,
			String contractDelcode) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
			logger.error("oc.contract.con.updateContractDelcode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String,Object> paramStr = assemMapBuyParam(request);
		paramStr.put("contractBillcode",contractBillcode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(paramStr);
		if(null == ocContractReDomain){
			logger.error("oc.contract.con.updateContractDelcode", "ocContractReDomainSupQueryResult is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The session is read without a null check, so this endpoint expects a logged-in caller.
		String userinfoCode = getUserSession(request).getUserPcode();
		if(!userinfoCode.equals(ocContractReDomain.getMemberBcode())
				&& !userinfoCode.equals(ocContractReDomain.getMemberCode())
				&& !userinfoCode.equals(ocContractReDomain.getMemberGcode())
				&& !userinfoCode.equals(ocContractReDomain.getMemberMcode())
				&& !userinfoCode.equals(ocContractReDomain.getGoodsSupplierCode()) ){
			logger.error("oc.contract.con.updateContractDelcode.error", "userinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode");
		}
		return updateContractDelcodeCom(request, contractBillcode, contractDelcode);
	}

	/**
	 * Batch pickup verification; every check happens in the parent helper.
	 */
	@RequestMapping(value = "updateContractUserinfoCode.json", name = "批量核销提货码")
	@ResponseBody
	public HtmlJsonReBean updateContractUserinfoCode(HttpServletRequest request, String contractBillcodes,
			String userinfoCode) {
		return updateContractUserinfoCodeCom(request, contractBillcodes, userinfoCode);
	}

	/**
	 * Cancels an auction order into target state -1 from the caller's oldDataState.
	 */
	@RequestMapping(value = "cancelContractForAt.json", name = "取消订单")
	@ResponseBody
	public HtmlJsonReBean cancelContractForAt(Integer contractId, Integer oldDataState) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 目标状态
		Integer dataState = -1;
		return updateContractStateExtendCom(contractId, dataState, oldDataState);
	}

	/**
	 * Search list for the group leader, scoped to the request's merchant code as memberCcode.
	 */
	@RequestMapping(value = "queryContractPageByGroup.json", name = "搜索订单列表-团长")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByGroup(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		paramMap.put("memberCcode", getMerchantCode(request));
		return ocContractService.queryContractPageBySearchParam(paramMap);
	}

	/**
	 * Buyer search through the buyer-scoped map.
	 */
	@RequestMapping(value = "queryContractPageByMember.json", name = "搜索订单列表-用户")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByMember(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapBuyParam(request);
		return ocContractService.queryContractPageBySearchParam(paramMap);
	}

	/**
	 * Pickup-point search: contractPumode is fixed to "1" and a non-blank supplier code narrows it
	 * further.
	 */
	@RequestMapping(value = "queryContractPageByTakeTheir.json", name = "搜索订单列表-自提点")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBy(HttpServletRequest request,String goodsSupplierCode) {
		Map<String, Object> paramMap = assemMapParam(request);
		paramMap.put("contractPumode", "1");
		if (StringUtils.isNotBlank(goodsSupplierCode)) {
			paramMap.put("goodsSupplierCode", goodsSupplierCode);
		}
		return ocContractService.queryContractPageBySearchParam(paramMap);
	}

	/**
	 * Confirms payment with a voucher: parses one settlement and advances the order to dataState_1
	 * through sendContractPay.
	 */
	@RequestMapping(value = "confirmNew.json", name = "确认收款(凭证)")
	@ResponseBody
	public HtmlJsonReBean confirmNew(HttpServletRequest request, String ocContractSettlDomainStr) {
		if (StringUtils.isBlank(ocContractSettlDomainStr)) {
			logger.error("oc.contract.con.confirmNew.ocContractSettlDomainStr");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}
		OcContractSettlDomain ocContractSettlDomain = (OcContractSettlDomain) JsonUtil.buildNormalBinder()
				.getJsonToObject(ocContractSettlDomainStr, OcContractSettlDomain.class);
		return sendContractPay(request, OcContractService.dataState_1,ocContractSettlDomain);
	}

	/**
	 * Batch voucher confirmation. Each settlement's voucher number is checked against existing
	 * settlements in its tenant, and one clash rejects the whole batch before anything changes.
	 * For example, vouchers V1 and V2 where V2 already exists return an error and V1 is not
	 * applied either.
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "confirmBatchNew.json", name = "批量确认收款(凭证)")
	@ResponseBody
	public HtmlJsonReBean confirmBatchNew(HttpServletRequest request, String ocContractSettlDomainStr) {
		if (StringUtils.isBlank(ocContractSettlDomainStr)) {
			logger.error("oc.contract.con.confirmBatchNew.ocContractSettlDomainStr");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}
		List<OcContractSettlDomain> ocContractSettlDomainList = (List) JsonUtil.buildNormalBinder()
				.getJsonToList(ocContractSettlDomainStr, OcContractSettlDomain.class);
		if (ListUtil.isNotEmpty(ocContractSettlDomainList)) {
			// The map is reused; both keys are replaced on every pass.
			Map<String, Object> paramMap = new HashMap<>();
			SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult;
			for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
				paramMap.put("tenantCode",ocContractSettlDomain.getTenantCode());
				paramMap.put("contractSettlOpno",ocContractSettlDomain.getContractSettlOpno());
				ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(paramMap);
				if (ListUtil.isNotEmpty(ocContractSettlDomainSupQueryResult.getList())) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "凭证以存在");
				}
			}
		}
		return sendContractPayBatch(request, OcContractService.dataState_1,ocContractSettlDomainList);
	}

	/**
	 * Export-oriented order list that defaults the template to "ag" when the caller sent none,
	 * then uses the Hy helper.
	 */
	@RequestMapping(value = "queryContractForPaasPlatformHy.json", name = "订单导出")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformHy(HttpServletRequest request) {

		Map<String, Object> paramMap = assemMapParam(request);
		if(null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
			if(null == paramMap.get("excelTemplate"))
				paramMap.put("excelTemplate", "ag");
		}
		return queryContractPageComHy(request, null, paramMap);
	}

	/**
	 * Order list with a template-driven export. When exportFlag is "true", it picks a header set
	 * and starts a synchronous export, then returns null. Otherwise it returns
	 * queryContractNewPageReDomain. Template "bp" picks the scantling header. Templates "sc" and
	 * "xs" also replace excelTemplate and the file name. Template "ag" applies only when template
	 * is blank.
	 */
	protected SupQueryResult<OcContractReDomain> queryContractPageComHy(HttpServletRequest request,String fileName, Map<String, Object> paramMap) {
		String exportFlag  = null != paramMap && null != paramMap.get("exportFlag") ? (String) paramMap.get("exportFlag") : "false";
		String excelTemplate = null != paramMap && null != paramMap.get("excelTemplate") ? (String) paramMap.get("excelTemplate") : "";
		String template = null != paramMap && null != paramMap.get("template") ? (String) paramMap.get("template") : "";
		boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			// A missing file name falls back to the generic order-list name.
			if(StringUtils.isBlank(fileName)) {
				fileName = "订单列表";
			}
			UserSession userSession = getUserSession(request);
			String userCode = null == userSession ? "" : userSession.getUserCode() ;
			Map<String , Object> infoMap = new HashMap<>();
			if (StringUtils.isBlank(template) && StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate))
				infoMap.put("headMap", ExcelExportTemplate.covertOrderStrHeadExcelParam());

			// The template branches need excelTemplate to be non-blank too; an unknown template
			// value sets no header map.
			if(StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "bp".equals(template))
				infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());

			if(StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "sc".equals(template)){
				infoMap.put("headMap", ExcelExportTemplate.covertScHeadExcelParam());
				excelTemplate = "sc";
				fileName="生产计划";
			}
			if(StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "xs".equals(template)){
				infoMap.put("headMap", ExcelExportTemplate.covertXsHeadExcelParam());
				excelTemplate = "xs";
				fileName="销售计划";
			}
			infoMap.put("userCode",userCode);
			infoMap.put("fileName",fileName);
			try {
				// A failed export is logged and still returns null, the same result as a
				// successful one.
				exportComExcel(request,paramMap,infoMap,"oc.contract.queryContractReDomainModelNewPage",excelTemplate);
			} catch (Exception e) {
				logger.error("oc.contract.con.queryContractPageComHy.exportExcel", "导出异常！", e);
			}
			return null;
		} else {
			return ocContractService.queryContractNewPageReDomain(paramMap);
		}
	}
	

	/**
	 * 实发数量回调
	 * @param request
	 * @param goodsSendNumBeanList
	 * @return
	 */
	@RequestMapping(value = "sendUpdateTopNum.json", name = "实发数量回调")
	@ResponseBody
	public HtmlJsonReBean sendUpdateTopNum(HttpServletRequest request, String goodsSendNumBeanList) {
		if(StringUtils.isBlank(goodsSendNumBeanList)){
			logger.error("oc.contract.con.updateTopNum", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<GoodsSendNumBean> goodsSendNumBeans = (List) JsonUtil.buildNormalBinder().getJsonToList(goodsSendNumBeanList,GoodsSendNumBean.class);
		for(GoodsSendNumBean goodsSendNumBean:goodsSendNumBeans){
			goodsSendNumBean.setTenantCode(getTenantCode(request));
		}
		ocContractService.sendUpdateTopNum(goodsSendNumBeans);
		return new HtmlJsonReBean();
	}

	/**
	 * 更新订单属性
	 * @param request
	 * @param mapList
	 * @return
	 */
	@RequestMapping(value = "updateContractBatch.json", name = "更新订单属性")
	@ResponseBody
	public HtmlJsonReBean updateContractBatch(HttpServletRequest request, String mapList) {
		if(StringUtils.isBlank(mapList)){
			logger.error("oc.contract.con.updateTopNum", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(mapList,Map.class);
		ocContractService.updateContractBatch(list);
		return new HtmlJsonReBean();
	}

	/**
	 * 订单优惠占比控制
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getContractDiscountRatio.json", name = "订单优惠占比控制")
	@ResponseBody
	public HtmlJsonReBean getContractDiscountRatio(HttpServletRequest request) {
		Map<String,Object> map = new HashMap<>();
		map.put("flagSettingCode", "contractDiscountRatio");
		map.put("flagSettingType", "contractDiscountRatio");
		map.put("dataState", "1");
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(map);
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if(null!=qlist && ListUtil.isNotEmpty(qlist.getList())){
			htmlJsonReBean.setDataObj(qlist.getList().get(0));
		}
		return htmlJsonReBean;
	}

	/**
	 * 扫码下单
	 * @param request
	 * @param goodsBeanStr
	 * @return
	 */
	@RequestMapping(value = "saveQcodeOrder.json", name = "扫码下单")
	@ResponseBody
	public HtmlJsonReBean saveQcodeOrder(HttpServletRequest request, String goodsBeanStr) {
		if(StringUtils.isBlank(goodsBeanStr)){
			logger.error("oc.contract.con.saveQcodeOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		GoodsBean goodsBean = (GoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(goodsBeanStr,GoodsBean.class);
		if(null==goodsBean){
			logger.error("oc.contract.con.saveQcodeOrder.goodsBean", "goodsBean is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			logger.error("oc.contract.con.saveQcodeOrder.userSession", "userSession is null");
			return null;
		}
		return saveOrder(request,goodsBean, userSession,tenantCode);
	}

	/**
	 * 创建订单
	 * @param request
	 * @param goodsBean
	 * @param userSession
	 * @param tenantCode
	 * @return
	 */
	private HtmlJsonReBean saveOrder(HttpServletRequest request, GoodsBean goodsBean,UserSession userSession, String tenantCode) {
		if(null == userSession || null==goodsBean){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcShoppingDomain ocShoppingDomain = null;
		try {
			ocShoppingDomain = ocContractService.makeOcShoppingDomain(userSession, goodsBean, null);
		} catch (Exception e) {
			logger.error("oc.contract.con.saveOrder.ex", e);
			return new HtmlJsonReBean("oc.contract.con.saveContract.ex", e.getMessage());
		}
		// A cart without packages cannot become an order and is refused here.
		if(null==ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocShoppingDomain");
		}
		OrderDomain orderDomain = new OrderDomain();
		// Copy failures are swallowed; fields that failed to copy stay at their defaults.
		try {
			BeanUtils.copyAllPropertys(orderDomain, ocShoppingDomain);
		} catch (Exception e) {
		}
		logger.info("oc.contract.con.saveOrder","orderDomain"+JsonUtil.buildNormalBinder().toJson(orderDomain)+"ocShoppingDomain"+JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
		// The cart's shopping type becomes the order's contract type, which also drives the
		// settings lookup below.
		orderDomain.setContractType(ocShoppingDomain.getShoppingType());
		List<PackageDomain> packageList = new ArrayList<PackageDomain>();
		orderDomain.setPackageList(packageList);
		for(OcShoppingpackgeDomain ocShoppingpackgeDomain:ocShoppingDomain.getShoppingpackageList()){
			PackageDomain packageDomain = new PackageDomain();
			try {
				BeanUtils.copyAllPropertys(packageDomain, ocShoppingpackgeDomain);
			} catch (Exception e) {
			}
			packageList.add(packageDomain);
			// JSON round trip that turns shopping goods into OcContractGoodsDomain objects by
			// matching field names.
			packageDomain.setContractGoodsList((List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocShoppingpackgeDomain.getShoppingGoodsList()), OcContractGoodsDomain.class));
		}
		Map<String,Object> map = new HashMap<>();
		// Balance and payment mode come from per-type settings; with no settings both stay unset
		// and the result map lacks them.
		TypeBean typeBean = ocContractService.getOcSetting(orderDomain.getContractType(), tenantCode);
		if(null!=typeBean){
			orderDomain.setContractBlance(typeBean.getBlance());
			orderDomain.setContractPmode(typeBean.getPmode());
			map.put("contractBlance", typeBean.getBlance());
			map.put("contractPmode", typeBean.getPmode());
		}
		orderDomain.setChannelCode(getNowChannel(request));
		orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
		orderDomain.setGoodsReceiptMem(userSession.getMerberCompname());
		orderDomain.setGoodsReceiptPhone(userSession.getUserPhone());
		// Marks the order's type-property code; the literal "08" is passed as is.
		orderDomain.setContractTypepro("08");
		List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
		orderDomainList.add(orderDomain);
		map.put("contractType",orderDomain.getContractType());
		OrgUserBean orgUserBean = null;
		// A failure building OrgUserBean is printed and orgUserBean stays null for createOcOrder.
		try {
			orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HtmlJsonReBean htmlJsonReBean = ocContractService.createOcOrder(orderDomainList, orderDomain.getContractType(), userSession, getProappCode(request), getOauthEnvCode(request),orgUserBean,null);
		// Failures return the service bean unchanged so the caller sees its error code and
		// message.
		if(null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
			return htmlJsonReBean;
		}
		// Example result: {contractBlance, contractPmode, contractType, dataBmoney,
		// contractBillcode}, with dataBmoney taken from the order's inmoney.
		map.put("dataBmoney", orderDomain.getContractInmoney());
		map.put("contractBillcode", htmlJsonReBean.getDataObj());
		htmlJsonReBean.setDataObj(map);
		return htmlJsonReBean;
	}

	/**
	 * 获取订单信息-分销商
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "getOcContractForRetailer.json", name = "获取订单信息-分销商")
	@ResponseBody
	public OcContractReDomain getOcContractFroRetailer(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.getOcContract", "param is null");
			return null;
		}
		return ocContractService.getContract(contractId);
	}

	/**
	 * 订单分页列表-分销商
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcContractPageForRetailer.json", name = "查询订单分页列表-分销商")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailer(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName = null;
		if(null!=param) {
			param.put("fuzzy",true);
			param.put("order", true);
			UserSession userSession = getUserSession(request);
			param.put("memberCode", userSession.getUserPcode());
			// Only a blank contractType is replaced; a caller's own list is kept.
			String contractType = null==param.get("contractType")?null:(String) param.get("contractType");
			if(StringUtils.isBlank(contractType)) {
				param.put("contractType","00,06,26,30");
			}

			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPageReDomain(param);
			List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
			// An empty page returns null instead of an empty result.
			if (ListUtil.isEmpty(list)) {
				logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
				return null;
			}
			logger.error("oc.contract.con.queryContractPageCom.list.size", list.size());
			// One map is reused per order; all four keys are replaced on every pass.
			Map queryCmMap = new HashMap();
			for (OcContractReDomain ocContractReDomain : list) {
				// Three lookups per order, so a page of 20 orders costs 60 service calls.
				UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(),ocContractReDomain.getTenantCode());
				if(null!=userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())){
					ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
				}
				String employeeCode = ocContractReDomain.getEmployeeCode();//谁下的单
				//查询代表编码信息
				Map<String, Object> paramMap = new HashMap<>();
				paramMap.put("employeeCode",employeeCode);
				paramMap.put("tenantCode",param.get("tenantCode"));
				List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
				ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
				//分销商订单返回结算单号
				queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
				queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
				queryCmMap.put("ptradpdeCode", "PAYMENT");
				// Only clearings in state 2 are read, and the first one's sequence number is
				// shown.
				queryCmMap.put("dataState",2);
				SupQueryResult<CmChannelClearReDomain> cmResult = cmChannelClearService.querychannelClearPage(queryCmMap);
				logger.error("oc.contract.con.queryOcContractPageForRetailer.queryCmMap", queryCmMap.toString());
				if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
					ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
				} else {
					logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
				}
			}
			ocContractReDomainSupQueryResult.setList(list);
			ocContractReDomainSupQueryResult.setRows(list);
			return ocContractReDomainSupQueryResult;
		}
		// Fallback used only when assemMapParam returned no map.
		SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult =	queryContractPageCom(request,null,param);
		List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
		if (ListUtil.isEmpty(list)) {
			logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
			return null;
		}
		Map queryCmMap = new HashMap();
		for(OcContractReDomain ocContractReDomain:list){
			String employeeCode = ocContractReDomain.getEmployeeCode();//谁下的单
			//查询代表编码信息
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("employeeCode",employeeCode);
			paramMap.put("tenantCode",param.get("tenantCode"));
			List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
			ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
			//分销商订单返回结算单号
			queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
			queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
			SupQueryResult<CmChannelClearReDomain> cmResult = cmChannelClearService.querychannelClearPage(queryCmMap);
			if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
				ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
			} else {
				logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
			}
		}
		return ocContractReDomainSupQueryResult;

	}

	/**
	 * 订单分页列表-分销商-红包明细
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcContractPageForRetailerStr.json", name = "查询订单分页列表-分销商")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailerStr(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName = null;
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy",true);
			param.put("memberCode",getMerchantCode(request));
			param.put("excelTemplate", "retailer");
			String detailed = null==param.get("detailed")?null:(String) param.get("detailed");
			// Flags must be the string "true"; other values keep the default "retailer" template.
			if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
				param.put("excelTemplate", "retailerDetail");
				fileName = "contractPageForRetailerStr";
			}
			String packets = null==param.get("packets")?null:(String) param.get("packets");
			if(StringUtils.isNotBlank(packets) && "true".equals(packets)){
				param.put("excelTemplate", "retailerPackets");
				fileName = "红包订单明细";
			}
			String packetsDetail = null==param.get("packetsDetail")?null:(String) param.get("packetsDetail");
			if(StringUtils.isNotBlank(packetsDetail) && "true".equals(packetsDetail)){
				param.put("excelTemplate", "retailerPacketsDetail");
				fileName = "红包订单";
			}
			param.put("contractType","28");
			logger.info("oc.contract.con.queryOcContractPageForRetailer", "param is"+param);
			return queryContractPageCom(request,fileName,param);
		}
		SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult =	queryContractPageCom(request,null,param);
		List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
		if (ListUtil.isEmpty(list)) {
			logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
			return null;
		}
		for(OcContractReDomain ocContractReDomain:list){
			String employeeCode = ocContractReDomain.getEmployeeCode();//谁下的单
			//查询代表编码信息
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("employeeCode",employeeCode);
			paramMap.put("tenantCode",param.get("tenantCode"));
			List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
			ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
		}
		return ocContractReDomainSupQueryResult;
	}

	/**
	 * 订单分页列表-平台
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcContractPageForPlat.json", name = "查询订单分页列表-平台")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractPageForPlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName = null;
		if(null!=param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "pg");
			String detailed = null==param.get("detailed")?null:(String) param.get("detailed");
			if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
				param.put("excelTemplate", "pgDetail");
				fileName="订单明细";
			}
		}
		logger.info("oc.contract.con.queryOcContractPageForPlat", "param is"+param);
		return queryContractPageCom(request,fileName,param);
	}


	/**
	 * 订单分页列表-平台-普通
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcContractForPlatByNom.json", name = "查询订单分页列表-平台")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractForPlatByNom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName = null;
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("excelTemplate", "pg");
			String detailed = null==param.get("detailed")?null:(String) param.get("detailed");
			if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
				param.put("excelTemplate", "pgDetail");
				fileName="订单明细";
			}
		}
		String contractType = null==param.get("contractType")?"":(String) param.get("contractType");
		if(StringUtils.isBlank(contractType)){
			param.put("contractType","00,06,16");
		}
		return queryContractPageCom(request,fileName,param);
	}
	
	/**
	 * 订单分页列表-平台-红包
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcContractForPlatByPm.json", name = "查询订单分页列表-平台")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractForPlatByPm(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName = "红包订单";
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("excelTemplate", "pg");
			String detailed = null==param.get("detailed")?null:(String) param.get("detailed");
			if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
				param.put("excelTemplate", "pgDetail");
				fileName="红包订单明细";
			}
		}
		param.put("contractType","28");
		return queryContractPageCom(request,fileName,param);
	}

	/**
	 * 建材订单全渠道
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBuiMat.json", name = "全渠道建材订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName = "拼团订单列表";
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("excelTemplate", "pt");
			String detailed = null==param.get("detailed")?null:(String) param.get("detailed");
			if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
				param.put("excelTemplate", "ptD");
				fileName="平台订单列表";
			}
		}
		return queryContractPageCom(request,fileName,param);
	}

	/** 查询预付款订单分页列表，预付款按订单金额的30%计算 */
    @RequestMapping(value = "queryAdvanceContractPage.json", name = "查询预付款订单")
    @ResponseBody    
    public SupQueryResult<OcContractReDomain> queryAdvanceContractPage(HttpServletRequest request) {
    	Map<String, Object> param = this.assemMapParam(request);
    	String fileName = "预付款流水列表";
    	if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "pt");
			param.put("contractProperty","8,9");
			String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
			if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
				param.put("excelTemplate", "ptD");
				fileName = "预付款流水列表";
			}
    	}

    	// Phone lookup: every matching user's code joins the comma list, for example "U1,U2" for
    	// two accounts on one phone.
    	if (param.containsKey("memberCode")) {
			// An anonymous HashMap subclass filled in an instance initializer; it captures request
			// and param from the enclosing method.
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>() {
				{
					put("tenantCode", getTenantCode(request));
					put("userinfoPhone", param.get("memberCode"));
				}
			});
			if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
				//存在用户数据
				param.put("memberBcode", org.apache.commons.lang3.StringUtils.join( umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item -> item.getUserinfoCode()).collect(Collectors.toList()), ","));
				// memberCode is removed only when users were found; otherwise the phone stays as a
				// memberCode filter.
				param.remove("memberCode");
			}
		}
		SupQueryResult supQueryResult = this.queryContractPageCom(request,fileName,param);
		if(null != supQueryResult && supQueryResult.getList()!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
			for (Object objSun : supQueryResult.getList()) {
				OcContractReDomain oc = (OcContractReDomain) objSun;
				// The 0.3 factor is scaled to 0.30 before multiplying, so 123.45 gives 37.0350
				// with no further rounding.
				BigDecimal contractMoney = oc.getContractMoney().multiply(new BigDecimal(0.3).setScale(2, BigDecimal.ROUND_HALF_UP));
				oc.setAdvanceMoney(contractMoney);
				//根据会员ID 获取会员信息
				UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(oc.getMemberBcode(), this.getTenantCode(request));
				if (null != userinfoByCode) {
					oc.setMemberCode(userinfoByCode.getUserinfoPhone());
				}
				logger.error("oc.contract.conqueryAdvanceContractPage.contractMoney",oc.getContractMoney());
			}
		}
		return supQueryResult;
    }
	
	/** 查询订单分页列表（订单完成，未开发票订单）*/
    @RequestMapping(value = "queryContractPageByInvstate.json", name = "查询订单分页列表（订单完成，未开票订单）")
    @ResponseBody    
    public SupQueryResult<OcContractReDomain> queryContractPageByInvstate(HttpServletRequest request) {
    	Map<String, Object> param = this.assemMapParam(request);
    	UserSession userSession = this.getUserSession(request);
    	if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("dataState", 4);
			param.put("contractInvstate", 0);
			param.put("memberCcode", userSession.getUserPcode());
    	}
		return this.ocContractService.queryContractPageReDomain(param);
    }
	
	 /** 查询订单分页列表（订单完成，未开发票订单） */
    @RequestMapping(value = "queryContractPageByInvstatePlat.json", name = "查询订单分页列表（订单完成，未开票订单平台）")
    @ResponseBody    
    public SupQueryResult<OcContractReDomain> queryContractPageByInvstatePlat(HttpServletRequest request) {
    	Map<String, Object> param = this.assemMapParam(request);
    	UserSession userSession = this.getUserSession(request);
    	if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("dataState", 4);
			param.put("contractInvstate", 0);
			param.put("memberCode", userSession.getUserPcode());
    	}
		logger.info("oc.contract.con.queryContractPageByInvstatePlat.param","param is"+param.toString());
		String exportFlag = (null == param || null == param.get("exportFlag") )? "false" : (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if(flag){
			String fileName = "ContractInvList";
			param.put("excelTemplate", "retailerDetail");
			logger.error("oc.contract.con.queryContractPageByInvstatePlat.param",param.toString()+"==fileName=="+fileName);
			exportExcelAsy(param,request,fileName,"oc.contract.queryContractPageReDomain");
			return null;
		}
		return this.ocContractService.queryContractPageReDomain(param);
    }
	
	/** 获取订单详情（供应商查看订单详情） */
    @RequestMapping(value = "getContractByContractBillcode.json", name = "获取订单详情（供应商查看订单详情）")
    @ResponseBody    
    public OcContractReDomain getContractByContractBillcode(HttpServletRequest request) {
    	Map<String, Object> param = this.assemMapParam(request);
    	UserSession userSession = this.getUserSession(request);
    	if (userSession == null){
    		return null;
    	}
    	OcContractReDomain ocContractReDomain = this.getContractByCodeCom(request, param);
    	if (null == ocContractReDomain ) {
			return null;			
		}
    	
    	if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCcode())) {
			return ocContractReDomain;			
		} else {
			return null;
		}
    }
	
	/** 获取订单详情（供应商查看订单详情）平台*/
    @RequestMapping(value = "getContractByContractBillcodePlat.json", name = "获取订单详情（供应商查看订单详情）平台")
    @ResponseBody    
    public OcContractReDomain getContractByContractBillcodePlat(HttpServletRequest request) {
    	Map<String, Object> param = this.assemMapParam(request);
    	UserSession userSession = this.getUserSession(request);
    	if (userSession == null){
    		return null;
    	}
    	OcContractReDomain ocContractReDomain = this.getContractByCodeCom(request, param);
    	if (null == ocContractReDomain ) {
			return null;			
		}
		Map<String,Object> map = new HashMap<>();
		map.put("userinfoCode",ocContractReDomain.getMemberBcode());
		map.put("tenantCode",this.getTenantCode(request));
    	// Ownership check uses memberCode, unlike the buyer views that compare memberBcode.
    	if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {
			return null;
		}
		//根据会员ID 获取会员信息
		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(ocContractReDomain.getMemberBcode(), this.getTenantCode(request));
		if (null != userinfoByCode) {
			ocContractReDomain.setUmUserinfoReDomainBean(userinfoByCode);
		}
    	return ocContractReDomain;
	}

	/** 省份诊所排名*/
	@RequestMapping(value = "queryClinicRanking.json", name = "省份诊所排名")
	@ResponseBody
	public SupQueryResult<OcClinicRankingDomain> queryClinicRanking(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.queryClinicRankingCom(request, param);
	}

	/** 前十城市诊所排名*/
	@RequestMapping(value = "queryCityClinicRanking.json", name = "前十城市诊所排名")
	@ResponseBody
	public SupQueryResult<OcClinicRankingDomain> queryCityClinicRanking(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		UserSession userSession = this.getUserSession(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		return this.queryCityClinicRankingCom(request, param, userSession);
	}

	/** 生意维度 */
	@RequestMapping(value = "queryBusinessDimensionData.json", name = "生意维度")
	@ResponseBody
	public SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionData(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.queryBusinessDimensionCom(request, param);
	}
	/** 数据统计 */
	@RequestMapping(value = "queryOcClorstDataStatistics.json", name = "数据统计")
	@ResponseBody
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Two-argument call, so it resolves to the inherited overload.
		return this.queryOcClorstDataStatistics(request, param);
	}
	/** 诊所数据统计 */
	@RequestMapping(value = "queryOcClinicStatisticsData.json", name = "诊所数据统计")
	@ResponseBody
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsData(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Calls the inherited overload; the one-argument endpoint is not re-entered.
		return this.queryOcClinicStatisticsData(request, param);
	}
	/** 牙医数据统计 */
	@RequestMapping(value = "queryOcDentistStatisticsData.json", name = "牙医数据统计")
	@ResponseBody
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsData(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Calls the inherited two-argument overload.
		return this.queryOcDentistStatisticsData(request, param);
	}
	/** 返佣数据统计 */
	@RequestMapping(value = "queryOcCommissionStatisticsDomain.json", name = "返佣数据统计")
	@ResponseBody
	public SupQueryResult<OcCommissionStatisticsDomain> queryOcCommissionStatisticsDomain(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Resolves to the parent's two-argument overload.
		return this.queryOcCommissionStatisticsDomain(request, param);
	}
	/** 诊所报表 */
	@RequestMapping(value = "queryOcClinicReport.json", name = "诊所报表")
	@ResponseBody
	public SupQueryResult<OcClinicReportDomain> queryOcClinicReport(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Calls the inherited two-argument overload.
		return this.queryOcClinicReport(request, param);
	}

	/** 分销商/员工报表 */
	@RequestMapping(value = "queryOcDistributorEmployeeReport.json", name = "分销商/员工报表")
	@ResponseBody
	public SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Calls the inherited two-argument overload.
		return this.queryOcDistributorEmployeeReport(request, param);
	}

	/** 牙医报表 */
	@RequestMapping(value = "queryOcDentalReport.json", name = "牙医报表")
	@ResponseBody
	public SupQueryResult<OcDentalReportDomain> queryOcDentalReport(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Calls the inherited two-argument overload.
		return this.queryOcDentalReport(request, param);
	}

	/** 诊所报表 da_opsum_orderlist */
	@RequestMapping(value = "queryDaopsumOrderListPageForm.json", name = "诊所报表da_opsum_orderlist")
	@ResponseBody
	public SupQueryResult<DaOpsumOrderlistReDomain> queryDaopsumOrderListPageForm(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.queryDaopsumOrderListPageCon(request, param);
	}
	/** 获取订单数据信息 */
	@RequestMapping(value = "queryOcContractTotal.json", name = "获取订单数据信息")
	@ResponseBody
	public OcConsumeBigData queryOcContractTotal(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		return  this.ocContractService.queryOcContractTotal(param);
	}
	/** 订单商品汇总数据 */
	@RequestMapping(value = "queryContractGoodsSum.json", name = "订单数据信息")
	@ResponseBody
	public HtmlJsonReBean queryContractGoodsSum(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		return  this.ocContractService.queryContractGoodsSum(param);
	}
    /**
     * Saves goods from a JSON array of OcContractGoodsBean with the request tenant. The
     * non-default binder is used, and the service result is not checked.
     */
    @RequestMapping(value = "addContract.json", name = "增加订单商品服务")
	@ResponseBody
	public HtmlJsonReBean addContract(HttpServletRequest request, String orderDomainStr) {
    	if (StringUtils.isEmpty(orderDomainStr)) {
		    logger.error("oc.contract.con.addContract", "param is null");
		    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<OcContractGoodsBean> ocContractGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToList(orderDomainStr, OcContractGoodsBean.class);
		ocContractService.saveContGoods(ocContractGoodsDomain,this.getTenantCode(request));
		return new HtmlJsonReBean();
	}

	/** 更新订单状态 */
	@RequestMapping(value = "updateOcontractState.json", name = "更新订单服务状态")
	@ResponseBody
	public HtmlJsonReBean updateOcontractState(HttpServletRequest request, String orderDomainStr) {
		if (orderDomainStr == null) {
		    logger.error("oc.contract.con.updateContractStateBuild", "param is null");
		    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		OcContractDomain ocContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(orderDomainStr, OcContractDomain.class);
		ocContractDomain.setTenantCode(this.getTenantCode(request));
		return ocContractEngineService.sendUpdateContract(ocContractDomain, true);
	}

    /**
     * Merchant report totals. Goods lines are split between two buckets by whether a line's
     * memberBcode equals a fixed member code, through checkSup. Totals cover inmoney, discount,
     * GIV and line money; store counts track first-time and repeat buyers; SKU counts are split by
     * memberCcode. It returns one statistics row, or null with no orders.
     */
    @RequestMapping(value = "queryOcTatal.json", name = "条件查询报表数据")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatal(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("memberMcode", getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService
                .queryOcDataTotal(paramMap);
        //需要查询的总记录
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        //查询店铺数量  店铺表调用的店铺数量
        int storeNum = queryStoreNum(request,paramMap);
        //供货的品类数量
        List<String> skuNoSupList = new ArrayList<>();
        //不供货的品类数量
        List<String> skuNoNotSupList = new ArrayList<>();
        //进货门店集合
        List<String> singleStoreList = new ArrayList<>();
        //总金额
        BigDecimal orderMoney = new BigDecimal(0);
        //订单数量
        int orderNum = 0;
        //优惠总金额
        BigDecimal discountPrice = new BigDecimal(0);
        //商品总金额
        BigDecimal contractMoney = new BigDecimal(0);
        //进货总金额
        BigDecimal GIV = new BigDecimal(0);
        //进货门店数量
        int singleStoreNum = 0;
        //回购门店数量
        int buyBackStore = 0;
        //供货进货门店数
        int singleStoreSupNum = 0;
        //不供货进货门店数
        int singleStoreNotSupNum = 0;
        //供货总金额
        BigDecimal orderSupMoney = new BigDecimal(0);
        //不供货总金额
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        //供货优惠总金额
        BigDecimal discountSupPrice = new BigDecimal(0);
        //不供货优惠总金额
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        //供货商品总金额
        BigDecimal contractSupMoney = new BigDecimal(0);
        //不供货商品总金额
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        //供货 回购门店数
        int buyBackSupStore = 0;
        //不供货 回购门店数
        int buyBackNotSupStore = 0;
        //供货 进货 总金额
        BigDecimal givSup = new BigDecimal(0);
        //不供货 进货 总金额
        BigDecimal givNotSup = new BigDecimal(0);
        //供货 订单数量
        int orderSupNum = 0;
        //不供货 订单数量
        int orderNotSupNum = 0;
        // 循环遍历订单号下的商品
        List<String> goodsStoreList = null;
        // goodsStoreList is reset per order, so the buy-back test below looks at each order
        // separately while singleStoreList spans all orders.
        for (OcContractReDomain ocContractReDomain : allOcList) {
            goodsStoreList = new ArrayList<>();
            //ocContractReDomain 返回的订单实例对象
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                //总金额
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                // checkSup returns both buckets in a map; the caller reassigns both, because Java
                // passes the BigDecimal references by value.
                Map<String, Object> orderMap = checkSup(orderSupMoney, orderNotSupMoney,
                        "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(),
                        ocContractGoodsDomain.getContractGoodsInmoney());
                //总金额
                orderSupMoney = (BigDecimal) orderMap.get("supObj");
                orderNotSupMoney = (BigDecimal) orderMap.get("notSupObj");
                //优惠总金额
                BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice()
                        .subtract(ocContractGoodsDomain.getContractGoodsMoney());
                // Line discount is (list price − line money) × quantity. Example: list 12, line
                // money 10, quantity 3 give 6.
                BigDecimal lineDiscount = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                discountPrice = discountPrice.add(lineDiscount);
                Map<String, Object> disMap = checkSup(discountSupPrice, discountNotSupPrice,
                        "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(),
                        lineDiscount);
                discountSupPrice = (BigDecimal) disMap.get("supObj");
                discountNotSupPrice = (BigDecimal) disMap.get("notSupObj");
                //进货总金额
                BigDecimal givAdd = ocContractGoodsDomain.getGoodsNum()
                        .multiply(ocContractGoodsDomain.getContractGoodsMoney());
                // GIV adds quantity × line money, so quantity 3 at line money 10 adds 30.
                GIV = GIV.add(givAdd);
                Map<String, Object> givMap = checkSup(givSup, givNotSup,
                        "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(),
                        givAdd);
                givSup = (BigDecimal) givMap.get("supObj");
                givNotSup = (BigDecimal) givMap.get("notSupObj");
                //进货门店数量，去重
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                // A store's first line in the whole report counts it as a single store and records
                // it for this order, so its first order never counts as a buy-back.
                if (!singleStoreList.contains(memberBcode)) {
                    singleStoreList.add(memberBcode);
                    goodsStoreList.add(memberBcode);
                    singleStoreNum++;
                    Map<String, Object> anIntMap = checkSup(singleStoreSupNum, singleStoreNotSupNum,
                            "int",
                            ocContractGoodsDomain.getMemberBcode(),
                            null);
                    singleStoreSupNum = (int) anIntMap.get("supObj");
                    singleStoreNotSupNum = (int) anIntMap.get("notSupObj");
                }
                //回购门店数量
                if (singleStoreList.contains(memberBcode) && !goodsStoreList.contains(memberBcode)) {
                    // Pre-increment then assignment, which raises the count by exactly one.
                    buyBackStore = ++buyBackStore;
                    goodsStoreList.add(memberBcode);
                    Map<String, Object> backMap = checkSup(buyBackSupStore, buyBackNotSupStore,
                            "int",
                            ocContractGoodsDomain.getMemberBcode(),
                            null);
                    buyBackSupStore = (int) backMap.get("supObj");
                    buyBackNotSupStore = (int) backMap.get("notSupObj");
                }
                //总品类数 去重 (供货)
                if (!skuNoSupList.contains(ocContractGoodsDomain.getSkuNo()) && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                // 不供货
                if (!skuNoNotSupList.contains(ocContractGoodsDomain.getSkuNo()) && !ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                //总商品金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                Map<String, Object> contractMoneyMap = checkSup(contractSupMoney, contractNotSupMoney,
                        "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(),
                        ocContractGoodsDomain.getContractGoodsMoney());
                contractSupMoney = (BigDecimal) contractMoneyMap.get("supObj");
                contractNotSupMoney = (BigDecimal) contractMoneyMap.get("notSupObj");
            }
            //订单数量
            orderNum++;
            // Each order is bucketed by its first goods line's memberBcode.
            Map<String, Object> orderMap = checkSup(orderSupNum, orderNotSupNum,
                    "int",
                    ocContractReDomain.getGoodsList().get(0).getMemberBcode(),
                    null);
            orderSupNum = (int) orderMap.get("supObj");
            orderNotSupNum = (int) orderMap.get("notSupObj");

        }
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);//回购门店
        contractStatisticsDomain.setStoreNum(storeNum);//店铺数量
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);//进货门店数量
        contractStatisticsDomain.setGIV(GIV);//进货总金额
        contractStatisticsDomain.setDiscountPrice(discountPrice);//优惠总额
        contractStatisticsDomain.setContractMoney(contractMoney);//商品总额
        contractStatisticsDomain.setOrderNum(orderNum);//订单总数
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setGivSup(givSup);
        //进货门店占比
        if ((singleStoreNum != 0) & (storeNum != 0)) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum * 100 / storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        //回购门店占比
        if ((buyBackStore != 0) & (storeNum != 0)) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore * 100 / storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //平均客单价(商品总额/订单总数)
        if (orderNum > 0) {
            // The second divide argument is a rounding mode (2 = ROUND_CEILING) and the quotient
            // keeps the dividend's scale. 100.00 over 3 orders gives 33.34.
            contractStatisticsDomain
                    .setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());
        }
        //不供货平均客单价（不供货商品总金额/不供货订单数量）
        if (orderNotSupNum > 0) {
            contractStatisticsDomain
                    .setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum), 2).doubleValue());
        }
        //供货平均客单价
        if (orderSupNum > 0) {
            contractStatisticsDomain
                    .setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum), 2).doubleValue());
        }
        //分销有效品类数
        contractStatisticsDomain.setDistributionValid(skuNoSupList.size() + skuNoNotSupList.size());
        //供货有效品类数
        contractStatisticsDomain.setDistributionSupValid(skuNoSupList.size());
        //不供货有效品类数
        contractStatisticsDomain.setDistributionNotSupValid(skuNoNotSupList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List<ContractStatisticsDomain> resultList = new ArrayList<>();
        resultList.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    /**
     * Counts stores whose parent is the request's merchant, created in the report's date range, as
     * the size of the returned list.
     */
    public int  queryStoreNum(HttpServletRequest request,Map paramMap){
        Map<String,Object> storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode", getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            int storeNum = storeList.size();
            return storeNum;
        }
        return 0;
    }

    /**
     * Adds to one of two running values picked by memberBcode. A match with the fixed member code
     * updates supObj, any other code updates notSupObj. "int" adds one; "BigDecimal" adds num.
     * Example: (5, 7, "int", matching code) gives sup 6 and notSup 7. An unknown condition returns
     * both unchanged.
     */
    public Map<String, Object> checkSup(Object supObj, Object notSupObj, String condition, String memberBcode,
            Object num) {
        boolean flag = true;
        if (!memberBcode.equals("10000210370767")) {
            flag = false;
        }
        logger.info("oc.contract.con.checkSup",
                "supObj is" + supObj + "notSupObj is" + notSupObj + "condition is" + condition + "memberBcode is"
                        + memberBcode + "num is" + num);
        if ("int".equals(condition)) {
            if (flag) {
                int supObj1 = (Integer) supObj;
                supObj1++;
                supObj = supObj1;
            } else {
                int notSupObj1 = (Integer) notSupObj;
                notSupObj1++;
                notSupObj = notSupObj1;
            }
        }
        if ("BigDecimal".equals(condition)) {
            BigDecimal num1 = (BigDecimal) num;
            if (flag) {
                BigDecimal supObj1 = (BigDecimal) supObj;
                supObj = supObj1.add(num1);
            } else {
                BigDecimal notSupObj1 = (BigDecimal) notSupObj;
                notSupObj = notSupObj1.add(num1);
            }

        }
        logger.info("oc.contract.con.checkSup.result", "supObj is" + supObj + "notSupObj is" + notSupObj);
        // Both values are returned so the caller can reassign its locals; the untouched one comes
        // back as given.
        Map<String, Object> map = new HashMap<>();
        map.put("notSupObj", notSupObj);
        map.put("supObj", supObj);
        return map;
    }


    /**
     * Order list with money converted by each order's rate. An optional departCode is first turned
     * into a memberBcode list of users whose qualification value1 equals it. Then contractMoney is
     * multiplied by pricesetCurrency wherever both are present: rate 6.5 and money 100 give 650.0.
     */
    @RequestMapping(value = "queryContractPagesRate.json", name = "查询订单列表更改国内汇率金额")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContract(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //模糊查询
        StringBuilder sb = new StringBuilder();
        if (param.get("departCode") != null) {
            SupQueryResult<UmUserinfoQuaReDomain> user = umUserinfoQuaService.queryUserinfoQuaPage(
                    getQueryMapParam("userinfoQuaVaule1,tenantCode", param.get("departCode"),getTenantCode(request)));

            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = user.getList();
            for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomains) {
                // Builds "U1,U2," with a trailing comma and stores the StringBuilder itself as the
                // filter value.
                sb.append(umUserinfoQuaReDomain.getUserinfoCode() + ",");
            }
            param.put("memberBcode", sb);
            logger.info("oc.contract.conuser", JsonUtil.buildNormalBinder().toJson(user));
        }
        logger.info("SB" + JsonUtil.buildNonEmptyBinder().toJson(sb));
        // departCode is removed whether or not it was used, so the order query never filters on
        // it.
        param.remove("departCode");

        SupQueryResult<OcContractReDomain> supQueryResult = queryContractPageCom(request, null, param);
        if (supQueryResult == null) {
            logger.error("oc.contract.con.queryContractPagesRate", "ocContractReDomainSupQueryResult为空");
        }

        List<OcContractReDomain> ocContractReDomains = supQueryResult.getList();


        for (OcContractReDomain oc : ocContractReDomains) {
            if (StringUtils.isNotBlank(oc.getPricesetCurrency()) && oc.getContractMoney() != null) {
                // The rate string must be a valid decimal, or BigDecimal construction throws.
                BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                oc.setContractMoney(bigDecimal3);
            }
        }

        return supQueryResult;
    }

    /**
     * 报表-平台端
     * @param request
     * @return  按照平台条件方式统计
     */
    @RequestMapping(value="queryOcTatalPlatShow.json", name="条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlatShow(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);

        //查询全部订单
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(allOcList)){
            logger.error("oc.contract.con.queryOcTatal","allOcList is null====>paramMap is"+paramMap);
            return null;
        }
        logger.info("oc.contract.con.queryOcTatal","allOcList is "+allOcList);

        //查询门店总数
        int storeNum=0;
        // Registered stores under the request's merchant in the report's date window.
        Map storeMap=new HashMap();
        storeMap.put("userinfoParentCode",getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if(ListUtil.isNotEmpty(storeList)){
            logger.error("oc.contract.con.queryOcTatal","allOcList is null====>paramMap is"+paramMap);
            storeNum=storeList.size();
        }
        logger.info("oc.contract.con.queryOcTatal","storeList is"+storeList);

        //平台层级
        List skuNoList=new ArrayList();//分销有效SKU:某时间段内购买于平台所有门店的SKU数量去重求和
        List skuNoNotSupList=new ArrayList();//非分销SKU种数
        List skuNoSupList=new ArrayList();//分销SKU种数
        List singleStoreList=new ArrayList();//有单店的去重门店
        BigDecimal orderMoney=new BigDecimal(0);//全部订单总额
        int orderNum=0;//全部订单量
        BigDecimal discountPrice=new BigDecimal(0);//折让
        BigDecimal contractMoney=new BigDecimal(0);//合同金额
        BigDecimal GIV=new BigDecimal(0);//GIV
        int singleStoreNum=0;//有单店
        int buyBackStore=0;//手回店
        int singleStoreSupNum=0;//分销单店数
        int singleStoreNotSupNum=0;//非分销单店
        int buyBackSupStore=0;//分销手回店
        int buyBackNotSupStore=0;//非分销手回店
        BigDecimal givSup=new BigDecimal(0);//分销giv
        BigDecimal givNotSup=new BigDecimal(0);//非分销giv
        BigDecimal orderSupMoney=new BigDecimal(0);//分销单总金额
        BigDecimal orderNotSupMoney=new BigDecimal(0);//非分销单总金额
        BigDecimal discountSupPrice=new BigDecimal(0);//分销折让
        BigDecimal discountNotSupPrice=new BigDecimal(0);//非分销折让
        BigDecimal contractSupMoney=new BigDecimal(0);//分销合同金额
        BigDecimal contractNotSupMoney=new BigDecimal(0);//非分销合同金额
        int orderSupNum=0;//分销订单量
        int orderNotSupNum=0;//非分销订单量

        // No per-order reset here: a new store's second line in its first order already counts one
        // buy-back.
        for(OcContractReDomain ocContractReDomain : allOcList){
            for(OcContractGoodsDomain ocContractGoodsDomain:ocContractReDomain.getGoodsList()){
                orderMoney=orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                    orderSupMoney=orderSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }else{
                    orderNotSupMoney=orderNotSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }

                BigDecimal subtract=ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice= discountPrice.add(subtract.multiply(ocContractGoodsDomain.getGoodsNum()));
                if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                    discountSupPrice= discountSupPrice.add(subtract.multiply(ocContractGoodsDomain.getGoodsNum()));
                }else{
                    discountNotSupPrice= discountNotSupPrice.add(subtract.multiply(ocContractGoodsDomain.getGoodsNum()));
                }

                GIV=GIV.add(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney()));
                if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                    givSup=givSup.add(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney()));
                }else{
                    givNotSup=givNotSup.add(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney()));
                }

                String memberBcode=ocContractGoodsDomain.getMemberBcode();//门店
                if(!singleStoreList.contains(memberBcode)){
                    singleStoreList.add(memberBcode);
                    if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                        singleStoreSupNum++;
                    }else{
                        singleStoreNotSupNum++;
                    }
                    singleStoreNum++;
                }else{
                    // Buy-back split uses the order's memberCcode, not the line's.
                    buyBackStore++;
                    //手回店分销与非分销
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        buyBackSupStore++;
                    }else{
                        buyBackNotSupStore++;
                    }
                }
                // A SKU is bucketed only at its first sighting, so each SKU lands in exactly one
                // bucket.
                if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())){
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                    //分销与非分销
                    if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                    }else{
                        skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                    }
                }
                contractMoney=contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    contractSupMoney=contractSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    contractNotSupMoney=contractNotSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }
            }
            orderNum++;//订单量
            // Order-level bucket uses the order's memberCcode.
            if(ocContractReDomain.getMemberCcode()!=null&&ocContractReDomain.getMemberCcode().equals("10000210370767")){
                orderSupNum++;
            }else{
                orderNotSupNum++;
            }
        }

        ContractStatisticsDomain contractStatisticsDomain=new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        contractStatisticsDomain.setStoreNum(storeNum);
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        contractStatisticsDomain.setGIV(GIV);
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        contractStatisticsDomain.setContractMoney(contractMoney);
        contractStatisticsDomain.setOrderNum(orderNum);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setGivSup(givSup);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);
        if (orderSupNum!=0){
            // divide(x, 2) means ROUND_CEILING at the dividend's scale: 10.00 over 3 orders gives
            // 3.34.
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum),2).doubleValue());//分销单均价:分销合同金额/分销订单总数
        }else{
            contractStatisticsDomain.setAverageSupPrice(0);
        }

        if (orderNotSupNum!=0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum),2).doubleValue());//非分销单均价:非分销合同金额/非分销订单总数
        }else{
            contractStatisticsDomain.setAverageNotSupPrice(0);
        }

        // Non-short-circuit & on two int tests; it works the same as && here because both sides
        // are plain comparisons.
        if (singleStoreNum!=0&storeNum!=0){
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum*100/storeNum);//单店覆盖率(%):单店数*100/层级下门店总数
        }else{
            contractStatisticsDomain.setSingleStoreProportion(0);
        }

        if (buyBackStore!=0&storeNum!=0){
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore*100/storeNum);//手回店覆盖率(%):手回店数*100/层级下门店总数
        }else{
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //金额和数量为0不做统计

        if (orderNum!=0){
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum),2).doubleValue());//单均价:合同金额/订单总数
        }else{
            contractStatisticsDomain.setAveragePrice(0);
        }
        // Only the combined SKU count is written.
        contractStatisticsDomain.setDistributionValid(skuNoList.size());//分销有效SKU:某时间段内购买于平台所有门店的SKU数量去重求和
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());//全部订单总额

        List<ContractStatisticsDomain> resultList=new ArrayList<>();
        resultList.add(contractStatisticsDomain);

        SupQueryResult<ContractStatisticsDomain> supQueryResult=new SupQueryResult<ContractStatisticsDomain>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    /**
     * 报表-零售端
     * @param request
     * @return  按照平台条件方式统计
     */
    @RequestMapping(value="queryOcTatalRetailShow.json", name="条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalRetailShow(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        paramMap.put("memberMcode",getMerchantCode(request));
        //查询全部订单
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(allOcList)){
            logger.error("oc.contract.con.queryOcTatal","allOcList is null====>paramMap is"+paramMap);
            return null;
        }
        logger.info("oc.contract.con.queryOcTatal","allOcList is "+allOcList);

        //查询门店总数
        int storeNum=0;
        Map storeMap=new HashMap();
        storeMap.put("userinfoParentCode",getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if(ListUtil.isNotEmpty(storeList)){
            logger.error("oc.contract.con.queryOcTatal","allOcList is null====>paramMap is"+paramMap);
            storeNum=storeList.size();
        }
        logger.info("oc.contract.con.queryOcTatal","storeList is"+storeList);

        List skuNoList=new ArrayList();//分销有效SKU:某时间段内购买于平台所有门店的SKU数量去重求和
        List skuNoNotSupList=new ArrayList();//非分销SKU种数
        List skuNoSupList=new ArrayList();//分销SKU种数
        List singleStoreList=new ArrayList();//有单店的去重门店
        BigDecimal orderMoney=new BigDecimal(0);//全部订单总额
        int orderNum=0;//全部订单量
        BigDecimal discountPrice=new BigDecimal(0);//折让
        BigDecimal contractMoney=new BigDecimal(0);//合同金额
        BigDecimal GIV=new BigDecimal(0);//GIV
        int singleStoreNum=0;//有单店
        int buyBackStore=0;//手回店
        int singleStoreSupNum=0;//分销单店数
        int singleStoreNotSupNum=0;//非分销单店
        int buyBackSupStore=0;//分销手回店
        int buyBackNotSupStore=0;//非分销手回店
        BigDecimal givSup=new BigDecimal(0);//分销giv
        BigDecimal givNotSup=new BigDecimal(0);//非分销giv
        BigDecimal orderSupMoney=new BigDecimal(0);//分销单总金额
        BigDecimal orderNotSupMoney=new BigDecimal(0);//非分销单总金额
        BigDecimal discountSupPrice=new BigDecimal(0);//分销折让
        BigDecimal discountNotSupPrice=new BigDecimal(0);//非分销折让
        BigDecimal contractSupMoney=new BigDecimal(0);//分销合同金额
        BigDecimal contractNotSupMoney=new BigDecimal(0);//非分销合同金额
        int orderSupNum=0;//分销订单量
        int orderNotSupNum=0;//非分销订单量

        // Same traversal as the platform report, including a buy-back count for every repeat line.
        for(OcContractReDomain ocContractReDomain : allOcList){
            for(OcContractGoodsDomain ocContractGoodsDomain:ocContractReDomain.getGoodsList()){
                orderMoney=orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    orderSupMoney=orderSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }else{
                    orderNotSupMoney=orderNotSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }

                BigDecimal subtract=ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice= discountPrice.add(subtract.multiply(ocContractGoodsDomain.getGoodsNum()));
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    discountSupPrice= discountSupPrice.add(subtract.multiply(ocContractGoodsDomain.getGoodsNum()));
                }else{
                    discountNotSupPrice= discountNotSupPrice.add(subtract.multiply(ocContractGoodsDomain.getGoodsNum()));
                }

                GIV=GIV.add(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney()));
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    givSup=givSup.add(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney()));
                }else{
                    givNotSup=givNotSup.add(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney()));
                }

                String memberBcode=ocContractGoodsDomain.getMemberBcode();//门店
                if(!singleStoreList.contains(memberBcode)){
                    singleStoreList.add(memberBcode);
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        singleStoreSupNum++;
                    }else{
                        singleStoreNotSupNum++;
                    }
                    singleStoreNum++;
                }else{
                    buyBackStore++;
                    //手回店分销与非分销
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        buyBackSupStore++;
                    }else{
                        buyBackNotSupStore++;
                    }
                }
                if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())){
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                    //分销与非分销
                    if(ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                    }else{
                        skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                    }
                }
                contractMoney=contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                    contractSupMoney=contractSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    contractNotSupMoney=contractNotSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }
            }
            orderNum++;//订单量
            if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                orderSupNum++;
            }else{
                orderNotSupNum++;
            }
        }

        ContractStatisticsDomain contractStatisticsDomain=new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        contractStatisticsDomain.setStoreNum(storeNum);
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        contractStatisticsDomain.setGIV(GIV);
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        contractStatisticsDomain.setContractMoney(contractMoney);
        contractStatisticsDomain.setOrderNum(orderNum);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setGivSup(givSup);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);

        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);//分销单店数
        // Overwritten below by the computed non-sup average or 0, so the value set here is not
        // what callers receive.
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);//分销手回店
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);//非分销手回店
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);//分销单总金额
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);//非分销单总金额
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);//分销折让
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);//非分销折让
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);//分销合同金额
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);//非分销合同金额

        if (orderSupNum!=0){
            // ROUND_CEILING division at the dividend's scale, as in the other reports.
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum),2).doubleValue());//分销单均价:分销合同金额/分销订单总数
        }else{
            contractStatisticsDomain.setAverageSupPrice(0);
        }

        if (orderNotSupNum!=0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum),2).doubleValue());//非分销单均价:非分销合同金额/非分销订单总数
        }else{
            contractStatisticsDomain.setAverageNotSupPrice(0);
        }

        if (singleStoreNum!=0&storeNum!=0){
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum*100/storeNum);//单店覆盖率(%):单店数*100/层级下门店总数
        }else{
            contractStatisticsDomain.setSingleStoreProportion(0);
        }

        if (buyBackStore!=0&storeNum!=0){
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore*100/storeNum);//手回店覆盖率(%):手回店数*100/层级下门店总数
        }else{
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //金额和数量为0不做统计

        if (orderNum!=0){
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum),2).doubleValue());//单均价:合同金额/订单总数
        }else{
            contractStatisticsDomain.setAveragePrice(0);
        }
        contractStatisticsDomain.setDistributionValid(skuNoList.size());//分销有效SKU:某时间段内购买于平台所有门店的SKU数量去重求和
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());//全部订单总额

        List<ContractStatisticsDomain> resultList=new ArrayList<>();
        resultList.add(contractStatisticsDomain);

        SupQueryResult<ContractStatisticsDomain> supQueryResult=new SupQueryResult<ContractStatisticsDomain>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

	

	

	/**
	 * 条件查询规则-用于条件查询报表数据-平台
	 *
	 * @param request
	 */
	@RequestMapping(value = "queryOcTatalPlat.json", name = "条件查询报表数据-平台")
	public @ResponseBody
	SupQueryResult<ContractStatisticsDomain> queryOcTatalPlat(HttpServletRequest request) {
		Map<String, Object> paramMap = this.assemMapParam(request);
		SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
		List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
		if (ListUtil.isEmpty(allOcList)) {
			logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
			return null;
		}
		logger.info("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);
		int storeNum = 0; //注册店铺数 
		Map<String,Object> storeMap = new HashMap<>();
    	storeMap.put("userinfoParentCode", this.getMerchantCode(request));
    	storeMap.put("tenantCode", this.getTenantCode(request));
    	storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
    	storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
		List<UmUserinfoReDomainBean>  storeList = ocContractService.queryUserinfoPage(storeMap).getList(); //注册店铺数 
		if (ListUtil.isNotEmpty(storeList)) {
			logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
			storeNum = storeList.size();
		}
		logger.info("oc.contract.con.queryOcTatal", "storeList is" + storeList);
		List skuNoList = new ArrayList();
		Map<Object,Object> singleStoreMap = new HashMap<>();
		BigDecimal orderMoney = new BigDecimal(0); // 可分配金总额
		int orderNum = 0;//交易笔数
		BigDecimal discountPrice = new BigDecimal(0);//优惠金额
		BigDecimal contractMoney = new BigDecimal(0);
		BigDecimal GIV = new BigDecimal(0);//交易总额
		int singleStoreNum = 0;//单品开店
		int buyBackStore = 0;//回购店铺
		//计算数据
		for (OcContractReDomain ocContractReDomain : allOcList) {
			for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
				orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
				BigDecimal  subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
				discountPrice = discountPrice.add(subtract.multiply(ocContractGoodsDomain.getGoodsNum()));//计算优惠金额
				GIV = GIV.add(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney()));//交易总额
				String memberBcode = ocContractGoodsDomain.getMemberBcode();
				// The repeat test runs before the insert, so a store's first line never counts as
				// a buy-back. Lines for S in three orders give single 1 and buy-back 1.
				if(singleStoreMap.containsKey(memberBcode)  &&  singleStoreMap.get(memberBcode).equals("0")) {
					buyBackStore ++;
					singleStoreMap.put(memberBcode, "1");
				}
				if(!singleStoreMap.containsKey(memberBcode)) {
					singleStoreMap.put(memberBcode, "0");
					singleStoreNum ++;
				}
				if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())) {
					skuNoList.add(ocContractGoodsDomain.getSkuNo()); // 分销有效选品
				}
				contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
			}
			// One count per order, whatever its number of lines.
			orderNum ++; // 总交易笔数
		}
		ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
		contractStatisticsDomain.setBuyBackStore(buyBackStore);// 回购店铺
		contractStatisticsDomain.setStoreNum(storeNum); // 已注册店铺数Q
		contractStatisticsDomain.setSingleStoreNum(singleStoreNum); // 单品开店
		contractStatisticsDomain.setGIV(GIV);
		contractStatisticsDomain.setDiscountPrice(discountPrice);
		contractStatisticsDomain.setContractMoney(contractMoney.setScale(2,BigDecimal.ROUND_HALF_UP)); // 已分配金总额
		contractStatisticsDomain.setOrderNum(orderNum);
		if (singleStoreNum != 0 & storeNum != 0) {
			contractStatisticsDomain.setSingleStoreProportion(singleStoreNum * 100 / storeNum); // 单品开店比例
		}else {
			contractStatisticsDomain.setSingleStoreProportion(0); // 单品开店比例
		}
		if(buyBackStore != 0 & storeNum != 0){
			contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore * 100 / storeNum); // 回购店铺比例
		}else {		
			contractStatisticsDomain.setBuyBackStoreProportion(0); // 回购店铺比例
		}
		// orderNum is at least 1 because empty order lists returned earlier. Ceiling rounding
		// applies first, then half-up at two places.
		BigDecimal divide = contractMoney.divide(new BigDecimal(orderNum),2); //单笔交易金额 
		contractStatisticsDomain.setAveragePrice(divide.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
		contractStatisticsDomain.setDistributionValid(skuNoList.size());;
		contractStatisticsDomain.setContractAllMoney(orderMoney.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()); // 可分配金总额
		List resultList = new ArrayList();
		resultList.add(contractStatisticsDomain);
		SupQueryResult supQueryResult = new SupQueryResult();
		supQueryResult.setList(resultList);
		return supQueryResult;
	}

    
    /**
     * Creates a CON order through createOrderpc, the exchange-rate path; the raw payload is logged
     * first.
     */
    @RequestMapping(value = "saveContractpc.json", name = "增加订单服务配置汇率")
    public @ResponseBody
    HtmlJsonReBean saveContractpc(HttpServletRequest request, String orderDomainStr) {
    	logger.error("oc.contract.consaveContract.json----------", orderDomainStr + "                 参数");
    	HtmlJsonReBean htmlJsonReBean = this.createOrderpc(request, orderDomainStr, ContractType.CON.getCode());
    	return htmlJsonReBean;
    }
    
    

	/**
	 * Money totals for the request's merchant as memberMcode.
	 */
	@RequestMapping(value = "queryOcMoneyTotal.json", name = "订单数据金额统计")
	public @ResponseBody HtmlJsonReBean queryOcMoneyTotal(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
        param.put("memberMcode", this.getMerchantCode(request));
        if (null != param) {
        	param.put("order", true);
			param.put("fuzzy", true);
    	}
		return ocContractService.queryOcMoneyTotal(
				param
				);
	}
    

    /**
     * 买家查询订单分页列表，按汇率换算订单金额
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageCRule.json", name = "买家查询订单服务分页列表汇率换算")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryContractPageCRule(HttpServletRequest request) {
        //查询条件的获取
        Map<String, Object> param = this.assemMapBuyParam(request);
        // Buyer list with each order's money multiplied by its pricesetCurrency rate when the rate
        // is non-blank; rate 0.5 and money 80 give 40.0.
        if (null != param) {
        	param.put("order", true);
			param.put("fuzzy", true);
    	}
        logger.info("oc.contract.con","--------------------"+param.toString());
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageCom(request, null, param);
        // This call's result is unused; the loop below reads the list again.
        ocContractReDomainSupQueryResult.getList();
        for (OcContractReDomain oc:ocContractReDomainSupQueryResult.getList()) {
            if(StringUtils.isNotBlank(oc.getPricesetCurrency())){
            	BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
            	// Money goes through its string form so the product keeps decimal digits exactly.
            	BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
            	BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
				oc.setContractMoney(bigDecimal3);
            }
        }
        //返回查询结果
        return ocContractReDomainSupQueryResult;
    }
    
    
    /**
     * 订单商品金额数据统计
     * 用于条件查询报表数据
     *
     * @param request
     */
    @RequestMapping(value = "queryOcGoodsMoneyTotal.json", name = "订单商品金额数据统计")
    public @ResponseBody
    HtmlJsonReBean queryOcGoodsMoneyTotal(HttpServletRequest request) {
        // Goods money totals for the request's merchant.
        Map<String, Object> param = this.assemMapParam(request);
        param.put("memberMcode", this.getMerchantCode(request));
        if (null != param) {
        	param.put("order", true);
			param.put("fuzzy", true);
    	}
        return ocContractService.queryOcGoodsMoneyTotal(
                param
        );
    }
    
    /**
	 * 查看用户商品汇率换算
	 *
	 * @param request
	 * @param userinfoCode
	 */
	@RequestMapping(value = "queryContractGoodsForUserRule.json", name = "查看用户商品汇率")
	public @ResponseBody SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUserRule(HttpServletRequest request,
			String userinfoCode){
		if (StringUtils.isBlank(userinfoCode)) {
			return  null;
		}
		// 查询条件
		Map<String, Object> param = this.assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
        	param.put("order", true);
			param.put("fuzzy", true);
    	}
        // 查询该用户的订单商品
		SupQueryResult<OcContractGoodsReDomain> ocContractGoodsReDomainSupQueryResult = this.queryContractGoodsPageCom(request, param);
		List<OcContractGoodsReDomain> crmsURechargeReDomains = ocContractGoodsReDomainSupQueryResult.getList();

		UserSession userSession = getUserSession(request);
		for (OcContractGoodsReDomain oc:crmsURechargeReDomains) {
			// 查询用户类型，类型为1时用字典中的汇率
			SupQueryResult<UmUserinfoReDomainBean> umUser = userService
					.queryUserinfoPage(this.getQueryMapParam("userinfoCode,tenantCode", oc.getMemberBcode(), userSession.getTenantCode()));
			if(null != umUser && ListUtil.isNotEmpty(umUser.getList())) {
				UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
				if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
					Map<String, Object> ddmap = new HashMap<>();
					// The setting query carries only the flag code, with no tenant filter.
					ddmap.put("flagSettingCode", "exchangerate");
					SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
					if (ListUtil.isNotEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
						DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
						logger.info(ddFalgSettingReDomain.toString()+"111222");
						// 汇率
						oc.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
					}
				}
			}
			
		}
		return ocContractGoodsReDomainSupQueryResult;
	}
    
    /**
     * 删除订单商品
     * @param contractGoodsId
     *
     * @return
     */
    @RequestMapping(value = "deleteOcContractGoods.json", name = "删除订单")
    public @ResponseBody
    HtmlJsonReBean deleteOcContractGoods(Integer contractGoodsId) {
        if (StringUtils.isBlank(contractGoodsId)) {
            logger.error("oc.contract.con.deleteOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return ocContractService.deleteContractGoods(
                contractGoodsId
        );
    }
    
    /**
     * 修改订单，按用户国家与贸易方式计算运费
     *
     * @param orderDomainStr
     * @return
     */
    @RequestMapping(value = "updateOcontractStateRate.json", name = "更新订单服务状态-计算运费率")
    public @ResponseBody
    HtmlJsonReBean updateOcontractStateRate(HttpServletRequest request, String orderDomainStr) {
        if (orderDomainStr == null) {
            logger.error("oc.contract.con.updateContractStateBuild", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // 获取DomainBean
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(orderDomainStr, OcContractDomain.class);
        // Tenant comes from the request before the engine receives the domain.
        ocContractDomain.setTenantCode(this.getTenantCode(request));
        OcContractReDomain occontract = ocContractService.getContract(ocContractDomain.getContractId());
        UserSession userSession = getUserSession(request);
        
		// 查询下单用户
        UmUserinfoReDomainBean  umUser = userService.getUserinfoByCode(occontract.getMemberBcode(), userSession.getTenantCode());
		if(umUser != null) {
			String countries = umUser.getDepartName();
			String maoyi = occontract.getContractInvoice();
			// 国家为美国且贸易方式为2
			if("美国".equals(countries) && "2".equals(maoyi) && ocContractDomain.getGoodsLogmoney() != null){
					// 运费加收7%
					BigDecimal nprice = new BigDecimal(String.valueOf(ocContractDomain.getGoodsLogmoney()));
					// Surcharge rate of seven percent, added on top of the freight itself.
					BigDecimal camount = new BigDecimal("0.07");
					BigDecimal price = nprice.multiply(camount);
					// 实际运费
					BigDecimal Money = nprice.add(price);
					ocContractDomain.setContractMoney(Money.add(occontract.getContractMoney()));
			}
		} 
		// 发送订单修改
        return ocContractEngineService.sendUpdateContract(
        		ocContractDomain,
                true
        );
    }
    
    
    /**
     * Goods page over the unscoped filter, with ordering and fuzzy matching.
     */
    @RequestMapping(value = "queryOcContractGoodsPages.json", name = "查询订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractGoodsReDomain> queryOcContractGoodsPages(HttpServletRequest request) {
        //查询条件的获取
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
        	param.put("order", true);
			param.put("fuzzy", true);
    	}
        return ocContractService.queryContractGoodsPage(param);
    }
    
    /**
     * Asks the service whether the funds cover this order; a blank id returns null.
     */
    @RequestMapping(value = "sendEcidedMoney.json", name = "判断金额是否够用")
    public @ResponseBody HtmlJsonReBean sendEcidedMoney(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.senDecidedMoney", "param is null");
			return null;
		}
		OcContractReDomain contract = ocContractService.getContract(Integer.valueOf(contractId));
		return ocContractService.sendEcidedMoney(contract);
    }

	/**
	 * Stock check for one SKU. All five text inputs are required and goodsNum may be null. The SKU
	 * is wrapped in a one-item list as the service expects.
	 */
	@RequestMapping(value = "getNewStockByIdToVop.json", name = "Vop查询是否有货")
	public @ResponseBody HtmlJsonReBean getNewStockByIdToVop(HttpServletRequest request, String skuNo,
			Integer goodsNum, String areaStr, String memberCode, String tenantCode, String channelCode) {
		if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(areaStr) || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
			logger.error("oc.contract.con.getNewStockByIdToVop", "param is missing");
			return null;
		}
		List<WhGoodsBean> whGoodsBeans = new ArrayList<>();
		WhGoodsBean whGoodsBean = new WhGoodsBean();
		whGoodsBean.setSkuEocode(skuNo);
		whGoodsBean.setGoodsNum(goodsNum);
		whGoodsBeans.add(whGoodsBean);
		return ocContractService.getNewStockByIdToVop(whGoodsBeans, areaStr, memberCode, tenantCode, channelCode);
	}
	
	/**
	 * Buyer re-shows an order: after the ownership check by memberBcode, the show state changes
	 * with the arguments 0 then 1.
	 */
	@RequestMapping(value = "updateContractShowstateByC.json", name = "消费者取消隐藏订单")
    public @ResponseBody
    HtmlJsonReBean updateContractShowstateByC(HttpServletRequest request, String contractBillcode) {
		if(StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.updateContractShowstateByC", "param is missing");
			return null;
		}
		String tenantCode = this.getTenantCode(request);
        UserSession userSession = getUserSession(request);
		Map<String,Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("contractBillcode", contractBillcode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
		if(null == ocContractReDomain) {
			logger.error("oc.contract.con.updateContractShowstateByC.ocContractReDomain", "ocContractReDomain");
			return null;
		}
		// 用户不匹配
		if(!ocContractReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
			logger.error("oc.contract.con.updateContractShowstateByC.getUserPcode", "user is error");
			return null;
		}
        return ocContractService.updateContractShowstate(
        		contractBillcode,
        		tenantCode,
        		0,
        		1);
    }
	
	/**
	 * Buyer hides an order: the same checks, with show-state arguments 1 then 0, the reverse of
	 * the call above.
	 */
	@RequestMapping(value = "updateContractNoShowstateByC.json", name = "消费者隐藏订单")
	public @ResponseBody
    HtmlJsonReBean updateContractNoShowstateByC(HttpServletRequest request,String contractBillcode) {
		if(StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.updateContractNoShowstateByC", "param is missing");
			return null;
		}
		String tenantCode = this.getTenantCode(request);
        UserSession userSession = getUserSession(request);
		Map<String,Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("contractBillcode", contractBillcode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
		if(null == ocContractReDomain) {
			logger.error("oc.contract.con.updateContractNoShowstateByC.ocContractReDomain", "ocContractReDomain");
			return null;
		}
		// 用户不匹配
		if(!ocContractReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
			logger.error("oc.contract.con.updateContractNoShowstateByC.getUserPcode", "user is error");
			return null;
		}
        return ocContractService.updateContractShowstate(
        		contractBillcode,
        		tenantCode,
        		1,
        		0);
	}

    /**
     * @Description: 下单门店过滤通讯录/业务员名称/资质
     * @Param: [request]
     */
    @RequestMapping(value = "queryUserinfoByContract.json", name = "下单门店详情-分销商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByContract(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        String resultType = (String) param.get("resultType");
        if (param.get("userinfoEdateQstart")!=null && param.get("userinfoEdateQend")!=null) {
            SupQueryResult<UmUserinfoReDomainBean> userInfoQueryResult = userService.queryUserinfoPage(param);
            if (userInfoQueryResult != null && ListUtil.isNotEmpty(userInfoQueryResult.getList())) {
                StringBuffer memberBcodeStrs = new StringBuffer();
                List<UmUserinfoReDomainBean> userInfoList = userInfoQueryResult.getList();
                for (int i = 0; i < userInfoList.size(); i++) {
                    UmUserinfoReDomainBean user = userInfoList.get(i);
                    memberBcodeStrs.append(user.getUserinfoCode());
                    if (i < userInfoList.size() - 1)
                        memberBcodeStrs.append(",");
                }
                // Comma-joined codes without a trailing comma, for example "U1,U2".
                param.put("memberBcode", memberBcodeStrs);
            }
        }
        List<UmUserinfoReDomainBean> resultList = new ArrayList<>();
        List<String> storeList = new ArrayList<>();
        logger.error("oc.contract.con.queryUserinfoByContract.param", param.toString());
        SupQueryResult<OcContractReDomain> ocSupQueryResult = ocContractService.queryContractPageReDomain(param);
        if (ocSupQueryResult==null || ListUtil.isEmpty(ocSupQueryResult.getList())) {
            logger.error("oc.contract.con.queryUserinfoByContract.ocSupQueryResult.null", param.toString());
            return null;
        }
        List<OcContractReDomain> ocList = ocSupQueryResult.getList();
        for (OcContractReDomain ocContractReDomain : ocList) {
            String memberBcode = ocContractReDomain.getMemberBcode();
            Map queryUserMap = new HashMap<>();
            //编码
            if (param.get("userinfoCode") != null && !memberBcode.equals(param.get("userinfoCode"))) {
                logger.error("oc.contract.con.queryUserinfoByContract.userinfoCode","userinfoCode is"+param.get("userinfoCode"));
                continue;
            }
            queryUserMap.put("userinfoCode", memberBcode);
            //门店名称
            if (param.get("userinfoCompname") != null) {
                queryUserMap.put("userinfoCompname", param.get("userinfoCompname"));
            }
            //通讯录
            if (param.get("userinfoConPhone") != null) {
                queryUserMap.put("userinfoConPhone", param.get("userinfoConPhone"));
            }
            //负责人
            if (param.get("userinfoCon") != null) {
                queryUserMap.put("userinfoCon", param.get("userinfoCon"));
            }
            //业务员名称
            if (param.get("employeeName") != null) {
                queryUserMap.put("employeeName", param.get("employeeName"));
            }
            //门店类型
            if (param.get("qualityQtypeCode") != null) {
                queryUserMap.put("qualityQtypeCode", param.get("qualityQtypeCode"));
            }
            SupQueryResult<UmUserinfoReDomainBean> umSupQueryResult = userService.queryUserinfoPage(queryUserMap);
            if ( umSupQueryResult==null ||ListUtil.isEmpty(umSupQueryResult.getList())) {
                logger.error("oc.contract.con.queryUserinfoByContract.supQueryResult",queryUserMap.toString());
                continue;
            }
            // ORDERSTORE adds a store's users at its first order and ignores later ones.
            if (resultType.equals("ORDERSTORE")) {
                // 下单门店
                if (!storeList.contains(memberBcode)) {
                    resultList.addAll(umSupQueryResult.getList());
                    storeList.add(memberBcode);
                }
            }
            // BACKSTORE: a store in orders 1, 2 and 3 is added at order 2. At order 3 it is
            // already in the result and not added again.
            if (resultType.equals("BACKSTORE")) {
                //回购门店
                if(storeList.contains(memberBcode)){
                    if(resultList.stream().noneMatch(store -> memberBcode.equals(store.getUserinfoCode()))){
                        resultList.addAll(umSupQueryResult.getList());
                        continue;
                    }
                }
            }
            // Appended for every order that gets this far, so storeList can hold duplicates; only
            // membership matters.
            storeList.add(memberBcode);
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(resultList);
        // Total is the in-memory list size, not a database count.
        supQueryResult.setTotal(resultList.size());
        if (param.get("exportFlag") != null && param.get("exportFlag").equals("true")) {
            Map infoMap = new HashMap<>();
            UserSession userSession = this.getUserSession(request);
            if (resultType.equals("BACKSTORE")) {
                infoMap.put("fileName", "回购门店");
            }
            if (resultType.equals("ORDERSTORE")) {
                infoMap.put("fileName", "下单门店");
            }
            infoMap.put("userCode",userSession.getUserCode());
            infoMap.put("headMap", this.covertOrderRetailerShopExcelParam());
            String str = JsonUtil.buildNormalBinder().toJson(resultList);
            // JSON round trip turns the user beans into maps keyed by field name for the export
            // helper.
            List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(str, Map.class);
            logger.error("oc.contract.con.queryUserinfoByContract.jsonToList",jsonToList.size());
            this.exportExcel(request, param, infoMap, jsonToList);
            return supQueryResult;
        }
        return supQueryResult;
    }

    /**
     * Export header for store lists: ordered pairs of column title and data field. One column has
     * an empty data field and exports blank.
     */
    public static List<Map<String, Object>> covertOrderRetailerShopExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "店主姓名");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系方式");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "邮箱");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地址");
        paramMap.put("dataName", "address");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "DSR编码");
        paramMap.put("dataName", "employeeCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻时间");
        paramMap.put("dataName", "userinfoEdate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻状态");
        paramMap.put("dataName", "gcm");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否下单 ");
        paramMap.put("dataName", "xd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否完成订单");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "所属分销商");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "等级");
        paramMap.put("dataName", "userinfoQuavauLe1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "价格套");
        paramMap.put("dataName", "userinfoSort");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "支付类型");
        paramMap.put("dataName", "userinfoPaybalance");
        mapList.add(paramMap);

        //备注
        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "memeo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * @Description: 下单/订单导出
     */
    @RequestMapping(value = "orderExcel.json", name = "订单导出")
    @ResponseBody
    public HtmlJsonReBean orderExcel(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        String fileName = "orderList";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            UserSession userSession = this.getUserSession(request);
            // With no session the bean built from the text 未登录 is returned and no export starts.
            if (null == userSession) {
                return new HtmlJsonReBean("未登录");
            }
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "retailer");
            }
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "retailerDetail");
            }
            if(EmptyUtil.isEmpty(param.get("memberCodeFlag"))){
                param.put("memberCode",userSession.getUserPcode());
            }
            String contractType = null == param.get("contractType") ? null : (String) param.get("contractType");
            if (StringUtils.isBlank(contractType) && EmptyUtil.isEmpty(param.get("contractTypeFlag")) ) {
                param.put("contractType", "00,zy00,80");
            }
        }

        logger.error("oc.contract.con.queryOcContractPageForRetailer.param", param.toString() + "====" + fileName);
        this.exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
        return new HtmlJsonReBean();
    }

    /**
     * @Description: 判断订单的三方状态
     * @Param: [request, contractBillcode]
     */
    @RequestMapping(value = "checkOcOutStatus.json", name = "判断订单的三方状态")
    @ResponseBody
    public HtmlJsonReBean checkDataStatus(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            return new HtmlJsonReBean("error", "订单号不能为空");
        }
        Map querySgMap = new HashMap();
        querySgMap.put("tenantCode", this.getTenantCode(request));
        querySgMap.put("contractBillcode", contractBillcode);
        SupQueryResult<SgSendgoodsReDomain> supQueryResult = sgSendgoodsService.querySendgoodsPage(querySgMap);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error("oc.contract.con.checkDataStatus.querySgMap", querySgMap.toString());
            return new HtmlJsonReBean("error", "订单号不能为空");
        }
        for (SgSendgoodsReDomain sgSendgoodsReDomain : supQueryResult.getList()) {
            /**
             * 三方同步状态
             */
            Integer dataOpnextbillstate = sgSendgoodsReDomain.getDataOpnextbillstate();

            if (null == dataOpnextbillstate || -10 == dataOpnextbillstate || -11 == dataOpnextbillstate) {
                return new HtmlJsonReBean("error", "发货单异常");
            }else if(4 == dataOpnextbillstate){

            }
        }
        return new HtmlJsonReBean();
    }


    /**
     * @Description: 上传凭证
     * @Param: [request, contractBillcode, contractEcurl, dataState, oldDataState]
     */
    @RequestMapping(value = "updateContractEcflagstate.json", name = "上传凭证")
    @ResponseBody
    public HtmlJsonReBean updateContractEcflagstate(HttpServletRequest request, String contractBillcode, String contractEcurl, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractEcflagstate", "param is missing");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("contractBillcode", contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractEcflagstate.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        Map<String, Object> map = this.assemMapParam(request);
        HtmlJsonReBean htmlJsonReBean = ocContractService.updateContractEcflagstate(contractBillcode, tenantCode, contractEcurl, dataState, oldDataState,map);
        // Unboxes dataState, so the caller must send it.
        if (dataState.intValue() == 2) {
            ocContractEngineService.sendContractNext(contractBillcode, tenantCode, null);
        }
        return htmlJsonReBean;
    }


    /**
     * @Description: 服务订单分页列表
     * @Param: [request]
     */
    @RequestMapping(value = "queryOcContractPageForService.json", name = "服务订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForService(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("contractType", "11");
        String fileName = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //默认模板
            param.put("excelTemplate", "pg");
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName = "订单明细";
            }
        }
        logger.info("oc.contract.con.queryOcContractPageForService", "param is" + param);
        return queryContractPageCom(request, fileName, param);
    }




    /**
     * @Description: 运费订单分页列表
     * @Param: [request]
     */
    @RequestMapping(value = "queryOcContractPageForFreight.json", name = "运费订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForFreight(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("contractType", "50");
        String fileName = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //默认模板
            if( EmptyUtil.isEmpty(param.get("excelTemplate"))){
                param.put("excelTemplate", "pg");
            }
            //默认导出文件名称
            if( EmptyUtil.isEmpty(param.get("fileName"))){
                param.put("fileName", "FreightOrder");
            }
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName = "订单明细";
            }
        }
        logger.info("oc.contract.con.queryOcContractPageForService", "param is" + param);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.getOcContractReDomainSupQueryResult(request, param);
        //setFreightSettings 获取返额最大值，设置分销商运费设置
        logger.error("oc.contract.con======getContractByCodeForFreight.map======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomainSupQueryResult));
        if (ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())) {
            for (OcContractReDomain contract : ocContractReDomainSupQueryResult.getList()) {
                Map<String, Object> map = new HashMap();
                map.put("userinfoCode", contract.getMemberBcode());
                map.put("userinfoQuaKey", "FreightSettings");
                map.put("tenantCode", contract.getTenantCode());
                SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
                if (userinfoQua != null && ListUtil.isNotEmpty(userinfoQua.getList())) {
                    UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
                    BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());
                    contract.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                    //如果运费返额小于返额最大值
                  if( freightMax.compareTo(contract.getDataBmoney())==1){
                     BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                    // Division by 100 with no scale argument, which throws for a non-terminating
                    // quotient; dividing by 100 always terminates.
                    contract.setGoodsLogmoney(contract.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
                  }

                }
                //获取运费单商品编码
                if (ListUtil.isNotEmpty(contract.getGoodsList())) {
                    // Each goods code with shipments replaces the order's shipment list, so it
                    // ends with the last non-empty lookup.
                    for (OcContractGoodsDomain goods : contract.getGoodsList()) {
                        if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                            Map<String, Object> sgMap = new HashMap();
                            sgMap.put("sendgoodsCode", goods.getGoodsCode());
                            sgMap.put("tenantCode", this.getTenantCode(request));
                            SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
                            logger.error("oc.contract.con======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain)+ "======sgMap======"+sgMap.toString());
                            if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                                contract.setSgSendgoodsReDomainList(sgSendgoodsReDomain.getList());
                            }
                        }
                    }
                }

            }
        }
        return ocContractReDomainSupQueryResult;
    }

    /**
     * @Description:新订单服务分页列表(库存占用)
     * @Param: [request]
     */
    @RequestMapping(value = "queryContractPages.json", name = "新订单服务分页列表(库存占用)")
    @ResponseBody
    public SupQueryResult<WhOpstoreSkuReDomain> queryContractPages(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("storeGoodsBtype", "X3");
        }

        SupQueryResult<WhOpstoreSkuReDomain> whOpstoreSkuReDomainSupQueryResult = whOpstoreService.queryOpstoreSkuPage(param);
        // One map reused per row; both keys are replaced each time.
        Map<String, Object> contract = new HashMap<>();
        //获取订单状态
        if (ListUtil.isNotEmpty(whOpstoreSkuReDomainSupQueryResult.getList())) {
            for (WhOpstoreSkuReDomain whOpstoreSkuReDomain : whOpstoreSkuReDomainSupQueryResult.getList()) {
                contract.put("contractBillcode", whOpstoreSkuReDomain.getPartsnameName());
                contract.put("tenantCode", whOpstoreSkuReDomain.getTenantCode());
                OcContractReDomain contractByCode = ocContractService.getContractByCode(contract);
                if (null != contractByCode) {
                    whOpstoreSkuReDomain.setDataState(contractByCode.getDataState());
                }
            }
        }

        return whOpstoreSkuReDomainSupQueryResult;
    }


    /**
     * @Description:普通订单分页列表
     * @Param: [request]
     */
    @RequestMapping(value = "queryOcContractPageOrdinary.json", name = "普通订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinary(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("excelTemplate", "ordinary");
        //订单类型
        param.put("contractType", "00,65,86,85,66,67");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * Shipment list for the session user as memberCode. It is reached through queryChangedOrder
     * tab 2. An export starts and returns an empty page. Otherwise each shipment gets its logs,
     * goods lines, sent totals, and the buyer's quality type, area name and code.
     */
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {


        Map<String, Object> param = assemMapParam(request);
        param.remove("dataTab");
        Map<String, Object> param1 = HtmlUtil.buildPageMap(request);
        param1.remove("dataTab");
        setMap(param1, request);
        UserSession userSession = getUserSession(request);
        param1.put("memberCode", userSession.getUserPcode());
        param1.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("memberCode", userSession.getUserPcode());
            param.put("tenantCode", getTenantCode(request));
        }

        // Nested ternary: null map or missing flag gives "false".
        String exportFlag = null == param ? "false" : null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {//导出数据
            String excelTemplate = "SendgoodsAudiExport";
            // A caller template overrides the default shipment-audit export template.
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "SendgoodsAudiPage";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", cn.com.qj.bff.domain.sg.ExcelExportTemplate.SendgoodsAudiPageExcelParam());
            try {
                exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain", excelTemplate);
            } catch (Exception e) {
                logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
            return new SupQueryResult<>();
        }
        Map<String, Object> map = new HashMap<>();
        // 租户code
        map.put("tenantCode", getTenantCode(request));
        // One map is reused per shipment, with sendgoodsCode replaced each pass for the log and
        // goods queries.
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum = BigDecimal.ZERO;
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;
                BigDecimal sendgoodsNums = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                    //遍历商品计算合同发货数量、合同发货单总价、合同发货单优惠总金额
                    for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain1 : sgSendgoodsGoodsReDomainPage.getList()) {
                        if (null != SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()) {
                            contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount());
                            contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()));
                            contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount())));
                        }
                        // Total shipped goods sums goodsCamount for every line, including lines
                        // without a sent quantity.
                        sendgoodsNums = sendgoodsNums.add(SgSendgoodsGoodsReDomain1.getGoodsCamount());
                    }
                }
                //发货商品数量
                sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
                //合同发货数量
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                //合同发货单优惠总金额
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                //合同发货单总价
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);

                //增加身份、区域
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null) {
                    //身份
                    sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());
                    //区域
                    sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());
                    sgSendgoodsReDomain.setCustrelCode(userinfoByCode.getUserinfoCode());
                }
            }
        }

        return sgSendgoodsReDomainSupQueryResult;
    }

    /**
     * Dispatches by dataTab: "1" ordinary orders, "2" shipments, "3" or anything else official
     * orders. Each branch rebuilds its own parameters from the request.
     */
    @ResponseBody
    @RequestMapping(value = "queryChangedOrder.json", name = "选择切换订单")
    public SupQueryResult<? extends BaseDomain> queryChangedOrder(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("excelTemplate", "ordinary");
        String dataTab = (String) param.get("dataTab");

        if ("1".equals(dataTab)) {
            return queryOcContractPageOrdinary(request);
        }
        if ("2".equals(dataTab)) {
            return this.querySendgoodsAuthPage(request);
        }
        if ("3".equals(dataTab)) {
            return this.queryOcContractPageOfficialOrders(request);
        }
        return this.queryOcContractPageOfficialOrders(request);
    }

    /**
     * Pre-sale orders (type "80") through the shared list helper.
     */
    @ResponseBody
    @RequestMapping(value = "queryOcContractPagePreSale.json", name = "预售订单分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 80：预售订单
        param.put("contractType", "80");
        return getOcContractReDomainSupQueryResult(request, param);
    }

    /**
     * Orders converted from pre-sale: types 85, 86 and 67.
     */
    @ResponseBody
    @RequestMapping(value = "queryOcContractPagePreSaleOfficial.json", name = "预售转正式订单分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSaleOfficial(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 85：预售销售订单 86：预售转正式   67 预售重新下单的订单
        param.put("contractType", "85,86,67");
        return getOcContractReDomainSupQueryResult(request, param);
    }

    /**
     * Reservation orders (type "87").
     */
    @ResponseBody
    @RequestMapping(value = "queryOcContractPageReservation.json", name = "预订单分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPageReservation(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 87：预订单
        param.put("contractType", "87");
        return getOcContractReDomainSupQueryResult(request, param);
    }

    /**
     * Official orders (type "89").
     */
    @ResponseBody
    @RequestMapping(value = "queryOcContractPageOfficialOrders.json", name = "正式订单分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPageOfficialOrders(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 89：正式订单
        param.put("contractType", "89");
        return getOcContractReDomainSupQueryResult(request, param);
    }

    /**
     * Goods lines of official orders. Each listed order's goods are fetched by bill code and given
     * the SKU's supply number. The result is a fresh page whose total is the number of collected
     * lines.
     */
    @ResponseBody
    @RequestMapping(value = "queryOcContractPageOfficialOrderGoods.json", name = "正式订单商品分页列表")
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractPageOfficialOrderGoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 89：正式订单
        param.put("contractType", "89");
        SupQueryResult<OcContractReDomain> supQueryResult = getOcContractReDomainSupQueryResult(request, param);

        List<OcContractGoodsReDomain> goodsList = new ArrayList<>();
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (OcContractReDomain list : supQueryResult.getList()) {
                // The query map is reused; its bill code and tenant are replaced per order.
                param.put("contractBillcode", list.getContractBillcode());
                param.put("tenantCode", getTenantCode(request));
                List<OcContractGoodsReDomain> list1 = ocContractService.queryContractGoodsPageByBillCode(param);
                if (ListUtil.isNotEmpty(list1)) {
                    for (OcContractGoodsReDomain oc : list1) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("skuCode", oc.getSkuCode());
                        map.put("tenantCode", getTenantCode(request));
                        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
                        // No null check on the SKU lookup; each goods line's SKU must exist in the
                        // tenant.
                        oc.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
                    }
                    goodsList.addAll(list1);
                }
            }
        }

        SupQueryResult<OcContractGoodsReDomain> supQueryResult1 = new SupQueryResult<>();
        supQueryResult1.setList(goodsList);
        supQueryResult1.setTotal(goodsList.size());

        return supQueryResult1;
    }

    /**
     * Pre-sale tracking report. For each pre-sale order, its child orders (types 85, 86, 67 linked
     * by contractBbillcode) are loaded and bucketed by state. States 1 and -1 are paid-deposit
     * quantity, 2 is awaiting shipment, 3 and 4 are shipped. Derived totals go back on the
     * pre-sale order. Example: goodsNum 100 with children of 20 units in state 1 and 30 in state 2
     * gives 20, 30, 0 shipped and 50 unpaid.
     */
    @ResponseBody
    @RequestMapping(value = "queryOcContractPagePreSales.json", name = "预售订单跟踪报表分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSales(HttpServletRequest request) {
        Map<String, Object> ocParam = assemMapParam(request);
        if (null != ocParam) {
            ocParam.put("order", true);
            ocParam.put("fuzzy", true);
        }
        // Set after ordering flags so the outer list is pre-sale orders only. The child loop
        // changes the same map afterwards.
        ocParam.put("contractType", "80");

        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, ocParam);

        if (ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())) {
            for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()) {
                //预售订单-未定金付款
                BigDecimal contractMoneyNo = BigDecimal.ZERO;
                //预售订单-已付定金
                BigDecimal contractMoneys = BigDecimal.ZERO;
                //预售订单-已付订单的商品数量
                BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
                //订单-商品发现数量-未发
                BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
                //订单-商品发现数量-已发
                BigDecimal goodsSendNumSum = BigDecimal.ZERO;
                //订单-商品数量-未支付
                BigDecimal goodsNumSumNo = BigDecimal.ZERO;
                //预售订单-未付定金支付
                BigDecimal contractPmoneyNo = BigDecimal.ZERO;
                //预售订单-付定金支付
                BigDecimal contractPmoney = BigDecimal.ZERO;

                //转正式订单
                ocParam.put("contractType", "85,86,67");
                // childFlag and the parent bill code switch the shared map to child orders; the
                // outer page was already fetched.
                ocParam.put("childFlag", true);
                ocParam.put("contractBbillcode", ocContractReDomain.getContractBillcode());
                ocParam.remove("contractBillcode");
                SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, ocParam);
                logger.error("预售转正式订单====", JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));
                if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
                    for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
                        //已付定金支付
                        if (contractReDomain.getContractPayamoney() != null) {
                            contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());
                        }

                        //已批待付款
                        if (contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0) {
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    //预售订单-已付订单的商品数量
                                    goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());
                                }
                                //预售订单-已付定金
                                contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                            }
                            logger.error("已批待付款数量====" + contractReDomain.getDataState(), goodsNumSumBefore + "====" + contractMoneys);
                        }

                        //已批待发货
                        if (contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0) {
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                                }
                                //预售订单-已付定金
                                contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                            }
                            logger.error("已批待发货数量====" + contractReDomain.getDataState(), goodsSendNumSumNo + "====" + contractMoneys);
                        }

                        //已发货数量
                        if (contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 || contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0) {
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    //已发-goodsSendNumSum
                                    goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
                                    //未发：商品数量-已发数量
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount().subtract(goodsSendNumSum));
                                }
                                //预售订单-已付定金
                                contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                            }
                            logger.error("已发数量====" + contractReDomain.getDataState(), goodsSendNumSum + "====" + contractMoneys);
                        }
                    }

                }


                //未定金支付
                if (ocContractReDomain.getContractPayamoney() != null) {
                    // Unpaid deposit is the pre-sale payamoney minus the children's payamoney: 500
                    // less 300 gives 200.
                    contractPmoneyNo = contractPmoneyNo.add(ocContractReDomain.getContractPayamoney().subtract(contractPmoney));
                }
                //预售订单未支付数量
                goodsNumSumNo = goodsNumSumNo.add(ocContractReDomain.getGoodsNum().subtract(goodsNumSumBefore).subtract(goodsSendNumSumNo).subtract(goodsSendNumSum));


                //预售-订单商品数量已支付
                ocContractReDomain.setGoodsNumSumBefore(goodsNumSumBefore);

                //未发：订单商品数量-已发
                ocContractReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);

                //已发：订单商品已发数量
                ocContractReDomain.setGoodsSendNumSum(goodsSendNumSum);

                //预售订单-订单商品数量未支付
                ocContractReDomain.setGoodsNumSumNo(goodsNumSumNo);

                //预售订单-未付定金
                ocContractReDomain.setContractMoneyNo(ocContractReDomain.getContractMoney().subtract(contractMoneys));
                //预售订单-已付定金
                ocContractReDomain.setContractMoneys(contractMoneys);

                //预售订单-未付定金支付
                ocContractReDomain.setContractPmoneyNo(contractPmoneyNo);
                //预售订单-已付定金支付
                ocContractReDomain.setContractPmoney(contractPmoney);

                //付款链接
                if (StringUtils.isNotBlank(ocContractReDomain.getGoodsSupplierCode())) {
                    // The supplier code is used as the promotion code; its action code becomes the
                    // payment link.
                    PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(getTenantCode(request), ocContractReDomain.getGoodsSupplierCode());
                    if (promotionByCode != null) {
                        ocContractReDomain.setInvUrl(promotionByCode.getPromotionActcode());
                    }
                }
            }
        }

        return ocContractReDomainSupQueryResult;

    }

    /**
     * 查询预售订单详情
     */
    @RequestMapping(value = "getContractByCodeYs.json", name = "查询预售订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeYs(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)){
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("contractBillcode",contractBillcode);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request,param);
        if (null == ocContractReDomain){
            return null;
        }
        //处理物流信息
        makeExpressCode(ocContractReDomain);
        //查询采购人信息
        UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
        if (null!=userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())){
            ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
        }
        //查询预售商品对应的正式订单
        Map<String,Object> map1;
        java.math.BigDecimal goodsNumSumBefore;//支付定金金额
        java.math.BigDecimal goodsSendNumSumNo;//待支付金额
        java.math.BigDecimal goodsSendNumSum;//已支付金额
        java.math.BigDecimal goodsNumSumNo;//待支付定金金额
        java.math.BigDecimal contractMoneys;//已生成订单的合计金额

        // The child-order query runs again for every goods line, with the same filter each time.
        for (OcContractGoodsDomain ocContractGoodsReDomain : ocContractReDomain.getGoodsList()){
            map1 = new HashMap<>();
            map1.put("tenantCode",ocContractReDomain.getTenantCode());
            map1.put("promotionCode",ocContractReDomain.getGoodsSupplierCode());
            map1.put("rangeCode",ocContractGoodsReDomain.getSkuNo());

            SupQueryResult<PmPromotionRangelistReDomain> rangelistPage = pmPromotionRangelistService.queryPromotionRangelistPage(map1);
            if (rangelistPage != null && ListUtil.isNotEmpty(rangelistPage.getList())){
                ocContractGoodsReDomain.setContractPaydate(rangelistPage.getList().get(0).getPprlOpcode());//支付尾款截止时间
            }


            contractMoneys = BigDecimal.ZERO;
            goodsNumSumBefore= BigDecimal.ZERO;//支付定金金额
            goodsSendNumSumNo= BigDecimal.ZERO;//待支付金额
            goodsSendNumSum= BigDecimal.ZERO;//已支付
            goodsNumSumNo= BigDecimal.ZERO;//待支付定金
            //已生成的订单
            param.put("contractType","85,86,67");
            param.put("contractBbillcode",ocContractReDomain.getContractBillcode());
            // Removing contractBillcode lets the child query match on contractBbillcode alone.
            param.remove("contractBillcode");
            SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, param);
            logger.error("getContractByCodeYs.预售转正式订单====", JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));
            if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())){
                for (OcContractReDomain contractReDomain : ocContractResult.getList()){
                    if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                        for (OcContractGoodsDomain ocContractGoodsDomain : contractReDomain.getGoodsList()){
                            if(ocContractGoodsDomain.getSkuNo().equals(ocContractGoodsReDomain.getSkuNo())){
                                logger.error("getContractByCodeYs.正式商品skuNo===",ocContractGoodsDomain.getSkuNo()+"预售商品skuNo==="+ocContractGoodsReDomain.getSkuNo()+"正式订单dataState==="+contractReDomain.getDataState());
                                //未生成订单 未付款
                                if (((contractReDomain.getDataState().intValue()==1 || contractReDomain.getDataState().compareTo(new Integer("1"))==0) || (contractReDomain.getDataState().compareTo(new Integer("-1"))==0 || contractReDomain.getDataState().compareTo(new Integer("-1"))==0))&&ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                    goodsNumSumBefore = goodsNumSumBefore.add(ocContractGoodsDomain.getGoodsCamount());//支付定金
                                    contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                }

                                //已生成订单 待分配数量
                                if (((contractReDomain.getDataState().intValue()==2 || contractReDomain.getDataState().compareTo(new Integer("2"))==0))&&ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(ocContractGoodsDomain.getGoodsCamount());//待支付金额
                                    contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                }
                                //已支付
                                if (((contractReDomain.getDataState().intValue()==3 || contractReDomain.getDataState().intValue()==4|| contractReDomain.getDataState().compareTo(new Integer("3"))==0)||contractReDomain.getDataState().compareTo(new Integer("4"))==0)&&ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                    goodsSendNumSum = goodsSendNumSum.add(ocContractGoodsDomain.getContractGoodsSendnum());//支付尾款
                                    contractMoneys = contractMoneys.add(ocContractGoodsDomain.getContractGoodsSendnum());
                                }

                            }
                        }
                    }
                }
                //待支付定金
                goodsNumSumNo=goodsNumSumNo.add(ocContractGoodsReDomain.getGoodsCamount().subtract(contractMoneys));
                
                ocContractGoodsReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractGoodsReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractGoodsReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractGoodsReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractGoodsReDomain.setContractMoneys(contractMoneys);
            }else {
                // No child orders: the whole ordered quantity still awaits conversion.
                ocContractGoodsReDomain.setGoodsNumSumNo(ocContractGoodsReDomain.getGoodsCamount());
            }

            //获取供应商库存
            Map<String,Object> map = new HashMap<>();
            map.put("skuCode",ocContractGoodsReDomain.getSkuCode());
            map.put("tenantCode",ocContractGoodsReDomain.getTenantCode());

            // Supply number from the SKU table, when the SKU exists.
            RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
            if (skuByCode!=null){
                ocContractGoodsReDomain.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
            }
        }

        if (userSession.getUserPcode().equals(getTeananMemberCode(request))) {
            return ocContractReDomain;
        }else if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())){
            return ocContractReDomain;
        }
        //目前先返回全部
        return ocContractReDomain;
}

    /**
     * 普通订单分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcContractPageOrdinaryZy.json", name = "普通订单分页列表-直营店铺")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryZy(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","zy00");
        param.put("excelTemplate","ordinary");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 直营订单分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcContractPageDirect.json", name = "直营订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageDirect(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","15");
        param.put("excelTemplate","direct");

        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * Shared list helper. It sets the ordering flags and switches to the "pgDetail" template with
     * a detail file name when detailed is "true"; a caller-supplied fileName wins. It then queries
     * through queryContractPageNewCom and adds sent quantity, sent value and remaining money to
     * each order, as makeContractReDomain does.
     */
    private SupQueryResult<OcContractReDomain> getOcContractReDomainSupQueryResult(HttpServletRequest request, Map<String, Object> param) {
        String fileName = null;
        if (null!=param) {
            param.put("order", true);
            param.put("fuzzy", true);

            //商品明细模板
            String detailed = null==param.get("detailed")?null:(String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
                param.put("excelTemplate","pgDetail");
                fileName = "订单明细";
            }
            // Any non-blank fileName parameter overrides the detail file name chosen above.
            if (null != param.get("fileName") && StringUtils.isNotBlank(param.get("fileName")+"")){
                fileName = param.get("fileName")+"";
            }
        }

        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageNewCom(request,fileName,param);
        if (ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()){
                //已发数量 已发金额 直营退款金额
                java.math.BigDecimal contractSendnum = java.math.BigDecimal.ZERO;
                java.math.BigDecimal contractSendnumMoney = java.math.BigDecimal.ZERO;
                java.math.BigDecimal contractOremoney = java.math.BigDecimal.ZERO;
                List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
                if (ListUtil.isNotEmpty(goodsList)){
                    // Only lines with a sent quantity add to the three totals; a page without
                    // goods gets zeros.
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList){
                        if (null!=ocContractGoodsDomain.getContractGoodsSendnum()){
                            contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());
                            contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()));
                            contractOremoney = contractOremoney.add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                        }
                    }
                }
                ocContractReDomain.setContractSendnum(contractSendnum);
                ocContractReDomain.setContractOremoney(contractOremoney);
                ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);
            }
        }
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 更新订单服务-直营订单
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateContractZy.json", name = "更新订单服务-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractZy(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        OcContractReDomain ocContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,OcContractReDomain.class);

        // 备注不能超过250个字，超过250个字时提示请输入不超过250字
        String contractRemark = ocContractDomain.getContractRemark();
        if((StringUtils.isNotBlank(contractRemark)) && (( contractRemark.length() > 250 ))) {
            return new HtmlJsonReBean("error", "请输入不超过250字");
        }
        // 更新订单
        BigDecimal dataBmoney =   BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())){
            for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()){
                dataBmoney = dataBmoney.add(goods.getContractGoodsPrice().multiply(goods.getGoodsCamount()));
                // 更新商品
                OcContractGoodsReDomain contractGoods =  ocContractService.getContractGoods(goods.getContractGoodsId());
                contractGoods.setGoodsCamount(goods.getGoodsCamount());
                HtmlJsonReBean htmlJsonReBean = updateContractGoodsCom(request, contractGoods);
                logger.error("oc.contract.con===htmlJsonReBean", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean)+"===goods-==="+JsonUtil.buildNonDefaultBinder().toJson(contractGoods));
            }
        }
        ocContractDomain.setDataBmoney(dataBmoney);
        ocContractDomain.setContractInmoney(dataBmoney);
        return updateContractCom(request, ocContractDomain);
    }

    /**
     * 更新订单商品数量服务-直营订单
     * @param request
     * @param contractGoodsId 订单商品主键
     * @param goodsNum 商品数量
     * @return
     */
    @RequestMapping(value = "updateContractGoodsZy.json", name = "更新订单商品数量-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractGoodsZy(HttpServletRequest request, Integer contractGoodsId,BigDecimal goodsNum) {
        getQueryMapParams(request);
        if (contractGoodsId == null && goodsNum==null) {
            logger.error("oc.contract.con.updateContractGoodsZy", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        OcContractGoodsReDomain contractGoods =  ocContractService.getContractGoods(contractGoodsId);

        contractGoods.setGoodsCamount(goodsNum);
        return updateContractGoodsCom(request, contractGoods);
    }

    /**
     * 获取运费订单详情
     * @param request
     * @return
     */
    @RequestMapping(value = "getContractByCodeForFreight.json", name = "获取运费订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForFreight(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        logger.error("oc.contract.con======ocContractReDomain======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));


        String exportFlag = null==param || null==param.get("exportFlag")?"false":(String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);

        if (flag) {
            String excelTemplate = "FreightDetailsExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "FreightDetailsPage";
            String userCode = (null == userSession ? "" : userSession.getUserCode());
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.FreightDetailsPageExcelParam());
            try {
                // On success the export path still returns the loaded order, which may be null.
                exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
                return ocContractReDomain;
            } catch (Exception e) {
                logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
        }else {
            if (null==ocContractReDomain){
                return null;
            }
            List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<>();
            // Unlike the freight list, results are appended, so several goods codes combine their
            // shipments.
            for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                //查询发货单
                if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("sendgoodsCode", goods.getGoodsCode());
                    map.put("tenantCode", getTenantCode(request));
                    SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(map);
                    if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                        sgSendgoodsReDomainList.addAll(sgSendgoodsReDomain.getList());
                    }
                }
            }
            ocContractReDomain.setSgSendgoodsReDomainList(sgSendgoodsReDomainList);
            return ocContractReDomain;
        }
    }


    /**
     * 运费订单统计
     */
    @RequestMapping(value = "queryForFreightSum.json", name = "运费订单统计")
    @ResponseBody
    public HtmlJsonReBean queryForFreightSum(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "50");
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        String mapStr = queryForFreightSum(request, param);
        Map<String,Object> map = JsonUtil.buildNormalBinder().getJsonToMap(mapStr,String.class,Object.class);
        return new HtmlJsonReBean(map);
    }

    /**
     * Converts whole pre-sale orders into sales orders: each item's order has every unsent line
     * converted up to available stock.
     */
    @RequestMapping(value = "saveContractPreSale.json", name = "预售订单转正式订单")
    @ResponseBody
    public HtmlJsonReBean saveContractPreSale(HttpServletRequest request, String mapListStr) {
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String tenantCode = getTenantCode(request);
        for (ContractGoodsBean contractGoodsBean:list){
            contractGoodsBean.setTenantCode(tenantCode);
            // Tenant is set first because getContractGoodsBean reads it for both lookups.
            getContractGoodsBean(contractGoodsBean);
        }


        return new HtmlJsonReBean();
    }



    /**
     * Excel-driven conversion. Rows are grouped by bill code and type; each group becomes one new
     * order with the requested quantities. Type "0" converts against normal stock, type "1"
     * against the buyer's warehouse. Other types are ignored.
     */
    @RequestMapping(value = "saveExcelContractPreSale.json", name = "预售订单转正式订单excel")
    @ResponseBody
    public HtmlJsonReBean saveExcelContractPreSale(HttpServletRequest request, String mapListStr) {
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveExcelContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveExcelContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String tenantCode = getTenantCode(request);

        // 根据订单号不同分割list
        Map<String, List<ContractGoodsBean>> ddListMap =  new ConcurrentHashMap<>();
        for (ContractGoodsBean contractGoodsBean:list){
            // Group key such as "C1-0", so the same bill code with types 0 and 1 makes two groups.
            List<ContractGoodsBean> dlist = ddListMap.get(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getType());
            if(null == dlist){
                dlist = new ArrayList<>();
                ddListMap.put(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getType(),dlist);
            }
            dlist.add(contractGoodsBean);
        }
        for (String key : ddListMap.keySet()){
            List<ContractGoodsBean> contractGoodsBeanList = ddListMap.get(key);
            if ("0".equals(contractGoodsBeanList.get(0).getType())) {
                Map<String,ContractGoodsBean> map = new HashMap<>();
                for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList){
                    // Key "billcode-barcode" lets getContractpart find each order line's requested
                    // row.
                    map.put(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getSkuBarcode(),contractGoodsBean);
                }
                getContractpart(contractGoodsBeanList.get(0),map,"0",tenantCode);
            }else if ("1".equals(contractGoodsBeanList.get(0).getType())){
                //更新销售订单
                Map<String, ContractGoodsBean> mapJson = new HashMap<>();
                for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList){
                    mapJson.put(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getSkuBarcode(),contractGoodsBean);
                }
                getContractpart(contractGoodsBeanList.get(0),mapJson,"1",tenantCode);
            }
        }
        return new HtmlJsonReBean();
    }

	/**
	 * Builds the converted line list for one order. Each line needs a matching request row and an
	 * unsent remainder. The quantity is the requested amount, capped by the remainder, then by
	 * stock. Example: ordered 10, sent 4, requested 8 gives 6; stock 5 gives 5. Lines with no
	 * stock are skipped. The list goes to sendsaveContract.
	 */
	public void getContractpart(ContractGoodsBean contractGoodsBean,Map<String,ContractGoodsBean> map1,String type,String tenantCode) {
		if (null == map1 ) {
			logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractGoodsBean.getContractBillcode());
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = ocContractService
				.getContractByCode(map);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
			return;
		}
		// Carries the request tenant for the SKU lookup in the normal-stock branch.
		Map<String,Object> mapStr = new HashMap<String,Object>();
		mapStr.put("tenantCode", contractGoodsBean.getTenantCode());

		// The Excel row's memberGname replaces the order's before copying.
		ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());
		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
		//流通仓
		if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())) {
			// Orders in pumode "10" cannot be converted with type "1"; the whole group is dropped.
			if("1".equals(type)) {
				logger.error("oc.contract.con.流货仓不允许转单成分货仓订单",map);
				return;
			}
			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode()+"-"+goods.getSkuBarcode());
					if (null == contractGoodsBeanStr) {
						logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr", "goods"+JsonUtil
								.buildNormalBinder().toJson(goods));
						continue;
					}
					// A null sent quantity counts as zero, so the remainder is the full quantity.
					if(null==goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					// Stock comes from the store SKU record for code "86" in this branch.
					WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods, "86");
					if (null == storeSkuByCode ) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode", "goods"+JsonUtil
								.buildNormalBinder().toJson(goods));
						continue;

					}
					if (null == storeSkuByCode.getGoodsSupplynum() || storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0 ) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "storeSkuByCode"+JsonUtil
								.buildNormalBinder().toJson(storeSkuByCode));
					}else{
						BigDecimal camount=goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if(camount.compareTo(BigDecimal.ZERO)<=0) {
							logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "camount"+JsonUtil
									.buildNormalBinder().toJson(camount));
							continue;
						}
						BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
							// Requested quantity is capped by the remainder: requested 8 with
							// remainder 6 gives 6.
							if (goodsCamount.compareTo(camount)>0) {
								goodsCamount=camount;
							}
						// With stock below the request the line takes all remaining stock: request
						// 6 with stock 5 gives 5.
						if (storeSkuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
							goods.setGoodsCamount(goodsCamount);
							goods.setGoodsNum(goodsCamount);
							list.add(goods);
						}else {
							goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
							goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					}
				}
			}catch (Exception e) {
				logger.error("oc.contract.consendsaveContract1",e);
			}
		}else {

			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode()+"-"+goods.getSkuBarcode());
					if (null == contractGoodsBeanStr) {
						logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr", "goods"+JsonUtil
								.buildNormalBinder().toJson(goods));
						continue;
					}
					if(null==goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					RsSkuReDomain skuByCode = null ;
					// Type "1" finds the buyer's warehouse and reads stock of store type "2"
					// there.
					if("1".equals(type)) {
						UmUserinfoDomainBean umUserinfoDomainBean =null;
						umUserinfoDomainBean=makeUmuserinfo(goods.getMemberBcode(),tenantCode);
						//寻找货仓
						if(null==umUserinfoDomainBean) {
							logger.error("oc.contract.con.makeWhOpstoreDomainMap",
									"sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
							continue;
						}
						//库存校验
						WarehouseUtil warehouseUtil =new WarehouseUtil();
						WhUserwhDomain whUserwhDomain =null;
						// Goods type is forced to "00" before the warehouse match.
						goods.setGoodsType("00");
						whUserwhDomain = warehouseUtil.makeWhUserwh(goods,umUserinfoDomainBean);
						if (null == whUserwhDomain) {
							logger.error("oc.contract.con.ocContractGoodsDomain",
									"ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)+"umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
							continue;
						}
						String warehouseCode = whUserwhDomain.getWarehouseCode();
						HashMap<String, Object> whStoreSkuMap = new HashMap<>();
						whStoreSkuMap.put("warehouseCode",warehouseCode);
						whStoreSkuMap.put("skuNo",goods.getSkuNo());
						whStoreSkuMap.put("tenantCode",goods.getTenantCode());
						whStoreSkuMap.put("storeType","2");
						SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
						if (whStoreSkuReDomainSupQueryResult==null||ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())){
							logger.error("oc.contract.con.ocContractGoodsDomain",
									"ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)+"umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
							continue;
						}
						WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
						skuByCode =new RsSkuReDomain();
						skuByCode.setGoodsSupplynum(whStoreSku.getGoodsSupplynum());
					}else {
						// Type "0" reads stock from the SKU record by skuCode.
						mapStr.put("skuCode", goods.getSkuCode());
						skuByCode = rsSkuService.getSkuByCode(mapStr);
					}
					if (null == skuByCode ) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr"+mapStr);
						continue;
					}
					if (null == skuByCode.getGoodsSupplynum()  || skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0 ) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode1", "skuByCode"+JsonUtil
								.buildNormalBinder().toJson(skuByCode));
					}else{
						BigDecimal camount=goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if(camount.compareTo(BigDecimal.ZERO)<=0) {
							logger.error("oc.contract.con.getContractGoodsBean.skuByCode12", "camount"+JsonUtil
									.buildNormalBinder().toJson(camount));
							continue;
						}
						BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
						if (goodsCamount.compareTo(camount)>0) {
							goodsCamount=camount;
						}
						if (skuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
							goods.setGoodsCamount(goodsCamount);
							goods.setGoodsNum(goodsCamount);
							list.add(goods);
						}else {
							goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
							goods.setGoodsNum(skuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					}
				}
			}catch (Exception e) {
				logger.error("oc.contract.consendsaveContract",e);
			}
		}


		// Runs even after a caught exception, converting whatever lines were collected.
		sendsaveContract(ocContractReDomain,list,type);
	}



	/**
	 * Looks up a user only when both codes are non-blank; otherwise returns null.
	 */
	private UmUserinfoDomainBean makeUmuserinfo(String userinfoCode,String tenantCode) {
		UmUserinfoDomainBean userinfoDomainBean =null;
		if(StringUtils.isNotBlank(userinfoCode)&&StringUtils.isNotBlank(tenantCode)) {
			userinfoDomainBean = userService.getUserinfoByCode(userinfoCode,tenantCode);
		}
		return userinfoDomainBean;
	}


	/**
	 * Whole-order conversion used by saveContractPreSale. Like getContractpart but with no
	 * requested quantities. Each unsent line takes its full remainder, capped by stock: ordered
	 * 10, sent 4, stock 3 gives 3.
	 */
	public void getContractGoodsBean(ContractGoodsBean contractGoodsBean) {
		if (null == contractGoodsBean ) {
			logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractGoodsBean.getContractBillcode());
		map.put("tenantCode", contractGoodsBean.getTenantCode());
		OcContractReDomain ocContractReDomain = ocContractService
				.getContractByCode(map);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
			return;
		}
		Map<String,Object> mapStr = new HashMap<String,Object>();
		mapStr.put("tenantCode", contractGoodsBean.getTenantCode());

		ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());
		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
		//流通仓
		if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())) {

			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					if(null==goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					// Pumode "10" orders read store stock for code "86".
					WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods, "86");
					if (null == storeSkuByCode ) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode", "goods"+JsonUtil
								.buildNormalBinder().toJson(goods));
						continue;

					}
					if (null == storeSkuByCode.getGoodsSupplynum() || storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0 ) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "storeSkuByCode"+JsonUtil
								.buildNormalBinder().toJson(storeSkuByCode));
					}else{
						BigDecimal camount=goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if(camount.compareTo(BigDecimal.ZERO)<=0) {
							logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "camount"+JsonUtil
									.buildNormalBinder().toJson(camount));
							continue;
						}
						if (storeSkuByCode.getGoodsSupplynum().compareTo(camount) >= 0) {
							goods.setGoodsCamount(camount);
							goods.setGoodsNum(camount);
							list.add(goods);
						}else {
							goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
							goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					}
				}
			}catch (Exception e) {
				logger.error("oc.contract.consendsaveContract1",e);
			}
		}else {


			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					if(null==goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					// Other orders read SKU stock by skuCode within the bean's tenant.
					mapStr.put("skuCode", goods.getSkuCode());
					RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(mapStr);
					if (null == skuByCode ) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr"+mapStr);
						continue;

					}
					if (null == skuByCode.getGoodsSupplynum()  || skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0 ) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode1", "skuByCode"+JsonUtil
								.buildNormalBinder().toJson(skuByCode));
					}else{
						BigDecimal camount=goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if(camount.compareTo(BigDecimal.ZERO)<=0) {
							logger.error("oc.contract.con.getContractGoodsBean.skuByCode12", "camount"+JsonUtil
									.buildNormalBinder().toJson(camount));
							continue;
						}
						if (skuByCode.getGoodsSupplynum().compareTo(camount) >= 0) {
							goods.setGoodsCamount(camount);
							goods.setGoodsNum(camount);
							list.add(goods);
						}else {
							goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
							goods.setGoodsNum(skuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					}
				}
			}catch (Exception e) {
				logger.error("oc.contract.consendsaveContract",e);
			}
		}


		// Type null keeps the new order's type at 85 or 86.
		sendsaveContract(ocContractReDomain,list,null);
	}

	/**
	 * 货仓转单数据
	 * @param ocContractReDomain
	 * @param list
	 * @param type
	 */
	public void sendsaveContract(OcContractReDomain ocContractReDomain, List<OcContractGoodsDomain> list, String type) {
		if (null == ocContractReDomain || (ListUtil.isEmpty(list))) {
			logger.error("oc.contract.consendsaveContract.2", "is null");
			return;
		}
		BigDecimal money = ocContractReDomain.getDataBmoney();
		BigDecimal sumMoney = ocContractReDomain.getGoodsMoney();
		// 新增
		OcContractDomain ocContractDomain = new OcContractDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractDomain,ocContractReDomain);
			List<OcPackageDomain> packageList = new ArrayList<>();
			OcPackageDomain packageDomain = new OcPackageDomain();
			// Type order matters: type "1" is checked last so 67 overrides 85 and 86.
			ocContractDomain.setContractType("85");
			if (StringUtils.isNotBlank(ocContractDomain.getContractPumode())
					&& "10".equals(ocContractDomain.getContractPumode())) {
				ocContractDomain.setContractType("86");
			}
			if("1".equals(type)) {
				ocContractDomain.setContractType("67");
			}
			BigDecimal contractMoney=BigDecimal.ZERO;
			BigDecimal contractGoodsInmoney =BigDecimal.ZERO;
			if (ListUtil.isNotEmpty(list)) {
				for (OcContractGoodsDomain ocContractGoodsDomain : list) {
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
					// Promotion rows are read by the old goods and bill codes, so this must run
					// before those codes are cleared below.
					makePmGoodsNew(ocContractGoodsDomain);
					ocContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
					ocContractGoodsDomain.setGoodsContract(ocContractGoodsDomain.getContractBillcode());
					ocContractGoodsDomain.setContractGoodsId(null);
					ocContractGoodsDomain.setContractBillcode(null);
					ocContractGoodsDomain.setContractGoodsCode(null);
					ocContractGoodsDomain.setContractGoodsSendnum(null);
					// Inmoney is list price × quantity: 12 × 5 gives 60.
					ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
					ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
					ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
					contractMoney=contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
					contractGoodsInmoney=contractGoodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
				}
			}
			ocContractDomain.setGoodsList(list);
			ocContractDomain.setDataBmoney(contractMoney);
			ocContractDomain.setContractMoney(contractMoney);
			BigDecimal contractPayamoney =BigDecimal.ZERO;
			if (null != money && money.compareTo(BigDecimal.ZERO)>0&&null != sumMoney && sumMoney.compareTo(BigDecimal.ZERO)>0) {
				// Rounding mode 4 is ROUND_HALF_UP at two places. Source 300 of 1000 applied to
				// 400 gives 120.00.
				contractPayamoney =contractMoney.multiply(money).divide(sumMoney,2,4);
				ocContractDomain.setContractPayamoney(contractPayamoney);
			}
			// Package and payable amounts exclude the share already covered: 400 − 120 gives 280.
			packageDomain.setGoodsInmoney(contractMoney.subtract(contractPayamoney));
			packageDomain.setGoodsMoney(contractMoney.subtract(contractPayamoney));
			ocContractDomain.setDataBmoney(contractMoney.subtract(contractPayamoney));
			// Promotion discount is inmoney minus money over the new lines.
			ocContractDomain.setGoodsPmoney(contractGoodsInmoney.subtract(contractMoney));
			packageDomain.setMemberCode(ocContractDomain.getMemberCode());
			packageDomain.setMemberName(ocContractDomain.getMemberName());
			packageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			packageDomain.setMemberBname(ocContractDomain.getMemberBname());
			packageDomain.setContractGoodsList(list);
			packageList.add(packageDomain);
			ocContractDomain.setPtradeSeqno(null);
			ocContractDomain.setPackageList(packageList);
			// The source bill code becomes the parent code before contractBillcode is cleared.
			ocContractDomain.setContractBbillcode(ocContractDomain.getContractBillcode());
			ocContractDomain.setContractId(null);
			ocContractDomain.setContractPaydate(null);
			ocContractDomain.setContractBillcode(null);
			ocContractDomain.setOcContractSettlList(null);
			ocContractDomain.setOcContractproDomainList(null);
			logger.error("oc.contract.consendsaveContract.json",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			ocContractService.sendsaveContract(ocContractDomain);
		}catch (Exception e) {
			logger.error("oc.contract.consendsaveContract",e);
		}
	}

    /**
     * 提交订单商品促销关系存储
     * 
     * @param ocContractGoodsDomain
     */
    private void makePmGoodsNew(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain) {
            return;
        }
        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = (new ArrayList<OcContractPmGoodsDomain>());
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            map.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
            map.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
            SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = ocContractService.queryContractPmGoodsPage(map);
            if (null != ocContractPmGoodsReDomainSupQueryResult && ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())) {
                for (OcContractPmGoodsReDomain pmGoods : ocContractPmGoodsReDomainSupQueryResult.getList()) {
                    // 促销商品
                    OcContractPmGoodsDomain ocContractPmGoodsDomain = makePmGoodsDomainNew(pmGoods);
                    ocContractPmGoodsDomain.setContractPmgoodsId(null);
                    ocContractPmGoodsDomain.setContractPmgoodsBillcode(null);
                    // 金额计算
                    ocContractPmGoodsDomain.setContractGoodsInmoney(ocContractPmGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                    ocContractPmGoodsDomain.setContractGoodsMoney(ocContractPmGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                    ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));
                    ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                }
                ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
            }
        } catch (Exception e) {
            logger.error("web.pay.PayService.makePmGoods", e);
        }
    }

    /**
     * Copies by matching property names; a copy failure is logged and null is returned.
     */
    private OcContractPmGoodsDomain makePmGoodsDomainNew(OcContractPmGoodsReDomain pmGoods) {
        if (null == pmGoods) {
            return null;
        }
        OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoods);
            return ocContractPmGoodsDomain;
        } catch (Exception de) {
            logger.error("web.pay.PayService.makePmGoodsDomain", de);
        }
        return null;
    }
    /**
     * Error when any pre-sale conversion order (type 85 or 86) is still in state "1", success
     * otherwise.
     */
    @RequestMapping(value = "checkPreSale.json", name = "检查预售订单是否还有未付款订单")
    @ResponseBody
    public HtmlJsonReBean checkPreSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "85,86");
        param.put("dataState", "1");
        SupQueryResult<OcContractReDomain> ocContractPreSale = getOcContractReDomainSupQueryResult(request, param);
        if (ListUtil.isNotEmpty(ocContractPreSale.getList())) {
            return new HtmlJsonReBean("error", "预售订单是否还有未付款订单");
        }
        return new HtmlJsonReBean("success");
    }

    /**
     * Validates quantity edits of pre-sale goods and then saves them all. Unchanged lines are
     * skipped. A new value below the promotion's minimum, an increase above the total limit, or a
     * value below the sent quantity rejects the whole batch with no save. Example: minimum 2,
     * limit 10, sent 3: 2→1 fails, 5→20 fails, 5→2 fails, 5→8 passes.
     */
    @RequestMapping(value = "saveContractEditBatch.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.saveContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.saveContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            params.put("tenantCode", editDomain.getTenantCode());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditBatch.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            // The new value must be a numeric string; equal quantities skip all checks.
            if (contractGoodsByCode.getGoodsCamount().compareTo(new BigDecimal(editDomain.getContractEditValue())) == 0) {
                continue;//数量相等不处理
            }
            OcContractGoodsDomain checkContractGoodsPm = checkContractGoodsPm(contractGoodsByCode, getUserSession(request));
            logger.error("oc.contract.con.checkContractEditBatch.checkSalequota====", JsonUtil.buildNormalBinder().toJson(checkContractGoodsPm));
            BigDecimal goodsMinnum = checkContractGoodsPm.getGoodsMinnum();
            if (goodsMinnum == null) {
                goodsMinnum = BigDecimal.ZERO;
            }
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsMinnum) < 0) {
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为" + goodsMinnum + "件，无法调整~");
            }
            BigDecimal goodsTopweight = checkContractGoodsPm.getGoodsTopweight();
            // The limit applies to the increase only: 5 to 14 is an increase of 9 and passes a
            // limit of 10.
            BigDecimal cheangeNum = (new BigDecimal(editDomain.getContractEditValue())).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            logger.error("oc.contract.con.checkContractEditBatch.goodsTopweight", goodsTopweight + "-" + cheangeNum);
            if (goodsTopweight != null && cheangeNum.compareTo(goodsTopweight) > 0) {
                return new HtmlJsonReBean("error", "总限购为" + goodsTopweight + "件,当前总购买量为" + editDomain.getContractEditValue() + "件，无法调整~");
            }
            BigDecimal goodsNumSum = contractGoodsByCode.getContractGoodsSendnum();//调整的数量必须比已处理的数量大才可以保存
            if(goodsNumSum == null){
                goodsNumSum = BigDecimal.ZERO;
            }
            if(new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsNumSum) < 0){
                return new HtmlJsonReBean("error", "当前预售订单已批" + goodsNumSum + "件，无法调整~");
            }
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }
    
    /**
     * Marks an order as invoiced: builds the user, name, current time, tenant, bill code and
     * optional memo, then calls the inherited map-based updateContractByCode.
     */
    @RequestMapping(value = "updateContractByCode.json", name = "更新订单属性")
    @ResponseBody
    public HtmlJsonReBean updateContractByCode(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error("oc.contract.con.updateContractByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        Map<String, Object> param = assemMapParam(request);
        String memo = (null != param && null != param.get("memo")) ? ((String) param.get("memo")) : null;
        
        UserSession userSession = getUserSession(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userCode", userSession.getUserPcode());
        map.put("userName", userSession.getUserName());
        map.put("contractInvoicedate", new Date());
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode", contractBillcode);
        map.put("memo", memo);
        return updateContractByCode(map);
    }
    
    /**
     * Saves promotion coupon edits with no quantity checks; only an empty list is refused.
     */
    @RequestMapping(value = "saveContractEditBatchNew.json", name = "订单修改优惠券记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditBatchNew(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.saveContractEditBatchNew", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.saveContractEditBatchNew.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }
    
    /**
     * The same checks as saveContractEditBatch without saving, so a client can validate before
     * committing.
     */
    @RequestMapping(value = "checkContractEditBatch.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean checkContractEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            params.put("tenantCode", editDomain.getTenantCode());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditBatch.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            
            if (contractGoodsByCode.getGoodsCamount().compareTo(new BigDecimal(editDomain.getContractEditValue())) == 0) {
                continue;//数量相等不处理
            }
            OcContractGoodsDomain checkContractGoodsPm = checkContractGoodsPm(contractGoodsByCode, getUserSession(request));
            logger.error("oc.contract.con.checkContractEditBatch.checkSalequota====", JsonUtil.buildNormalBinder().toJson(checkContractGoodsPm));
            BigDecimal goodsMinnum = checkContractGoodsPm.getGoodsMinnum();
            if (goodsMinnum == null) {
                goodsMinnum = BigDecimal.ZERO;
            }
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsMinnum) < 0) {
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为" + goodsMinnum + "件，无法调整~");
            }
            BigDecimal goodsTopweight = checkContractGoodsPm.getGoodsTopweight();
            BigDecimal changeNum = (new BigDecimal(editDomain.getContractEditValue())).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            logger.error("oc.contract.con.checkContractEditBatch",goodsTopweight + "+" + changeNum);
            if (goodsTopweight != null &&  changeNum.compareTo(goodsTopweight) > 0) {
                logger.error("oc.contract.con.checkContractEditBatch1111",goodsTopweight + "+" + changeNum);
                return new HtmlJsonReBean("error", "总限购为" + goodsTopweight + "件,当前总购买量为" + editDomain.getContractEditValue() + "件，无法调整~");
            }
            BigDecimal goodsNumSum = contractGoodsByCode.getContractGoodsSendnum();//调整的数量必须比已处理的数量大才可以保存
            if(goodsNumSum == null){
                goodsNumSum = BigDecimal.ZERO;
            }
            if(new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsNumSum) < 0){
                return new HtmlJsonReBean("error", "当前预售订单已批" + goodsNumSum + "件，无法调整~");
            }
        }
        
        return new HtmlJsonReBean();
    }
    /**
     * Sends promotion records for quantity changes. It copies the order header from the first
     * edit's bill code, and builds one line per edited goods with goodsNum set to the change,
     * 10→14 giving 4 and 10→7 giving -3. Zero changes are dropped; with none left it returns
     * success without calling the promotion service.
     */
    @RequestMapping(value = "checkContractEditPm.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean checkContractEditPm(HttpServletRequest request, String paramStr) throws Exception {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //获取订单信息
        OcContractEditDomain contractEditDomain = ocContractEditDomainList.get(0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("contractBillcode", contractEditDomain.getContractBillcode());
        params.put("tenantCode", getTenantCode(request));
        OcContractReDomain contractByCode = ocContractService.getContractByCode(params);
        if (contractByCode == null) {
            logger.error("oc.contract.con.checkContractEditBatch.params====", params);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        OcContractReDomain ocContractReDomain = new OcContractReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractReDomain,contractByCode);
        } catch (Exception e) {
        }
        List<OcContractGoodsDomain> goodsList = new ArrayList<>();
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
            //获取订单商品信息
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditPm.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
            }
            try {
                BeanUtils.copyAllPropertys(contractGoodsDomain,contractGoodsByCode);
            } catch (Exception e) {
                logger.error("oc.contract.con.checkContractEditPm.Exception====", e);
            }
            
            BigDecimal changeNum = (new BigDecimal(editDomain.getContractEditValue())).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            if(changeNum.compareTo(BigDecimal.ZERO) == 0){
                continue;
            }
            contractGoodsDomain.setGoodsNum(changeNum);
            goodsList.add(contractGoodsDomain);
        }
        ocContractReDomain.setGoodsList(goodsList);
        logger.error("checkContractEditPm.ocContractReDomain====", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
        if(ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            logger.error("oc.contract.con.checkContractEditPm.goodsList","is null");
            return new HtmlJsonReBean();
        }
        return pmPromotionService.sendOrderPmRecord(ocContractReDomain);
    }
    /**
     * Thin public wrapper over the fund account service, used by getContract for the buyer's
     * accounts.
     */
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HashMap<String, Object> queryMap) {
        SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
        return result;
    }
}
