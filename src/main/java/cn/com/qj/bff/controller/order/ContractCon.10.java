package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户端订单服务-Con
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

	@Autowired
	private DdFalgSettingService ddFalgSettingService;
	
	@Autowired
	private UserService userService;

	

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
				discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());//计算优惠金额
				GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());//交易总额
				String memberBcode = ocContractGoodsDomain.getMemberBcode();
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
			contractStatisticsDomain.setSingleStoreProportion(singleStoreNum / storeNum); // 单品开店比例
		}else {
			contractStatisticsDomain.setSingleStoreProportion(0); // 单品开店比例
		}
		if(buyBackStore != 0 & storeNum != 0){
			contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / storeNum); // 回购店铺比例
		}else {		
			contractStatisticsDomain.setBuyBackStoreProportion(0); // 回购店铺比例
		}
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

    
    @RequestMapping(value = "saveContractpc.json", name = "增加订单服务配置汇率")
    public @ResponseBody
    HtmlJsonReBean saveContractpc(HttpServletRequest request, String orderDomainStr) {
    	logger.error("oc.contract.consaveContract.json----------", orderDomainStr + "                 参数");
    	HtmlJsonReBean htmlJsonReBean = this.createOrderpc(request, orderDomainStr, ContractType.CON.getCode());
    	return htmlJsonReBean;
    }
    
    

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
        if (null != param) {
        	param.put("order", true);
			param.put("fuzzy", true);
    	}
        logger.info("oc.contract.con","--------------------"+param.toString());
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageCom(request, null, param);
        ocContractReDomainSupQueryResult.getList();
        for (OcContractReDomain oc:ocContractReDomainSupQueryResult.getList()) {
            if(StringUtils.isNotBlank(oc.getPricesetCurrency())){
            	BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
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
					ddmap.put("flagSettingCode", "exchangerate");
					SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
					DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
					logger.info(ddFalgSettingReDomain.toString()+"111222");
					// 汇率
					oc.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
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
    
    @RequestMapping(value = "sendEcidedMoney.json", name = "判断金额是否够用")
    public @ResponseBody HtmlJsonReBean sendEcidedMoney(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.senDecidedMoney", "param is null");
			return null;
		}
		OcContractReDomain contract = ocContractService.getContract(Integer.valueOf(contractId));
		return ocContractService.sendEcidedMoney(contract);
    }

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

}
