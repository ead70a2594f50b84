package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcCflowPprocessService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MD5Util;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {

	private static String CODE = "oc.contractcom.con";

	@Autowired
	protected OcContractService ocContractService;

	@Autowired
	private OcCflowPprocessService ocCflowPprocessService;

	@Autowired
	private UserService userService;

	UmGroupService umGroupService;

	protected Map<String, Object> covertMap(OcContractGoodsDomain ocContractGoodsDomain) {
		Map<String, Object> orderDetaiMap = new HashMap<String, Object>();
		orderDetaiMap.put("classtreeName", ocContractGoodsDomain.getClasstreeName());	// 品类
		orderDetaiMap.put("warehouseName", ocContractGoodsDomain.getWarehouseName());	// 仓库
		orderDetaiMap.put("goodsProperty5", ocContractGoodsDomain.getGoodsProperty5());
		orderDetaiMap.put("goodsSupplyweight", ocContractGoodsDomain.getGoodsSupplyweight());
		orderDetaiMap.put("partsnameWeightunitStr", ocContractGoodsDomain.getPartsnameWeightunit());//计量单位
		orderDetaiMap.put("partsnameWeightunit", ocContractGoodsDomain.getPartsnameWeightunit());
		// 商品信息
		orderDetaiMap.put("goodsNo", ocContractGoodsDomain.getGoodsNo());//商品编号
		orderDetaiMap.put("goodsName", ocContractGoodsDomain.getGoodsName());//商品名称
		orderDetaiMap.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());//确定数量
		orderDetaiMap.put("contractGoodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());//含税金额
		orderDetaiMap.put("contractGoodsMoney", ocContractGoodsDomain.getContractGoodsMoney());//不含税金额
		orderDetaiMap.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());
		orderDetaiMap.put("contractGoodsPrice", ocContractGoodsDomain.getContractGoodsPrice());
		orderDetaiMap.put("skuNo", ocContractGoodsDomain.getSkuNo());
		orderDetaiMap.put("skuName", ocContractGoodsDomain.getSkuName());
		orderDetaiMap.put("goodsProperty2", ocContractGoodsDomain.getGoodsProperty2());
		orderDetaiMap.put("goodsProperty3", ocContractGoodsDomain.getGoodsProperty3());
		orderDetaiMap.put("contractGoodsRemark", ocContractGoodsDomain.getContractGoodsRemark());

		orderDetaiMap.put("contractGoodsGtype", ocContractGoodsDomain.getContractGoodsGtype());
		orderDetaiMap.put("contractGoodsId", ocContractGoodsDomain.getContractGoodsId());
		orderDetaiMap.put("memo", ocContractGoodsDomain.getMemo());
		orderDetaiMap.put("goodsRemark", ocContractGoodsDomain.getGoodsRemark());

		orderDetaiMap.put("goodsOrdnum", ocContractGoodsDomain.getGoodsOrdnum());

		orderDetaiMap.put("skuName", ocContractGoodsDomain.getSkuName());//规格名
		if (null == ocContractGoodsDomain.getGoodsCamount()) {
			ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getGoodsOneweight()) {
			ocContractGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
		}
		BigDecimal qty = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
		orderDetaiMap.put("partsnameWeightunit", qty);// 计量数量因子结果
		orderDetaiMap.put("goodsSpec5",ocContractGoodsDomain.getGoodsSpec5());
		// 实际数量，
		if (null == ocContractGoodsDomain.getGoodsOrdnum()) {
			ocContractGoodsDomain.setGoodsOrdnum(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getGoodsCamount()) {
			ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}
		orderDetaiMap.put("goodsOrdnumSimple", ocContractGoodsDomain.getGoodsOrdnum().subtract(ocContractGoodsDomain
				.getGoodsCamount()));

		if (null != ocContractGoodsDomain.getDataState()) {
			String contractGoodsDataState = "";
			if (-1 == ocContractGoodsDomain.getDataState()) {
				contractGoodsDataState = "取消";
			} else {
				contractGoodsDataState = "正常";
			}
			orderDetaiMap.put("contractGoodsDataState", contractGoodsDataState);
		}

		return orderDetaiMap;
	}
	protected Map<String, Object> covertMapWtite(OcContractGoodsDomain ocContractGoodsDomain) {
		Map<String, Object> orderMaps = new HashMap<String, Object>();
		// 商品信息
		orderMaps.put("goodsNo", ocContractGoodsDomain.getGoodsNo());
		orderMaps.put("skuBarcode", ocContractGoodsDomain.getSkuBarcode());
		orderMaps.put("skuName", ocContractGoodsDomain.getSkuName());
		orderMaps.put("goodsName", ocContractGoodsDomain.getGoodsName());
		orderMaps.put("pntreeName", ocContractGoodsDomain.getPntreeName());
		orderMaps.put("classtreeName", ocContractGoodsDomain.getClasstreeName());
		orderMaps.put("classtreeCode", ocContractGoodsDomain.getClasstreeCode());
		orderMaps.put("partsnameNumunit", ocContractGoodsDomain.getPartsnameNumunit());
		// 商品名称
		orderMaps.put("goodsName", ocContractGoodsDomain.getGoodsName());
		orderMaps.put("goodsOneweight", ocContractGoodsDomain.getGoodsOneweight());
		orderMaps.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());
		orderMaps.put("goodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());
		// 采购数量
		orderMaps.put("goodsNum", ocContractGoodsDomain.getGoodsNum());
		orderMaps.put("pricesetAsprice", ocContractGoodsDomain.getPricesetAsprice());
		// 采购数量
		orderMaps.put("goodsNum", ocContractGoodsDomain.getGoodsNum());
		// 含税金额
		orderMaps.put("contractGoodsInmoney", ocContractGoodsDomain.getContractGoodsInmoney());
		//不含税金额
		orderMaps.put("contractGoodsMoney", ocContractGoodsDomain.getContractGoodsMoney());
		//实际数量
		orderMaps.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());
		orderMaps.put("goodsOrdnum", ocContractGoodsDomain.getGoodsOrdnum());
		orderMaps.put("goodsCode",ocContractGoodsDomain.getGoodsCode());
		orderMaps.put("contractGoodsPrice",ocContractGoodsDomain.getContractGoodsPrice());
		return orderMaps;
	}
	public List<OcContractReDomain> queryContractPlatForBalanceCom(final HttpServletRequest request, String memberCcode) {
		if (StringUtils.isBlank(memberCcode)) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		if (null == param) {
			return null;
		}
		param.put("memberCcode", memberCcode);
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("dataState", OcContractService.dataState_4);
		String erpFlag =  (String) param.get("erpFlag");
		if(StringUtils.isBlank(erpFlag)){
			erpFlag="0";
		}
		SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPageReDomain(param);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return null;
		}
		List<OcContractReDomain> ocContractReDomainList = create(qlist.getList(),erpFlag);
		for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
			String erpCode = ocContractReDomain.getErpCode();
			if (StringUtils.isNotBlank(erpCode)) {
				continue;
			}
			String erpMsg = ocContractService.queryOrderIsMsg(ocContractReDomain.getContractBillcode());
			if (StringUtils.isNotBlank(erpMsg)) {
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			List<OcCflowPprocessReDomain> ocCflowPprocessReDomainList = ocCflowPprocessService.queryCflowPprocessPage(
					getQueryMapParam("contractBillcode,cflowPserviceCode,tenantCode", ocContractReDomain.getContractBillcode(), "P39", ocContractReDomain.getTenantCode()))
					.getList();
			if (ListUtil.isEmpty(ocCflowPprocessReDomainList) ) {
				erpMsg = "未推送产生推送数据,请联系技术人员核查！";
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			if (ocCflowPprocessReDomainList.size() ==1){
				OcCflowPprocessReDomain ocCflowPprocessReDomain=ocCflowPprocessReDomainList.get(0);
				Integer dataState = ocCflowPprocessReDomain.getDataState();
				if (dataState == 2) {
					erpMsg = "已推送富基未入机,富基入机处理中,请稍后查看！";
					ocContractReDomain.setMemo(erpMsg);
				}
				if (dataState == 3 || dataState == 0) {
					erpMsg = "推送异常,请联系技术人员！";
					ocContractReDomain.setMemo(erpMsg);
				}
				continue;
			}
			boolean successflag=false;
			for (OcCflowPprocessReDomain ocCflowPprocessReDomain : ocCflowPprocessReDomainList) {
				Integer  dataState= ocCflowPprocessReDomain.getDataState();
				if (dataState == 2) {
					successflag = true;
				}
			}
			if (successflag) {
				erpMsg = "已推送富基未入机,富基入机处理中,请稍后查看！";
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			erpMsg = "推送异常,请联系技术人员！";
			ocContractReDomain.setMemo(erpMsg);
		}


		return ocContractReDomainList;
	}

	protected List<OcContractReDomain> create(List<OcContractReDomain> list,String erpFlag) {
		if(ListUtil.isEmpty(list)){
            return null;
        }
        String nostr=getListToString(list);
		Map<String,Map<String,Object>> erpMap=queryErp(nostr);
        List<OcContractReDomain> relist = new ArrayList<OcContractReDomain>();
		for (OcContractReDomain ocContractReDomain:list) {
		    if(MapUtil.isEmpty(erpMap)){
                logger.info(CODE+".queryErp.null","erpMap:"+erpMap);
                if(!"1".equals(erpFlag)){
                    relist.add(ocContractReDomain);
                }
                continue;
            }
			Map<String,Object> valueMap=erpMap.get(ocContractReDomain.getContractBillcode());
            if(MapUtil.isEmpty(valueMap)){
                logger.info(CODE+".queryErp.valueMap.null","valueMap:"+valueMap);
                if(!"1".equals(erpFlag)){
                    relist.add(ocContractReDomain);
                }
                continue;
            }
            Object erpAmt=valueMap.get("erpAmt");
			if (null==erpAmt){
				erpAmt="0";
			}
            ocContractReDomain.setErpAmt(new BigDecimal(erpAmt.toString()));
            ocContractReDomain.setErpCode((String) valueMap.get("erpCode"));
			ocContractReDomain.setErpDate((String)valueMap.get("erpDate"));
            if(!"2".equals(erpFlag)){
                relist.add(ocContractReDomain);
            }
		}
		return relist;
	}

    private Map<String,Map<String,Object>> queryErp(String nostr) {
	    if(StringUtils.isBlank(nostr)){
	        return null;
        }
        Map<String,Map<String,Object>> erpMap=ocContractService.queryOrderErpFlag(nostr);
	    return erpMap;
    }

    private String getListToString(List<OcContractReDomain> list) {
		if(ListUtil.isEmpty(list)){
			return null;
		}
		String noStr="";
		for (OcContractReDomain ocContractReDomain:list) {
			if(StringUtils.isNotBlank(noStr)){
				noStr+=",";
			}
			noStr+=ocContractReDomain.getContractBillcode();
		}
        return noStr;
    }

    private UserSession getUserSession(String memberBcode, UserSession userSession){
    	if(StringUtils.isBlank(memberBcode)||null==(userSession)){

			return null;
		}
		UmUserinfoReDomainBean  umUserinfoReDomainBean =userService.getUserinfoByCode(memberBcode,userSession.getTenantCode());
		if(null==umUserinfoReDomainBean){
			return null;
		}
		UserSession reuserSession = new UserSession();
		try {
			BeanUtils.copyAllPropertys(reuserSession, userSession);
			BeanUtils.copyAllPropertys(reuserSession, umUserinfoReDomainBean);
			reuserSession.setUserCode(userSession.getUserCode());
		} catch (Exception e1) {
		}
		reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
		SupQueryResult<UmGroupListReDomain> qmem = umGroupService.queryGroupListPage(getQueryMapParam("userinfoCode,tenantCode",
				umUserinfoReDomainBean.getUserinfoCode(), umUserinfoReDomainBean.getTenantCode()));
		if(null!=qmem&&ListUtil.isNotEmpty(qmem.getList())){
			reuserSession.setGroupCode(qmem.getList().get(0).getGroupCode());
			reuserSession.setGroupName(qmem.getList().get(0).getGroupName());
		}
		return reuserSession;
	}
	public List<PmUserCouponReDomain> queryUserConByGoodsCom(HttpServletRequest request, String pmContractGoodsDomainListStr, String memberBcode,String contractPmode) {
		if(StringUtils.isBlank(pmContractGoodsDomainListStr)){
			logger.error(CODE + ".queryUserConByGoodsCom", "param is null");
			return null;
		}
		try {
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				return null;
			}

			List<PmContractGoodsDomain> pmContractGoodsDomainList = (List<PmContractGoodsDomain>) JsonUtil
					.buildNormalBinder().getJsonToList(pmContractGoodsDomainListStr, PmContractGoodsDomain.class);
			return ocContractService.queryUserCon(pmContractGoodsDomainList, ocContractService.getPmCheckBean(getPmChannel(request),
					getProappCode(request), getTenantCode(request), memberBcode, userSession.getMerberCompname(), userSession.getUserName(),contractPmode));
		} catch (Exception e) {
			logger.error(CODE + ".queryUserConByGoodsCom", "Exception", e);
			return null;
		}
	}


	public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPageCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return  ocContractService.queryAllUserOcConsumeBigDataPage(param);
	}

	public List<OcConsumeBigData> queryAllOcConsumeBigDataByDayCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return  ocContractService.queryAllOcConsumeBigDataByDay(param);
	}

	public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPageCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryAllOcConsumeBigDataForSellerPage(param);
	}

	/**
	 * @Description： 生成订单开票页面地址，用店铺的key和secret做MD5签名
	 * @param request:
	 * @return: cn.com.qj.bff.core.bean.HtmlJsonReBean
	 */
	public HtmlJsonReBean getOrderInvUrlCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".getOrderInvUrl.param.null", "param is null");
			return new HtmlJsonReBean("error", "param is null");
		}
		Map<String,Object> queryUserinfoMap = new HashMap<>();
		queryUserinfoMap.put("userinfoCode",param.get("memberCcode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReResult = userService.queryUserinfoPage(queryUserinfoMap);
		if(ListUtil.isEmpty(umUserinfoReResult.getList())){
			logger.error(CODE + ".getOrderInvUrl.queryUserinfoPage.null", "shop is null");
			return new HtmlJsonReBean("error", "shop is null");
		}

		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReResult.getList().get(0);
		String shopId=umUserinfoReDomainBean.getUserinfoOcode();
		String requestUrl = "";
		String requestKey = "";
		String tenantCode = getTenantCode(request);
		if (StringUtils.isNotBlank(tenantCode)) {
			requestKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestOrderInvUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", requestKey);
		}
		if (StringUtils.isBlank(requestUrl)) {
			logger.error(CODE + ".getOrderInvUrl.getRequestUrl", "获取地址为空！！！key：" + requestKey + ",tenantCode:" + tenantCode);
			return new HtmlJsonReBean("error", "requestUrl is null");
		}
		String orderInvSecretKey = tenantCode.concat("-").concat("SS_SECRET").concat("-").concat(shopId);
		String shopScreact =SupDisUtil.getMap("DdFalgSetting-key", orderInvSecretKey);
		if(StringUtils.isBlank(shopScreact)){
			logger.error(CODE + ".getOrderInvUrl.SupDisUtil.null", "shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.null", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		String[] split = shopScreact.split("-");
		if(null!=split&&split.length==2){
			String key = split[0];
			String secret = split[1];
			String ddh = shopId + param.get("contractBillcode").toString();
			String je = param.get("dataBmoney").toString();
			if(StringUtils.isBlank(key)||StringUtils.isBlank(secret)){
				logger.error(CODE + ".getOrderInvUrl.key or secret.null", "key or secret is blank,shopId:" + shopId);
				return new HtmlJsonReBean("error", "key or secret is null");
			}
			if (StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.secretMap.null", shopId+":shopScreact is null");
				return new HtmlJsonReBean("error", "shopScreact is null");
			}
				String md5_2 = MD5Util.MD5(key + ddh + MD5Util.MD5(secret + ddh) + je);
				String url = requestUrl + "?k=" + key + "," + ddh + "," + je + "," + md5_2 + ",$";
				return new HtmlJsonReBean(url);
		}else{
			logger.error(CODE + ".getOrderInvUrl.shopScreact.split", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}

	}
}
