package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.order.ExcelExportTemplate;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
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

/**
 * 类描述：合同
 *
 */
public class ContractComCon extends SpringmvnNewController {

	private static String CODE = "oc.contractcom.con";

	@Autowired
	protected OcContractService ocContractService;
	@Autowired
	private UserService userService;

	/**
	 * 分销商员工数据统计
	 * @param request
	 * @param map
	 * @return
	 */
	protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request, Map<String, Object> map) {
		logger.error(CODE + ".queryOcClorstDataStatistics", "================================分销商员工数据统计================================");
		if (map.get("userinfoCode") == null) {
			logger.error(CODE + ".queryOcClorstDataStatistics", "================================入参为空！userinfoCode->" + map.get("userinfoCode"));
			return null;
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = null;
		//查询诊所
		Map<String, Object> queryClinicMap = new HashMap<>();
		queryClinicMap.put("userinfoParentCode", map.get("userinfoCode"));//拼接分销商参数
		queryClinicMap.put("userinfoQuality", "service");//拼接服务机构参数
		queryClinicMap.put("fuzzy", true);
		umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryClinicMap);
		List<UmUserinfoReDomainBean> clinicAllList = new ArrayList<>();
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================umUserinfoReDomainBeanAllSupQueryResult===->" + umUserinfoReDomainBeanAllSupQueryResult);
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================umUserinfoReDomainBeanAllSupQueryResult.getList()===->" + umUserinfoReDomainBeanAllSupQueryResult.getList());
		if (umUserinfoReDomainBeanAllSupQueryResult != null && umUserinfoReDomainBeanAllSupQueryResult.getList() != null) clinicAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所===clinicAllList.size()->" + clinicAllList.size());
		logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所===clinicAllList->" + JsonUtil.buildNonEmptyBinder().toJson(clinicAllList));
		//查询下单诊所
		Integer orderClinicTotal = 0;
		//查询总牙医数
		Integer dentistsTotal = 0;
		//查询下单牙医数
		Integer orderDentistsTotal = 0;
		for (int i = 0; i < clinicAllList.size(); i++) {
			Map<String, Object> queryContractPageMap = new HashMap<>();
			queryContractPageMap.put("departCode", clinicAllList.get(i).getUserinfoCode());
			SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> contractReList = everyDayDataQueryResult.getList();
			if (!contractReList.isEmpty()) {
				//如果查询数据不为空,则下诊所+1
				orderClinicTotal += 1;
			}
			//查询下单牙医数
			Map<String, Object> queryDentistsMap = new HashMap<>();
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

			dentistsTotal += dentistsAllList.size();
			for (int j = 0; j < dentistsAllList.size(); j++) {
				Map<String, Object> queryContractDentistsMap = new HashMap<>();
				queryContractDentistsMap.put("employeeCode", dentistsAllList.get(j).getUserinfoCode());
				SupQueryResult<OcContractReDomain> dentistsQueryResult = ocContractService.queryContractPage(queryContractDentistsMap);
				List<OcContractReDomain> dsList = dentistsQueryResult.getList();
				if (!dsList.isEmpty()) {
					//如果查询数据不为空,则下牙医+1
					orderDentistsTotal += 1;
				}
			}
		}
		//查询订单总数
		Map<String, Object> queryContractTotalMap = new HashMap<>();
		queryContractTotalMap.put("companyCode", map.get("userinfoCode"));
		SupQueryResult<OcContractReDomain> totalQueryResult = ocContractService.queryContractPage(queryContractTotalMap);
		List<OcContractReDomain> contractTotalList = totalQueryResult.getList();
		BigDecimal orderPriceTotal = new BigDecimal(0);
		BigDecimal receivedAmountTotal = new BigDecimal(0);
		for (int i = 0; i < contractTotalList.size(); i++) {
			orderPriceTotal = orderPriceTotal.add(contractTotalList.get(i).getContractInmoney());
			//已签收
			if (contractTotalList.get(i).getDataState() == 4) {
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
		Map<String,Object>  countMoneyNew = ocContractService.getCountMoneyNew(map);
		OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
		Map<String,Object>  queryClinicMap = new HashMap<>();
		queryClinicMap.put("tenantCode",getTenantCode(request));
		if(map.get("companyCode") != null){
			queryClinicMap.put("userinfoParentCode",map.get("companyCode"));
		}
		if(map.get("departCode") != null){
			queryClinicMap.put("userinfoParentCode",map.get("departCode"));
		}
		if(queryClinicMap.get("userinfoParentCode") !=null){
			SupQueryResult<UmUserinfoReDomainBean>  umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryClinicMap);
			if(umUserinfoReDomainBeanAllSupQueryResult != null){
				//总牙医数  dentistsTotal
				ocClorstDataStatisticsDomain.setDentistsTotal(Integer.valueOf(umUserinfoReDomainBeanAllSupQueryResult.getTotal()+""));
				logger.info(CODE + ".queryOcClorstDataStatistics", "================================总牙医数->" + Integer.valueOf(umUserinfoReDomainBeanAllSupQueryResult.getTotal()+""));
			}
		}
		//订单总数orderTotal
		ocClorstDataStatisticsDomain.setOrderTotal((Integer)countMoneyNew.get("ocCountTools"));
		//订单总金额orderPriceTotal
		ocClorstDataStatisticsDomain.setOrderPriceTotal(null==countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));
		//实收金额总金额receivedAmountTotal
		ocClorstDataStatisticsDomain.setReceivedAmountTotal(null==countMoneyNew.get("sumMoney") ? BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumMoney").toString()));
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
		logger.info(CODE + ".queryOcDentistStatisticsData", "================================牙医数据统计================================");
		if (map.get("userinfoCode") == null) {
			logger.error(CODE + ".queryOcDentistStatisticsData", "================================入参为空！userinfoCode->" + map.get("userinfoCode"));
			return null;
		}
		//查询订单总数
		Map<String, Object> queryContractTotalMap = new HashMap<>();
		queryContractTotalMap.put("employeeCode", map.get("userinfoCode"));
		SupQueryResult<OcContractReDomain> totalQueryResult = ocContractService.queryContractPage(queryContractTotalMap);
		List<OcContractReDomain> contractTotalList = totalQueryResult.getList();
		BigDecimal orderPriceTotal = new BigDecimal(0);
		BigDecimal receivedAmountTotal = new BigDecimal(0);
		for (int i = 0; i < contractTotalList.size(); i++) {
			if(contractTotalList.get(i).getContractInmoney() !=null){
				orderPriceTotal = orderPriceTotal.add(contractTotalList.get(i).getContractInmoney());
				//已签收
				if (contractTotalList.get(i).getDataState() == 4  ) {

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
		String exportFlag = null!=param&&null!=param.get("exportFlag")?(String)param.get("exportFlag"):"false";
		String excelTemplate = null!=param&&null!=param.get("excelTemplate")?(String)param.get("excelTemplate"):"";//Excel模板
		if(Boolean.valueOf(exportFlag)){
			if(StringUtils.isBlank(fileName)){
				fileName="订单列表";
			}
			UserSession userSession = getUserSession(request);
			String userCode = null==userSession?"":userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<>();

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
				infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
			}

			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			logger.error(CODE + ".queryContractPageCom.1111",param+"=:="+infoMap);
			try {
				exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain",excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryContractPageCom.exportExcel", "导出异常！", e);
			}
			return null;
		}else{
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

		SupQueryResult<OcClinicReportDomain> supQueryResult = new SupQueryResult<>();
		map.put("userinfoQuality", "service");//拼接服务机构参数
		Map<String, Object> queryUserinfoPageMap = new HashMap<>();
		queryUserinfoPageMap.put("page", "1");// 第几页
		queryUserinfoPageMap.put("rows", "1"); // 每页多少条
		queryUserinfoPageMap.put("userinfoQuality", "group");//拼接集团机构参数
		queryUserinfoPageMap.put("fuzzy", true);
		queryUserinfoPageMap.put("tenantCode",getTenantCode(request));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);//查询所有
		if (null != umUserinfoReDomainBeanSupQueryResult && !ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			List<OcClinicReportDomain> list = new ArrayList<>();
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
				OcClinicReportDomain ocClinicReportDomain = new OcClinicReportDomain();
				//诊所 clinic
				ocClinicReportDomain.setClinic(umUserinfoReDomainBean.getUserinfoCompname());
				queryUserinfoPageMap.put("userinfoParentCode", umUserinfoReDomainBean.getUserinfoCode());
				SupQueryResult<UmUserinfoReDomainBean> umusr = userService.queryUserinfoPage(queryUserinfoPageMap);
				//牙医数dentistsTotal
				ocClinicReportDomain.setDentistsTotal(umusr.getTotal());
				//城市 city
				ocClinicReportDomain.setCity(umUserinfoReDomainBean.getCityName());
				//查询订单总数
				Map<String, Object> queryContractPageMap = new HashMap<>();
				queryContractPageMap.put("departCode", umUserinfoReDomainBean.getUserinfoCode());
				queryContractPageMap.put("tenantCode", map.get("tenantCode"));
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
				list.add(ocClinicReportDomain);
			}
			try {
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


}
