/*
 * Forwards order operations to remote routes, mostly under oc.contract, and also reaches pm, org
 * and um routes. Most methods name a route in a new PostParamMap, add arguments with putParam or
 * putParamToJson, and pass it to the inherited htmlIBaseService. The htmlIBaseService call is
 * chosen by the result wanted: sendMesReBean for an HtmlJsonReBean, senReObject for a typed
 * object, sendReSupObject for a paged SupQueryResult, getForList for a list, and sendMesReJson for
 * raw text. A few methods build request objects locally first: freight order lines, a one-item
 * shopping order, or a money-change map. Promotion-check parameters, order settings and the order
 * request itself come from the injected OcShoppingService, the only field this class declares.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.common.send.PostParamMap;
import java.util.List;
import java.util.HashMap;
import java.util.ArrayList;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.oc.OcPmCheckBean;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 订单
 */
@Repository
public class OcContractService extends SupperFacade {
    /**
     * getPmCheckBean, getOcSetting and createOcOrder hand their work to this collaborator.
     */
    @Autowired
    private OcShoppingService ocShoppingService;

    /**
     * The caller's lookup map is sent whole under the key map, and the reply is converted to
     * OcContractReDomain. getContractModelByCodes and getContractOneByCode send this same route
     * the same way.
     */
    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**
     * Uses the route queryContractPageReDomain, not queryContractPage. The reply is the same paged
     * OcContractReDomain type either way.
     */
    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPageReDomain");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /** 订单状态: 作废 */
    public static final Integer dataState_no = -1;
    /** 订单状态: 已下单 */
    public static final Integer dataState_1 = 1;
    /** 订单状态: 已支付 */
    public static final Integer dataState_2 = 2;
    /** 订单状态: 已发货 */
    public static final Integer dataState_3 = 3;
    /** 订单状态: 已完成 */
    public static final Integer dataState_4 = 4;
    /** 订单状态: 线下支付确认 */
    public static final Integer dataState_30 = 30;

    /**
     * Looks up by numeric id, sent as a plain parameter, rather than by a code map.
     */
    public OcContractReDomain getContract(Integer contractId) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContract");
        pmap.putParam("contractId", contractId);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**
     * Same route, key and result type as getContractByCode, so both give the same result for the
     * same map.
     */
    public OcContractReDomain getContractModelByCodes(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**
     * Also identical to getContractByCode in route, key and result type.
     */
    public OcContractReDomain getContractOneByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**
     * queryContractNewPageReDomain and queryOcDataTotal send this same route with the same key.
     */
    public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Despite its name, this goes to queryContractPage, not queryContractPageReDomain.
     */
    public SupQueryResult<OcContractReDomain> queryContractNewPageReDomain(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Pages order goods lines rather than orders, so the result type is OcContractGoodsReDomain.
     */
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractGoodsReDomain.class);
    }

