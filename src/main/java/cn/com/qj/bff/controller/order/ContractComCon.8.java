package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcClinckDataDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.order.MatrixToImageWriter;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.itextpdf.text.pdf.qrcode.ErrorCorrectionLevel;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MD5Util;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings({"unchecked" })
public class ContractComCon extends SpringmvnNewController {

    private static String CODE = "oc.contractcom.con";

	
	@Autowired
	protected OcContractService ocContractService;

	 @Autowired
	 private UserService userService;
	
	/***
	 * 获取订单发票二维码
	 */
	public HtmlJsonReBean getOrderInvUrlForPlatCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param)) {
			this.logger.error(CODE + ".getOrderInvUrl.param.null", "param is null");
			return new HtmlJsonReBean("error", "param is null");
		}
		if (StringUtils.isBlank((String) param.get("memberCcode"))) {
			this.logger.error(CODE + ".getOrderInvUrl.memberCcode.null", "param is null");
			return new HtmlJsonReBean("error", "memberCcode is null");
		}

		Map<String, Object> queryUserinfoMap = new HashMap<String, Object>();
		queryUserinfoMap.put("userinfoCode",  param.get("memberCcode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReResult = userService.queryUserinfoPage(queryUserinfoMap);
		if (ListUtil.isEmpty(umUserinfoReResult.getList())) {
			this.logger.error(CODE + ".getOrderInvUrl.queryUserinfoPage.null", "shop is null");
			return new HtmlJsonReBean("error", "shop is null");
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReResult.getList().get(0);
		String shopId = umUserinfoReDomainBean.getUserinfoOcode();
		if (StringUtils.isBlank(shopId)) {
			this.logger.error(CODE + ".getOrderInvUrl.shopId.null", param.get("memberCcode"));
			return new HtmlJsonReBean("error", "shopId is null");
		}

		// 获取二维码链接地址
		String requestUrl = "";
		String requestKey = "";
		String tenantCode=this.getTenantCode(request);
		if (StringUtils.isNotBlank(tenantCode)) {
			requestKey=tenantCode.concat("-").concat("SSURL").concat("-").concat("requestOrderInvUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", requestKey);

		}
		if (StringUtils.isBlank(requestUrl)) {
			this.logger.error(CODE + ".getOrderInvUrl.getRequestUrl", "获取地址为空！！！key："+requestKey+",tenantCode:"+tenantCode);
			return new HtmlJsonReBean("error", "requestUrl is null");
		}
		// 获取店铺密钥
		String orderInvSecretKey =tenantCode.concat("-").concat("SS_SECRET").concat("-").concat( shopId);
		String shopScreact = SupDisUtil.getMap("DdFalgSetting-key", orderInvSecretKey);

		if (StringUtils.isBlank(shopScreact)) {
			this.logger.error(CODE + ".getOrderInvUrl.SupDisUtil.null", "shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}

		if (StringUtils.isBlank(shopScreact)) {
			this.logger.error(CODE + ".getOrderInvUrl.shopScreact.null", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		String[] split = shopScreact.split("-");
		if (null == split || split.length != 2) {
			this.logger.error(CODE + ".getOrderInvUrl.shopScreact.split", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		String key = split[0];
		String secret = split[1];

		String ddh = shopId + param.get("contractBillcode").toString();
		String je = param.get("dataBmoney").toString();

		if (StringUtils.isBlank(key) || StringUtils.isBlank(secret)) {
			// 不在日志中输出密钥内容
			this.logger.error(CODE + ".getOrderInvUrl.key or secret.null", key + "-" + (StringUtils.isBlank(secret) ? secret : "******"));
			return new HtmlJsonReBean("error", "key or secret is null");
		}
		if (StringUtils.isBlank(secret)) {
			this.logger.error(CODE + ".getOrderInvUrl.secretMap.null", shopId + ":shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}

		String md5_2 = MD5Util.MD5(key + ddh + MD5Util.MD5(secret+ddh)+je);
		String url = requestUrl + "?k=" + key + "," +ddh + "," + je + "," + md5_2 + ",$";
		this.logger.info(CODE + ".getOrderInvUrlForPlatCom.url", url);

		String text = "";
		// 生成二维码
		try {
			
			int width = 120; // 二维码图片宽度
			int height = 120; // 二维码图片高度
			String widthStr =  (String) param.get("width");
			if (StringUtils.isNotBlank(widthStr)) {
				width = Integer.valueOf(widthStr);
			}
			String heightStr = (String) param.get("height");
			if (StringUtils.isNotBlank(heightStr)) {
				height = Integer.valueOf(heightStr);
			}

			QRCodeWriter qrCodeWriter = new QRCodeWriter();			
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			hints.put(EncodeHintType.MARGIN, 0);	
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);			
			BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			MatrixToImageWriter.writeToStream(bitMatrix, "PNG", outputStream);
			text = Base64.encodeBase64String(outputStream.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		this.logger.info(CODE + ".getOrderInvUrlForPlatCom.text", text);
		return new HtmlJsonReBean(text);
	}
	
	/**
	 * 校验提货码和订单状态后推进合同
	 */
	public HtmlJsonReBean updateContractDelcodeCom(final HttpServletRequest request,final String contractBillcode, final String contractDelcode) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
			this.logger.error(CODE + ".updateContractDelcodeCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", this.getTenantCode(request));
	    OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(param);
        if (null == ocContractReDomain) {
            this.logger.error(CODE + ".updateContractDelcodeCom.ocContractReDomain", param.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
        } else if (!contractDelcode.equals(ocContractReDomain.getContractDelcode())) {//与订单提货码不同时，再与买家的userinfoUcode比对
	    	UmUserinfoReDomainBean umUserinfoReDomainBean = userService
	    			.getUserinfoByCode(ocContractReDomain.getMemberBcode(), this.getTenantCode(request));
	    	if(null == umUserinfoReDomainBean){
	            this.logger.error(CODE + ".updateContractDelcodeCom.umUserinfoReDomainBean", contractDelcode);
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
	    	}else if(!contractDelcode.equals(umUserinfoReDomainBean.getUserinfoUcode())){
	            this.logger.error(CODE + ".updateContractDelcodeCom.userinfoUcode", contractDelcode);
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
	    	}
        }
        if(3 != ocContractReDomain.getDataState()){
            this.logger.error(CODE + ".updateContractDelcodeCom.dataState", ocContractReDomain.getDataState());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
        }
		//推进合同
		return ocContractService.sendContractNext(contractBillcode, this.getTenantCode(request), null);
	}
	/**
	 * 校验多个合同（逗号分隔）后逐个推进
	 */
	public HtmlJsonReBean updateContractUserinfoCodeCom(final HttpServletRequest request,final String contractBillcodes, final String userinfoCode) {

		if (StringUtils.isBlank(contractBillcodes) || StringUtils.isBlank(userinfoCode)) {
			this.logger.error(CODE + ".updateContractUserinfoCodeCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		//订单校验
		UserSession userSession=this.getUserSession(request);
		if (null == userSession) {
			logger.error(CODE+".queryContractForUserBySupplierCode.userSession","userSession is null");
			return null;
		}
		for(String contractBillcode:getcodeStrList(contractBillcodes)){
			Map<String, Object> param = new HashMap<String, Object>();
	        param.put("contractBillcode", contractBillcode);
	        param.put("tenantCode", this.getTenantCode(request));
	       param.put("userinfoCode", userinfoCode);
		    OcContractReDomain contractByCode = ocContractService.getContractByCode(param);
	        if (null == contractByCode) {
	            this.logger.error(CODE + ".updateContractUserinfoCodeCom.contractByCode", contractByCode);
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号有误");
	        } else if(3 != contractByCode.getDataState()){
	            this.logger.error(CODE + ".updateContractUserinfoCodeCom.dataState", contractByCode.getDataState());
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
	        }else if(!userSession.getUserPcode().equals(contractByCode.getGoodsSupplierCode())){
	            this.logger.error(CODE + ".updateContractUserinfoCodeCom.goodsSupplierCode", contractByCode.getGoodsSupplierCode());
	            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "配送商有误");
	        }
		}
		for(String contractBillcode:getcodeStrList(contractBillcodes)){
			 //按订单号逐个推进
			ocContractService.sendContractNext(contractBillcode, this.getTenantCode(request), null);

		}
		return new HtmlJsonReBean();
	}
    protected List<String> getcodeStrList(String codesStr) {
        String[] codeStr = codesStr.split(",");
        List<String> codeList = new ArrayList<String>();
        for(String code:codeStr){
        	codeList.add(code);
        }
		return codeList;
    }
    
	/***
	 * 更新订单状态
	 * @param contractId
	 * @param dataState
	 * @param oldDataState 不为空时需与当前状态一致
	 * @return
	 */
	public HtmlJsonReBean updateContractStateExtendCom(final Integer contractId, final Integer dataState,final Integer oldDataState) {
		if (StringUtils.isBlank(contractId) || null==dataState) {
			this.logger.error(CODE + ".cancelContractForAll", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if(null!=oldDataState){
			OcContractReDomain contract= ocContractService.getContract(contractId);
			if(null==contract){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
			}
			if(contract.getDataState().intValue()!=oldDataState.intValue()){
				return new HtmlJsonReBean("error", "状态已变化");
			}
		}
		return ocContractService.updateContractStateExtend(contractId, dataState, oldDataState);
	}

	public String sendUpdateContracbal(final String contractBillcode, final String fundType, final String feeName,final String tenantCode,
			final Map<String, Object> map) {
		return ocContractService.sendUpdateContracbal(contractBillcode, fundType, feeName, tenantCode, map);
	}

	//临床排名统计
	protected SupQueryResult<OcClinicRankingDomain> queryClinicRankingCom(HttpServletRequest request, Map<String,Object> map){
		String CODE = this.CODE+".queryClinicRankingCom";
		logger.info(CODE,JsonUtil.buildNonEmptyBinder().toJson(map));
		//日期为空时默认当天
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		if(map.get("startDate")==null){
			map.put("startDate",sf.format(new Date()));
		}
		if(map.get("endDate")==null){
			map.put("endDate",sf.format(new Date()));
		}
		//查询临床用户
		Map<String,Object> queryUserinfoPageMap = new HashMap<String,Object>();
		queryUserinfoPageMap.put("userinfoQuality","service");
		queryUserinfoPageMap.put("tenantCode",getTenantCode(request));
		queryUserinfoPageMap.put("userinfoCode",map.get("departCode"));
		queryUserinfoPageMap.put("userinfoParentCode",map.get("companyCode"));
		queryUserinfoPageMap.put("rows",map.get("rows"));
		queryUserinfoPageMap.put("page",map.get("page"));
		queryUserinfoPageMap.put("startRow",map.get("startRow"));
		queryUserinfoPageMap.put("endRow",map.get("endRow"));
		if(map.get("cityCode")==null){//区域有城市编码，拿城市编码，无城市编码，拿省份编码
			queryUserinfoPageMap.put("provinceCode",map.get("provinceCode"));
		}else{
			queryUserinfoPageMap.put("cityCode",map.get("cityCode"));
		}
		//模糊查询
		queryUserinfoPageMap.put("fuzzy",true);
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
		List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<UmUserinfoReDomainBean>();
		if(umUserinfoReDomainBeanSupQueryResult!=null && umUserinfoReDomainBeanSupQueryResult.getList() !=null){
			umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
		}

		//查询租户下全部用户，用于确定所在公司
		Map<String,Object> queryUserinfoPageAllMap = new HashMap<String,Object>();
		queryUserinfoPageAllMap.put("tenantCode",map.get("tenantCode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
		List<UmUserinfoReDomainBean> userinfoAllList =umUserinfoReDomainBeanAllSupQueryResult.getList();
		List<OcClinicRankingDomain> list = new ArrayList<OcClinicRankingDomain>();

		//按每个临床用户统计订单数和金额
		for(int i=0;i<umUserinfoReDomainBeanList.size();i++){
			Map<String, Object> queryContractPageMap = new HashMap<String, Object>();
			logger.info(CODE,"===================getUserinfoParentCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoParentCode()+"===getUserinfoCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("companyCode",umUserinfoReDomainBeanList.get(i).getUserinfoParentCode());
			queryContractPageMap.put("departCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
			queryContractPageMap.put("tenantCode",map.get("tenantCode"));
			queryContractPageMap.put("gmtCreateQstart",map.get("startDate")+" 00:00:00");
			queryContractPageMap.put("gmtCreateQend",map.get("endDate")+" 23:59:59");
			SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
			List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
			List<String> everyDayList = getBetweenDates(map.get("startDate").toString(),map.get("endDate").toString());
			List<OcClinckDataDomain> ocClinckDataDomainList = new ArrayList<OcClinckDataDomain>();
			for(int j=0;j<everyDayList.size();j++){
				queryContractPageMap.put("gmtCreateQstart",everyDayList.get(j)+" 00:00:00");
				queryContractPageMap.put("gmtCreateQend",everyDayList.get(j)+" 23:59:59");
				SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
				List<OcContractReDomain> everyDayDataList = everyDayDataQueryResult.getList();
				BigDecimal price = new BigDecimal(0);
				for(int k=0;k<everyDayDataList.size();k++){
					price = price.add(everyDayDataList.get(k).getDataBmoney());
				}
				OcClinckDataDomain ocClinckDataDomain = new OcClinckDataDomain();
				ocClinckDataDomain.setDate(everyDayList.get(j));
				ocClinckDataDomain.setTotal(everyDayDataList.size());
				ocClinckDataDomain.setPrice(price);
				ocClinckDataDomainList.add(ocClinckDataDomain);
			}
			BigDecimal price = new BigDecimal(0);
			if(ListUtil.isNotEmpty(ocContractReDomainList)){
				for(int j=0;j<ocContractReDomainList.size();j++) {
					price = price.add(ocContractReDomainList.get(j).getDataBmoney());
				}
			}
			OcClinicRankingDomain ocClinicRankingDomain = new OcClinicRankingDomain();
			ocClinicRankingDomain.setSalesAmount(price);//订单金额合计
			ocClinicRankingDomain.setProvince(umUserinfoReDomainBeanList.get(i).getProvinceName());
			ocClinicRankingDomain.setCity(umUserinfoReDomainBeanList.get(i).getCityName());
			ocClinicRankingDomain.setClinic(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
			ocClinicRankingDomain.setOrderTotal(ocContractReDomainList.size());
			//每日数据
			ocClinicRankingDomain.setChartData(ocClinckDataDomainList);

			//所在公司
			if(ListUtil.isNotEmpty(userinfoAllList)){
				for(int j=0;j<userinfoAllList.size();j++) {
					if(userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())) {
						if(userinfoAllList.get(j).getUserinfoType() == 1) {
							ocClinicRankingDomain.setStaff(userinfoAllList.get(j).getUserinfoCompname());
							break;
						}else if(userinfoAllList.get(j).getUserinfoType() == 2){
							ocClinicRankingDomain.setDistributor(userinfoAllList.get(j).getUserinfoCompname());
							break;
						} else {
							logger.info(CODE,"未知类型！");
							break;
						}
					}
				}
			 }
			list.add(ocClinicRankingDomain);
		}
		SupQueryResult<OcClinicRankingDomain> supQueryResult = new SupQueryResult<OcClinicRankingDomain>();
		try {
			BeanUtils.copyAllPropertys(supQueryResult,umUserinfoReDomainBeanSupQueryResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		supQueryResult.setList(list);
		supQueryResult.setRows(list);
		return supQueryResult;
	}
}
