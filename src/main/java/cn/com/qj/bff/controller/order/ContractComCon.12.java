package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.da.DaOpsumOrderlistService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("unchecked")
public class ContractComCon extends SpringmvnNewController {

	private static String CODE = "oc.contractcom.con";
	@Autowired
	private OcShoppingService ocShoppingService;
	@Autowired
	private CtCustrelService ctCustrelService;
	@Autowired
	private OrgCompanyService orgCompanyService;//查询部门及成员基础域
	@Autowired
	private UserService userService;
	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;//钱包二期
	@Autowired
	private DaOpsumOrderlistService daOpsumOrderlistService;
	@Autowired
	private DdFalgSettingService ddFalgSettingService;//参数业务服务
	/**
	 * 成员及部门
	 * 
	 * @return
	 */
	public OrgUserBean getOrgUserRuleBean(String memberBcode, UserSession userSession, String companyCode,
			String tenantCode) {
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
		if (StringUtils.isNotBlank(memberBcode)) {// memberBcode不为空的情况下使用memberBcode查询
			// 查询用户归属信息
			SupQueryResult<CtCustrelReDomain> qcust = ctCustrelService.queryCustrelPage(getQueryMapParam("userinfoCode,tenantCode",
					memberBcode, tenantCode));
			logger.info(qcust.toString()+"12345");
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
				}
			}
			//如果是国际部用户则要用美元结算
			SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode", memberBcode, tenantCode));
			if (null != umUser) {
				if (ListUtil.isNotEmpty(umUser.getList())) {
					UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
					if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
						//获取美元汇率
						Map<String, Object> ddmap = new HashMap<>();
						ddmap.put("flagSettingCode", "exchangerate");
						SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
						DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
						logger.info(ddFalgSettingReDomain.toString()+"111222");
						logger.info(orgUserBean.toString()+"1111111");
						orgUserBean.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
					}
				}
			}

		}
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
		logger.info(CODE + ".queryOcCommissionStatisticsDomain","================================返佣数据统计================================");
		logger.info(CODE + ".queryOcCommissionStatisticsDomain","================================map->"+ JsonUtil.buildNonEmptyBinder().toJson(map)+ "================================");
		if(map.get("userinfoCode") == null || map.get("tenantCode") == null|| "".equals(map.get("userinfoCode").toString().trim())){
			logger.info(CODE + ".queryOcCommissionStatisticsDomain","请求参数为null或者为空");
			return null;
		}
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
		if("2".equals(type)){
			faccountType = "201";
		}
		List<VdFaccountInfo> vdFaccountInfos1 = vdFaccountOuterService.queryOuterFaccount(merchantCode, faccountType, tenantCode);
		if (ListUtil.isEmpty(vdFaccountInfos1)) {
			logger.error(CODE + ".vdFaccountInfos1.null", merchantCode + "====" + faccountType + "====" + tenantCode);
			return new BigDecimal(0);
		}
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
		if (StringUtils.isBlank(orderDomainList.get(0).getContractType())) {// 业务
			if (StringUtils.isBlank(contractType)) {// 参数
				contractType = ContractType.CON.getCode();
			}
			orderDomainList.get(0).setContractType(contractType);
		}if (StringUtils.isBlank(contractType)) {
			contractType = orderDomainList.get(0).getContractType();
		
		}
		
		TypeBean typeBean = ocShoppingService.getOcSetting(contractType, userSession.getTenantCode());
		// 人员信息部门信息
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			try {
				orgUserBean = getOrgUserBean(memberBcode, userSession, getCompanyCode(request), userSession.getTenantCode(), orderDomainList, typeBean);
			} catch (Exception e) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,e.getMessage());
			}
		}else {
			orgUserBean = getOrgUserBeanpc(userSession.getUserPcode(), userSession, null, userSession.getTenantCode());
		}
		//部门员工信息
		if (StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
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
		
		makeChannel(orderDomainList, request);
		return ocShoppingService.createOcOrderRule(orderDomainList, contractType, userSession, getProappCode(request),
				getOauthEnvCode(request), orgUserBean,contractProperty,memberBcode);
	}
	public OrgUserBean getOrgUserBeanpc(String memberBcode, UserSession userSession, String companyCode,
			String tenantCode) {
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
					if (null != umUser) {
						if (ListUtil.isNotEmpty(umUser.getList())) {
							UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
							if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
								//获取美元汇率
								Map<String, Object> ddmap = new HashMap<>();
								ddmap.put("flagSettingCode", "exchangerate");
								SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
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
	    if(date.contains("-")){  
	        date=date.replaceAll("-", "");  
	    }else{  
	        if(date.length()<6 || date.length()>10){  
	            System.out.println("日期错误！");  
	        }  
	    }  
	    int year = Integer.parseInt(date.substring(0, 4));  
	    int month = Integer.parseInt(date.substring(4, 6));  
	    Calendar cal = Calendar.getInstance();  
	    cal.set(Calendar.YEAR, year);  
	    cal.set(Calendar.MONTH, month-1);  
	    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));   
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
		map.put("tenantCode", getUserSession(request).getTenantCode());
		if(map.get("opsumCode") == null || "".equals(map.get("opsumCode"))){
			logger.info(CODE + ".queryDaopsumOrderListPageCon", "================================缺少必要参数！================================");
			return null;
		}
		return daOpsumOrderlistService.queryOpsumOrderListPage(map);
	}
}