    /** 运费合计 */
    public String queryForFreightSum(Map<String, Object> map) {
        // Shares the route oc.contract.queryContractSum with queryOcContractToCensus,
        // queryOcContractTotal and queryOcMoneyTotal. Here the reply comes back as raw text via
        // sendMesReJson. The others get it as OcConsumeBigData or an HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /** 订单金额、实收金额、退款金额合计与订单数 */
    public Map<String, Object> getCountMoneyNew(Map<String, Object> map) {
        // The reply is converted with Map.class, so the returned map is unchecked: its keys and
        // value types are whatever the reply holds.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getCountMoneyNew");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }

    /** ERP推送信息, 按订单号 */
    public Map<String, Map<String, Object>> queryOrderErpFlag(String contractBillcodes) {
        // Although the parameter is named contractBillcodes, it goes out under the singular key
        // contractBillcode. The nested map typing of the Map.class reply is unchecked.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.orderErp.queryOrderErpFlag");
        pmap.putParam("contractBillcode", contractBillcodes);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }

    /** ERP推送失败信息 */
    public String queryOrderIsMsg(String contractBillcode) {
        // The reply is converted straight to a String by senReObject, not read as raw text through
        // sendMesReJson.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.orderErp.queryOrderIsMsg");
        pmap.putParam("contractBillcode", contractBillcode);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.consumeBigData.queryConsumeBigDataPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcConsumeBigData.class);
    }

    /**
     * Same map-in, page-out shape as queryAllUserOcConsumeBigDataPage, but against the seller
     * route.
     */
    public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.consumeBigData.queryConsumeBigDataForSellerPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcConsumeBigData.class);
    }

    /**
     * getForList returns a plain List with no paging wrapper.
     */
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.consumeBigData.queryConsumeBigDataList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, OcConsumeBigData.class);
    }

    /** 促销校验参数 */
    public OcPmCheckBean getPmCheckBean(String pmChannel, String proappCode, String tenantCode, String memberBcode,
            String memberBname, String userName, String contractPmode) {
        // All seven values are forwarded, in the same order, to OcShoppingService.getPmCheckBean.
        return ocShoppingService.getPmCheckBean(pmChannel, proappCode, tenantCode, memberBcode, memberBname, userName, contractPmode);
    }

    /** 商品可用的用户优惠券 */
    public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, OcPmCheckBean pmCheckBean) {
        // pmCheckBean must not be null. Only its memberBcode and tenantCode are read, into a
        // separate map sent beside the goods list.
        PostParamMap<String, Object> pmap = new PostParamMap("pm.userCoupon.queryUserCouponList");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBcode", pmCheckBean.getMemberBcode());
        map.put("tenantCode", pmCheckBean.getTenantCode());
        pmap.putParamToJson("map", map);
        pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
        return htmlIBaseService.getForList(pmap, PmUserCouponReDomain.class);
    }

    /** 运费计算的订单: 购物车商品行与SKU行 */
    public OcContractReDomain makeContractGoodsDomainList(String goodsStr, List<Integer> shoppingGoodsIdList,
            List<SkuDomain> skuDomainList, OcContractDomain ocContractDomain, Map<String, Object> map) {
        // Builds the order locally with no remote call. ocContractDomain must not be null, because
        // its memberBcode and tenantCode are copied. Cart lines come first, then SKU lines.
        // Example: ids [7, 9] plus one SkuDomain with goodsNum 2 give three lines; the first two
        // hold only a shoppingGoodsId, and the third holds the skuId and goodsNum 2.
        OcContractReDomain ocContractReDomain = new OcContractReDomain();
        ocContractReDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocContractReDomain.setTenantCode(ocContractDomain.getTenantCode());
        ocContractReDomain.setGoodsList(new ArrayList<OcContractGoodsDomain>());
        // A null id list is treated as empty, so it adds no lines instead of throwing.
        for (Integer shoppingGoodsId : null == shoppingGoodsIdList ? new ArrayList<Integer>() : shoppingGoodsIdList) {
            OcContractGoodsDomain goods = new OcContractGoodsDomain();
            goods.setShoppingGoodsId(shoppingGoodsId);
            ocContractReDomain.getGoodsList().add(goods);
        }
        // The same null-as-empty rule applies to SKUs. A null goodsNum on a SkuDomain is copied as
        // it is.
        for (SkuDomain skuDomain : null == skuDomainList ? new ArrayList<SkuDomain>() : skuDomainList) {
            OcContractGoodsDomain goods = new OcContractGoodsDomain();
            goods.setSkuId(skuDomain.getSkuId());
            goods.setGoodsNum(skuDomain.getGoodsNum());
            ocContractReDomain.getGoodsList().add(goods);
        }
        return ocContractReDomain;
    }

    /** 运费: 收货区域的运费, 按订单商品计 */
    public BigDecimal getFreightFare(OcContractReDomain ocContractReDomain, String areaCode) {
        // Takes an order such as the one makeContractGoodsDomainList builds and sends it under the
        // key ocContractDomain, with the area code as a plain parameter. The fare comes back
        // converted to BigDecimal.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.freightFare.getFreightFare");
        pmap.putParamToJson("ocContractDomain", ocContractReDomain);
        pmap.putParam("areaCode", areaCode);
        return htmlIBaseService.senReObject(pmap, BigDecimal.class);
    }

    /**
     * Shares the saveContractGoodsBatch route with saveContGoods, but sends the list under
     * ocContractGoodsDomainList and sends no tenantCode.
     */
    public HtmlJsonReBean saveExContractGoods(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractGoodsBatch");
        pmap.putParamToJson("ocContractGoodsDomainList", ocContractGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the whole domain object. updateContractSubMoney uses this same route with only three
     * fields.
     */
    public HtmlJsonReBean updateContract(OcContractDomain ocContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContract");
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by numeric id passed as a plain parameter.
     */
    public HtmlJsonReBean deleteContract(Integer contractId) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.deleteContract");
        pmap.putParam("contractId", contractId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 修改订单金额 */
    public HtmlJsonReBean updateContractSubMoney(Integer contractId, String subMoney, String remark) {
        // A map is built here instead of an OcContractDomain, so only contractId, dataBmoney and
        // contractRemark reach the updateContract route.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContract");
        Map<String, Object> contract = new HashMap<String, Object>();
        contract.put("contractId", contractId);
        // new BigDecimal throws NumberFormatException for text that is not a number, and
        // NullPointerException for null, before anything is sent. For example, "12.50" becomes
        // 12.50 with scale 2.
        contract.put("dataBmoney", new BigDecimal(subMoney));
        contract.put("contractRemark", remark);
        pmap.putParamToJson("ocContractDomain", contract);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updatePackage(OcPackageDomain ocPackageDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.package.updatePackage");
        pmap.putParamToJson("ocPackageDomain", ocPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateContractGoods(OcContractGoodsReDomain ocContractGoodsReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractGoods");
        pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Copies four named keys from the map into plain parameters. A missing key is sent as null,
     * and any other keys are dropped. Example: moving a paid order to shipped would carry
     * dataState 3 (dataState_3) with oldDataState 2 (dataState_2).
     */
    public HtmlJsonReBean updateContractStateByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractStateByCode");
        pmap.putParam("tenantCode", map.get("tenantCode"));
        pmap.putParam("contractBillcode", map.get("contractBillcode"));
        pmap.putParam("dataState", map.get("dataState"));
        pmap.putParam("oldDataState", map.get("oldDataState"));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Unlike updateContractStateByCode, the whole map goes out, under the key ocContractDomain,
     * via putParamToJson.
     */
    public HtmlJsonReBean updateContractByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractByCode");
        pmap.putParamToJson("ocContractDomain", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Id-based counterpart of updateContractStateByCode: it sends the new and old state together
     * with the contract id.
     */
    public HtmlJsonReBean updateContractStateExtend(Integer contractId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractState");
        pmap.putParam("contractId", contractId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same route and keys as OcContractEngineService.sendContractNext, so either class can make
     * this call.
     */
    public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendContractNext");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** CA签章后续操作 */
    public HtmlJsonReBean CaFollowupoperation(String contractBillcode, String userCode, String callbackUrl, String tenantCode) {
        // All four values go as plain parameters, and the callback URL is passed through
        // unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.CaFollowupoperation");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("userCode", userCode);
        pmap.putParam("callbackUrl", callbackUrl);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 订单资金记账 */
    public String sendUpdateContracbal(String contractBillcode, String fundType, String feeName, String tenantCode, Map<String, Object> map) {
        // The reply comes back as raw text from sendMesReJson rather than as an HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendUpdateContracbal");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("fundType", fundType);
        pmap.putParam("feeName", feeName);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * Sends only the code and the tenant, so the caller cannot add other filters or paging keys
     * here.
     */
    public SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(String contractNbillcode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractByContractNbillcodePage");
        pmap.putParam("contractNbillcode", contractNbillcode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public HtmlJsonReBean updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateTopNum");
        pmap.putParamToJson("goodsSendNumBeanList", goodsSendNumBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the same list under the same key as updateTopNum, but to the separate sendUpdateTopNum
     * route.
     */
    public HtmlJsonReBean sendUpdateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendUpdateTopNum");
        pmap.putParamToJson("goodsSendNumBeanList", goodsSendNumBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateBatchGoodsInfo(List<Map<String, Object>> mapList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateBatchGoodsInfo");
        pmap.putParamToJson("mapList", mapList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Typed-bean counterpart of updateBatchGoodsInfo, sent to its own sendUpdateBatchGoodsInfo
     * route.
     */
    public HtmlJsonReBean sendUpdateBatchGoodsInfo(List<ContractGoodsBean> contractGoodsBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendUpdateBatchGoodsInfo");
        pmap.putParamToJson("contractGoodsBeanList", contractGoodsBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Each map in the list is sent as it is, and nothing is checked here.
     */
    public HtmlJsonReBean updateContractBatch(List<Map<String, Object>> mapList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractBatch");
        pmap.putParamToJson("mapList", mapList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same route and result type as queryOcContractTotal, so both give the same summary for the
     * same map.
     */
    public OcConsumeBigData queryOcContractToCensus(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
    }

    public OcConsumeBigData queryOcContractTotal(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
    }

    /**
     * Returns the goods-sum reply wrapped in an HtmlJsonReBean. queryOcGoodsMoneyTotal sends this
     * same route the same way.
     */
    public HtmlJsonReBean queryContractGoodsSum(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Uses queryContractSum again, this time wrapped in an HtmlJsonReBean instead of converted to
     * OcConsumeBigData.
     */
    public HtmlJsonReBean queryOcMoneyTotal(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean queryOcGoodsMoneyTotal(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Despite its name, this fetches a page through queryContractPage, exactly as
     * queryContractPage does.
     */
    public SupQueryResult<OcContractReDomain> queryOcDataTotal(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Saves a single goods line; the batch routes are used by saveExContractGoods and
     * saveContGoods.
     */
    public HtmlJsonReBean saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractGoods");
        pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same batch route as saveExContractGoods, but with OcContractGoodsBean items under
     * ocContractGoodsBeanList plus a plain tenantCode.
     */
    public HtmlJsonReBean saveContGoods(List<OcContractGoodsBean> ocContractGoodsBeanList, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractGoodsBatch");
        pmap.putParamToJson("ocContractGoodsBeanList", ocContractGoodsBeanList);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveContractSettl(OcContractSettlDomain ocContractSettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractSettl");
        pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Looks up a settlement by the caller's map. The sibling settlement routes are used to save,
     * page and update.
     */
    public OcContractSettlDomain getContractSettlByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractSettlByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractSettlDomain.class);
    }

    public SupQueryResult<OcContractSettlDomain> queryContractSettlPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSettlPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractSettlDomain.class);
    }

    public HtmlJsonReBean updateContractSettl(OcContractSettlDomain ocContractSettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractSettl");
        pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public OcContractGoodsReDomain getContractGoods(Integer contractGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractGoods");
        pmap.putParam("contractGoodsId", contractGoodsId);
        return htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
    }

    /**
     * Goods-line counterpart of getContractByCode: the map is sent under map, and the reply
     * becomes OcContractGoodsReDomain.
     */
    public OcContractGoodsReDomain getContractGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractGoodsByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
    }

    public HtmlJsonReBean deleteContractGoods(Integer contractGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.deleteContractGoods");
        pmap.putParam("contractGoodsId", contractGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Although the route name ends in Page, getForList returns a plain List without paging data.
     */
    public List<OcContractGoodsReDomain> queryContractGoodsPageByBillCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsPageByBillCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, OcContractGoodsReDomain.class);
    }

    /**
     * Pages promotion goods of orders as OcContractPmGoodsReDomain.
     */
    public SupQueryResult<OcContractPmGoodsReDomain> queryContractPmGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPmGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractPmGoodsReDomain.class);
    }

    public SupQueryResult<OcContractReDomain> queryContractPageBySearchParam(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPageBySearchParam");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Calls the org employee route rather than an order route, and returns OrgEmployeeReDomain
     * pages.
     */
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("org.employee.queryEmployeePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgEmployeeReDomain.class);
    }

    /**
     * Calls the um user route, and returns UmUserinfoReDomainBean pages.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * The order result object is sent under the key ocContractDomain, the same key updateContract
     * uses for OcContractDomain.
     */
    public HtmlJsonReBean sendEcidedMoney(OcContractReDomain ocContractReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendEcidedMoney");
        pmap.putParamToJson("ocContractDomain", ocContractReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The warehouse goods list goes through putParamToJson, and the four codes go as plain
     * parameters.
     */
    public HtmlJsonReBean getNewStockByIdToVop(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getNewStockByIdToVop");
        pmap.putParamToJson("whGoodsBeanList", whGoodsBeanList);
        pmap.putParam("areaStr", areaStr);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The states are primitive ints, so both are always sent as numbers and never null, unlike the
     * Integer states of updateContractStateExtend.
     */
    public HtmlJsonReBean updateContractShowstate(String contractBillcode, String tenantCode, int contractShowstate, int oldContractShowstate) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractShowstate");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractShowstate", contractShowstate);
        pmap.putParam("oldContractShowstate", oldContractShowstate);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends contractEcurl together with the new and old dataState and the extra map in one
     * request.
     */
    public HtmlJsonReBean updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractEcflagstate");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractEcurl", contractEcurl);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Goes to the sendSaveContract route, not updateContract, with the domain under
     * ocContractDomain.
     */
    public HtmlJsonReBean sendsaveContract(OcContractDomain ocContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendSaveContract");
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The whole edit list travels in one request.
     */
    public HtmlJsonReBean sendSaveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendSaveContractEditBatch");
        pmap.putParamToJson("ocContractEditDomainList", ocContractEditDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 扫码商品组成购物单：一个包裹，一个商品行，价格与卖家取自SKU */
    public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, String shoppingType) throws Exception {
        // A missing quantity defaults to one, so a scanned SKU without a count makes a one-piece
        // line.
        BigDecimal goodsNum = null == goodsBean.getGoodsNum() ? BigDecimal.ONE : goodsBean.getGoodsNum();
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        ocContractGoodsDomain.setSkuCode(goodsBean.getSkuCode());
        ocContractGoodsDomain.setGoodsNum(goodsNum);
        // goodsCamount is given the same value as goodsNum.
        ocContractGoodsDomain.setGoodsCamount(goodsNum);
        // userSession must not be null, and its tenant code is the only session value copied.
        ocContractGoodsDomain.setTenantCode(userSession.getTenantCode());
        OcShoppingpackgeDomain ocShoppingpackgeDomain = new OcShoppingpackgeDomain();
        ocShoppingpackgeDomain.setShoppingGoodsList(new ArrayList<OcContractGoodsDomain>());
        ocShoppingpackgeDomain.getShoppingGoodsList().add(ocContractGoodsDomain);
        OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
        // A null shoppingType falls back to the code of ContractType.CON.
        ocShoppingDomain.setShoppingType(null == shoppingType ? ContractType.CON.getCode() : shoppingType);
        ocShoppingDomain.setShoppingpackageList(new ArrayList<OcShoppingpackgeDomain>());
        ocShoppingDomain.getShoppingpackageList().add(ocShoppingpackgeDomain);
        // The single-package order is sent to the remote route. Its reply, converted to
        // OcShoppingDomain, is returned instead of the locally built object.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.makeOcShoppingDomain");
        pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
        return htmlIBaseService.senReObject(pmap, OcShoppingDomain.class);
    }

    /** 订单类型的下单设置 */
    public TypeBean getOcSetting(String contractType, String tenantCode) {
        // Passes both values straight to OcShoppingService.getOcSetting.
        return ocShoppingService.getOcSetting(contractType, tenantCode);
    }

    /** 下单: 一个订单成一张合同，下单人为买家; 答其单号 */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
            String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty) {
        // OcShoppingService.order builds the request map for the createOcOrder route from the
        // order list, type, session, app code, user bean and property. The buyer keys below are
        // added to that map before it is sent.
        PostParamMap<String, Object> pmap = ocShoppingService.order("oc.contract.createOcOrder", orderDomainList, contractType,
                userSession, proappCode, orgUserBean, contractProperty);
        // The buyer code comes from the session's user pcode, and the buyer name from its company
        // name.
        pmap.putParam("memberBcode", userSession.getUserPcode());
        pmap.putParam("memberBname", userSession.getMerberCompname());
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 订单类型：团购 */
    public static final String contractType_Abulk = "25";
    /** 订单类型：秒杀 */
    public static final String contractType_SecKill = "26";
    /** 订单类型：拼团 */
    public static final String contractType_SpellGroup = "27";
}
