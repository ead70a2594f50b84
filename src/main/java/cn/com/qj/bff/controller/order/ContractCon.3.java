package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cm.CmFchannelBank;
import cn.com.qj.bff.domain.cm.CmFchannelBankconfig;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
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

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
	
	@Autowired
	private UserService userService;
	@Autowired
	private SgSendgoodsLogService sgSendgoodsLogService;

    @RequestMapping(value = "getContractByBillcode.json", name = "获取订单详情（sort=1）")
    @ResponseBody
    public OcContractReDomain getContractByBillcode(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param) || null == param.get("contractBillcode")) {
			logger.error("oc.contract.con.getContractByBillcode.param:", param);
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (userSession == null) {
			return null;
		}
		OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractByBillcode.ocContractReDomain:", "无此订单" + param);
			return null;
		}
		makeExpressCode(ocContractReDomain);
		makeContractReDomain(ocContractReDomain);
    	UmUserinfoReDomainBean userinfoReDomainBean=userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
    	if(null!= userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
    		ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
		}
    	String recaccount = "";
		CmFchannelBank cmFchannelBank = makeFchannelBank(ocContractReDomain.getFchannelCode(), userinfoReDomainBean);
		if (null != cmFchannelBank) {
			recaccount = cmFchannelBank.getBankCode();
			ocContractReDomain.setReceiptNo(recaccount);
		} else {
			recaccount = "000000000000";
			ocContractReDomain.setReceiptNo(recaccount);
			logger.error("web.pay.PayService收款账号数据为空");
		}
		// 租户会员可查看该订单
		if (userSession.getUserPcode().equals(getTeananMemberCode(request))) {
			return ocContractReDomain;
		} else if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {
			// 校验属于当前用户
			return ocContractReDomain;
		}
		return null;
    }

	/**
     * 根据支付方式和用户信息，选择匹配的收款账号配置
     * @param fchannelCode
     * @param userinfoDomainBean
     * @return
     */
	private CmFchannelBank makeFchannelBank(String fchannelCode, UmUserinfoDomainBean userinfoDomainBean) {
		if(StringUtils.isBlank(fchannelCode) || null == userinfoDomainBean) {
			logger.error("web.pay.PayService.makeCmFchannelBack","is null");
			return null;
		}
		List<CmFchannelBank> cmFchannelBankList=DisUtil.getMapListJson("Fchannel_bank",fchannelCode+"-"+userinfoDomainBean.getTenantCode(),CmFchannelBank.class);
		logger.error("web.pay.PayService.cmFchannelBankList","ddMap"+JsonUtil.buildNormalBinder().toJson(cmFchannelBankList)+"CACHE_KEY_BANK"+"Fchannel_bank"+"fchannelCode"+fchannelCode+"tenantCode"+userinfoDomainBean.getTenantCode());
		if(ListUtil.isEmpty(cmFchannelBankList)){
			return null;
		}
		boolean falg=false;
		for(CmFchannelBank cmFchannelBank:cmFchannelBankList){
			List<CmFchannelBankconfig> whUserwhConfDomainList=cmFchannelBank.getCmFchannelBankconfigList();
			falg=makeCheckConf(userinfoDomainBean, whUserwhConfDomainList);
			logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank.falg","umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(userinfoDomainBean));
			if(falg){
				logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank",JsonUtil.buildNormalBinder().toJson(cmFchannelBank));
				return cmFchannelBank;
			}
		}
		return null;
	}
	
	private boolean makeCheckConf(UmUserinfoDomainBean umUserinfoDomainBean,List<CmFchannelBankconfig> cmFchannelBankconfigList){
		if(null == umUserinfoDomainBean||ListUtil.isEmpty(cmFchannelBankconfigList)){
			return false;
		}
		boolean falg = false;
		if(ListUtil.isNotEmpty(cmFchannelBankconfigList)){
			Map<String, List<String>> map = null;
			map = makeWhUserwhConf(cmFchannelBankconfigList);
			logger.error(".makeCheckConf"+map+".umUserinfoDomainBean"+JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
			if(checkConf(map, umUserinfoDomainBean)){
				falg = true;
				return falg;
			}
			
		}
		return falg;
	}
	
	private Map<String, List<String>> makeWhUserwhConf(
			List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		if(ListUtil.isEmpty(cmFchannelBankconfigList)){
			return null;
		}
		Map<String, List<String>> map=new HashMap<String, List<String>>();
		List<String> list;
		for(CmFchannelBankconfig cmFchannelBankconfig:cmFchannelBankconfigList){
			if(StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigTerm())){
				cmFchannelBankconfig.setFchannelBankconfigTerm("=");
			}
			list=map.get(cmFchannelBankconfig.getFchannelBankconfigKey()+"|"+cmFchannelBankconfig.getFchannelBankconfigTerm());
			if(null==list){
				list=new ArrayList<String>();
				map.put(cmFchannelBankconfig.getFchannelBankconfigKey()+"|"+cmFchannelBankconfig.getFchannelBankconfigTerm(), list);
			}
			list.add(cmFchannelBankconfig.getFchannelBankconfigValue());
		}
		return map;
	}
	private boolean checkConf(Map<String, List<String>> map,Object obj){
		if(null==map||map.isEmpty()){
			return true;
		}
		boolean flag=true;
		String term="";
		String key="";
		for(String keys:map.keySet()){
			String[] keyStr=keys.split("\\|");
			if(null==keyStr||keyStr.length==0){
				continue;
			}
			key=keyStr[0];
			if(keyStr.length>1){
				term =keyStr[1];
			}
			Object objValue=BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList=map.get(keys);
			if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0){
				String[] otrs = objValue.toString().split("\\,");
				for(String o :otrs){
					if(cond(valueList, term, o)){
						break;
					}
				}
			}else{
				if(!cond(valueList, term, objValue)){
					flag=false;
					break;
				}
			}
		}
		return flag;
	}
	
	private boolean cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term="=";
		}
		boolean flag=true;
		String value=valueList.get(0);
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("!=".equals(term)){
			if(null==objValue){
				objValue="";
			}
			if(valueList.contains(objValue.toString())){
				flag=false;
			}
		}else{
			if(null==objValue){
				objValue="";
			}
			if(!valueList.contains(objValue.toString())){
				flag=false;
			}
		}
		return flag;
	}
    
    private void makeContractReDomain(OcContractReDomain ocContractReDomain) {
    	if(null == ocContractReDomain) {
    		return;
    	}
    	BigDecimal contractSendnum = BigDecimal.ZERO;
    	BigDecimal contractSendnumMoney = BigDecimal.ZERO;
		BigDecimal contractOremoney = BigDecimal.ZERO;
    	List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
    	if(ListUtil.isNotEmpty(goodsList)) {
    		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
				if(null != ocContractGoodsDomain.getContractGoodsSendnum()) {
					contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());
					contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()));
					contractOremoney=contractOremoney.add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
				}
			}
    	}
    	ocContractReDomain.setContractSendnum(contractSendnum);
		ocContractReDomain.setContractOremoney(contractOremoney);
    	ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);
	}

	/**
     * 补全物流单号，物流名称
     */
	private void makeExpressCode(OcContractReDomain ocContractReDomain) {
		if (ListUtil.isEmpty(ocContractReDomain.getPackageList())) {
			return;
		}
		for (OcPackageDomain ocPackageDomain : ocContractReDomain.getPackageList()) {
			if(StringUtils.isNotBlank(ocPackageDomain.getExpressCode())) {
				continue;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("tenantCode", ocContractReDomain.getTenantCode());
			map.put("contractBillcode", ocPackageDomain.getContractBillcode());
			SupQueryResult<SgSendgoodsLogReDomain> queryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
			if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
				return;
			}
			SgSendgoodsLogReDomain sgSendgoodsLogReDomain = getSgSendgoodsLogReDomain(queryResult.getList());
			if (null == sgSendgoodsLogReDomain) {
				return;
			}
			ocPackageDomain.setExpressCode(sgSendgoodsLogReDomain.getExpressCode());
			ocPackageDomain.setExpressName(sgSendgoodsLogReDomain.getExpressName());
			ocPackageDomain.setPackageBillno(sgSendgoodsLogReDomain.getPackageBillno());
			ocPackageDomain.setPackageMode(sgSendgoodsLogReDomain.getPackageMode());
		}
	}

	/**
	 * 返回第一个带物流编码和物流单号的记录,如果都没有,那么返回null
	 */
	private SgSendgoodsLogReDomain getSgSendgoodsLogReDomain(List<SgSendgoodsLogReDomain> sendgoodsLogReDomainList) {
		if (ListUtil.isEmpty(sendgoodsLogReDomainList)) {
			return null;
		}
		for (SgSendgoodsLogReDomain sgSendgoodsLogReDomain : sendgoodsLogReDomainList) {
			if (StringUtils.isNotBlank(sgSendgoodsLogReDomain.getExpressCode())
					&& StringUtils.isNotBlank(sgSendgoodsLogReDomain.getPackageBillno())) {
				return sgSendgoodsLogReDomain;
			}
		}
		return null;
	}
    
    
	@RequestMapping(value = "getContractByCodeNo.json", name = "获取订单详情（不校验登录者）")
	@ResponseBody
	public OcContractReDomain getContractByCodeNo(HttpServletRequest request) {
		Map<String, Object> param = getMemberBcodeQueryMapParams(request);
		UserSession userSession = getUserSession(request);
		String fileName = "销售维度(订单)";
		param.put("excelTemplate", "dimension");
		if (userSession == null) {
			return null;
		}
		OcContractReDomain ocContractReDomain = queryContractPageComes(request,fileName,param);
		return ocContractReDomain;
	}

	@RequestMapping(value = "getContractByCodeForGroup.json", name = "团长获取订单详情")
	@ResponseBody
	public OcContractReDomain getContractByCodeForGroup(HttpServletRequest request) {
		Map<String, Object> param = getQueryMapParams(request);
		return getContractByCodeCom(request, param);
	}

	@RequestMapping(value = "getContractByCodeByPlat.json", name = "获取订单详情(平台)")
	@ResponseBody
	public OcContractReDomain getContractByCodeByPlat(HttpServletRequest request) {
		Map<String, Object> param = getQueryMapParams(request);
		return getContractByCodeCom(request, param);
	}

	@RequestMapping(value = "getContractByCodeForService.json", name = "服务获取订单详情")
	@ResponseBody
	public OcContractReDomain getContractByCodeForService(HttpServletRequest request) {
		Map<String, Object> param = getQueryMapParams(request);
		return getContractByCodeCom(request, param);
	}


	/**
	 * 修改订单的应付金额（subMoney）
	 */
	@RequestMapping(value = "updateContractSubMoney.json", name = "修改价格")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoney(Integer contractId, String subMoney, String remark) {
		if (contractId == null || StringUtils.hasBlank(new String[]{subMoney, remark})) {
			logger.error("oc.contract.con.saveContracNext", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}


	/**
     * 同步订单状态
     */
    @RequestMapping(value = "syncContractState.json", name = "同步等待订单状态")
	@ResponseBody
    public HtmlJsonReBean syncContractState(HttpServletRequest request,String contractBillcode){
		return getContrant(request, contractBillcode,-1,1);
	}
    
    @RequestMapping(value = "syncContractBatchState.json", name = "批次号同步等待订单状态")
   	@ResponseBody
       public HtmlJsonReBean syncContractBatchState(HttpServletRequest request,String contractBbillcode){
    	if(StringUtils.isBlank(contractBbillcode)){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单批号为空");
    	}
   		return syncContractBatchStateCom(request, contractBbillcode);
   	}
    /**
     * 同步订单支付状态
     */
	@RequestMapping(value = "syncContractPayState.json", name = "同步等待订单支付状态")
	@ResponseBody
	public HtmlJsonReBean syncContractPayState(HttpServletRequest request,String contractBillcode,String contractSubCode){
		return syncContractPayStateCom(request, contractBillcode,contractSubCode);
	}
    @RequestMapping(value = "syncContractBatchPayState.json", name = "批次号同步等待订单支付状态")
	@ResponseBody
    public HtmlJsonReBean syncContractBatchPayState(HttpServletRequest request,String contractBbillcode){
    	if(StringUtils.isBlank(contractBbillcode)){
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单批号为空");
    	}
   		return syncContractBatchPayStateCom(request, contractBbillcode);
   	}

	/**
	 * 确认是否付款
	 */
	@RequestMapping(value = "checkContractPay.json", name = "确定是否支出成功")
	@ResponseBody
	public HtmlJsonReBean checkContractPay(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isEmpty(contractBillcode)) {
			logger.error("oc.contract.con.checkContractPay", "contractBillcode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return checkContractPayCom(request, contractBillcode);
	}



    /**
     * 修改包裹物流信息
     */
    @RequestMapping(value = "updateShippedPackageExpress.json", name="修改已发货物流信息")
    @ResponseBody
	public HtmlJsonReBean updateShippedPackageExpress(HttpServletRequest request,Integer packageId,PackageExpressDomain packageExpress) {
        if(packageExpress == null || StringUtils.hasBlank(new String[]{packageExpress.getPackageBillno(), packageExpress.getExpressCode()}) || packageId == null){
            logger.error("oc.contract.con.updatePackageExpress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		return updateShippedPackageExpressCom(request,packageId,packageExpress);
    }


    /**
     * 确认签收
     */
    @RequestMapping(value = "receiving.json", name = "确认签收")
    @ResponseBody
	public HtmlJsonReBean receiving(HttpServletRequest request, String contractBillcode, Integer packageId){
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.receiving", "param is null");
		}
		return confirmReceive(request,contractBillcode,packageId);
	}

    
    /**
     * 确认签收
     */
    @RequestMapping(value = "confirmReceive.json", name = "确认签收")
    @ResponseBody
	public HtmlJsonReBean confirmReceive(HttpServletRequest request, String contractBillcode, Integer packageId){
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceive", "param is null");
		}
		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_3, true);
	}
    
    
    
    /**
     * 确认收款
     */
    @RequestMapping(value = "confirmReceivable.json", name = "确认收款")
    @ResponseBody
	public HtmlJsonReBean confirmReceivable(HttpServletRequest request,String contractBillcode) {
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceive.contractBillcode", "param is null");
		}
		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
	}

	/**
	 * 批量计算物流费用
	 * @param request
	 * @param paramStr 计算参数（JSON数组）
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "calculateFreightFareBatch.json", name = "批量计算物流费用")
	public HtmlJsonReBean calculateFreightFareBatch(HttpServletRequest request,String paramStr){
		if (StringUtils.isBlank(paramStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareBatchCom(request, paramStr, null);
	}
    
	@ResponseBody
	@RequestMapping(value = "calculateFreightFare.json", name = "计算物流费用")
	public HtmlJsonReBean calculateFreightFare(HttpServletRequest request,String shoppingGoodsIdStr, String skuIdStr, String areaCode){
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
			logger.error("oc.contract.con.calculateFreightFare", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode, null);
	}

}
