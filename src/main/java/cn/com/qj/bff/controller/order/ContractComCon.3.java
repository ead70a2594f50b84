package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.order.ExcelExportTemplate;
import cn.com.qj.bff.domain.order.FareBean;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {
	private static String CODE = "oc.contractcom.con";
	@Autowired
    protected OcContractService ocContractService;
    @Autowired
    protected OcContractEngineService ocContractEngineService;
	public HtmlJsonReBean sendContractNextCom(HttpServletRequest request,  String contractBillcode,Integer dateState,boolean buy){
    	if(StringUtils.isBlank(contractBillcode)||null==dateState){
    		logger.info(CODE+".sendContractNextCom", "param is null");
    	}
    	String tenantCode = getTenantCode(request);
    	Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", contractBillcode,tenantCode);
    	OcContractReDomain contract = ocContractService.getContractOneByCode(getContractMap);
    	if(contract==null){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单不存在");
    	}
    	if(buy&&(!getUserSession(request).getUserPcode().equals(contract.getMemberBcode()))){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"user");
    	}
    	if(dateState!=contract.getDataState()){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单状态异常");
    	}
		return sendContractNext(request, contractBillcode);
    	
    }
	public HtmlJsonReBean calculateFreightFareBatchCom(HttpServletRequest request, String paramStr,String memberBcode) {
    	if (StringUtils.isBlank(paramStr)) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
    	}
    	List<FareBean> fareBeanList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, FareBean.class);
    	if (ListUtil.isEmpty(fareBeanList)) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据为空");
    	}
    	String areaCode = null;
    	String shoppingGoodsIdStr = null;
    	String skuIdStr = null;
    	BigDecimal fare = new BigDecimal(0);
    	BigDecimal fare_temp = new BigDecimal(0);
    	HtmlJsonReBean htmlJsonReBean = null;
		for (FareBean fareBean : fareBeanList) {
			areaCode = fareBean.getAreaCode();
			if (StringUtils.isNotBlank(fareBean.getShoppingGoodsIdStr())) {
				shoppingGoodsIdStr = fareBean.getShoppingGoodsIdStr();
				skuIdStr = null;
			} else {
				shoppingGoodsIdStr = null;
				skuIdStr = fareBean.getSkuIdStr();
			}
			htmlJsonReBean = this.calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode,memberBcode);
			if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
				fare_temp = (BigDecimal)htmlJsonReBean.getDataObj();
				fare = fare.add(fare_temp);
			} else {
				logger.error(CODE+".calculateFreightFareBatch", "param is null");
				return htmlJsonReBean;
			}
		}
		return new HtmlJsonReBean(fare);
	}
	public HtmlJsonReBean calculateFreightFareCom(HttpServletRequest request, String shoppingGoodsIdStr,
			String skuIdStr, String areaCode,String memberBcode) {
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
			logger.error(CODE+".calculateFreightFare", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
		}
		List<Integer> shoppingGoodsIdList = null;
		List<SkuDomain> skuIdList = null;
		if (StringUtils.isNotBlank(shoppingGoodsIdStr)) {
			shoppingGoodsIdList = JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
		} else {
			skuIdList = JsonUtil.buildNormalBinder().getJsonToList(skuIdStr, SkuDomain.class);
			if (null == skuIdList || skuIdList.isEmpty()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数异常");
			}
		}
		//校验登录
		UserSession userSession = getUserSession(request);
		if(userSession == null)  {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未登录");
		}
		OcContractDomain ocContractDomain = new OcContractDomain();
		ocContractDomain.setMemberBcode(StringUtils.isBlank(memberBcode)?userSession.getUserPcode():memberBcode);
		ocContractDomain.setTenantCode(getTenantCode(request));
		BigDecimal fare = null;
		try {
			fare = ocContractService.getFreightFare(ocContractService.makeContractGoodsDomainList("", shoppingGoodsIdList, skuIdList, ocContractDomain, null), areaCode);
		} catch (Exception e) {
			logger.error(CODE+".calculateFreightFare.ex", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,e.getMessage());
		}
		logger.info(CODE+".calculateFreightFare.json"+fare);
		return new HtmlJsonReBean(fare);
	}
    protected HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode){
    	if(StringUtils.isEmpty(contractBillcode)){
    		logger.error(CODE+".sendContractNext", "contractBillcode is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
    	}
    	
    	String tenantCode = getTenantCode(request);
    	Map<String, Object> map=getQueryMapParams(request);
    	map.remove("tenantCode");
    	map.remove("contractBillcode");
		return ocContractEngineService.sendContractNext(contractBillcode, tenantCode, map);
    	
    }
    
	public HtmlJsonReBean caExistenceCom(HttpServletRequest request, String contractBillcode, String CallbackURL) throws Exception  {
 
 
    	if (StringUtils.isBlank(CallbackURL)) {
    		 logger.info(CODE + ".CaExistenceCom", "CallbackURL is===-===" + contractBillcode);
    	}
    	if (StringUtils.isBlank(contractBillcode)) {
    		 logger.info(CODE + ".CaExistenceCom", "contractBillcode is==-===" + contractBillcode);

    	}
    	UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		String  tenanrCode = getTenantCode(request);
		return ocContractService.CaFollowupoperation(contractBillcode, userCode,CallbackURL,tenanrCode);
    	

    }
    
	protected OcContractReDomain queryContractPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
		String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");
		// 1,导出
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			Map<String, Object> infoMap = new HashMap<String, Object>();
			UserSession userSession = getUserSession(request);
			String userCode = (null == userSession) ? "" : userSession.getUserCode();
			if (StringUtils.isNotBlank(excelTemplate) && "dimension".equals(excelTemplate)) {
				infoMap.put("headMap", ExcelExportTemplate.covertDimensionOrderHeadExcelParam());
			}
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			logger.info(CODE + ".queryContractPageComse.1111", param + "=:=" + infoMap + excelTemplate);
			try {
				exportComExcel(request, param, infoMap, "oc.contract.getContractByCode", excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryContractPageComsee.exportExcel", "导出异常！", e);
			}
			return null;
		}
		return ocContractService.getContractByCode(param);
	}
	protected SupQueryResult<OcContractReDomain> queryContractPageCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
		makeDefPage(param);
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
		// 模板标识
		String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");
		//1,导出
		Boolean flag = Boolean.valueOf(exportFlag);
		if(flag){
			if(StringUtils.isBlank(fileName)){
				fileName="订单列表";//文件名
			}
			UserSession userSession=getUserSession(request);
			String userCode = (null == userSession) ? "" : userSession.getUserCode();
			Map<String,Object> infoMap = new HashMap<String,Object>();
			infoMap.put("fileName", fileName);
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
				infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
			}
			infoMap.put("userCode", userCode);
			logger.info(CODE + ".queryContractPageCom.1111", param + "=:=" + infoMap);
			try {
				exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain",excelTemplate);
				
	    	} catch (Exception e) {
	    		logger.error(CODE+".queryContractPageCom.exportExcel","导出异常！",e);
	    		}
			return null;
		}
		logger.error(CODE+".queryContractPageCom.query", param.toString());
		return ocContractService.queryContractPageReDomain(param);
	}
	/**新版订单查询，导出时异步执行**/
	protected SupQueryResult<OcContractReDomain> queryContractPageNewCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
		makeDefPage(param);
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
		// 模板标识
		String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");
		//1,导出
		Boolean flag = Boolean.valueOf(exportFlag);
		if(flag){
			if(StringUtils.isBlank(fileName)){
				fileName="订单列表";//文件名
			}
			UserSession userSession=getUserSession(request);
			String userCode = (null == userSession) ? "" : userSession.getUserCode();
			Map<String,Object> infoMap = new HashMap<String,Object>();
			infoMap.put("fileName", fileName);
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
				infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
			}
			infoMap.put("userCode", userCode);
			logger.error(CODE + ".queryContractPageCom.query", param.toString());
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
			return null;
		}
		
		logger.error(CODE+".queryContractPageCom.query", param.toString());
		return ocContractService.queryContractNewPageReDomain(param);
	}

}
