package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pte.PteBalanceamtReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.pte.PteBalanceamtService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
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
	private OcShoppingService ocShoppingService;
	@Autowired
	private UserService userService;
	@Autowired
	private OcRefundService ocRefundService;
	@Autowired
	private PteBalanceamtService pteBalanceamtService;

	/**
	 * 分销商/员工报表
	 */
	protected SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request, Map<String, Object> map){
		logger.info(CODE + ".queryOcDistributorEmployeeReport", "================================分销商/员工报表================================");
		logger.info(CODE + ".queryOcDistributorEmployeeReport", "================================map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");

		Map<String, Object> queryUserinfoPageMap = new HashMap<>();
		queryUserinfoPageMap.put("userinfoQuality", "retailer");
		queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
		queryUserinfoPageMap.put("userinfoCode", map.get("companyCode"));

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

		List<OcDistributorEmployeeReportDomain> list = new ArrayList<>();
		for(int i=0; i<umUserinfoReDomainBeanList.size(); i++){
			OcDistributorEmployeeReportDomain ocDistributorEmployeeReportDomain = new OcDistributorEmployeeReportDomain();
			ocDistributorEmployeeReportDomain.setDistributorName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());

			//牙科诊所
			Map<String, Object> clinicMap = new HashMap<>();
			clinicMap.put("userinfoQuality", "service");
			clinicMap.put("tenantCode", map.get("tenantCode"));
			clinicMap.put("userinfoParentCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());

			clinicMap.put("fuzzy",true);
			SupQueryResult<UmUserinfoReDomainBean> umClinicSupQueryResult = userService.queryUserinfoPage(clinicMap);

			List<UmUserinfoReDomainBean> umClinicBeanList = new ArrayList<>();
			if(umClinicSupQueryResult != null && umClinicSupQueryResult.getList()!=null) {
				umClinicBeanList = umClinicSupQueryResult.getList();
			}
			ocDistributorEmployeeReportDomain.setClinicTotal(umClinicBeanList.size());

			//牙医
			if(umClinicBeanList.isEmpty()){
				ocDistributorEmployeeReportDomain.setDentistTotal(0);
			}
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
				dentistTotal += umDentistBeanList.size();
				ocDistributorEmployeeReportDomain.setDentistTotal(dentistTotal);

			}

			//订单信息
			Map<String, Object> queryContractPageMap = new HashMap<>();
			queryContractPageMap.put("companyCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("tenantCode", map.get("tenantCode"));

			SupQueryResult<OcContractReDomain>  ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();

			ocDistributorEmployeeReportDomain.setOrderTotal(ocContractReDomainList.size());
			ocDistributorEmployeeReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
			ocDistributorEmployeeReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList,map.get("tenantCode").toString()));

			ocDistributorEmployeeReportDomain.setEffectivePriceTotal(ocDistributorEmployeeReportDomain.getOrderPriceTotal().subtract(ocDistributorEmployeeReportDomain.getRefundPriceTotal()));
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
		logger.info(CODE + ".queryOcDentalReport", "================================牙医报表================================");
		logger.info(CODE + ".queryOcDentalReport", "================================map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");

		Map<String, Object> queryUserinfoPageMap = new HashMap<>();
		queryUserinfoPageMap.put("userinfoQuality", "group");
		queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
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

		Map<String, Object> queryUserinfoPageAllMap = new HashMap<>();
		queryUserinfoPageAllMap.put("tenantCode", map.get("tenantCode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
		List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();

		if(map.get("departCode") != null){
			for (Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator(); iterator.hasNext(); ) {
				UmUserinfoReDomainBean next = iterator.next();

				Boolean flag = true;
				for(int i=0; i<userinfoAllList.size(); i++){
					if(next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())){
						if(userinfoAllList.get(i).getUserinfoCode().equals(map.get("departCode"))) {
							flag = false;
							break;
						}
					}
				}

				if(flag) {
					iterator.remove();
				}
			}
		}

		List<OcDentalReportDomain> list = new ArrayList<>();
		for(int i=0; i<umUserinfoReDomainBeanList.size(); i++){
			OcDentalReportDomain ocDentalReportDomain = new OcDentalReportDomain();

			ocDentalReportDomain.setType(umUserinfoReDomainBeanList.get(i).getQualityQtypeName());
			//牙医姓名
			ocDentalReportDomain.setName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());

			//诊所名称
			for(int j=0; j<userinfoAllList.size(); j++){
				if(userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())){
					ocDentalReportDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
					break;
				}
			}

			//订单信息
			Map<String, Object> queryContractPageMap = new HashMap<>();
			queryContractPageMap.put("employeeCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("tenantCode", map.get("tenantCode"));

			SupQueryResult<OcContractReDomain>  ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();

			ocDentalReportDomain.setOrderTotal(ocContractReDomainList.size());
			ocDentalReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
			ocDentalReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList,map.get("tenantCode").toString()));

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

		BigDecimal refundPriceTotal = new BigDecimal(0);
		for(int j=0; j<ocContractReDomainList.size(); j++){
			Map<String, Object> queryRefundPageMap = new HashMap<>();
			queryRefundPageMap.put("contractBillcode", ocContractReDomainList.get(j).getContractBillcode());
			queryRefundPageMap.put("tenantCode", tenantCode);

			SupQueryResult<OcRefundReDomain>  ocRefundReDomainSupQueryResult = ocRefundService.queryRefundPage(queryRefundPageMap);

			List<OcRefundReDomain> ocRefundList = ocRefundReDomainSupQueryResult.getList();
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

		Map<String, Object> pteBalanceamtMap = new HashMap<>();
		pteBalanceamtMap.put("memberCode", memberCode);
		pteBalanceamtMap.put("tenantCode", tenantCode);

		SupQueryResult<PteBalanceamtReDomain>  pteBalanceamtReDomainSupQueryResult = pteBalanceamtService.queryBalanceamtPage(pteBalanceamtMap);

		List<PteBalanceamtReDomain> list = pteBalanceamtReDomainSupQueryResult.getList();

		BigDecimal pteBalanceamtPriceTotal = new BigDecimal(0);
		for(PteBalanceamtReDomain pteBalanceamtReDomain : list){
			pteBalanceamtPriceTotal = pteBalanceamtPriceTotal.add(pteBalanceamtReDomain.getBalanceAllamount());
		}

		return pteBalanceamtPriceTotal;
	}

	/**
	 * 订单总额
	 */
	private BigDecimal getPriceTotal(List<OcContractReDomain> ocContractReDomainList){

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
			logger.error(CODE + ".createOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<OrderDomain> orderDomainList = (List<OrderDomain>) JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
		if (null == orderDomainList || orderDomainList.isEmpty()) {
			logger.error(CODE + ".createOrder", "orderDomainStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".createOrder", "UserSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// 订单中未设置合同类型时,使用传入的合同类型
		if (StringUtils.isBlank(orderDomainList.get(0).getContractType())) {
			// 未传合同类型时订单为一般
			if (StringUtils.isBlank(contractType)) {
				contractType = ContractType.CON.getCode();
			}
			orderDomainList.get(0).setContractType(contractType);
		}
		// 未传合同类型时以订单为准
		if (StringUtils.isBlank(contractType)) {
			contractType = orderDomainList.get(0).getContractType();
		}

		TypeBean typeBean = ocShoppingService.getOcSetting(contractType,userSession.getTenantCode());
		/** 订单信息 */
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			orgUserBean = getOrgUserRuleBean(memberBcode,
					userSession, getCompanyCode(request), userSession.getTenantCode());
		} else {
			try {
				orgUserBean = getOrgUserBean(userSession.getUserPcode(),
						userSession, null, userSession.getTenantCode(),orderDomainList,typeBean);
			} catch (Exception e) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
			}
		}
		if(StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
			orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
			orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
		}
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
		if (StringUtils.isBlank(appmanageIcode)) {
			appmanageIcode = getProappCode(request);
		}

		return ocShoppingService.createOcOrderRule(orderDomainList, contractType, userSession,
                appmanageIcode, getOauthEnvCode(request), orgUserBean, contractProperty,memberBcode);
	}

}
