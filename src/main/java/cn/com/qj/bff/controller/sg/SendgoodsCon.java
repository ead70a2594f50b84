/*
 * Spring MVC controller for send-goods (shipping) documents. It exposes JSON endpoints to create
 * them from stored contract data, update them and move their state, and page through them with
 * their goods lines, logs, user details and totals attached. It also handles packages, push data
 * and push-data backups, and merged shipping across several contracts. Most write endpoints parse
 * a JSON `paramStr`, stamp the request's tenant code and hand off to `SgSendgoodsService` or
 * `SgOcContractBaseService`. Merged shipping validates each contract through `checkContractNum`
 * before one combined save. The export branches call `exportComExcel`, whose rows come back
 * through the `makeExcelData` override.
 */
package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.ExcelExportTemplate;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractSettlDomain;
import cn.com.qj.bff.domain.sg.SgReportData;
import cn.com.qj.bff.domain.sg.SgSendgoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargelistService;
import cn.com.qj.bff.service.da.DaOrderLogService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgOccontractService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/*
* 发送商品服务
*/ 
@Controller
@RequestMapping(value= "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

    /**
     * Prefix for every log key written by this controller, so log lines can be traced to a method,
     * e.g. "sg.sendgoods.con.saveSendgoods".
     */
    private static String CODE = "sg.sendgoods.con";

	/**
	 * Used only by `queryStoreSkuPageNew`, to look up each stock row's SKU and mark platform
	 * goods.
	 */
	@Autowired
	protected RsSkuService rsSkuService;
	/**
	 * Stock service used twice: to check requested quantities against warehouse supply in
	 * `checkContractNum`, and to page stock rows in `queryStoreSkuPageNew`.
	 */
	@Autowired
	private WhStoreGoodsService whStoreGoodsService ;

    /**
     * Returns the fixed context name "sendgoods" that the base controller requests through this
     * override.
     */
    @Override
    protected String getContext() {
        return "sendgoods";
    }
	@Autowired
	private SgSendgoodsService sgSendgoodsService;
	/**
	 * Service for the contract-pool side of shipping: split saves, marking goods as sent, and
	 * creating send-goods documents from one contract or from a merged batch.
	 */
	@Autowired
	private SgOcContractBaseService sgOcContractBaseService;
	@Autowired
	private WhWarehouseService whWarehouseService;
	/**
	 * Contract lookups by bill code, used when a send-goods document is built from a contract and
	 * for the contract detail and page endpoints.
	 */
	@Autowired
	private OcContractService ocContractService;
	/**
	 * Supplies the log entries attached to each row of the audit page queries.
	 */
	@Autowired
	SgSendgoodsLogService sgSendgoodsLogService;

	@Autowired
	private UserService userService;

	@Autowired
    private DaOrderLogService daOrderLogService;

    /**
     * Loads the stored occontract (with goods and settlement lists) that each submitted contract
     * in a merged shipment is checked against.
     */
    @Autowired
	private SgOccontractService sgOccontractService;

    /**
     * Credit (recharge) account service: lists a buyer's credit accounts in `getAudiSendgoods` and
     * updates the credit remaining when `checkContractNum` returns credit.
     */
    @Autowired
	private CrpUrechargeService crpUrechargeService;
    /**
     * Outer fund account service: account lists, account detail rows and subset balances, used for
     * balance display and balance refunds.
     */
    @Autowired
	private VdFaccountOuterService vdFaccountOuterService;
    @Autowired
	private RebUpointsService rebUpointsService;
    @Autowired
	private VdMemberAccountService vdMemberAccountService;

    /**
     * Credit rule service, read and updated by the credit refund in `checkContractNum`.
     */
    @Autowired
	private CrpRechargeService crpRechargeService;

    /**
     * Credit ledger service; the refund step in `checkContractNum` finds the contract's original
     * ledger row here and writes a returning row.
     */
    @Autowired
	private CrpUrechargelistService crpUrechargelistService;

	/**
	 * Key under which `checkContractNum` expects the settlement entry in its lookup map;
	 * `sendManySgOccontractSendgoods` fills that map keyed by each settlement's
	 * `contractSettlBlance`, so only a settlement with this balance type sets the price deduction
	 * ratio.
	 */
	private static final String SETT_BLACE = "REB";

    /**
     * Creates a send-goods document from a JSON `SgSendgoodsBean`; an empty body is rejected at
     * once with the text "null", and the rest runs in the private `saveSendGoods`.
     */
    @RequestMapping(value = "saveSendgoods.json", name = "增加发送商品服务")
    @ResponseBody 
    public HtmlJsonReBean saveSendgoods(HttpServletRequest request ,String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}


		HtmlJsonReBean htmlJsonReBean1 = saveSendGoods(request, paramStr);

		return htmlJsonReBean1;


    }

	/**
	 * Shared by `saveSendgoods` and `saveSendgoodsSg`: parse the bean, stamp the tenant, build the
	 * domain from the stored contract, then persist through `sendSaveSendgoods`.
	 */
	private HtmlJsonReBean saveSendGoods(HttpServletRequest request, String paramStr) {


		SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,SgSendgoodsBean.class);
		// The tenant must be on the bean before `makeSgSendgoodsDomain` runs, because that method
		// copies the bean and uses the tenant code to look up the contract.
		sgSendgoodsBean.setTenantCode(getTenantCode(request));

		// A failed build result (missing goods, unknown contract, copy error) is returned to the
		// caller unchanged; only a successful result with a data object reaches the service.
		HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
		if(null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
			SgSendgoodsDomain  sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
			// Stamped again because the built domain also received every property of the stored
			// contract, which is copied after the bean.
			sgSendgoodsDomain.setTenantCode(getTenantCode(request));
			return sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain);
		}
		return htmlJsonReBean;
	}

	/**
	 * Split-shipping variant of `saveSendgoods`; same validation and build, but saved through the
	 * contract-base service's split path.
	 */
	@RequestMapping(value = "saveSplitSendgoods.json", name = "增加发送商品服务")
	@ResponseBody
	public HtmlJsonReBean saveSplitSendgoods(HttpServletRequest request ,String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSplitSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		HtmlJsonReBean htmlJsonReBean1 = saveSplitSendGoods(request, paramStr);

		return htmlJsonReBean1;


	}

	/**
	 * Same build as `saveSendGoods`, plus the bean's settlement list, before calling
	 * `sendSaveSplitSendgoods`.
	 */
	private HtmlJsonReBean saveSplitSendGoods(HttpServletRequest request, String paramStr) {


		SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,SgSendgoodsBean.class);
		sgSendgoodsBean.setTenantCode(getTenantCode(request));

		HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
		if(null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
			SgSendgoodsDomain  sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
			sgSendgoodsDomain.setTenantCode(getTenantCode(request));
			// The bean's settlement list is set on the domain explicitly when present; an empty or
			// absent list leaves whatever the property copies put there.
			if(ListUtil.isNotEmpty(sgSendgoodsBean.getSgSendgoodsSettlDomainList())){
				sgSendgoodsDomain.setSgSendgoodsSettlDomainList(sgSendgoodsBean.getSgSendgoodsSettlDomainList());
			}
			logger.info("sgSendgoodsDomainc1:"+JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsDomain));
			return sgOcContractBaseService.sendSaveSplitSendgoods(sgSendgoodsDomain);
		}
		return htmlJsonReBean;
	}




	/**
	 * Indexes contract goods by `contractGoodsCode` so requested lines can be matched in one
	 * lookup. An empty or null list gives null, not an empty map, and a duplicate code keeps the
	 * last entry.
	 */
	private Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList){
		if (ListUtil.isEmpty(goodsList)) {
			logger.error(CODE + ".makeMap", "goodsList is null");
			return null;
		}
		Map<String, OcContractGoodsDomain> map = new HashMap<String, OcContractGoodsDomain>();
		for(OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
		}
		return  map;
	}

	/**
	 * Builds an `SgSendgoodsDomain` from the request bean and the stored contract, and returns it
	 * as the data object of a success bean. Any validation or copy failure returns an error bean
	 * instead. Property copy order sets precedence: bean first, then contract, so the contract
	 * wins on any property both carry.
	 */
	private HtmlJsonReBean makeSgSendgoodsDomain(SgSendgoodsBean sgSendgoodsBean) {

		if (null == sgSendgoodsBean) {
			logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// A request with no goods lines is rejected before any contract lookup.
		if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
		}

		SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();

		try {
			BeanUtils.copyAllPropertys(sgSendgoodsDomain,sgSendgoodsBean);

		} catch (Exception e) {
            logger.error(CODE + ".makeSgSendgoodsDomain.copy", "sgSendgoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}

		// The contract is looked up by bill code and tenant, both taken from the copied bean, so a
		// request without `contractBillcode` ends in "order does not exist".
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
		map.put("tenantCode",sgSendgoodsDomain.getTenantCode());
		OcContractReDomain contractReDomain = ocContractService.getContractByCode(map);
		if(null == contractReDomain) {
			logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}

		try {
			// Overwrites same-named properties copied from the bean with the contract's values.
			BeanUtils.copyAllPropertys(sgSendgoodsDomain,contractReDomain);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}

		// The contract copy may have replaced the warehouse name, so the caller's non-blank name
		// is put back; the weight likewise comes from the bean's `goodsCweight`.
		if(StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())){
			sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
		}
		sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());

		if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}

		// The empty-list check above has already run, so `makeMap` returns null here only if the
		// goods list changes in between; the map check still guards the lookups below.
		Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());

		if (MapUtil.isEmpty(goodsMap)) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}

		List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<SgSendgoodsGoodsDomain>();


		BigDecimal sum = BigDecimal.ZERO;

		// One send-goods line is built per requested line, not per contract line; a request naming
		// one contract goods code twice produces two lines.
		for(SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {

			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();

			// Requested lines are matched on `contractGoodsCode`; an unknown code aborts the whole
			// build with "order goods error".
			OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
			if(null == ocContractGoodsDomain) {
				logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", "ocContractGoodsDomain is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
			}
			try {
				// Copy order per line: contract goods first, then the contract header, so header
				// fields with the same name override the goods values; the request line's bill
				// code is set afterwards.
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,ocContractGoodsDomain);
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,contractReDomain);
			} catch (Exception e) {
				logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
			}

			sgSendgoodsGoodsDomain.setContractBillcode(sgSendgoodsGoodsBean.getContractBillcode());
			// The request's sent amount and weight are used only when the copied amount is null or
			// numerically zero (0.00 counts as zero). Otherwise the value copied from the contract
			// data stands.
			if(null == sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()||
					BigDecimal.ZERO.compareTo(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount())== 0){
				sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
				sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgSendgoodsGoodsBean.getSendgoodsGoodsCweight());
			}
			// The document's goods money adds up the full contract money of each matched goods
			// line, treating null as zero; e.g. lines worth 30.00 and 20.50 give 50.50 whatever
			// quantity is being sent.
			BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
			if (null == contractGoodsMoney){
				contractGoodsMoney = BigDecimal.ZERO;
			}
			sum = sum.add(contractGoodsMoney);
			sendgoodslist.add(sgSendgoodsGoodsDomain);
		}
		sgSendgoodsDomain.setGoodsMoney(sum);
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);

		return new HtmlJsonReBean(sgSendgoodsDomain);
	}
    /**
     * Fetches one document by id; a missing id gives a null response rather than an error bean.
     */
    @RequestMapping(value = "getSendgoods.json", name = "获取发送商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".getSendgoods", "param is null");
    		return null;
    	}
    	return sgSendgoodsService.getSendgoods(sendgoodsId);
    }
    /**
     * Updates a document from JSON with the request's tenant stamped; other fields are passed
     * through as sent.
     */
    @RequestMapping(value = "updateSendgoods.json", name = "更新发送商品服务")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoods(HttpServletRequest request, String paramStr) {
    	if (StringUtils.isEmpty(paramStr)) {
    		logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);

		logger.info("controller1111111111"+sgSendgoodsDomain.toString());
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
    	return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }

	/**
	 * Same parsing and tenant stamping as `updateSendgoods`, but routed to the service's
	 * date-update operation.
	 */
	@RequestMapping(value = "updateSendgoodsDate.json", name = "更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsDate(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);

		logger.info("controller1111111111"+sgSendgoodsDomain.toString());
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsService.updateSendgoodsDate(sgSendgoodsDomain);
	}


    /**
     * Member-side update: the supplier code and name are overwritten with the member code and name
     * from the same payload before the generic update.
     */
    @RequestMapping(value = "updateSendgoodsByMemberCode.json", name = "用户更新发送商品服务")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoodsByMemberCode(HttpServletRequest request, String paramStr) {
    	if (StringUtils.isEmpty(paramStr)) {
    		logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
		sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());
    	return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }


    /**
     * Store-side update: supplier code and name come from the separate `userinfoCode` and
     * `userinfoName` request parameters, replacing any supplier values in the JSON.
     */
    @RequestMapping(value = "updateSendgoodsByGoodsSupplierCode.json", name = "门店更新发送商品服务")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoodsByGoodsSupplierCode(HttpServletRequest request, String paramStr,String userinfoCode,String userinfoName) {
    	if (StringUtils.isEmpty(paramStr)) {
    		logger.error(CODE + ".updateSendgoodsByGoodsSupplierCode", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		sgSendgoodsDomain.setGoodsSupplierCode(userinfoCode);
		sgSendgoodsDomain.setGoodsSupplierName(userinfoName);
    	return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }
    /**
     * Deletes by numeric id; a missing id returns an error bean.
     */
    @RequestMapping(value = "deleteSendgoods.json", name = "删除发送商品服务")
    @ResponseBody 
    public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".deleteSendgoods", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	return sgSendgoodsService.deleteSendgoods(sendgoodsId);
    }
    /**
     * Standard page query with ordering and fuzzy matching turned on; rows get their goods lines
     * attached by `buildSendgoods`.
     */
    @RequestMapping(value = "querySendgoodsPage.json", name = "查询发送商品服务分页列表")
    @ResponseBody 
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(HttpServletRequest request) {
    	Map<String, Object> param = assemMapParam(request);
    	if(null != param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
		return buildSendgoods(param);
    }


	/**
	 * Page query that attaches goods lines and warehouse details to each row. A row with a
	 * warehouse code looks up warehouses whose `warehouseBtype` equals that code, with
	 * `warehouseCtype` "1", and takes the first match.
	 */
	@RequestMapping(value = "querySendgoodsStockPage.json", name = "查询占用库存")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsStockPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		 SupQueryResult<SgSendgoodsReDomain> sg = sgSendgoodsService.querySendgoodsPage(param);
		 // One map is reused for every row; only `sendgoodsCode` is set, so each goods query
		 // filters by that code alone.
		 Map<String, Object> sgMap = new HashMap<String, Object>();
		 for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {
			 sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
			 SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
			 if (null !=querySendgoodsGoodsPage && !ListUtil.isEmpty(querySendgoodsGoodsPage.getList())) {
				 sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
			 }else {
				 logger.info(CODE + ".querySendgoodsGoodsPage is null =-=", sgMap);
			 }

			 if(StringUtils.isNotBlank(sgSendgoodsReDomain.getWarehouseCode())){
			 	Map<String, Object> warehouseCodeMap=new HashMap<String, Object>();
			 	warehouseCodeMap.put("tenantCode",getTenantCode(request));
			 	warehouseCodeMap.put("warehouseBtype",sgSendgoodsReDomain.getWarehouseCode());
			 	warehouseCodeMap.put("warehouseCtype","1");
				SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage(warehouseCodeMap);
				logger.error(CODE + ".queryStoreSkuPageNew" + JsonUtil.buildNonDefaultBinder().toJson(warehouseCodeMap)+whWarehouseReDomainSupQueryResult.getList());
				if(ListUtil.isNotEmpty(whWarehouseReDomainSupQueryResult.getList())){
					String areaName = whWarehouseReDomainSupQueryResult.getList().get(0).getAreaName();
					// Stores the part of the warehouse area name after its last comma, e.g.
					// "A,B,C" gives "C"; with no comma, lastIndexOf gives -1 and the whole name is
					// kept. The warehouse phone goes into `pricesetCurrency1`.
					sgSendgoodsReDomain.setPricesetCurrency(areaName.substring(areaName.lastIndexOf(",")+1,areaName.length()));
					sgSendgoodsReDomain.setPricesetCurrency1(whWarehouseReDomainSupQueryResult.getList().get(0).getWarehousePhone());
				}
			}
		 }
		return sg;
	}


	/**
	 * Same as `querySendgoodsPage` apart from the debug log of the assembled parameters.
	 */
	@RequestMapping(value = "querySendgoods.json", name = "查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoods(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		logger.info("param is +=-=+", param);
		return buildSendgoods(param);
	}


	/**
	 * Runs the page query and attaches each row's goods lines. Returns null, not an empty result,
	 * when the service returns nothing or an empty list.
	 */
	private SupQueryResult<SgSendgoodsReDomain> buildSendgoods(Map<String, Object> map){
		SupQueryResult<SgSendgoodsReDomain> sg = sgSendgoodsService.querySendgoodsPage(map);
		if(null != sg && !ListUtil.isEmpty(sg.getList())){
			Map<String, Object> sgMap = new HashMap<String, Object>();
			for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {
				sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
				SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
				if (null !=querySendgoodsGoodsPage && !ListUtil.isEmpty(querySendgoodsGoodsPage.getList())) {
					sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
				}else {
					logger.info(CODE + ".querySendgoodsGoodsPage is null =-=", sgMap);
				}
				//状态-11的单据备注为JSON，只保留其中的msg
				if(map.containsKey("dataOpnextbillstate") && map.get("dataOpnextbillstate").equals("-11")){
					if (StringUtils.isNotBlank(sgSendgoodsReDomain.getSendgoodsRemark())) {
						String sendgoodsRemark = sgSendgoodsReDomain.getSendgoodsRemark();
						Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(sendgoodsRemark, String.class, Object.class);
						sgSendgoodsReDomain.setSendgoodsRemark(String.valueOf(jsonToMap.get("msg")));
					}
				}
			}
			return sg;
		}
		return null;
	}
    /**
     * Member-scoped page query: the base helper builds the parameters from the member code, then
     * goods lines are attached as in `buildSendgoods`.
     */
    @RequestMapping(value = "querySendgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody 
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCode(HttpServletRequest request) {
    	Map<String, Object> param = getMemberCodeQueryMapParams(request);
    	if(null != param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
		return buildSendgoods(param);
    }
    /**
     * Member-scoped page query for audit screens; rows come back without goods lines.
     */
    @RequestMapping(value = "querySendgoodsPageByMemberCodeForAudit.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody 
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCodeForAudit(HttpServletRequest request) {
    	Map<String, Object> param = getMemberCodeQueryMapParams(request);
    	if(null != param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
    	return sgSendgoodsService.querySendgoodsPage(param);
    }
    /**
     * Pages goods lines directly with the generic request parameters.
     */
    @RequestMapping(value = "querySendgoodsgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody 
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsgoodsPageByMemberCode(HttpServletRequest request) {
    	Map<String, Object> param = assemMapParam(request);
    	if(null != param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
		return sgSendgoodsService.querySendgoodsGoodsPage(param);
    }
    /**
     * Generic state change; the id arrives as a string and goes through `Integer.valueOf`, so a
     * non-numeric id throws instead of returning an error bean. The state pair is handed to the
     * service unchanged.
     */
    @RequestMapping(value = "updateSendgoodsState.json", name = "更新发送商品服务状态")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoodsState(String sendgoodsId, Integer dataState, Integer oldDataState) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".updateSendgoodsState", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), dataState, oldDataState, null);
    }

    /**
     * Pages goods lines for a warehouse, then looks up the buyer (`memberBcode`) of each line, one
     * user lookup per row. When found, the user's phone goes into `memberMname` and the company
     * short name into `memberName`.
     */
    @RequestMapping(value = "querySgSendGoodsGoodsByWhareHouse.json", name = "根据仓库查询发货单商品")
    @ResponseBody
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySgSendGoodsGoodsByWhareHouse(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        SupQueryResult<SgSendgoodsGoodsReDomain> queryResult = sgSendgoodsService.querySgSendGoodsGoodsByWhareHouse(param);


        if(!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())){
            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : queryResult.getList()){
                UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(sgSendgoodsGoodsReDomain.getMemberBcode(), getTenantCode(request));
                if(null!=umUserinfoReDomainBean){
                    sgSendgoodsGoodsReDomain.setMemberMname(umUserinfoReDomainBean.getUserinfoPhone());
                    sgSendgoodsGoodsReDomain.setMemberName(umUserinfoReDomainBean.getCompanyShortname());
                }
            }
        }

		return queryResult;
	}

    /**
     * Audit approval: asks the service to move the document from state 1 to state 2.
     */
    @RequestMapping(value = "editSendgoodsState.json", name = "审核发送商品")
    @ResponseBody 
    public HtmlJsonReBean editSendgoodsState(String sendgoodsId) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".editSendgoodsState", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	return  sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2,1,null);
    }
    /**
     * Audit refusal: asks the service to move the document from state 1 to state 6.
     */
    @RequestMapping(value = "refuseSendgoodsState.json", name = "拒绝发送商品")
    @ResponseBody 
    public HtmlJsonReBean refuseSendgoodsState(String sendgoodsId) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".refuseSendgoodsState", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6,1,null);
    }

	/**
	 * Audit page query with two modes chosen by the "exportFlag" parameter. "true" (any case)
	 * starts an Excel export and returns an empty result. Otherwise each row gets its logs, goods
	 * lines, quantity and money totals and buyer details.
	 */
	@RequestMapping(value = "querySendgoodsAudiPage.json", name = "审核查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		Map<String, Object> result = HtmlUtil.buildPageMap(request);
		setMap(result, request);
		UserSession userSession = getUserSession(request);
		result.put("memberCode", userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// A missing parameter map or flag counts as "false"; `Boolean.valueOf` treats any text
		// other than "true" as false.
		String exportFlag = (null == param || null == param.get("exportFlag"))?"false":(String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);

		if (flag) {
			String excelTemplate = "SendgoodsAudiExport";
			// A non-empty "excelTemplate" parameter replaces the default "SendgoodsAudiExport".
			// `makeExcelData` only has conversions for this name and "supplierSengGoods"; any
			// other name gives no rows.
			if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){
				excelTemplate = (param.get("excelTemplate")+"");
			}
			String fileName="SendgoodsAudiPage";
			String userCode=(null==userSession)?"":userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<String, Object>();
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			infoMap.put("headMap",  ExcelExportTemplate.SendgoodsAudiPageExcelParam());
			try {
				exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain",excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
				return  null;
			}
			return new SupQueryResult<SgSendgoodsReDomain>();
		}

		
    	// Holds the tenant code plus the current row's `sendgoodsCode`, overwritten each
    	// iteration, and serves as the filter for both the log and the goods-line queries.
    	Map<String, Object> map = new HashMap<>();
    	map.put("tenantCode",getTenantCode(request));
		SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
		if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
			for (SgSendgoodsReDomain sgSendgoodsReDomain:sgSendgoodsReDomainSupQueryResult.getList()){
				map.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
				SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
				if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())){
					sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
				}
				SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
				BigDecimal contractSendnum = BigDecimal.ZERO;//实发数
				BigDecimal contractSendnumMoney = BigDecimal.ZERO;//实发金额
				BigDecimal contractOremoney = BigDecimal.ZERO;//差价
				BigDecimal sendgoodsNums = BigDecimal.ZERO;//订单数量
				if(ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
					sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
					// Only lines with a sent amount add to the sent quantity, sent money and
					// difference. Example: price 10, sent 3, contract money 40 adds 3, 30 and 10.
					// Ordered quantity adds `goodsCamount` for every line, sent or not.
					for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain:sgSendgoodsGoodsReDomainPage.getList()){
						if(null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()){
							contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
							contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
							contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount())));
						}
						sendgoodsNums = sendgoodsNums.add(SgSendgoodsGoodsReDomain.getGoodsCamount());
					}
				}
				sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
				sgSendgoodsReDomain.setContractSendnum(contractSendnum);
				sgSendgoodsReDomain.setContractOremoney(contractOremoney);
				sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);

				// Buyer details: qualification name, parent name shown as the area, and
				// `userinfoOcode` shown as the sales person's number.
				UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
				if (userinfoByCode != null) {
					sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());//用户资质描述
					sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());//所在区域

					sgSendgoodsReDomain.setEmployeeName(userinfoByCode.getUserinfoOcode());//销售人员编号
				}
			}
		}
		return sgSendgoodsReDomainSupQueryResult;
	}
	/**
	 * Fetches one document and sets the sent money (price × sent amount) and the difference
	 * (contract money − sent money) on each goods line; lines without a sent amount get zero for
	 * both. A non-blank `getPrice` also attaches the buyer's credit accounts, fund accounts and
	 * points.
	 */
	@RequestMapping(value = "getAudiSendgoods.json", name = "审核获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getAudiSendgoods(Integer sendgoodsId,String getPrice) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getAudiSendgoods", "param is null");
			return null;
		}
		SgSendgoodsReDomain sendgoods = sgSendgoodsService.getSendgoods(sendgoodsId);

		if (null != sendgoods && ListUtil.isNotEmpty(sendgoods.getSgSendgoodsGoodsDomainList())) {
			for (SgSendgoodsGoodsDomain SgSendgoodsGoodsReDomain:sendgoods.getSgSendgoodsGoodsDomainList()){
				BigDecimal contractSendnumMoney = BigDecimal.ZERO;//实发金额
				BigDecimal contractOremoney = BigDecimal.ZERO;//差价
				if(null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()){
					contractSendnumMoney = SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
					contractOremoney = SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
				}
				SgSendgoodsGoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
				SgSendgoodsGoodsReDomain.setContractOremoney(contractOremoney);
			}
		}
		if (!EmptyUtil.isEmpty(sendgoods) && StringUtils.isNotBlank(getPrice)){
			String memberBcode = sendgoods.getMemberBcode();
			// Without a buyer code the extra account lookups are skipped and the priced document
			// is returned.
			if (StringUtils.isBlank(memberBcode)){
				return sendgoods;
			}
			// One map serves three queries in turn: credit accounts by `userinfoCode` with state
			// 0, then fund accounts by `merchantCode`, then points by `memberCode`. Keys are
			// removed between steps so each query sees its own member key.
			HashMap<String, Object> queryMap = new HashMap<>();
			queryMap.put("tenantCode",sendgoods.getTenantCode());
			queryMap.put("userinfoCode",memberBcode);
			queryMap.put("dataState",0);
			SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(queryMap);
			if (!EmptyUtil.isEmpty(crpUrechargeReDomainSupQueryResult) && ListUtil.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())){
				sendgoods.setCrpUrechargeReDomainList(crpUrechargeReDomainSupQueryResult.getList());
			}
			queryMap.remove("dataState");
			queryMap.remove("userinfoCode");
			queryMap.put("merchantCode",memberBcode);
			// `queryFaccountOuterPage` writes "order", "fuzzy" and "accountId" into this same map,
			// so those keys are still present when the points query runs.
			SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = queryFaccountOuterPage(queryMap);
			if (!EmptyUtil.isEmpty(vdFaccountInfoSupQueryResult) && ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())){
				sendgoods.setVdFaccountInfoList(vdFaccountInfoSupQueryResult.getList());
			}
			queryMap.remove("merchantCode");
			queryMap.put("memberCode",memberBcode);
			SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(queryMap);
			if (!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())){
				sendgoods.setRebUpointsReDomainList(rebUpointsReDomainSupQueryResult.getList());
			}
		}

		return sendgoods;
	}
	/**
	 * Pages outer fund accounts, then fills each account's data state from the first member
	 * account whose `accountId` equals the account's outer number, or 0 when there is none.
	 * Returns null when the service gives a null list.
	 */
	public SupQueryResult<VdFaccountInfo>  queryFaccountOuterPage(HashMap<String,Object> queryMap) {
		SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
		List<VdFaccountInfo> list = result.getList();
		if (null == list) {
			logger.error(CODE + ".queryFaccountOuterPage", "list is null");
			return (SupQueryResult<VdFaccountInfo>) null;
		}
		VdFaccountInfo vdFaccountOuterReDomain = null;
		for(int i=0; i<list.size(); i++) {
			vdFaccountOuterReDomain = list.get(i);
			String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
			// `params` is the caller's map itself, not a copy, so the keys set here stay for later
			// queries and `accountId` is overwritten on each pass.
			Map<String, Object> params = queryMap;
			if(null != params){
				params.put("order", true);
				params.put("fuzzy", true);
				params.put("accountId",faccountOuterNo);
				params.remove("dataState");
			}
			SupQueryResult<VdMemberAccountReDomain> result1 = vdMemberAccountService.queryMemberAccountPage(params);
			List<VdMemberAccountReDomain> list1 = result1.getList();
			if(list1.isEmpty()){
				vdFaccountOuterReDomain.setDataState(0);
				continue;
			}
			VdMemberAccountReDomain vdMemberAccountReDomain = list1.get(0);

			vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
		}
		return result;
	}

	/**
	 * Contract detail by bill code, using the base controller's page-query parameters; a blank
	 * code returns null.
	 */
	@RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
	@ResponseBody
	public OcContractReDomain getContractByCode(HttpServletRequest request,String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			return null;
		}

		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode", contractBillcode);

		return ocContractService.getContractByCode(param);
	}

	/**
	 * Platform contract page, restricted to data states "2,3" whatever the request asks.
	 */
	@RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("dataStateStr","2,3");
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryContractPageReDomain(param);
	}

	/**
	 * Same query and fixed state filter as `queryContractPagePlat`, under a separate route.
	 */
	@RequestMapping(value = "queryContractPagePlatRewrite.json", name = "平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlatRewrite(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("dataStateStr","2,3");
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryContractPageReDomain(param);
	}

    /**
     * Package save from a form-bound object; the object is passed to the service as bound.
     */
    @RequestMapping(value = "saveSendgoodsPackage.json", name = "增加发送包裹服务")
    @ResponseBody 
    public HtmlJsonReBean saveSendgoodsPackage(HttpServletRequest request, SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
    	if (null == sgSendgoodsPackageDomain) {
    		logger.error(CODE + ".saveSendgoodsPackage", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	return sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
    }
    
    /**
     * Member-side package save from JSON, through `sendSaveSendgoodsPackage`.
     */
    @RequestMapping(value = "saveSendgoodsPackageByMemberCode.json", name = "用户增加发送包裹服务")
    @ResponseBody 
    public HtmlJsonReBean saveSendgoodsPackageByMemberCode(HttpServletRequest request, String paramStr) {
    	if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		HtmlJsonReBean htmlJsonReBean = sendSaveSendgoodsPackage(request, paramStr);

		return  htmlJsonReBean;
    }

    /**
     * Package save helper shared by the member, platform and supplier endpoints: parse the JSON,
     * stamp the tenant, save.
     */
    private HtmlJsonReBean sendSaveSendgoodsPackage(HttpServletRequest request, String paramStr) {
		SgSendgoodsPackageDomain sgSendgoodsPackageDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsPackageDomain.class);
		sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
	}
	/**
	 * Batch package save from a JSON array. Each package gets the tenant and is saved in order,
	 * and the response is the first failing save result, or the last result if all succeed.
	 */
	@RequestMapping(value = "saveSendgoodsPackageBatch.json", name = "用户批量增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageBatch(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoodsPackageBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		HtmlJsonReBean htmlJsonReBean=null;

		List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList;
		try {
			// A parse failure and an empty array both return the same conversion error, before any
			// package is saved.
			sgSendgoodsPackageDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgSendgoodsPackageDomain.class);
            if (ListUtil.isEmpty(sgSendgoodsPackageDomainList)){
            	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
			}
		} catch (Exception e) {
			logger.error(CODE + ".sgSendgoodsPackageDomainList", "fileList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
		}

		for (SgSendgoodsPackageDomain sgSendgoodsPackageDomain : sgSendgoodsPackageDomainList) {
			sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
			HtmlJsonReBean saveResult = sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
			// The kept result moves forward only while it is still a success, so a failure sticks
			// even though later packages are still saved. E.g. success, failure, success returns
			// the second result.
			if (null == htmlJsonReBean || htmlJsonReBean.isSuccess()) {
				htmlJsonReBean = saveResult;
			}
		}

		return  htmlJsonReBean;
	}

    /**
     * Member-side package update from JSON with the tenant stamped.
     */
    @RequestMapping(value = "updateSendgoodsPackageByMemberCode.json", name = "用户修改发送包裹服务")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoodsPackageByMemberCode(HttpServletRequest request, String paramStr) {
    	if (StringUtils.isEmpty(paramStr)) {
    		logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	SgSendgoodsPackageDomain sgSendgoodsPackageDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsPackageDomain.class);
		sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
    	return  sgSendgoodsService.updateSendgoodsPackage(sgSendgoodsPackageDomain);
    }


	/**
	 * Fetches a package by its code within the request's tenant; only null is rejected, an empty
	 * code is passed on.
	 */
	@RequestMapping(value = "querySendgoodsPackageByMemberCode.json", name = "用户查询发货单服务")
	@ResponseBody
	public SgSendgoodsPackageReDomain querySendgoodsPackageByMemberCode(HttpServletRequest request, String sendgoodsPackageCode) {
		if (null == sendgoodsPackageCode) {
			logger.error(CODE + ".querySendgoodsPackageByMemberCode", "param is null");
			return null;
		}

		String tenantCode = getTenantCode(request);

		return  sgSendgoodsService.getSendgoodsPackageByCode(tenantCode,sendgoodsPackageCode);
	}

    /**
     * Hands a document down to a subordinate user in three service calls: update the existing
     * document, move it from state 0 to 8, then save a copy owned by `userinfoCode`. Only the
     * result of the final save is returned.
     */
    @RequestMapping(value = "pushSubordinateSendgoods.json", name = "用户推送下级发货单服务")
    @ResponseBody 
    public HtmlJsonReBean pushSubordinateSendgoods(HttpServletRequest request, String paramStr,String userinfoCode) {
    	if (StringUtils.isEmpty(paramStr)||StringUtils.isEmpty(userinfoCode)) {
    		logger.error(CODE + ".pushSubordinateSendgoods", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// The payload is parsed twice so the update and the new document never share an object.
    	// The update copy has `sendgoodsCode` cleared, and its `sendgoodsId` must be present for
    	// the state change below.
    	SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		sgSendgoodsDomain.setSendgoodsCode(null);
    	sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    	sgSendgoodsService.updateSendgoodsState(sgSendgoodsDomain.getSendgoodsId().intValue(),8,0,null);

    	// The new document keeps the payload's code, but its id is cleared and its member is set
    	// to the subordinate, so the save creates a new record.
    	SgSendgoodsDomain sgSendgoodsDomain1 = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain1.setMemberCode(userinfoCode);
		sgSendgoodsDomain1.setSendgoodsId(null);
		sgSendgoodsDomain1.setTenantCode(getTenantCode(request));
		return  sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain1);

    }

	/**
	 * Lists users whose parent code is the requesting merchant's code; ordering and fuzzy flags
	 * are set as in the other page queries.
	 */
	@RequestMapping(value = "queryUserinfoPage.json", name = "查询当前用户下属的用户列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String userPcode = getMerchantCode(request);
		param.put("userinfoParentCode", userPcode);
		return userService.queryUserinfoPage(param);
	}

    /**
     * Supplier-scoped page query built by the base helper; rows come back without goods lines.
     */
    @RequestMapping(value = "querySendgoodsPageForgoodsSupplierCode.json", name = "商户查询发送商品服务分页列表")
    @ResponseBody 
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForgoodsSupplierCode(HttpServletRequest request) {
    	Map<String, Object> param = getSupplierCodeQueryMapParams(request);
    	if(null != param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
		return sgSendgoodsService.querySendgoodsPage(param);
    }
    
    /**
     * Platform package save; same path as the member-side JSON save.
     */
    @RequestMapping(value = "saveSendgoodsPackagePlatform.json", name = "增加平台发送包裹服务")
    @ResponseBody 
    public HtmlJsonReBean saveSendgoodsPackagePlatform(HttpServletRequest request, String paramStr) {
    	if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean = sendSaveSendgoodsPackage(request, paramStr);

		return  htmlJsonReBean;
    }

    /**
     * Saves a push-data record bound from the form, after stamping the tenant.
     */
    @RequestMapping(value = "saveSendgoodsData.json", name = "增加发货推送数据")
    @ResponseBody 
    public HtmlJsonReBean saveSendgoodsData(HttpServletRequest request, SgSendgoodsDataDomain sgSendgoodsDataDomain) {
    	if (null == sgSendgoodsDataDomain) {
    		logger.error(CODE + ".saveSendgoodsData", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
    	return sgSendgoodsService.saveSendgoodsData(sgSendgoodsDataDomain);
    }
    /**
     * Fetches one push-data record by id; a missing id returns null.
     */
    @RequestMapping(value = "getSendgoodsData.json", name = "获取发货推送数据")
    @ResponseBody
    public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
    	if (StringUtils.isBlank(sendgoodsDataId)) {
    		logger.error(CODE + ".getSendgoodsData", "param is null");
    		return null;
    	}
    	return sgSendgoodsService.getSendgoodsData(sendgoodsDataId);
    }
    /**
     * Updates a push-data record bound from the form, with the tenant stamped.
     */
    @RequestMapping(value = "updateSendgoodsData.json", name = "更新发货推送数据")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request, SgSendgoodsDataDomain sgSendgoodsDataDomain) {
    	if (null == sgSendgoodsDataDomain) {
    		logger.error(CODE + ".updateSendgoodsData", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
    	return sgSendgoodsService.updateSendgoodsData(sgSendgoodsDataDomain);
    }
    /**
     * Deletes a push-data record by id.
     */
    @RequestMapping(value = "deleteSendgoodsData.json", name = "删除发货推送数据")
    @ResponseBody 
    public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
    	if (StringUtils.isBlank(sendgoodsDataId)) {
    		logger.error(CODE + ".deleteSendgoodsData", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	return sgSendgoodsService.deleteSendgoodsData(sendgoodsDataId);
    }
    /**
     * Pages push-data records with ordering and fuzzy matching on.
     */
    @RequestMapping(value = "querySendgoodsDataPage.json", name = "查询发货推送数据分页列表")
    @ResponseBody 
    public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(HttpServletRequest request) {
    	Map<String, Object> param = assemMapParam(request);
    	if(null != param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
		return sgSendgoodsService.querySendgoodsDataPage(param);
    }
    /**
     * Changes a push-data record's state from `oldDataState` to `dataState`; the string id goes
     * through `Integer.valueOf` like the other state endpoints.
     */
    @RequestMapping(value = "updateSendgoodsDataState.json", name = "更新发货推送数据状态")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoodsApiState(String sendgoodsDataId, Integer dataState, Integer oldDataState) {
    	if (StringUtils.isBlank(sendgoodsDataId)) {
    		logger.error(CODE + ".updateSendgoodsDataState", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	return sgSendgoodsService.updateSendgoodsDataState(Integer.valueOf(sendgoodsDataId), dataState, oldDataState, null);
    }


    /**
     * Backup counterpart of `saveSendgoodsData`: form-bound, tenant stamped, saved.
     */
    @RequestMapping(value = "saveSendgoodsDataBak.json", name = "增加发货推送数据")
    @ResponseBody 
    public HtmlJsonReBean saveSendgoodsDataBak(HttpServletRequest request, SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
    	if (null == sgSendgoodsDatabakDomain) {
    		logger.error(CODE + ".saveSendgoodsDataBak", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	sgSendgoodsDatabakDomain.setTenantCode(getTenantCode(request));
    	return sgSendgoodsService.saveSendgoodsDatabak(sgSendgoodsDatabakDomain);
    }
    /**
     * Fetches one push-data backup by id.
     */
    @RequestMapping(value = "getSendgoodsDataBak.json", name = "获取发货推送数据")
    @ResponseBody
    public SgSendgoodsDatabakReDomain getSendgoodsDataBak(Integer sendgoodsDatabakId) {
    	if (StringUtils.isBlank(sendgoodsDatabakId)) {
    		logger.error(CODE + ".getSendgoodsDataBak", "param is null");
    		return null;
    	}
    	return sgSendgoodsService.getSendgoodsDatabak(sendgoodsDatabakId);
    }
    /**
     * Overload of `updateSendgoodsData` taking a backup object, mapped to its own route and saved
     * through the backup update.
     */
    @RequestMapping(value = "updateSendgoodsDataBak.json", name = "更新发货推送数据")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request, SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
    	if (null == sgSendgoodsDatabakDomain) {
    		logger.error(CODE + ".updateSendgoodsDataBak", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	sgSendgoodsDatabakDomain.setTenantCode(getTenantCode(request));
    	return sgSendgoodsService.updateSendgoodsDatabak(sgSendgoodsDatabakDomain);
    }
    /**
     * Deletes a push-data backup by id.
     */
    @RequestMapping(value = "deleteSendgoodsDataBak.json", name = "删除发货推送数据")
    @ResponseBody 
    public HtmlJsonReBean deleteSendgoodsDataBak(Integer sendgoodsDatabakId) {
    	if (StringUtils.isBlank(sendgoodsDatabakId)) {
    		logger.error(CODE + ".deleteSendgoodsDataBak", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	return sgSendgoodsService.deleteSendgoodsDatabak(sendgoodsDatabakId);
    }
    /**
     * Pages push-data backups with ordering and fuzzy matching on.
     */
    @RequestMapping(value = "querySendgoodsDataBakPage.json", name = "查询发货推送数据分页列表")
    @ResponseBody 
    public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDataBakPage(HttpServletRequest request) {
    	Map<String, Object> param = assemMapParam(request);
    	if(null != param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
		return sgSendgoodsService.querySendgoodsDatabakPage(param);
    }
    /**
     * State change for a push-data backup; same id parsing as the other state endpoints.
     */
    @RequestMapping(value = "updateSendgoodsDataBakState.json", name = "更新发货推送数据状态")
    @ResponseBody 
    public HtmlJsonReBean updateSendgoodsDataBakState(String sendgoodsDatabakId, Integer dataState, Integer oldDataState) {
    	if (StringUtils.isBlank(sendgoodsDatabakId)) {
    		logger.error(CODE + ".updateSendgoodsDataState", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	return sgSendgoodsService.updateSendgoodsDatabakState(Integer.valueOf(sendgoodsDatabakId), dataState, oldDataState, null);
    }

	/**
	 * Supplier-scoped list of documents; same as `querySendgoodsPageForgoodsSupplierCode` under
	 * another route.
	 */
	@RequestMapping(value = "querySendgoodsPageForSup.json", name = "商家查询发货列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForSup(HttpServletRequest request) {
		Map<String, Object> param = getSupplierCodeQueryMapParams(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}

		return sgSendgoodsService.querySendgoodsPage(param);
	}

    /**
     * Supplier-side fetch of one document, with no extra enrichment.
     */
    @RequestMapping(value = "getSendgoodsForSup.json", name = "商家获取发送商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getSendgoodsForSup(Integer sendgoodsId) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".getSendgoodsForSup", "param is null");
    		return null;
    	}
    	return sgSendgoodsService.getSendgoods(sendgoodsId);
    }
    
    /**
     * Supplier-side package save through `sendSaveSendgoodsPackage`.
     */
    @RequestMapping(value = "saveSendgoodsPackageForSup.json", name = "商家增加发送包裹服务")
    @ResponseBody 
    public HtmlJsonReBean saveSendgoodsPackageForSup(HttpServletRequest request, String paramStr) {
    	if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoodsPackageForSup", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean = sendSaveSendgoodsPackage(request, paramStr);

		return  htmlJsonReBean;
    }

    
    /**
     * Same lookup as `getContractByCode`, exposed on a separate route.
     */
    @RequestMapping(value = "getContractByCodeSg.json", name = "获取订单详情（发货）")
	@ResponseBody
	public OcContractReDomain getContractByCodeSg(HttpServletRequest request,String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			return null;
		}

		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode", contractBillcode);

		return ocContractService.getContractByCode(param);
	}
    
    /**
     * Same build and save as `saveSendgoods`, under a separate route.
     */
    @RequestMapping(value = "saveSendgoodsSg.json", name = "增加发送商品服务（发货）")
    @ResponseBody 
    public HtmlJsonReBean saveSendgoodsSg(HttpServletRequest request ,String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoodsSg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean = saveSendGoods(request, paramStr);
		
		return htmlJsonReBean;
    }
    
    /**
     * Member-side fetch; unlike `getAudiSendgoods` it does not compute per-line money or attach
     * account data.
     */
    @RequestMapping(value = "getAudiSendgoodsForMem.json", name = "用户获取审核商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getAudiSendgoodsForMem(Integer sendgoodsId) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".getAudiSendgoods", "param is null");
    		return null;
    	}
		return sgSendgoodsService.getSendgoods(sendgoodsId);
    }
    
    /**
     * Member-side approval with the same 1 to 2 transition as `editSendgoodsState`.
     */
    @RequestMapping(value = "editSendgoodsStateForMem.json", name = "用户审核发货商品")
    @ResponseBody 
    public HtmlJsonReBean editSendgoodsStateForMem(String sendgoodsId) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".editSendgoodsStateForMem", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	return  sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2,1,null);
    }
    
    /**
     * Member-side refusal with the same 1 to 6 transition as `refuseSendgoodsState`.
     */
    @RequestMapping(value = "refuseSendgoodsStateForMem.json", name = "用户拒绝发货商品")
    @ResponseBody 
    public HtmlJsonReBean refuseSendgoodsStateForMem(String sendgoodsId) {
    	if (StringUtils.isBlank(sendgoodsId)) {
    		logger.error(CODE + ".refuseSendgoodsStateForMem", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
    	return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6,1,null);
    }
    
    /**
     * Saves exchange lines for goods already on a document. Every line must name the line it
     * replaces (`sendgoodsGoodsOldcode`), and all lines are checked before the single service
     * call.
     */
    @RequestMapping(value = "saveExSendgoodsGoods.json", name = "发货单换货服务")
    @ResponseBody 
    public HtmlJsonReBean saveExSendgoodsGoods(HttpServletRequest request, String sgGoodsDomainStr) {
    	if (StringUtils.isBlank(sgGoodsDomainStr)) {
    		logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	} 
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(sgGoodsDomainStr, SgSendgoodsGoodsDomain.class);
		if (ListUtil.isEmpty(sgSendgoodsGoodsDomainList)) {
			logger.error(CODE + ".saveExContractGoods.sgSendgoodsGoodsDomainList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		} 
		for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
			// One line without a parent code fails the whole request and nothing is saved.
			if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())) {
				logger.error(CODE + ".saveExContractGoods.getSendgoodsGoodsOldcode", "getSendgoodsGoodsOldcode is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有关联上父级");
			} 
			sgSendgoodsGoodsDomain.setTenantCode(getTenantCode(request));
		}
		HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.saveExSendgoodsGoods(sgSendgoodsGoodsDomainList);
		return htmlJsonReBean;
	}


    /**
     * Writes goods information from the send-goods document back to the contract pool and the
     * contract; the JSON must parse to a document, and the tenant is stamped before the call.
     */
    @RequestMapping(value = "updateContractgoodsInfo.json", name = "回写订单池和订单的发货商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractgoodsInfo(HttpServletRequest request, String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(sgGoodsDomainStr, SgSendgoodsDomain.class);
        if (sgSendgoodsDomain == null) {
            logger.error(CODE + ".saveExContractGoods.sgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.updateContractgoodsInfo(sgSendgoodsDomain);
        return htmlJsonReBean;
    }

    /**
     * Print counter update driven by the assembled request parameters.
     */
    @RequestMapping(value = "updateSendgoodsPrintNumByCode.json", name = "更新发货单打印次数-自动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    /**
     * The manual route calls the same service method with the same parameters as the automatic
     * one.
     */
    @RequestMapping(value = "updateSendgoodsPrintNumManualByCode.json", name = "更新发货单打印次数-手动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumManualByCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    /**
     * Dashboard counts over one parameter map that is changed between queries, so the order of the
     * steps fixes each count's filters. Counts go into a result map under fixed keys: refunds,
     * paid contracts, picking, waiting, delivery, optional completed, self-pickup and optional
     * today's exceptions.
     */
    @RequestMapping(value = "queryDataCount.json", name = "统计oms订单，发货单，退货单数据统计及最新数据")
    @ResponseBody
    public HtmlJsonReBean queryDataCount(HttpServletRequest request,String achieveflag){
        Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
        }

        Map<String,Object> map = new HashMap<>();
        // The first two counts filter on `memberCcode`; it is removed before the send-goods
        // counts, which filter on `memberCode` instead.
        param.put("memberCcode",userSession.getUserPcode());
        param.put("dataState","0");
        String ocRefundCount = sgSendgoodsService.queryOcRefundCount(param);
        map.put("ocRefund",ocRefundCount);

        param.put("dataState","2");
        String sgContractCount = sgSendgoodsService.querySgContractCount(param);
        map.put("sgocctract_state_moneypay",sgContractCount);

        param.remove("memberCcode");
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","9,-2");
        String sgSendgoodsPickCount = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_picking_state",sgSendgoodsPickCount);

        // `contractPumode` "0,2" set here also applies to the following state "3" count, since
        // nothing removes it in between.
        param.put("dataState","10,11");
        param.put("contractPumode","0,2");
        String sgSendgoodsWaitingCount = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_waiting_state",sgSendgoodsWaitingCount);


        param.put("dataState","3");
        String sgSendgoods = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_peisong_state",sgSendgoods);

		// The flag is read from the assembled parameter map, replacing the method argument. The
		// completed count (state "7") runs only when it is non-blank and drops the
		// `contractPumode` filter.
		achieveflag = (null == param.get("achieveflag")) ? "" : param.get("achieveflag").toString();
		if(StringUtils.isNotBlank(achieveflag)){
			param.put("dataState","7");
			param.remove("contractPumode");
			String sgSendgoodsComCount = sgSendgoodsService.querySgSendgoodsCount(param);
			map.put("sendgoods_com",sgSendgoodsComCount);
		}

        // Self-pickup count: state "10" with `contractPumode` "1", set explicitly so it does not
        // depend on the earlier optional branch.
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","10");
        param.put("contractPumode","1");
        String sgSendgoodsSelfDel = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_selfDel",sgSendgoodsSelfDel);


		// A non-blank "excOrderflag" adds a count of today's contracts with `contractSendstate`
		// "0" for `memberCcode`, with the state and pickup-mode filters removed.
		String excOrderflag = (null == param.get("excOrderflag")) ? "" : param.get("excOrderflag").toString();
		//订单营运统计
		if(StringUtils.isNotBlank(excOrderflag)){
			param.put("contractSendstate","0");
			param.remove("memberCode");
			param.put("memberCcode",userSession.getUserPcode());
			param.remove("dataState");
			param.remove("contractPumode");

			// The day range runs from 00:00:00 to 23:59:59 of the current date in the server's
			// default time zone, formatted as text for the service.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String format = sdf.format(new Date());
			String startDate = format + " 00:00:00";
			String endDate = format + " 23:59:59";

			param.put("startDate",startDate);
			param.put("endDate",endDate);
			String sgSendgoodsComCount = sgSendgoodsService.queryDisContractCount(param);
			map.put("dis_excContract",sgSendgoodsComCount);
		}

        return new HtmlJsonReBean("success","",map);
    }



    /**
     * Triggers the service's automatic dispatch with no parameters.
     */
    @RequestMapping(value = "autoSend.json" , name = "发货调度")
    @ResponseBody
    public HtmlJsonReBean autoSend(){
        return sgSendgoodsService.autoSend();
    }



    /**
     * Advances a document to its next step; `sendgoodsCode`, the tenant and the assembled
     * parameters (ordering and fuzzy matching on) are passed through unchecked.
     */
    @RequestMapping(value = "saveSendgoodsNext.json" , name = "发货单下一步")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNext (HttpServletRequest request, String sendgoodsCode){
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode, getTenantCode(request), param);
    }

    /**
     * Same call as `saveSendgoodsNext` under a second route.
     */
    @RequestMapping(value = "saveSendgoodsNextStr.json" , name = "发货单下一步1")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNextStr(HttpServletRequest request, String sendgoodsCode) {
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode, getTenantCode(request), param);
	}

	/**
	 * Form-bound update with the tenant stamped, handled by the same service update as
	 * `updateSendgoods`.
	 */
	@RequestMapping(value = "updateSegoods.json", name = "订单支付")
	@ResponseBody
	public HtmlJsonReBean updateSegoods(HttpServletRequest request, SgSendgoodsDomain sgSendgoodsDomain) {
		logger.debug("controller1111111111"+sgSendgoodsDomain.toString());
		if (null == sgSendgoodsDomain) {
			logger.error(CODE + ".updateSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
	}


	/**
	 * Report of two document counts for the member-scoped parameters: `dataOpnextbillstate` 1 as
	 * shelved orders and -60 as exception orders. The result is a query result holding one
	 * `SgReportData`.
	 */
	@RequestMapping(value = "queryReportData.json", name = "获取发货单报表数据")
	@ResponseBody
	public SupQueryResult queryReportData(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		int shelveOreder = 0;//上架订单
		int failOreder = 0;//异常订单

		param.put("dataOpnextbillstate", 1);
		logger.error(CODE+".queryReportData.param.1",param.toString());
		SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
		// The total is read only when the page has rows, so an empty page counts as 0. The long
		// total is cast to int.
		if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
			shelveOreder = (int) sgSendgoodsReDomainSupQueryResult.getTotal();
		}

		//查询异常订单
		param.put("dataOpnextbillstate",-60);
		logger.error(CODE+".queryReportData.param.-60",param.toString());
		SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult1 = sgSendgoodsService.querySendgoodsPage(param);
		if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult1.getList())) {
			failOreder = (int) sgSendgoodsReDomainSupQueryResult1.getTotal();
		}

		SgReportData sgReportData = new SgReportData();
		sgReportData.setShelveOrder(shelveOreder);
		sgReportData.setFailOrder(failOreder);
		SupQueryResult supQueryResult = new SupQueryResult();
		List list = new ArrayList();
		list.add(sgReportData);
		supQueryResult.setList(list);
		return supQueryResult;
	}

	/**
	 * Page query that scales each row's contract money by its `pricesetCurrency` read as a
	 * decimal, e.g. "0.15" × 200 gives 30.00. Rows with a blank rate keep their money, and a
	 * non-numeric rate throws `NumberFormatException`.
	 */
	@RequestMapping(value = "querySendgoodsPageRule.json", name = "查询发送商品服务分页列表计算汇率")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageRule(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
		List<SgSendgoodsReDomain> sgSendgoodsReDomains = sgSendgoodsReDomainSupQueryResult.getList();
		for (SgSendgoodsReDomain sg:sgSendgoodsReDomains){
			if(StringUtils.isNotBlank(sg.getPricesetCurrency())){
				BigDecimal bigDecimal = new BigDecimal(sg.getPricesetCurrency());
				BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(sg.getContractMoney()));
				BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
				sg.setContractMoney(bigDecimal3);
			}
		}

		return sgSendgoodsReDomainSupQueryResult;
	}


	/**
	 * Updates the state of the document's process step at node "002031" for the given code. With
	 * "orderLog" set to "true", it first sets the first order log for that code from state 0 to
	 * -1. Returns null when no such process step exists.
	 */
	@RequestMapping(value = "updateCflowPprocessStateByCode.json", name = "更新发送服务状态")
	@ResponseBody
	public HtmlJsonReBean updateCflowPprocessStateByCode(HttpServletRequest request,String sendgoodsCode, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsCode)) {
			logger.error(CODE + ".updateCflowPprocessStateByCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		Map<String, Object> map = assemMapParam(request);

		// Matches only the string "true"; order logs are looked up with the send-goods code used
		// as `contractBillCode`, and an empty result aborts before any process update.
		if(map.containsKey("orderLog") && map.get("orderLog").equals("true")){
			Map queryMap = new HashMap();
			queryMap.put("tenantCode",getTenantCode(request));
			queryMap.put("contractBillCode",sendgoodsCode);
			SupQueryResult<DaOrderLogReDomain> supQueryResult = daOrderLogService.queryOrderLogPage(queryMap);
			if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
				logger.error(CODE + ".updateCflowPprocessStateByCode.supQueryResult",queryMap.toString());
				return new HtmlJsonReBean("error","数据异常");
			}
			DaOrderLogReDomain daOrderLogReDomain = supQueryResult.getList().get(0);
			daOrderLogService.updateOrderLogStateByCode(daOrderLogReDomain.getTenantCode(),daOrderLogReDomain.getLogCode(),-1,0,null);
		}

		Map<String, Object> pmap = new HashMap<>();
		pmap.put("sendgoodsCode",sendgoodsCode);
		pmap.put("tenantCode",getTenantCode(request));
		pmap.put("cflowNodeCode","002031");

		SupQueryResult<SgCflowPprocessReDomain> sgCflowPprocessReDomainSupQueryResult = sgSendgoodsService.queryCflowPprocessPage(pmap);
		logger.error(CODE + ".updateCflowPprocessStateByCode.sgCflowPprocessReDomainSupQueryResult",JsonUtil.buildNonNullBinder().toJson(sgCflowPprocessReDomainSupQueryResult));
		if(ListUtil.isEmpty(sgCflowPprocessReDomainSupQueryResult.getList())){
			logger.error(CODE + ".updateCflowPprocessStateByCodePmap",pmap);
			return null;
		}
		SgCflowPprocessReDomain sgCflowPprocessReDomain = sgCflowPprocessReDomainSupQueryResult.getList().get(0);

		return sgSendgoodsService.updateCflowPprocessStateByCode(getTenantCode(request),sgCflowPprocessReDomain.getCflowPprocessCode(),dataState,oldDataState,null);
	}

	/**
	 * Pages contract goods in the send-goods module with ordering and fuzzy matching on.
	 */
	@RequestMapping(value = "querySgoccontractPage.json", name = "查询商发货单品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgOccontractGoodsReDomain> querySgoccontractPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgSendgoodsService.queryOccontractGoodsPage(param);
	}

	/**
	 * Records a shipment as a send-goods log entry. The bill code, document code, express code and
	 * name, and package number are all required. The log name is set to "已发货", the use time to now
	 * and the tenant before the base service marks the goods as sent.
	 */
	@RequestMapping(value = "sendSendgoodsGoods.json", name = "发货单发货")
	@ResponseBody
	public HtmlJsonReBean sendSendGoodsGoods(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		SgSendgoodsLogDomain sgSendgoodsLogDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,SgSendgoodsLogDomain.class);
		if(null == sgSendgoodsLogDomain || StringUtils.isBlank(sgSendgoodsLogDomain.getContractBillcode())
				|| StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())
				|| StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode())
				|| StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName())
				|| StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "必要参数不能为空");
		}
		sgSendgoodsLogDomain.setSendgoodsLogName("已发货");
		sgSendgoodsLogDomain.setGmtUse(new Date());
		sgSendgoodsLogDomain.setTenantCode(getTenantCode(request));
		return sgOcContractBaseService.sendSendgoodsGoods(sgSendgoodsLogDomain);
	}

	/**
	 * Creates a send-goods document from one pool contract. The JSON must carry a bill code and
	 * goods, and the stored contract must exist with goods; the remark and supplier name come from
	 * the `sendgoodsRemark` and `goodsSupplierName` request parameters before the base service
	 * call.
	 */
	@RequestMapping(value = "sendSgOccontractPoolSendgoods.json", name = "生成发货单")
	@ResponseBody
	public HtmlJsonReBean  sendSgOccontractPoolSendgoods(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".sendSgOccontractPoolSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
		if(null == ocContractReDomain) {
			logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数类型错误");
		}
		if(StringUtils.isBlank(ocContractReDomain.getContractBillcode()) || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
			logger.error(CODE + ".sendSgOccontractPoolSendgoods.contractBillcode", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode",getTenantCode(request));
		map.put("contractBillcode",ocContractReDomain.getContractBillcode());
		OcContractReDomain ocContractReD = ocContractService.getContractByCode(map);
		if(null == ocContractReD) {
			logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractReD is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
		}
		if(ListUtil.isEmpty(ocContractReD.getGoodsList())) {
			logger.error(CODE + ".sendSgOccontractPoolSendgoods", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
		}
		Map<String,Object> map1 = new HashMap<>();
		for(OcContractGoodsDomain goods : ocContractReD.getGoodsList()) {
			map1.put(goods.getSkuCode(),goods);
		}
		if (ListUtil.isNotEmpty(ocContractReD.getOcContractSettlList())){
			for (OcContractSettlDomain settlDomain : ocContractReD.getOcContractSettlList()){
				map1.put(settlDomain.getContractSettlBlance(),settlDomain);
			}
		}
		ocContractReDomain.setContractRemark(request.getParameter("sendgoodsRemark"));
		ocContractReDomain.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
		HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSgOccontractPoolSendgoods(ocContractReDomain);
		return htmlJsonReBean;

	}

	/**
	 * Supplier shipping page. Its export mode always uses the "supplierSengGoods" template and
	 * returns null afterwards. Otherwise rows get logs, goods lines and sent totals as in
	 * `querySendgoodsAuthPage`, without the ordered-quantity total. The buyer's company type goes
	 * into `appmanageIcode` as text, which `coverUserState` later turns into a label.
	 */
	@RequestMapping(value = "querySendgoodsAudiPages.json", name = "托管供应商发货分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPages(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		Map<String, Object> result = HtmlUtil.buildPageMap(request);
		setMap(result, request);
		UserSession userSession = getUserSession(request);
		result.put("memberCode", userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));

		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String exportFlag = (null == param || null == param.get("exportFlag"))?"false":(String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);

		if (flag) {
			param.put("excelTemplate", "supplierSengGoods");
			String fileName="supplierSengGoods";
			String userCode=(null==userSession)?"":userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<String, Object>();
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			infoMap.put("headMap",  ExcelExportTemplate.supplierSengGoodsHeadExcelParam());
			try {
				exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain","supplierSengGoods");
			} catch (Exception e) {
				logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
				return  null;
			}
			return null;
		}


		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode",getTenantCode(request));
		SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
		if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
			for (SgSendgoodsReDomain sgSendgoodsReDomain:sgSendgoodsReDomainSupQueryResult.getList()){
				map.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
				SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
				if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())){
					sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
				}
				SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
				BigDecimal contractSendnum = BigDecimal.ZERO;//实发数
				BigDecimal contractSendnumMoney = BigDecimal.ZERO;//实发金额
				BigDecimal contractOremoney = BigDecimal.ZERO;//差价
				if(ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
					sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
					for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain:sgSendgoodsGoodsReDomainPage.getList()){
						if(null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()){
							contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
							contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
							contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount())));
						}
					}
				}
				sgSendgoodsReDomain.setContractSendnum(contractSendnum);
				sgSendgoodsReDomain.setContractOremoney(contractOremoney);
				sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);

				UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
				if (userinfoByCode != null) {
					sgSendgoodsReDomain.setAppmanageIcode(String.valueOf(userinfoByCode.getCompanyType()));
				}
			}
		}

		return sgSendgoodsReDomainSupQueryResult;
	}

	/**
	 * Total sent money for the audit filters, with ordering left off. The service's sum string is
	 * parsed as a decimal and floored at zero, e.g. "123.40" stays 123.40 and "-5" becomes 0. A
	 * non-numeric sum throws.
	 */
	@RequestMapping(value = "querySendgoodsAudiSum.json", name = "托管供应商发货总金额")
	@ResponseBody
	public HtmlJsonReBean querySendgoodsAudiSum(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		Map<String, Object> result = HtmlUtil.buildPageMap(request);
		setMap(result, request);
		UserSession userSession = getUserSession(request);
		result.put("memberCode", userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));

		if(null != param){
			param.put("fuzzy", true);
		}

		BigDecimal contractSendnumMoneySum = BigDecimal.ZERO;

		String sum = sgSendgoodsService.querySendgoodsSum(param);
		logger.error(CODE+"querySendgoodsAudiSum======sum",sum);
		BigDecimal audiSum = new BigDecimal(sum);

		if(audiSum.compareTo(contractSendnumMoneySum)==1){
			contractSendnumMoneySum = audiSum;
		}
		return new HtmlJsonReBean(contractSendnumMoneySum);
	}

	/**
	 * Base-controller hook that turns an export query's JSON into row maps. The result is
	 * re-serialized into typed documents, then each becomes a map converted by the routine for its
	 * template. Templates other than "supplierSengGoods" and "SendgoodsAudiExport" give an empty
	 * list; a missing or empty source list gives null.
	 */
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
		logger.error(CODE+"-======makeExcelData.ssupQueryResult===========", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
			return null;
		}

		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsReDomain.class);
		if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
			logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
			return null;
		}
		//对数据进行转换
		List<Map<String, Object>> mapList = new ArrayList<>();
		if("supplierSengGoods".equals(excelTemplate)){
			for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
				Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
				stringObjectMap = coverUserState(stringObjectMap,ur.getDataState());
				logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
				mapList.add(stringObjectMap);
			}
		}else if("SendgoodsAudiExport".equals(excelTemplate)){
			for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
				Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
				stringObjectMap = coverSendGoodsInfo(stringObjectMap, ur);
				logger.error(CODE + "-========stringObjectMap============",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
				mapList.add(stringObjectMap);
			}
		}
		return mapList;
	}

	/**
	 * Replaces codes in an export row with display labels. `appmanageIcode` 1 and 2 become
	 * store-type labels; a missing value defaults to 8888 and so reaches the unknown-type label.
	 * `dataState` -1 to 4 get state labels. The row also gets goods fields from the document's
	 * goods lines.
	 */
	private Map<String, Object> coverUserState(Map<String, Object> map,Integer dataState) {
		logger.error(CODE+"-======coverUserState.stringObjectMap=1111===========",JsonUtil.buildNonDefaultBinder().toJson(map));;
		Integer appmanageIcode = (null == map.get("appmanageIcode")) ? 8888:Integer.valueOf(map.get("appmanageIcode").toString());
		switch (appmanageIcode) {
			case 1: map.put("appmanageIcode", "加盟店"); break;
			case 2: map.put("appmanageIcode", "直营店"); break;
			default:map.put("appmanageIcode", "未知类型:" + map.get("appmanageIcode")); break;
		}
		switch (dataState) {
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
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
				break;
		}
		Map<String,Object> goodsMap = new HashMap<>();
		goodsMap.put("tenantCode",map.get("tenantCode"));
		goodsMap.put("sendgoodsCode",map.get("sendgoodsCode"));
		// One goods query per exported row. Each goods line overwrites the same keys, so a
		// document with several lines exports only the last line's name, number, amount, price and
		// creation time.
		SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(goodsMap);
		if(ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
			for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain:sgSendgoodsGoodsReDomainPage.getList()){
				map.put("goodsName",SgSendgoodsGoodsReDomain.getGoodsName());
				map.put("goodsNum",SgSendgoodsGoodsReDomain.getGoodsNum());
				map.put("sendgoodsGoodsCamount",SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
				map.put("contractGoodsPrice",SgSendgoodsGoodsReDomain.getContractGoodsPrice());
				map.put("sendTime", DateUtil.parseDateTime(SgSendgoodsGoodsReDomain.getGmtCreate()));
			}
		}
		return map;
	}

	/**
	 * Export labels for the audit template: `tranType` "1" stays "1" and anything else, including
	 * empty, becomes the delivery label. `contractType` "00" and "zy00" map to store-type labels.
	 * States -1, 2, 3 and 4 get their own labels, and other values are marked unknown with the raw
	 * value.
	 */
	private Map<String, Object> coverSendGoodsInfo(Map<String, Object> map, SgSendgoodsReDomain sg) {
		String tranType = (StringUtils.isEmpty(sg.getTranType())) ? "0" : sg.getTranType();
		String contractType = (null == sg.getContractType()) ? "" : sg.getContractType();
		String dataState = String.valueOf(sg.getDataState());
		switch (tranType) {
			case "1":
				map.put("tranType","1");
				break;
			default:
				map.put("tranType","示例商城配送");
		}
		switch (contractType) {
			case "00":
				map.put("contractType","加盟店");
				break;
			case "zy00":
				map.put("contractType","直营店");
				break;
			default:
				map.put("contractType","unknow:" + contractType);
		}
		switch (dataState) {
			case "-1":
				map.put("dataState","已取消");
				break;
			case "2":
				map.put("dataState","已发货");
				break;
			case "3":
				map.put("dataState","待收货");
				break;
			case "4":
				map.put("dataState","已完成");
				break;
			default:
				map.put("dataState","unknow:" + map.get("dataState"));
		}
		return map;
	}

	/**
	 * Validates one submitted contract's goods against the stored contract goods in `map`. It
	 * prices and totals them, and for credit-line contracts ("1" balance type) whose goods are all
	 * fully shipped it returns the prepaid balance and credit. The map holds stored goods by SKU
	 * code, settlements by balance type, and possibly other entries. The first failing check
	 * returns an error bean; success writes the totals onto `sgOccontractReDomain`.
	 */
	public HtmlJsonReBean checkContractNum(HttpServletRequest request,SgOccontractReDomain sgOccontractReDomain,Map<String, Object> map) {
		BigDecimal goodsNum = BigDecimal.ZERO;
		BigDecimal contractGoodsMoney = BigDecimal.ZERO;
		BigDecimal contractGoodsInMoney = BigDecimal.ZERO;
		BigDecimal sMoney = BigDecimal.ZERO;
		BigDecimal syMoney = BigDecimal.ZERO;

		// Price deduction ratio: the "REB" settlement's `contractSettlOpemo` taken as a
		// percentage, e.g. "20" gives 0.2. Without that settlement the ratio stays 1 and no
		// deduction is applied.
		SgOccontractSettlDomain settlDomain1 = (SgOccontractSettlDomain) map.get(SETT_BLACE);
		BigDecimal gMoney = BigDecimal.ONE;
		if (null != settlDomain1 && StringUtils.isNotBlank(settlDomain1.getContractSettlOpemo())){
			gMoney = new BigDecimal(settlDomain1.getContractSettlOpemo());
			gMoney = gMoney.divide(new BigDecimal(100));
		}
		// `i` numbers lines in steps of 10 for `goodsSpec2`; `j` counts lines whose request uses
		// up their whole remaining balance.
		int i = 0;
		int j = 0;
		for(SgOccontractGoodsDomain goodsDomain : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
			SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain)map.get(goodsDomain.getSkuCode());
			if(null == ocContractGoodsDomain){
				logger.error(CODE+".shipmentRequest.checkContractNum.ocContractGoodsDomain", goodsDomain.getSkuCode());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
			}
			if(null == goodsDomain.getGoodsNum() || "".equals(goodsDomain.getGoodsNum())){
				logger.error(CODE+".shipmentRequest.checkContractNum", ocContractGoodsDomain.getContractGoodsCode() + "," + goodsDomain.getGoodsNum());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "申请发货数量为空");
			}
			if(null == ocContractGoodsDomain.getGoodsCamount() || "".equals(ocContractGoodsDomain.getGoodsCamount())){
				logger.error(CODE+".shipmentRequest.checkContractNum", ocContractGoodsDomain.getContractGoodsCode());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单选购数据错误");
			}
			// Stock is looked up by the line's warehouse code and goods number, and the requested
			// quantity is compared with the supply figure of the first stock row returned.
			SupQueryResult<WhStoreSkuReDomain> queryResult = whStoreGoodsService.queryStoreSkuPage(new HashMap<String, Object>() {{
				put("warehouseCode", goodsDomain.getWarehouseCode());
				put("goodsNo", goodsDomain.getGoodsNo());
			}});
			if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
				logger.error(CODE + ".shipmentRequest.checkStoreSku", goodsDomain.getWarehouseCode() + "," + goodsDomain.getGoodsNo());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货仓库数据异常");
			}
			if (goodsDomain.getGoodsNum().compareTo(queryResult.getList().get(0).getGoodsSupplynum()) == 1) {
				logger.error(CODE + ".shipmentRequest.checkStoreSkuNum", goodsDomain.getGoodsNum()+ "," + queryResult.getList().get(0).getGoodsSupplynum());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货数量不得大于仓库可供数量");
			}
			if(null == ocContractGoodsDomain.getPricesetNprice() || "".equals(ocContractGoodsDomain.getPricesetNprice())
					|| null == ocContractGoodsDomain.getContractGoodsPrice() || "".equals(ocContractGoodsDomain.getContractGoodsPrice())){
				logger.error(CODE+".shipmentRequest.checkContractNum1", ocContractGoodsDomain.getPricesetNprice() +","+ ocContractGoodsDomain.getContractGoodsPrice());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
			}
			if(null == ocContractGoodsDomain.getContractGoodsSendnum() || "".equals(ocContractGoodsDomain.getContractGoodsSendnum())){
				ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
			}
			if(null == ocContractGoodsDomain.getContractGoodsRefnum() || "".equals(ocContractGoodsDomain.getContractGoodsRefnum())){
				ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			// Remaining quantity = ordered − (sent + refunded), with missing sent and refunded
			// treated as 0. E.g. ordered 10, sent 4, refunded 1 leaves 5: a request of 5 passes, 6
			// fails, and a remaining quantity of 0 or less fails before the request is compared.
			BigDecimal balanceNum = ocContractGoodsDomain.getGoodsCamount().subtract((ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum())));
			logger.info(CODE+".shipmentRequest.makeContractNum1", balanceNum);
			if(balanceNum.compareTo(BigDecimal.ZERO) <= 0) {
				logger.error(CODE+".shipmentRequest.makeContractNum", balanceNum);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结余数量不足");
			}
			if(balanceNum.compareTo(goodsDomain.getGoodsNum()) < 0) {
				logger.error(CODE+".shipmentRequest.makeContractNum", balanceNum + "," + goodsDomain.getGoodsNum());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结余数量不足1");
			}
			// A submitted line without prices takes the stored contract prices; the totals below
			// depend on them.
			if(null == goodsDomain.getPricesetNprice() || "".equals(goodsDomain.getPricesetNprice())){
				goodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
			}
			if(null == goodsDomain.getContractGoodsPrice() || "".equals(goodsDomain.getContractGoodsPrice())){
				goodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
			}
			if(EmptyUtil.isEmpty(goodsDomain.getGoodsAhweight()) || EmptyUtil.isEmpty(goodsDomain.getGoodsAhnum())) {
				logger.error(CODE+".shipmentRequest.makeContractNum", JsonUtil.buildNonNullBinder().toJson(goodsDomain));
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "交易单价或交易金额错误");
			}
			// Line money = quantity × contract price and line in-money = quantity ×
			// `pricesetNprice`. The contract-level weight total `sMoney` adds up `goodsAhweight`,
			// which must be present.
			goodsDomain.setContractGoodsInmoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getPricesetNprice()));
			goodsDomain.setContractGoodsMoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getContractGoodsPrice()));
			goodsDomain.setTenantCode(getTenantCode(request));
			goodsNum = goodsNum.add(goodsDomain.getGoodsNum());
			contractGoodsInMoney = contractGoodsInMoney.add(goodsDomain.getContractGoodsInmoney());
			contractGoodsMoney = contractGoodsMoney.add(goodsDomain.getContractGoodsMoney());
			sMoney = sMoney.add(goodsDomain.getGoodsAhweight());

			// For credit-line contracts, a line whose request equals its remaining quantity counts
			// as finished. Its SKU is removed from the map, so the check after the loop sees only
			// goods not submitted in this request.
			if ("1".equals(sgOccontractReDomain.getContractBlance())){
				//循环判断白条商品是否发完
				if (balanceNum.compareTo(goodsDomain.getGoodsNum()) == 0){
					j ++;
				}
				map.remove(goodsDomain.getSkuCode());
			}
			goodsDomain.setGoodsCamount(goodsDomain.getGoodsNum());
			//按结算比例计算扣减后的单价
			if (gMoney.compareTo(BigDecimal.ONE) < 0){
				logger.info("gMoney--",gMoney);
				goodsDomain.setContractGoodsPefprice(goodsDomain.getContractGoodsPrice().multiply(BigDecimal.ONE.subtract(gMoney)).setScale(2,4));
			}
			i += 10;
			goodsDomain.setGoodsSpec2(String.valueOf(i));
		}
		Boolean conduct = true;
		//白条订单的商品全部发完后，回退余额和授信
		if ("1".equals(sgOccontractReDomain.getContractBlance()) && sgOccontractReDomain.getSgOccontractGoodsDomainList().size() == j){
			if (MapUtil.isNotEmpty(map)){
				for (String key : map.keySet()){
					// Settlement entries and any other non-goods values share the map and are
					// skipped here.
					if (!(map.get(key) instanceof SgOccontractGoodsDomain)) {
						continue;
					}
					SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain)map.get(key);
					if (null != ocContractGoodsDomain && !EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsCamount())){
						if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())){
							ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
						}
						if(ocContractGoodsDomain.getGoodsCamount().compareTo(ocContractGoodsDomain.getContractGoodsSendnum()) > 0) {
							conduct = false;
							break;
						} else if(ocContractGoodsDomain.getGoodsCamount().compareTo(ocContractGoodsDomain.getContractGoodsSendnum()) == 0){
							continue;
						} else {
							logger.error(CODE+".shipmentRequest.makeContractNum", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomain));
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单发货数量错误");
						}
					}else{
						logger.error(CODE+".shipmentRequest.makeContractNum", map);
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
					}
				}
			}
			if (conduct){
				// The buyer's outer fund account of type "101" must exist with at least one
				// subset, since the balance refund updates the first subset.
				List<VdFaccountInfo>  vdFaccountInfos = vdFaccountOuterService.queryOuterFaccount(sgOccontractReDomain.getMemberBcode(), "101",sgOccontractReDomain.getTenantCode());
				if(ListUtil.isEmpty(vdFaccountInfos) || ListUtil.isEmpty(vdFaccountInfos.get(0).getSubsetList())) {
					logger.error(CODE + ".shipmentRequest.makeContractNum.vdFaccountInfos", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomain));
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户账户不存在");
				}
				VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
				Map<String,Object> sendMap = new HashMap<>();
				sendMap.put("tenantCode",vdFaccountInfo.getTenantCode());
				sendMap.put("faccountOuterNo",vdFaccountInfo.getFaccountOuterNo());
				sendMap.put("businessOrderno",sgOccontractReDomain.getContractBillcode());
				logger.info("sendMap===1",sendMap);
				// Finds the account detail rows recorded for this contract's bill code and the
				// credit ledger rows of type "8" linked to it. At least one of the two must exist,
				// and each found kind is refunded below.
				SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDt = vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);

				sendMap.clear();
				sendMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
				sendMap.put("userinfoCode",sgOccontractReDomain.getMemberBcode());
				sendMap.put("rechargeType","8");
				sendMap.put("rechargeUrl1","ocContract");
				sendMap.put("rechargeUrl3",sgOccontractReDomain.getContractBillcode());
				SupQueryResult<CrpUrechargelistReDomain> urechargelistReDomainSup = crpUrechargelistService.queryCrpUrechargelistPage(sendMap);
				if ((null == urechargelistReDomainSup || ListUtil.isEmpty(urechargelistReDomainSup.getList())) && (null == vdFaccountOuterDt || ListUtil.isEmpty(vdFaccountOuterDt.getList()))) {
					logger.error(CODE + ".shipmentRequest.makeContractNum.urechargelistReDomainSup.vdFaccountOuterDt", JsonUtil.buildNonNullBinder().toJson(sendMap));
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信或余额流水数据错误");
				}
				if (null != vdFaccountOuterDt && ListUtil.isNotEmpty(vdFaccountOuterDt.getList())){
					//退回余额
					VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain = vdFaccountOuterDt.getList().get(0);
					// Balance refund: the first detail row's order amount is added to the account
					// amount (missing treated as 0) and written to a copy of the first subset.
					// E.g. 100.00 plus 30.00 gives 130.00.
					BigDecimal amount = vdFaccountOuterDtReDomain.getOrderAmount();
					BigDecimal allAmount = BigDecimal.ZERO;

					if(null == vdFaccountInfo.getFaccountAmount() || "".equals(vdFaccountInfo.getFaccountAmount())){
						vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
					}
					allAmount = vdFaccountInfo.getFaccountAmount().add(amount);
					VdFaccountOuterSubsetDomain vdFaccountOuterSubset = new VdFaccountOuterSubsetDomain();
					try {
						BeanUtils.copyAllPropertys(vdFaccountOuterSubset,vdFaccountInfo.getSubsetList().get(0));
						vdFaccountOuterSubset.setFaccountAmount(allAmount);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The returning detail row copies the original's non-null properties, clears
					// its id, sequence numbers and creation time so it saves as a new row, and
					// records the amount with direction "2". Its after-amount is raised by the
					// same amount.
					VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
					try {
						BeanUtils.copyAllPropertysNotNull(vdFaccountOuterDtDomain,vdFaccountOuterDtReDomain);
						if (EmptyUtil.isEmpty(vdFaccountOuterDtDomain.getFaccountAfamount())){
							vdFaccountOuterDtDomain.setFaccountAfamount(BigDecimal.ZERO);
						}
						vdFaccountOuterDtDomain.setFaccountAfamount(vdFaccountOuterDtDomain.getFaccountAfamount().add(amount));
						vdFaccountOuterDtDomain.setOrderAmount(amount);
						vdFaccountOuterDtDomain.setFaccountOuterDtId(null);
						vdFaccountOuterDtDomain.setFaccountOuterDtOsqeno(null);
						vdFaccountOuterDtDomain.setFaccountOuterDtSqeno(null);
						vdFaccountOuterDtDomain.setOrderDc("2");
						vdFaccountOuterDtDomain.setPaymentOrderMemo("预付款回退账户");
						vdFaccountOuterDtDomain.setGmtCreate(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The detail row is saved before the subset balance is updated; either call
					// failing returns its result and skips the credit refund below.
					HtmlJsonReBean htmlJsonReBean1 = vdFaccountOuterService.saveFaccountOuterDt(vdFaccountOuterDtDomain);
					if (null == htmlJsonReBean1 || !"success".equals(htmlJsonReBean1.getSysRecode())) {
						logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean1", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterSubset));
						return htmlJsonReBean1;
					}

					HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.updateFaccountOuterSubset(vdFaccountOuterSubset);
					if (null == htmlJsonReBean || !"success".equals(htmlJsonReBean.getSysRecode())) {
						logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterSubset));
						return htmlJsonReBean;
					}
				}
				if (null != urechargelistReDomainSup && ListUtil.isNotEmpty(urechargelistReDomainSup.getList())){
					//回退授信余额
					CrpUrechargelistReDomain crpUrechargelistReDomain = urechargelistReDomainSup.getList().get(0);
					// Credit refund uses the first ledger row: `rechargeUrl4` holds the amount and
					// `rechargeName8` the credit rule id, and both must be non-blank. A value that
					// is not numeric throws when parsed.
					String rechargeUrl4 = crpUrechargelistReDomain.getRechargeUrl4();
					if (StringUtils.isBlank(rechargeUrl4) || StringUtils.isBlank(crpUrechargelistReDomain.getRechargeName8())) {
						logger.error(CODE + ".shipmentRequest.makeContractNum.rechargeUrl4", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain));
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信流水数据错误");
					}
					//授信流水
					CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
					try {
						BeanUtils.copyAllPropertysNotNull(crpUrechargelistDomain,crpUrechargelistReDomain);
						crpUrechargelistDomain.setUrechargelistId(null);
						crpUrechargelistDomain.setUrechargelistCode(null);
						if (EmptyUtil.isEmpty(crpUrechargelistDomain.getRechargeSmoney())){
							crpUrechargelistDomain.setRechargeSmoney(BigDecimal.ZERO);
						}
						crpUrechargelistDomain.setRechargeSmoney(crpUrechargelistDomain.getRechargeSmoney().add(new BigDecimal(rechargeUrl4)));
						crpUrechargelistDomain.setUrechargelistDir("0");
					} catch (Exception e) {
						e.printStackTrace();
					}
					HtmlJsonReBean htmlJsonReBean2 = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
					if (null == htmlJsonReBean2 || !"success".equals(htmlJsonReBean2.getSysRecode()) ) {
						logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean2", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
						return htmlJsonReBean2;
					}
					//授信规则流水
					CrpRechargeReDomain crpRechargeReDomain = crpRechargeService.getCrpRecharge(Integer.valueOf(crpUrechargelistReDomain.getRechargeName8()));
					if (crpRechargeReDomain == null) {
						logger.error(CODE + ".shipmentRequest.makeContractNum.crpRechargeReDomain", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain));
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信规则流水数据错误1");
					}
					crpRechargeReDomain.setRechargeAmoney(new BigDecimal(rechargeUrl4));
					HtmlJsonReBean htmlJsonReBean3 = crpRechargeService.updateCrpRechargeAmoney(crpRechargeReDomain);
					if (null == htmlJsonReBean3 || !"success".equals(htmlJsonReBean3.getSysRecode())) {
						logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean3", JsonUtil.buildNonNullBinder().toJson(crpRechargeReDomain));
						return htmlJsonReBean3;
					}
					//获取用户授信剩余
					sendMap.clear();
					sendMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
					sendMap.put("userinfoCode",sgOccontractReDomain.getMemberBcode());
					sendMap.put("rechargeType",crpRechargeReDomain.getRechargeType());
					SupQueryResult<CrpUrechargeReDomain> urechargeReDomainSupQue = crpUrechargeService.queryCrpUrechargePage(sendMap);
					if (null == urechargeReDomainSupQue || ListUtil.isEmpty(urechargeReDomainSupQue.getList())) {
						logger.error(CODE + ".shipmentRequest.makeContractNum.urechargeReDomainSupQue", JsonUtil.buildNonNullBinder().toJson(sendMap));
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信账户错误");
					}
					CrpUrechargeReDomain crpUrechargeRe = urechargeReDomainSupQue.getList().get(0);
					crpUrechargeRe.setRechargeSmoney(new BigDecimal(rechargeUrl4));
					HtmlJsonReBean htmlJsonReBean4 = crpUrechargeService.updateCrpUrechargeAndList(crpUrechargeRe);
					if (null == htmlJsonReBean4 || !"success".equals(htmlJsonReBean4.getSysRecode())) {
						logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean4", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain));
						return htmlJsonReBean4;
					}
				}
			}
		}
		// Totals written back for the caller to aggregate: quantity into both `goodsNum` and
		// `dataBnum`, line money into contract and goods money, the weight total into `dataBmoney`
		// and as text into `goodsPmbillno`, and in-money into `contractInmoney`.
		sgOccontractReDomain.setGoodsNum(goodsNum);
		sgOccontractReDomain.setDataBnum(goodsNum);
		sgOccontractReDomain.setTenantCode(getTenantCode(request));
		sgOccontractReDomain.setContractMoney(contractGoodsMoney);
		sgOccontractReDomain.setGoodsMoney(contractGoodsMoney);
		sgOccontractReDomain.setDataBmoney(sMoney);
		sgOccontractReDomain.setGoodsPmbillno(sMoney.toString());
		sgOccontractReDomain.setContractInmoney(contractGoodsInMoney);
		logger.info(CODE+".shipmentRequest.ocContractDomain---",JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
		return new HtmlJsonReBean("success");
	}

	/**
	 * Stock page with extra labels; it has no request mapping and is reached through
	 * `sendManySgOccontractSendgoodsPlus`. With "exportFlag" true it starts an asynchronous
	 * export, defaulting the template to "WarehouseInventory", and returns an empty result.
	 */
	public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPageNew(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = new SupQueryResult<WhStoreSkuReDomain>();
		String exportFlag = (null == param || null == param.get("exportFlag"))?"false":(String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			String fileName="WarehouseInventory";
			if(EmptyUtil.isEmpty(param.get("excelTemplate"))) {
				param.put("excelTemplate", "WarehouseInventory");
			}
			logger.error(CODE + ".queryStoreSkuPageNew.param", param.toString()+"==fileName=="+fileName);
			exportExcelAsy(param,request,fileName,"wh.whStoreGoods.queryStoreSkuPage");
			return whStoreSkuReDomainSupQueryResult;
		}


		whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(param);
		if (ListUtil.isNotEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
			// One map carries the tenant and the requester's member code, with `skuNo` overwritten
			// for each stock row; the first SKU found with goods type "00" marks the row with the
			// attribute label "平台".
			Map<String,Object> map = new HashMap<>();
			map.put("tenantCode",getTenantCode(request));
			map.put("memberCode",getTeananMemberCode(request));

			for (WhStoreSkuReDomain whStoreSkuReDomain : whStoreSkuReDomainSupQueryResult.getList()) {
				map.put("skuNo",whStoreSkuReDomain.getSkuNo());
				SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(map);

				if (ListUtil.isNotEmpty(rsSkuReDomainSupQueryResult.getList())) {
					RsSkuReDomain rsSkuReDomain = rsSkuReDomainSupQueryResult.getList().get(0);
					if ("00".equals(rsSkuReDomain.getGoodsType())) {
						whStoreSkuReDomain.setAttribute("平台");
					}
				}

				// The stock row's `storeFlag` is "0" when the owner's qualification name contains
				// "直营店" and "1" otherwise; the flag stays unset when no user is found.
				UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(whStoreSkuReDomain.getMemberBcode(), whStoreSkuReDomain.getTenantCode());

				if (null != userinfo) {
					if (StringUtils.isNotBlank(userinfo.getQualityQtypeName()) && userinfo.getQualityQtypeName().contains("直营店")) {
						whStoreSkuReDomain.setStoreFlag("0");
					} else {
						whStoreSkuReDomain.setStoreFlag("1");
					}
				}
			}
		}

		return whStoreSkuReDomainSupQueryResult;
	}

	/**
	 * Gated version of merged shipping: both `warehouseCode` and `skuCode` must be given, and the
	 * stock query built from this request must report a total of at least 1 before
	 * `sendManySgOccontractSendgoods` runs.
	 */
	@RequestMapping(value = "sendManySgOccontractSendgoodsPlus.json", name = "多订单合并发货验证版")
	@ResponseBody
	public HtmlJsonReBean sendManySgOccontractSendgoodsPlus(HttpServletRequest request, String paramStr,String warehouseCode,String skuCode) {

		if (StringUtils.isEmpty(warehouseCode) || StringUtils.isEmpty(skuCode)) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsPlus", "warehouseCode & skuCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选择仓库信息有误！");
		}

		SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = queryStoreSkuPageNew(request);
		long total = whStoreSkuReDomainSupQueryResult.getTotal();


		if (total >= 1) {
			return sendManySgOccontractSendgoods(request, paramStr);
		} else {
			logger.error(CODE + ".sendManySgOccontractSendgoodsPlus", "skuNub is error");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选择商品数量有误！");
		}


	}

	/**
	 * Merges several pool contracts into one shipment. Each submitted contract needs a bill code
	 * and goods, must exist in storage with goods, and must pass `checkContractNum`. The goods and
	 * totals are combined onto a copy of the first contract's properties and saved with one
	 * `sendSaveManyPoolSendgoods` call.
	 */
	@RequestMapping(value = "sendManySgOccontractSendgoods.json", name = "多订单合并发货")
	@ResponseBody
	public HtmlJsonReBean sendManySgOccontractSendgoods(HttpServletRequest request ,String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".sendManySgOccontractSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<SgOccontractReDomain> sgOccontractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgOccontractReDomain.class);

		BigDecimal sgNum = BigDecimal.ZERO;
		BigDecimal sgContractMoney = BigDecimal.ZERO;
		BigDecimal sgContractInMoney = BigDecimal.ZERO;
		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<>();
		SgOccontractReDomain sgOccontractRe = new SgOccontractReDomain();

		if (ListUtil.isEmpty(sgOccontractReDomainList)) {
			logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomainList", paramStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		logger.error("sgOccontractReDomainList----", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomainList));
		if (ListUtil.isNotEmpty(sgOccontractReDomainList)){
			for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
				if(StringUtils.isBlank(sgOccontractReDomain.getContractBillcode()) || ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomain", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
				}

				// The stored contract is looked up by tenant and bill code, and its goods are
				// indexed by SKU code together with its settlements by balance type. This map is
				// what `checkContractNum` matches lines, reads the deduction ratio and checks
				// remaining goods against.
				Map<String,Object> map = new HashMap<>();
				map.put("tenantCode",getTenantCode(request));
				map.put("contractBillcode", sgOccontractReDomain.getContractBillcode());
				SupQueryResult<SgOccontractReDomain> supQueryResult = sgOccontractService.queryOccontractReDomainPage(map);
				if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods", "supQueryResult is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
				}
				SgOccontractReDomain sgOccontractReDomain1 = supQueryResult.getList().get(0);
				if(ListUtil.isEmpty(sgOccontractReDomain1.getSgOccontractGoodsDomainList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods", "sgOccontractGoodsDomainList is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
				}
				Map<String,Object> map1 = new HashMap<>();
				for(SgOccontractGoodsDomain goodsDomain : sgOccontractReDomain1.getSgOccontractGoodsDomainList()) {
					map1.put(goodsDomain.getSkuCode(),goodsDomain);
				}
				if (null != sgOccontractReDomain1.getContractPaygmoney() && "".equals(sgOccontractReDomain1.getContractPaygmoney()) &&
						sgOccontractReDomain1.getContractPaygmoney().compareTo(BigDecimal.ZERO) > 0 ){
					map1.put("gPayMoney",sgOccontractReDomain1.getContractPaygmoney());
				}
				if (ListUtil.isNotEmpty(sgOccontractReDomain1.getSgOccontractSettlDomainList())){
					for (SgOccontractSettlDomain settlDomain : sgOccontractReDomain1.getSgOccontractSettlDomainList()){
						map1.put(settlDomain.getContractSettlBlance(),settlDomain);
					}
				}
				// Validation runs contract by contract, so a failure on a later contract returns
				// after `checkContractNum` has already run, refunds included, for the earlier
				// ones. Only a result whose `sysRecode` is the literal "error" stops the batch.
				HtmlJsonReBean htmlJson = checkContractNum(request, sgOccontractReDomain, map1);
				if ("error".equals(htmlJson.getSysRecode())) {
					return htmlJson;
				}

				sgOccontractReDomain.getSgOccontractGoodsDomainList().forEach(goodsDomain -> {
					logger.info("-------工厂,仓库====",goodsDomain.getGoodsProperty2()+","+goodsDomain.getWarehouseCode());
					if(StringUtils.isNotBlank(goodsDomain.getGoodsProperty2()) && StringUtils.isNotBlank(goodsDomain.getWarehouseCode())) {
						// `goodsProperty3` gets the warehouse code with every occurrence of
						// `goodsProperty2` removed, e.g. warehouse "F01WH3" with "F01" gives
						// "WH3"; lines missing either value are left as they are.
						String whCode = goodsDomain.getWarehouseCode().replace(goodsDomain.getGoodsProperty2(),"");
						goodsDomain.setGoodsProperty3(whCode);
					}
				});
				sgOccontractGoodsDomainList.addAll(sgOccontractReDomain.getSgOccontractGoodsDomainList());
				// The totals that `checkContractNum` wrote onto each submitted contract are added
				// up here, so that call must come first.
				sgNum = sgNum.add(sgOccontractReDomain.getGoodsNum());
				sgContractMoney = sgContractMoney.add(sgOccontractReDomain.getContractMoney());
				sgContractInMoney = sgContractInMoney.add(sgOccontractReDomain.getContractInmoney());
			}
		}

		try {
			// The merged record takes every property of the first submitted contract and then the
			// summed quantity and money. If the copy throws, the error is printed and the uncopied
			// record is still sent with its goods list.
			BeanUtils.copyAllPropertys(sgOccontractRe,sgOccontractReDomainList.get(0));
			sgOccontractRe.setGoodsNum(sgNum);
			sgOccontractRe.setContractMoney(sgContractMoney);
			sgOccontractRe.setContractInmoney(sgContractInMoney);
		} catch (Exception e) {
			e.printStackTrace();
		}

		sgOccontractRe.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);

		// The remark and supplier name for the merged shipment come from request parameters, not
		// from the JSON contracts.
		sgOccontractRe.setContractRemark(request.getParameter("sendgoodsRemark"));
		sgOccontractRe.setGoodsSupplierName(request.getParameter("goodsSupplierName"));

		HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSaveManyPoolSendgoods(sgOccontractRe);
		return htmlJsonReBean;
	}
		
	
}
