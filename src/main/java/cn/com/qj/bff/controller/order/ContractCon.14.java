package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.wh.WarehouseUtil;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/oc/contract", name="用户端订单服务")
public class ContractCon extends ContractComCon{
	@Autowired
	private UserService userService;
	@Autowired
	private RsSkuService rsSkuService;
	@Autowired
	private WhStoreGoodsService whStoreGoodsService;


	public void getContractpart(ContractGoodsBean contractGoodsBean,Map<String,ContractGoodsBean> map1,String type,String tenantCode) {
		if (null == map1 ) {
			logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractGoodsBean.getContractBillcode());
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = ocContractService
				.getContractByCode(map);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
			return;
		}
		Map<String,Object> mapStr = new HashMap<String,Object>();
		mapStr.put("tenantCode", contractGoodsBean.getTenantCode());

		ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());
		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
		//流通仓
		if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())) {
			if("1".equals(type)) {
				logger.error("oc.contract.con.流货仓不允许转单成分货仓订单",map);
				return;
			}
			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode()+"-"+goods.getSkuBarcode());
					if (null == contractGoodsBeanStr) {
						logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr", "goods"+JsonUtil
								.buildNormalBinder().toJson(goods));
						continue;
					}
					if(null==goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods, "86");
					if (null == storeSkuByCode ) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode", "goods"+JsonUtil
								.buildNormalBinder().toJson(goods));
						continue;

					}
					if (null == storeSkuByCode.getGoodsSupplynum() || storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0 ) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "storeSkuByCode"+JsonUtil
								.buildNormalBinder().toJson(storeSkuByCode));
					}else{
						BigDecimal camount=goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if(camount.compareTo(BigDecimal.ZERO)<=0) {
							logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "camount"+JsonUtil
									.buildNormalBinder().toJson(camount));
							continue;
						}
						BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
							if (goodsCamount.compareTo(camount)>0) {
								goodsCamount=camount;
							}
						if (storeSkuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
							goods.setGoodsCamount(goodsCamount);
							goods.setGoodsNum(goodsCamount);
							list.add(goods);
						}else {
							goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
							goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					}
				}
			}catch (Exception e) {
				logger.error("oc.contract.consendsaveContract1",e);
			}
		}else {

			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode()+"-"+goods.getSkuBarcode());
					if (null == contractGoodsBeanStr) {
						logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr", "goods"+JsonUtil
								.buildNormalBinder().toJson(goods));
						continue;
					}
					if(null==goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					RsSkuReDomain skuByCode = null ;
					if("1".equals(type)) {
						UmUserinfoDomainBean umUserinfoDomainBean =null;
						umUserinfoDomainBean=makeUmuserinfo(goods.getMemberBcode(),tenantCode);
						//寻找货仓
						if(null==umUserinfoDomainBean) {
							logger.error("oc.contract.con.makeWhOpstoreDomainMap",
									"sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
							continue;
						}
						//库存校验
						WarehouseUtil warehouseUtil =new WarehouseUtil();
						WhUserwhDomain whUserwhDomain =null;
						goods.setGoodsType("00");
						whUserwhDomain = warehouseUtil.makeWhUserwh(goods,umUserinfoDomainBean);
						if (null == whUserwhDomain) {
							logger.error("oc.contract.con.ocContractGoodsDomain",
									"ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)+"umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
							continue;
						}
						String warehouseCode = whUserwhDomain.getWarehouseCode();
						HashMap<String, Object> whStoreSkuMap = new HashMap<>();
						whStoreSkuMap.put("warehouseCode",warehouseCode);
						whStoreSkuMap.put("skuNo",goods.getSkuNo());
						whStoreSkuMap.put("tenantCode",goods.getTenantCode());
						whStoreSkuMap.put("storeType","2");
						SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
						if (whStoreSkuReDomainSupQueryResult==null||ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())){
							logger.error("oc.contract.con.ocContractGoodsDomain",
									"ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)+"umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
							continue;
						}
						WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
						skuByCode =new RsSkuReDomain();
						skuByCode.setGoodsSupplynum(whStoreSku.getGoodsSupplynum());
					}else {
						mapStr.put("skuCode", goods.getSkuCode());
						skuByCode = rsSkuService.getSkuByCode(mapStr);
					}
					if (null == skuByCode ) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr"+mapStr);
						continue;
					}
					if (null == skuByCode.getGoodsSupplynum()  || skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0 ) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode1", "skuByCode"+JsonUtil
								.buildNormalBinder().toJson(skuByCode));
					}else{
						BigDecimal camount=goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if(camount.compareTo(BigDecimal.ZERO)<=0) {
							logger.error("oc.contract.con.getContractGoodsBean.skuByCode12", "camount"+JsonUtil
									.buildNormalBinder().toJson(camount));
							continue;
						}
						BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
						if (goodsCamount.compareTo(camount)>0) {
							goodsCamount=camount;
						}
						if (skuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
							goods.setGoodsCamount(goodsCamount);
							goods.setGoodsNum(goodsCamount);
							list.add(goods);
						}else {
							goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
							goods.setGoodsNum(skuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					}
				}
			}catch (Exception e) {
				logger.error("oc.contract.consendsaveContract",e);
			}
		}


		sendsaveContract(ocContractReDomain,list,type);
	}



	private UmUserinfoDomainBean makeUmuserinfo(String userinfoCode,String tenantCode) {
		UmUserinfoDomainBean userinfoDomainBean =null;
		if(StringUtils.isNotBlank(userinfoCode)&&StringUtils.isNotBlank(tenantCode)) {
			userinfoDomainBean = userService.getUserinfoByCode(userinfoCode,tenantCode);
		}
		return userinfoDomainBean;
	}


	public void getContractGoodsBean(ContractGoodsBean contractGoodsBean) {
		if (null == contractGoodsBean ) {
			logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractGoodsBean.getContractBillcode());
		map.put("tenantCode", contractGoodsBean.getTenantCode());
		OcContractReDomain ocContractReDomain = ocContractService
				.getContractByCode(map);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
			return;
		}
		Map<String,Object> mapStr = new HashMap<String,Object>();
		mapStr.put("tenantCode", contractGoodsBean.getTenantCode());

		ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());
		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
		//流通仓
		if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())) {

			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					if(null==goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods, "86");
					if (null == storeSkuByCode ) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode", "goods"+JsonUtil
								.buildNormalBinder().toJson(goods));
						continue;

					}
					if (null == storeSkuByCode.getGoodsSupplynum() || storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0 ) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "storeSkuByCode"+JsonUtil
								.buildNormalBinder().toJson(storeSkuByCode));
					}else{
						BigDecimal camount=goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if(camount.compareTo(BigDecimal.ZERO)<=0) {
							logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "camount"+JsonUtil
									.buildNormalBinder().toJson(camount));
							continue;
						}
						if (storeSkuByCode.getGoodsSupplynum().compareTo(camount) >= 0) {
							goods.setGoodsCamount(camount);
							goods.setGoodsNum(camount);
							list.add(goods);
						}else {
							goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
							goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					}
				}
			}catch (Exception e) {
				logger.error("oc.contract.consendsaveContract1",e);
			}
		}else {


			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					if(null==goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					mapStr.put("skuCode", goods.getSkuCode());
					RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(mapStr);
					if (null == skuByCode ) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr"+mapStr);
						continue;

					}
					if (null == skuByCode.getGoodsSupplynum()  || skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)<=0 ) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode1", "skuByCode"+JsonUtil
								.buildNormalBinder().toJson(skuByCode));
					}else{
						BigDecimal camount=goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if(camount.compareTo(BigDecimal.ZERO)<=0) {
							logger.error("oc.contract.con.getContractGoodsBean.skuByCode12", "camount"+JsonUtil
									.buildNormalBinder().toJson(camount));
							continue;
						}
						if (skuByCode.getGoodsSupplynum().compareTo(camount) >= 0) {
							goods.setGoodsCamount(camount);
							goods.setGoodsNum(camount);
							list.add(goods);
						}else {
							goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
							goods.setGoodsNum(skuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					}
				}
			}catch (Exception e) {
				logger.error("oc.contract.consendsaveContract",e);
			}
		}


		sendsaveContract(ocContractReDomain,list,null);
	}

	/**
	 * 货仓转单数据
	 * @param ocContractReDomain
	 * @param list
	 * @param type
	 */
	public void sendsaveContract(OcContractReDomain ocContractReDomain, List<OcContractGoodsDomain> list, String type) {
		if (null == ocContractReDomain || (ListUtil.isEmpty(list))) {
			logger.error("oc.contract.consendsaveContract.2", "is null");
			return;
		}
		BigDecimal money = ocContractReDomain.getDataBmoney();
		BigDecimal sumMoney = ocContractReDomain.getGoodsMoney();
		// 新增
		OcContractDomain ocContractDomain = new OcContractDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractDomain,ocContractReDomain);
			List<OcPackageDomain> packageList = new ArrayList<>();
			OcPackageDomain packageDomain = new OcPackageDomain();
			ocContractDomain.setContractType("85");
			if (StringUtils.isNotBlank(ocContractDomain.getContractPumode())
					&& "10".equals(ocContractDomain.getContractPumode())) {
				ocContractDomain.setContractType("86");
			}
			if("1".equals(type)) {
				ocContractDomain.setContractType("67");
			}
			BigDecimal contractMoney=BigDecimal.ZERO;
			BigDecimal contractGoodsInmoney =BigDecimal.ZERO;
			if (ListUtil.isNotEmpty(list)) {
				for (OcContractGoodsDomain ocContractGoodsDomain : list) {
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
					makePmGoodsNew(ocContractGoodsDomain);
					ocContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
					ocContractGoodsDomain.setGoodsContract(ocContractGoodsDomain.getContractBillcode());
					ocContractGoodsDomain.setContractGoodsId(null);
					ocContractGoodsDomain.setContractBillcode(null);
					ocContractGoodsDomain.setContractGoodsCode(null);
					ocContractGoodsDomain.setContractGoodsSendnum(null);
					ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
					ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
					ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
					contractMoney=contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
					contractGoodsInmoney=contractGoodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
				}
			}
			ocContractDomain.setGoodsList(list);
			ocContractDomain.setDataBmoney(contractMoney);
			ocContractDomain.setContractMoney(contractMoney);
			BigDecimal contractPayamoney =BigDecimal.ZERO;
			if (null != money && money.compareTo(BigDecimal.ZERO)>0&&null != sumMoney && sumMoney.compareTo(BigDecimal.ZERO)>0) {
				contractPayamoney =contractMoney.multiply(money).divide(sumMoney,2,4);
				ocContractDomain.setContractPayamoney(contractPayamoney);
			}
			packageDomain.setGoodsInmoney(contractMoney.subtract(contractPayamoney));
			packageDomain.setGoodsMoney(contractMoney.subtract(contractPayamoney));
			ocContractDomain.setDataBmoney(contractMoney.subtract(contractPayamoney));
			ocContractDomain.setGoodsPmoney(contractGoodsInmoney.subtract(contractMoney));
			packageDomain.setMemberCode(ocContractDomain.getMemberCode());
			packageDomain.setMemberName(ocContractDomain.getMemberName());
			packageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			packageDomain.setMemberBname(ocContractDomain.getMemberBname());
			packageDomain.setContractGoodsList(list);
			packageList.add(packageDomain);
			ocContractDomain.setPtradeSeqno(null);
			ocContractDomain.setPackageList(packageList);
			ocContractDomain.setContractBbillcode(ocContractDomain.getContractBillcode());
			ocContractDomain.setContractId(null);
			ocContractDomain.setContractPaydate(null);
			ocContractDomain.setContractBillcode(null);
			ocContractDomain.setOcContractSettlList(null);
			ocContractDomain.setOcContractproDomainList(null);
			logger.error("oc.contract.consendsaveContract.json",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			ocContractService.sendsaveContract(ocContractDomain);
		}catch (Exception e) {
			logger.error("oc.contract.consendsaveContract",e);
		}
	}



}
