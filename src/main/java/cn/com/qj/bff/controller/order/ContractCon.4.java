package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon{
	
	
	@RequestMapping(value = "CaExistence.json", name = "CA存在时") 
	@ResponseBody
	public HtmlJsonReBean CaExistence(HttpServletRequest request, String contractBillcode, String CallbackURL)
			throws Exception {
		if(StringUtils.isBlank(CallbackURL)){
			logger.info("oc.contract.con.CaExistence","CallbackURL is===-==="+contractBillcode);
		}
		if(StringUtils.isBlank(contractBillcode)){
			logger.info("oc.contract.con.CaExistence","contractBillcode is==-==="+contractBillcode);
		}
		return caExistenceCom(request, contractBillcode, CallbackURL);
	}
	
	
	@RequestMapping(value = "queryContractPagePlatBuild.json", name = "查询平台房屋订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlatBuild(HttpServletRequest request){
		Map<String, Object> param = assemMapMemberParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	
	@RequestMapping(value = "updateContractStatePlatBuild.json", name = "更新订单服务状态(平台房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStatePlatBuild(HttpServletRequest request, String contractId,
													   Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState==null){
			logger.error("oc.contract.con.updateContractStatePlatBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sendContractNextCom(request,Integer.valueOf(contractId), oldDataState, false);
	}
	/**
	 * 
	 * 功能：确认收款-平台房屋
	 * @param request
	 * @param contractBillcode
	 * @return
	 *
	 */
	@RequestMapping(value = "confirmReceivablePlatBuild.json", name = "确认收款（平台房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivablePlatBuild(HttpServletRequest request, String contractBillcode){
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceivablePlatBuild.contractBillcode", "param is null");
		}
		return this.sendContractNextCom(request,contractBillcode, OcContractService.dataState_1, false);
	}
	
	@RequestMapping(value = "queryContractPagNew.json", name = "新订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagNew(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryContractNewPageReDomain(param);
	}
	
	@RequestMapping(value = "queryContractPageBuiMats.json", name = "全渠道订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMats(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	@RequestMapping(value = "queryContractPageBuiMatsBymem.json", name = "全渠道订单服务分页列表过滤当前登录者") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymem(HttpServletRequest request){
		UserSession userSession = this.getUserSession(request);
		if(null==userSession){
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("memberCcode", userSession.getUserPcode());
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 门店查看自己的全渠道订单
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractStorePage.json", name = "门店查看全渠道订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractStorePage(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = this.getUserSession(request);
		if(null==userSession){
			return null;
		}
		if(null!=param){
			param.put("memberCcode", userSession.getUserPcode());
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}

	@RequestMapping(value = "queryContractStoreForBalance.json", name = "门店查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractStoreForBalance(HttpServletRequest request){
		UserSession userSession = this.getUserSession(request);
		if(null==userSession){
			return null;
		}
		return queryContractPlatForBalanceCom(request, userSession.getUserPcode());
	}
	@RequestMapping(value = "queryContractPlatForBalance.json", name = "中台查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractPlatForBalance(HttpServletRequest request, String memberCcode){
		if(StringUtils.isBlank(memberCcode)){
			return null;
		}
		return queryContractPlatForBalanceCom(request, memberCcode);
	}

	@RequestMapping(value = "queryContractMyPage.json", name = "查看自己全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractMyPage(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = this.getUserSession(request);
		if(null==userSession){
			return null;
		}
		if(null!=param){
			param.put("memberCode", userSession.getUserPcode());
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}


	/**
	 * 全渠道建材-修改快递单号
	 * @param request
	 * @param packageId
	 * @param packageExpress
	 * @return
     */
	@RequestMapping(value = "updateShippedPackageExpressBuiMat.json", name = "修改已发货物流信息(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBuiMat(HttpServletRequest request, Integer packageId,
															PackageExpressDomain packageExpress) {
		if(packageExpress ==null || StringUtils.hasBlank(packageExpress.getPackageBillno(), packageExpress.getExpressCode())){
			logger.error("oc.contract.con.updateShippedPackageExpressBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if(packageId ==null){
			logger.error("oc.contract.con.updateShippedPackageExpressBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateShippedPackageExpressCom(request, packageId ,packageExpress);
	}

	/**
	 * 修改订单实付金额
	 * @return
     */
	@RequestMapping(value = "updateContractSubMoneyBuiMat.json", name = "修改价格(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBuiMat(Integer contractId, String subMoney, String remark) {
		if(contractId == null || StringUtils.hasBlank(subMoney, remark)){
			logger.error("oc.contract.con.updateContractSubMoneyBuiMat", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}

	/**
	 * 更新订单服务状态
	 * @param contractId 订单服务ID
	 * @return
     */
	@RequestMapping(value = "updateContractStateBuiMat.json", name = "运营端取消待支付订单")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuiMat(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
	}


	/**
	 * 更新订单服务状态
	 * @param contractId 订单服务ID
	 * @return
	 */
	@RequestMapping(value = "updateContractStateClose.json", name = "运营端预售订单确认关闭")
	@ResponseBody
	public HtmlJsonReBean updateContractStateClose(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.updateContractStateClose", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_2);
	}
	/**
	 * 修改待支付运费订单状态
	 * @param contractId 订单服务ID
	 * @return
	 */
	@RequestMapping(value = "updateContractFreightState.json", name = "运营端取消待支付运费订单")
	@ResponseBody
	public HtmlJsonReBean updateContractFreightState(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
	}

	/**
	 * 线下支付，修改订单状态
	 * @param contractId
	 * @return
     */
	@RequestMapping(value = "offlinePayContractStateBuiMat.json", name = "线下支付，修改订单状态(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBuiMat(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.offlinePayContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
	}

	
	@RequestMapping(value = "queryContractPageBuild.json", name = "全渠道房屋订单服务分页列表") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuild(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	
	@RequestMapping(value = "updateContractStateBuild.json", name = "更新订单服务状态(全渠道房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuild(String contractId, Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState==null){
			logger.error("oc.contract.con.updateContractStateBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);
	}
	
	/**
	 * 
	 * 功能：确认收款-全渠道房屋
	 * @param request
	 * @param contractBillcode
	 * @return
	 *
	 */
	@RequestMapping(value = "confirmReceivableBuild.json", name = "确认收款（全渠道房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivableBuild(HttpServletRequest request, String contractBillcode){
		if(StringUtils.isBlank(contractBillcode)){
			logger.info("oc.contract.con.confirmReceivableBuild.contractBillcode", "param is null");
		}
		return this.sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
	}
	
	
	
	@RequestMapping(value = "queryContractPageBySg.json", name = "查询商家订单服务分页列表(一键发货)") 
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBySg(HttpServletRequest request){
		Map<String, Object> param = assemMapMemberParam(request);
		String fileName="销售维度(商品)"; 
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "dimensionGoods");
		}
		return queryContractPageCom(request, fileName, param);
	}
	
	
	@RequestMapping(value = "updateContractSubMoneyBySg.json", name = "修改价格(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBySg(Integer contractId, String subMoney, String remark) {
		if(contractId == null || StringUtils.hasBlank(subMoney, remark)){
			logger.error("oc.contract.con.updateContractSubMoneyBySg", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}
	
	@RequestMapping(value = "updateContractStateBySg.json", name = "更新订单服务状态(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBySg(HttpServletRequest request, String contractId,
												  Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState==null){
			logger.error("oc.contract.con.updateContractStateBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sendContractNextCom(request,Integer.valueOf(contractId), oldDataState, false);
	}
	/**
	 * 
	 * 功能：线下支付，修改订单状态
	 * @param request
	 * @param contractId
	 * @return
	 *
	 */
	@RequestMapping(value = "offlinePayContractStateBySg.json", name = "线下支付，修改订单状态(一键发货)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBySg(HttpServletRequest request, Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.offlinePayContractStateBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sendContractNextCom(request,Integer.valueOf(contractId), 1, false);
	}

	@RequestMapping(value = "updateShippedPackageExpressBySg.json", name = "修改已发货物流信息(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBySg(HttpServletRequest request, String contractBillcode, String packageBillno
			,String packageMode,String expressCode,String expressName) {
		if(StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(packageBillno)
				|| StringUtils.isEmpty(expressCode)|| StringUtils.isEmpty(packageMode)){
			logger.error("oc.contract.con.updateShippedPackageExpressBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sendContractNext(request, contractBillcode);
	}


	/**
	 * 根据商品获取对应的优惠卷 与 memberBcode无关
	 * @param request
	 * @param pmContractGoodsDomainListStr
	 * @param contractPmode
	 * @return
     */
	@RequestMapping(value = "queryUserConByGoods.json", name = "根据商品获取对应的优惠卷")
	@ResponseBody
	public List<PmUserCouponReDomain> queryUserConByGoods(HttpServletRequest request,
			String pmContractGoodsDomainListStr, String contractPmode) {
		if(StringUtils.isBlank(pmContractGoodsDomainListStr)){
			logger.error("oc.contract.con.queryUserConByGoods", "param is null");
			return null;
		}
		return queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, null, contractPmode);
	}

	/**
	 * 根据商品获取对应的优惠券 与 运营端
	 * @param request
	 * @param pmContractGoodsDomainListStr
	 * @param contractPmode
	 * @param memberBcode
	 * @return
	 */
	@RequestMapping(value = "queryUserConByGoodsByBus.json", name = "运营端根据商品获取用户对应的优惠卷")
	@ResponseBody
	public List<PmUserCouponReDomain> queryUserConByGoodsByBus(HttpServletRequest request,
													   String pmContractGoodsDomainListStr, String contractPmode,String memberBcode) {
		if(StringUtils.isBlank(pmContractGoodsDomainListStr)||StringUtils.isBlank(memberBcode)){
			logger.error("oc.contract.con.queryUserConByGoodsByBus", "param is null");
			return null;
		}
		return queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, memberBcode, contractPmode);
	}


	/**
	 * 查询竞拍订单--个人
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForAt.json", name = "查询竞拍订单--个人")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForAt(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			return null;
		}
		param.put("memberCcode", userSession.getUserPcode());
		param.put("tenantCode",getTenantCode(request));
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 查询竞拍订单--所有
	 * @param request
	 * @return
     */
	@RequestMapping(value = "queryContractForPaasAt.json", name = "查询竞拍订单--所有")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPaasAt(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}


	/**
	 * 查询竞拍订单--平台所有
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForPaasPlatformAt.json", name = "查询竞拍订单--平台所有")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformAt(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "ag");
			param.put("childFlag", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 订单导出--Pg
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForPgWrite.json", name = "订单导出--Pg")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPgWrite(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "pg");
			param.put("childFlag", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 订单导出--分销商
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForRetailerWrite.json", name = "订单导出--分销商")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForRetailerWrite(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "retailer");
			param.put("childFlag", true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 获取竞拍订单信息 -平台所有
	 */
	@RequestMapping(value = "getContractForPaasPlatformAt.json", name = "获取订单服务信息--平台所有")
	@ResponseBody
	public OcContractReDomain getContractForPaasPlatformAt(String contractId){
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}
		return getContractCom(contractId);
	}

	/**
	 * 获取竞拍订单信息 - 个人
	 */
	@RequestMapping(value = "getContractForAt.json", name = "获取订单服务信息--个人")
	@ResponseBody
	public OcContractReDomain getContractForAt(String contractId){
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}
		return getContractCom(contractId);
	}

	/**
	 * 获取竞拍订单信息 - 所有
	 */
	@RequestMapping(value = "getContractForPaasAt.json", name = "获取订单服务信息--所有")
	@ResponseBody
	public OcContractReDomain getContractForPaasAt(String contractId){
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.getContract", "param is null");
			return null;
		}

		return getContractCom(contractId);
	}
}
