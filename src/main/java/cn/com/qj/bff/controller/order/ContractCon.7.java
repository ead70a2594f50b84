package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private UserService userService;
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

    	if (param.containsKey("memberCode")) {
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>() {
				{
					put("tenantCode", getTenantCode(request));
					put("userinfoPhone", param.get("memberCode"));
				}
			});
			if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
				//存在用户数据
				param.put("memberBcode", org.apache.commons.lang3.StringUtils.join( umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item -> item.getUserinfoCode()).collect(Collectors.toList()), ","));
				param.remove("memberCode");
			}
		}
		SupQueryResult supQueryResult = this.queryContractPageCom(request,fileName,param);
		if(supQueryResult.getList()!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
			for (Object objSun : supQueryResult.getList()) {
				OcContractReDomain oc = (OcContractReDomain) objSun;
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

}
