package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinckDataDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {
	private static String CODE = "oc.contractcom.con";
	@Autowired
    protected OcContractService ocContractService;
	
	@Autowired
    private UserService userService;
	
	protected SupQueryResult<OcClinicRankingDomain> queryCityClinicRankingCom(HttpServletRequest request,Map<String, Object> map,UserSession userSession) {
		final String METHOD_NAME = ".queryCityClinicRankingCom";
		SupQueryResult<OcClinicRankingDomain> supQueryResult = new SupQueryResult<OcClinicRankingDomain>();
		//根据传进来的code查询用户所属城市信息
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserInfoByUserinfoCode(userSession.getUserPcode(),getTenantCode(request));
		List<OcClinicRankingDomain> list = new ArrayList<OcClinicRankingDomain>();
		//对象判空
		if(null == umUserinfoReDomainBean || StringUtils.isEmpty(umUserinfoReDomainBean.getCityName())) {
			logger.error(CODE + METHOD_NAME + ".umUserinfoReDomainBean.null",userSession.getUserPcode());
			return supQueryResult;
		}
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
			Map<String, Object> queryContractPageMap = new HashMap<String, Object>();
			OcClinicRankingDomain ocClinicRankingDomain = new OcClinicRankingDomain();
			//拿到诊所code去查询合同表中该诊所当月订单总额
			queryContractPageMap.put("departCode", userinfoReDomainBean.getUserinfoCode());
			queryContractPageMap.put("tenantCode", map.get("tenantCode"));
			String firstDayByMonth = getFirstDayByMonth(DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
			queryContractPageMap.put("gmtCreate", firstDayByMonth);
			Map<String, Object> countMoneyNew = ocContractService.getCountMoneyNew(queryContractPageMap);
			ocClinicRankingDomain.setSalesAmount(null == countMoneyNew.get("sumMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumMoney").toString()));
			ocClinicRankingDomain.setClinic(userinfoReDomainBean.getUserinfoCompname());
			ocClinicRankingDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));
			list.add(ocClinicRankingDomain);
		}
		/**
		 * 对list集合进行排序
		 */
		Collections.sort(list,new Comparator<OcClinicRankingDomain>(){
			@Override
	        public int compare(OcClinicRankingDomain o1, OcClinicRankingDomain o2) {
				return o2.getSalesAmount().compareTo(o1.getSalesAmount());
	        }
		});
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
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		Date start = null;
		Date end = null;
		try {
			start =  sf.parse(date1);
			end = sf.parse(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		List<String> result = new ArrayList<String>();
		Calendar tempStart = Calendar.getInstance();
		tempStart.setTime(start);
		tempStart.add(Calendar.DATE, -1);
		tempStart.add(Calendar.DAY_OF_YEAR, 1);

		Calendar tempEnd = Calendar.getInstance();
		tempEnd.setTime(end);
		tempEnd.add(Calendar.DATE, 1);
		while (tempStart.before(tempEnd)) {
		    result.add(sf.format(tempStart.getTime()));
		    tempStart.add(Calendar.DAY_OF_YEAR, 1);
		}
		return result;
		}
	
	protected SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionCom(HttpServletRequest request,Map<String, Object> map) {
		String METHOD_NAME = ".queryBusinessDimensionCom";
		logger.info(CODE + METHOD_NAME,JsonUtil.buildNonEmptyBinder().toJson(map));
		Map<String, Object> queryUserinfoPageMap = new HashMap<String, Object>();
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
		if (map.get("cityCode") == null) {
			queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
		}
		else {
			queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
		}
		queryUserinfoPageMap.put("fuzzy",true);
		//根据城市查询符合条件的集合
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
		List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<UmUserinfoReDomainBean>();
		if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null) {
			umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
		}
		//将所有用户查出来
		Map<String, Object> queryUserinfoPageAllMap = new HashMap<String, Object>();
		queryUserinfoPageAllMap.put("tenantCode", map.get("tenantCode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
		List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();
		
		logger.info(CODE + METHOD_NAME,"========================根据供应商/员工排除前->"+umUserinfoReDomainBeanList.size());
		/**
		 * 遍历集合，根据供应商或员工对集合进行排除
		 */
		if (map.get("companyCode") != null) {
			Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator();
			while(iterator.hasNext()){
				UmUserinfoReDomainBean next = iterator.next();
				for (int i = 0; i < userinfoAllList.size(); i++) {
					if (next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())) {
						Boolean flag = true;
						for (int j = 0; j < userinfoAllList.size(); j++) {
							if (userinfoAllList.get(i).getUserinfoParentCode().equals(userinfoAllList.get(j).getUserinfoCode()) && userinfoAllList.get(j).getUserinfoCode().equals(map.get("companyCode"))) {
								flag = false;
								break;
							}
						}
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
			if (map.get("firstSaleStartDate") == null) {
				map.put("firstSaleStartDate", sf.format(new Date())+" 00:00:00");
			}
			if (map.get("firstSaleEndDate") == null) {
				map.put("firstSaleEndDate", sf.format(new Date())+" 23:59:59");
			}
			
			// 得到迭代器
			Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator();
			while(iterator.hasNext()){
				UmUserinfoReDomainBean next = iterator.next();
				Map<String, Object> queryContractPageMap = new HashMap<String, Object>();
				UmUserinfoReDomainBean umUserinfoReDomainBean = getParentUmUserinfoReDomainBean(next, userinfoAllList);
				if (umUserinfoReDomainBean !=null) {
					queryContractPageMap.put("companyCode",umUserinfoReDomainBean.getUserinfoCode());
				}
				queryContractPageMap.put("departCode", next.getUserinfoParentCode());
				queryContractPageMap.put("employeeCode", next.getUserinfoCode());
				queryContractPageMap.put("tenantCode", map.get("tenantCode"));
				//查询该经销商/员工首次销售日期
				SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
				List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
				OcContractReDomain firstSaleOrder = getFirstSaleOrder(ocContractReDomainList);
				if (firstSaleOrder == null) {
					logger.info(CODE + METHOD_NAME,"========================firstSaleOrder->null");
					//如果该合同不存在将此条从集合中删除
					iterator.remove();
					continue;
				}
				try {
					logger.info(CODE + METHOD_NAME,"========================时间->"+firstSaleOrder.getGmtCreate());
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
		for (int i = 0; i < umUserinfoReDomainBeanList.size(); i++) {
			logger.info(CODE + METHOD_NAME,"===================getUserinfoParentCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoParentCode()+"===getUserinfoCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			Map<String, Object> queryContractPageMap = new HashMap<String, Object>();
			UmUserinfoReDomainBean umUserinfoReDomainBean = getParentUmUserinfoReDomainBean(umUserinfoReDomainBeanList.get(i), userinfoAllList);
			if (umUserinfoReDomainBean !=null) {
				queryContractPageMap.put("companyCode",umUserinfoReDomainBean.getUserinfoCode());
			}
			queryContractPageMap.put("departCode", umUserinfoReDomainBeanList.get(i).getUserinfoParentCode());
			queryContractPageMap.put("employeeCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("tenantCode", map.get("tenantCode"));
			logger.info(CODE + METHOD_NAME,"========================按照注册时间段查询");
			if (map.get("startDate") == null && map.get("endDate") == null) {
				logger.info(CODE + METHOD_NAME,"========================按照首次销售时间段查询");
				queryContractPageMap.put("gmtCreateQstart", map.get("firstSaleStartDate"));
				queryContractPageMap.put("gmtCreateQend", map.get("firstSaleEndDate"));
			}
			//查询当前客户合同
			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
			//-------------------------------------------------------取当前客户每天总额和数量start------------------------------------------
			//遍历合同求总额
			BigDecimal price = new BigDecimal(0);
			for (int j = 0; j < ocContractReDomainList.size(); j++) {
				price = price.add(ocContractReDomainList.get(j).getDataBmoney());
			}
			//业绩金额筛选
			if (map.get("salesAmountStrat") != null && map.get("salesAmountEnd") != null) {
				if(price.compareTo(new BigDecimal(map.get("salesAmountStrat").toString())) == -1 || price.compareTo(new BigDecimal(map.get("salesAmountEnd").toString())) == 1) {
					continue;
				}
			}else if (map.get("salesAmountStrat") != null && map.get("salesAmountEnd") == null) {
				if(price.compareTo(new BigDecimal(map.get("salesAmountStrat").toString())) == -1) {
					continue;
				}
			}else if (map.get("salesAmountStrat") == null && map.get("salesAmountEnd") != null) {
				if(price.compareTo(new BigDecimal(map.get("salesAmountEnd").toString())) == 1) {
					continue;
				}
			}
			
			//取出开始和结束时间之间的每一天
			List<String> everyDayList = null;
			if (map.get("startDate") == null && map.get("endDate") == null) {
				everyDayList = getBetweenDates(map.get("firstSaleStartDate").toString(), map.get("firstSaleEndDate").toString());
			}else {
				everyDayList = getBetweenDates(map.get("startDate").toString(), map.get("endDate").toString());
			}
			List<OcClinckDataDomain> ocClinckDataDomainList = new ArrayList<OcClinckDataDomain>();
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
			queryContractPageMap.put("gmtCreateQend", null);
			SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> nowDataList = everyDayDataQueryResult.getList();
			OcContractReDomain firstSaleOrder = getFirstSaleOrder(nowDataList);
			//-------------------------------------------------------找第一条合同created_time end------------------------------------------
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			/**
			 * 把当前用户所需数据封装
			 */
			OcBusinessDimensionDomain ocBusinessDimensionDomain = new OcBusinessDimensionDomain();
			ocBusinessDimensionDomain.setSalesAmount(price);
			ocBusinessDimensionDomain.setRegistrationDate(sf.format(umUserinfoReDomainBeanList.get(i).getGmtCreate()));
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
				if (userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())) {
					for (int k = 0; k < userinfoAllList.size(); k++) {
						if (userinfoAllList.get(k).getUserinfoCode().equals(userinfoAllList.get(j).getUserinfoParentCode())) {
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
					ocBusinessDimensionDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
					break;
				}
			}
			list.add(ocBusinessDimensionDomain);
		}
		SupQueryResult<OcBusinessDimensionDomain> supQueryResult = new SupQueryResult<OcBusinessDimensionDomain>();
		try {
			BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;

	}
	
	private UmUserinfoReDomainBean getParentUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean,List<UmUserinfoReDomainBean> userinfoAllList){
		final String METHOD_NAME = "getParentUmUserinfoReDomainBean";
		UmUserinfoReDomainBean ub = null;
		for (int j = 0; j < userinfoAllList.size(); j++) {
			//找到供应商下面的诊所，说明此员工属于该供应商
			if (umUserinfoReDomainBean.getUserinfoParentCode().equals(userinfoAllList.get(j).getUserinfoCode())) {
				for (int k = 0; k < userinfoAllList.size(); k++) {
					if (userinfoAllList.get(j).getUserinfoParentCode().equals(userinfoAllList.get(k).getUserinfoCode())) {
						ub = userinfoAllList.get(k);
						break;
					}
				}
				break;
			}
		}
		return ub;
	}
	
	private OcContractReDomain getFirstSaleOrder(List<OcContractReDomain> ocContractReDomains){
		if (ocContractReDomains.isEmpty()) {
			return null;
		}
		Collections.sort(ocContractReDomains, new Comparator<OcContractReDomain>() {
			@Override
	        public int compare(OcContractReDomain o1,OcContractReDomain o2) {
				return o1.getGmtCreate().compareTo(o2.getGmtCreate());
	        }
		});
		return ocContractReDomains.get(0);
	}

}
