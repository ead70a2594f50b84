package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract",name = "用户端订单服务")
public class ContractCon extends ContractComCon {

	@Autowired
	private DdFalgSettingService ddFalgSettingService;
	@Autowired
	private UserService userService;
	@Autowired
	private CmChannelClearService cmChannelClearService;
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
		if(null==ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocShoppingDomain");
		}
		OrderDomain orderDomain = new OrderDomain();
		try {
			BeanUtils.copyAllPropertys(orderDomain, ocShoppingDomain);
		} catch (Exception e) {
		}
		logger.info("oc.contract.con.saveOrder","orderDomain"+JsonUtil.buildNormalBinder().toJson(orderDomain)+"ocShoppingDomain"+JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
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
			packageDomain.setContractGoodsList((List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocShoppingpackgeDomain.getShoppingGoodsList()), OcContractGoodsDomain.class));
		}
		Map<String,Object> map = new HashMap<>();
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
		orderDomain.setContractTypepro("08");
		List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
		orderDomainList.add(orderDomain);
		map.put("contractType",orderDomain.getContractType());
		OrgUserBean orgUserBean = null;
		try {
			orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HtmlJsonReBean htmlJsonReBean = ocContractService.createOcOrder(orderDomainList, orderDomain.getContractType(), userSession, getProappCode(request), getOauthEnvCode(request),orgUserBean,null);
		if(null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
			return htmlJsonReBean;
		}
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
			String contractType = null==param.get("contractType")?null:(String) param.get("contractType");
			if(StringUtils.isBlank(contractType)) {
				param.put("contractType","00,06,26,30");
			}

			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPageReDomain(param);
			List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
			if (ListUtil.isEmpty(list)) {
				logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
				return null;
			}
			logger.error("oc.contract.con.queryContractPageCom.list.size", list.size());
			Map queryCmMap = new HashMap();
			for (OcContractReDomain ocContractReDomain : list) {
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



}
