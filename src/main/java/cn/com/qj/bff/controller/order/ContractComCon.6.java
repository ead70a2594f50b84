package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController{

	@Autowired
	private UserService userService;

	/**
	 *
	 *  转换订单状态
	 */
	protected Map<String, Object> coverOrderStatePtD(Map<String, Object> map) {
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 0:
				map.put("dataState", "审核");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "已发货");
				break;
			case 4:
				map.put("dataState", "交易成功");
				break;
			case 5:
				map.put("dataState", "已完成");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}
	/**
	 *
	 *  转换订单状态
	 */
	protected Map<String, Object> coverOrderStatePt(Map<String, Object> map) {
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "已发货");
				break;
			case 4:
				map.put("dataState", "已完成");
				break;
			case 30:
				map.put("dataState", "待成团");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}

	/**
	 *
	 *  转换订单状态
	 */
	protected Map<String, Object> coverOrderStatePg(Map<String, Object> map) {
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		String GoodsReceiptMem =(String) map.get("goodsReceiptMem");
		String goodsReceiptPhone =(String) map.get("goodsReceiptPhone");
		String mj="用户名"+GoodsReceiptMem+"手机号"+goodsReceiptPhone;
		map.put("mj", mj);

		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 0:
				map.put("dataState", "审核");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "已发货");
				break;
			case 4:
				map.put("dataState", "已完成");
				break;
			case 5:
				map.put("dataState", "交易成功");
				break;
			case 9:
				map.put("dataState", "库存不足,无法交易");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}

		Integer objcontractPmode = null == map.get("contractPmode") ?
				8888 : Integer.valueOf(map.get("contractPmode").toString());
		switch (objcontractPmode){
			case 0:
				map.put("contractPmode", "线上");
				break;
			case 1:
				map.put("contractPmode", "线下");
				break;
			case 3:
				map.put("contractPmode", "货到付款");
				break;
			default:
				map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
		}

		//contractType
		//00 实物订单  30预售订单  06积分订单
		//65 新店订单   66分货订单
		//85 预售订单转为普通订单
		//67 预售分货订单
		//86 预售订单转为普通留货订单
		//26 秒杀订单
		String objcontractType = String.valueOf(null == map.get("contractType") ?
				8888 :  map.get("contractType").toString());
		switch (objcontractType){
			case "00":
				map.put("contractType", "实物订单");
				break;
			case "30":
				map.put("contractType", "预售订单");
				break;
			case "06":
				map.put("contractType", "积分订单");
				break;
			case "65":
				map.put("contractType", "新店订单");
				break;
			case "66":
				map.put("contractType", "分货订单");
				break;
			case "85":
				map.put("contractType", "预售订单转为普通订单");
				break;
			case "67":
				map.put("contractType", "预售分货订单");
				break;
			case "86":
				map.put("contractType", "预售订单转为普通留货订单");
				break;
			case "26":
				map.put("contractType", "秒杀订单");
				break;
			case "28":
				map.put("contractType", "虚拟订单");
				break;

			default:
				map.put("contractType", "未知状态:" + map.get("contractType"));
		}
		return map;
	}

	/**
	 *
	 *  拆分省、市信息
	 */
	protected Map<String, Object> coverOrderStateDimension(Map<String, Object> map) {
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		//退货状态
		Integer refundflag = null == map.get("refundFlag") ?
				null : Integer.valueOf(map.get("refundFlag").toString());

		String achage =null == map.get("areaName") ?
				null :  map.get("areaName").toString();
		if (StringUtils.isBlank(achage)){
			String sf="" ;
			String ct="";
			map.put("sf", sf);
			map.put("ct", ct);
		}else {
			String sf =achage.substring(0,achage.indexOf(","));
			map.put("sf", sf);
			StringBuffer ct = new StringBuffer();
			String[] strArray =achage.split(",");
			ct = ct.append(strArray[2]);
			map.put("ct", ct);
		}


		return map;
	}

	/**
	 *
	 *  转换分销商出库状态
	 */
	protected Map<String, Object> coverOrderStateStr(Map<String, Object> map) {
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));

		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 0:
				map.put("dataState", "处理中");
				break;
			case 1:
				map.put("dataState", "待审核");
				break;
			case 2:
				map.put("dataState", "待转单");
				break;
			case 4:
				map.put("dataState", "已出库");
				break;
			case 5:
				map.put("dataState", "生产中");
				break;
			case 7:
				map.put("dataState", "待分厂");
				break;


			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}

	/**
	 *
	 * 转换订单状态
	 *
	 */
	protected Map<String, Object> covOrderState(Map<String, Object>map){
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));


		Integer objDw = null == map.get("dataState") ?8888 : Integer.valueOf(map.get("dataState").toString());
		//收货地址、收货人只保留逗号前的第一段
		if(null != map.get("goodsReceiptArrdess")){
			String GoodsReceiptMemAll = (String) map.get("goodsReceiptArrdess");
			String[] GoodsReceiptMemArr = GoodsReceiptMemAll.split(",");
			map.put("goodsReceiptArrdess", GoodsReceiptMemArr[0]);
		}
		if(null != map.get("goodsReceiptMem")){
			String GoodsReceiptMemAll = (String) map.get("goodsReceiptMem");
			String[] GoodsReceiptMemArr = GoodsReceiptMemAll.split(",");
			map.put("goodsReceiptMem", GoodsReceiptMemArr[0]);
		}


		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "待收货");
				break;
			case 4:
				map.put("dataState", "已收货");
				break;
			case 5:
				map.put("dataState", "已完成");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}
	/*
	处理用户信息
	 */
	protected Map<String, Object> coverOrderUser(String userinfoCode,String tenantCode){
		UmUserinfoReDomainBean one =userService.getUserinfoByCode(userinfoCode,tenantCode);
		Map<String, Object> param = new HashMap<String, Object>();
		if(null != one) {
			param.put("userinfoOcode", one.getUserinfoOcode());
			param.put("cityName", one.getCityName());
		}
		return param;
	}


	/**
	 *
	 *  转换订单状态
	 */

	protected Map<String, Object> coverOrderState(Map<String, Object> map) {
		if(null==map.get("contractDepositdate")) {
			map.put("contractDepositdate", map.get("gmtModified"));
		}
		map.put("contractValidate", map.get("gmtCreate"));



        String GoodsReceiptMem =(String) map.get("goodsReceiptMem");
        String goodsReceiptPhone =(String) map.get("goodsReceiptPhone");
        String mj="用户名"+GoodsReceiptMem+"手机号"+goodsReceiptPhone;
        map.put("mj", mj);

        String lTime=(String) map.get("promotionBegintime")+(String) map.get("promotionEndtime");
		String YTime=(String) map.get("receiveStart")+(String) map.get("receiveEnd");
		map.put("lTime", lTime);
		map.put("YTime", YTime);


		Integer objcontractPmode = null == map.get("contractPmode") ?
				8888 : Integer.valueOf(map.get("contractPmode").toString());
		switch (objcontractPmode){
			case 0:
				map.put("contractPmode", "线上");
				break;
			case 1:
				map.put("contractPmode", "线下");
				break;
			case 3:
				map.put("contractPmode", "货到付款");
				break;
			default:
				map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
		}

		//contractType
		//00 实物订单  30预售订单  06积分订单
		//26 秒杀订单
		String objcontractType = String.valueOf(null == map.get("contractType") ?
				8888 :  map.get("contractType").toString());
		switch (objcontractType){
			case "00":
				map.put("contractType", "实物订单");
				break;
			case "30":
				map.put("contractType", "预售订单");
				break;
			case "06":
				map.put("contractType", "积分订单");
				break;
			case "26":
				map.put("contractType", "秒杀订单");
				break;

			default:
				map.put("contractType", "未知状态:" + map.get("contractType"));
		}





		Integer objDw = null == map.get("dataState") ?
				8888 : Integer.valueOf(map.get("dataState").toString());
		switch (objDw){
			case -1:
				map.put("dataState", "已取消");
				break;
			case 0:
				map.put("dataState", "审核");
				break;
			case 1:
				map.put("dataState", "待付款");
				break;
			case 2:
				map.put("dataState", "待发货");
				break;
			case 3:
				map.put("dataState", "已发货");
				break;
			case 4:
				map.put("dataState", "已完成");
				break;
			case 5:
				map.put("dataState", "交易成功");
				break;
			case 9:
				map.put("dataState", "库存不足,无法交易");
				break;
			default:
				map.put("dataState", "未知状态:" + map.get("dataState"));
		}
		return map;
	}



	/**
	 *
	 *  转换订单状态
	 */

	protected Map<String, Object> coverFreightOrderState(Map<String, Object> map,OcContractReDomain oc) {
		if (null == map || null == oc) {
			return new HashMap<>();
		}
		String contractOrigin = "";
		map.put("contractOrigin", contractOrigin);
		map.put("freightSettings", oc.getFreightSettings() + "%");
		String objDw = null == map.get("dataState") ?
				"8888" : String.valueOf(map.get("dataState").toString());
		switch (objDw) {
			case "1":
				map.put("dataState", "待付款");
				break;
			case "2":
				map.put("dataState", "已完成");
				break;
			case "-1":
				map.put("dataState", "已关闭");
				break;
			default:
		}
		String payType = "";
		List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
		if (ListUtil.isNotEmpty(ocContractSettlList)) {
			for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
				if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())) {
					if (StringUtils.isNotBlank(payType)) {
						payType += "、";
					}
					Map<String, String> payMap = new HashMap<>();
					payMap.put("CRP", "信用支付");
					payMap.put("VD", "支付账户支付");
					payMap.put("ylwallet", "银联钱包");
					payMap.put("ylcashier", "银联收银台");
					payType += payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) : "";
				}
			}
		}
		map.put("contractPmode", payType);
		return map;
	}


	/**
	 *
	 *  转换支付金额方式说明
	 */

	protected Map<String, Object> covercontractPayamoneyStr(Map<String, Object> map) {
		Map<String,Object>map1=new HashMap<String,Object>();
		Integer objDw = 0;



		String ObjDwV=null;
		if(null != map.get("contractPayamoney") && "2019110100000001".equals(map.get("tenantCode"))){
			ObjDwV=map.get("contractPayamoney").toString().trim();
			Double v =Double.parseDouble(ObjDwV);
			int b=v.intValue();
			objDw=b;
		}



		switch (objDw){
			case 0:
				map1.put("contractPayamoneyStr", "无");
				break;
			case 1:
				map1.put("contractPayamoneyStr", "按比例");
				break;
			case 2:
				map1.put("contractPayamoneyStr", "固定额度");
				break;
			default:
				map1.put("contractPayamoneyStr", "未知状态:" + map.get("dataState"));
		}

		return map1;
	}

}
