package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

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

	@RequestMapping(value = "getContractCForAt.json", name = "获取订单服务信息--竞价")
	@ResponseBody
	public OcContractReDomain getContractCForAt(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}
		return getContractCom(contractId);
	}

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
	@RequestMapping(value = "getContractCForUser.json", name = "查看订单详情")
	@ResponseBody
	public OcContractReDomain getContractCForUser(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}
		return getContractCom(contractId);
	}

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
    @RequestMapping(value = "queryAllUserOcConsumeBigDataPage.json", name = "客户订单消费数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(HttpServletRequest request) {
        return queryAllUserOcConsumeBigDataPageCom(request);
    }

    @RequestMapping(value = "queryAllOcConsumeBigDataByDay.json", name = "平台总销售数据统计")
    @ResponseBody
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(HttpServletRequest request) {
        return queryAllOcConsumeBigDataByDayCom(request);
    }

    @RequestMapping(value = "queryAllOcConsumeBigDataForSellerPage.json", name = "卖方销售数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(HttpServletRequest request) {
        return queryAllOcConsumeBigDataForSellerPageCom(request);
    }

    @RequestMapping(value = "getOrderInvUrl.json", name = "获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrl(HttpServletRequest request) {
        return getOrderInvUrlCom(request);
    }
    @RequestMapping(value = "getOrderInvUrlForPlat.json", name = "平台获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrlForPlat(HttpServletRequest request) {
        return getOrderInvUrlForPlatCom(request);
    }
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

	@RequestMapping(value = "updateContractUserinfoCode.json", name = "批量核销提货码")
	@ResponseBody
	public HtmlJsonReBean updateContractUserinfoCode(HttpServletRequest request, String contractBillcodes,
			String userinfoCode) {
		return updateContractUserinfoCodeCom(request, contractBillcodes, userinfoCode);
	}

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

	@RequestMapping(value = "queryContractPageByGroup.json", name = "搜索订单列表-团长")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByGroup(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		paramMap.put("memberCcode", getMerchantCode(request));
		return ocContractService.queryContractPageBySearchParam(paramMap);
	}

	@RequestMapping(value = "queryContractPageByMember.json", name = "搜索订单列表-用户")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByMember(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapBuyParam(request);
		return ocContractService.queryContractPageBySearchParam(paramMap);
	}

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

	protected SupQueryResult<OcContractReDomain> queryContractPageComHy(HttpServletRequest request,String fileName, Map<String, Object> paramMap) {
		String exportFlag  = null != paramMap && null != paramMap.get("exportFlag") ? (String) paramMap.get("exportFlag") : "false";
		String excelTemplate = null != paramMap && null != paramMap.get("excelTemplate") ? (String) paramMap.get("excelTemplate") : "";
		String template = null != paramMap && null != paramMap.get("template") ? (String) paramMap.get("template") : "";
		boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			if(StringUtils.isBlank(fileName)) {
				fileName = "订单列表";
			}
			UserSession userSession = getUserSession(request);
			String userCode = null == userSession ? "" : userSession.getUserCode() ;
			Map<String , Object> infoMap = new HashMap<>();
			if (StringUtils.isBlank(template) && StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate))
				infoMap.put("headMap", ExcelExportTemplate.covertOrderStrHeadExcelParam());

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
				exportComExcel(request,paramMap,infoMap,"oc.contract.queryContractReDomainModelNewPage",excelTemplate);
			} catch (Exception e) {
				logger.error("oc.contract.con.queryContractPageComHy.exportExcel", "导出异常！", e);
			}
			return null;
		} else {
			return ocContractService.queryContractNewPageReDomain(paramMap);
		}
	}
	
}
