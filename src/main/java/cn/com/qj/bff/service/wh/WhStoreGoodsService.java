/*
 * Covers store goods, stock SKUs and warehouse transfers, and also holds lookups that reach
 * pm.promotion, ct.custrel and wh.userwh routes. Every method packs its arguments into a
 * PostParamMap named after a remote route and sends it through the inherited htmlIBaseService.
 * Filters go as one map, beans and lists under their own keys, and the four transfer commands as a
 * caller-supplied string. The reply is read as a status bean, a single object or a page depending
 * on the method. No state is kept here, so calls may come in any order.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.wh.WhStoreGoodsDomain;
import cn.com.qj.bff.domain.wh.WhStoreGoodsReDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuNumBean;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 仓库商品与库存
 */
@Repository
public class WhStoreGoodsService extends SupperFacade {

    /**
     * Creates a record from the whole bean under whStoreGoodsDomain. updateStoreGoods sends the
     * same key to its own route.
     */
    public HtmlJsonReBean saveStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.saveStoreGoods");
        pmap.putParamToJson("whStoreGoodsDomain", whStoreGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one record by numeric id into WhStoreGoodsReDomain.
     */
    public WhStoreGoodsReDomain getStoreGoods(Integer storeGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.getStoreGoods");
        pmap.putParam("storeGoodsId", storeGoodsId);
        return htmlIBaseService.senReObject(pmap, WhStoreGoodsReDomain.class);
    }

    /**
     * Sends the full bean for an update, with no fields merged locally.
     */
    public HtmlJsonReBean updateStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.updateStoreGoods");
        pmap.putParamToJson("whStoreGoodsDomain", whStoreGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by numeric id, and the status bean tells whether it succeeded.
     */
    public HtmlJsonReBean deleteStoreGoods(Integer storeGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.deleteStoreGoods");
        pmap.putParam("storeGoodsId", storeGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages store goods with the caller's filter map.
     */
    public SupQueryResult<WhStoreGoodsReDomain> queryStoreGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.queryStoreGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhStoreGoodsReDomain.class);
    }

    /**
     * Sends the id with the target dataState and the oldDataState the caller expects, the same
     * triple that the user state methods use.
     */
    public HtmlJsonReBean updateStoreGoodsState(Integer storeGoodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.updateStoreGoodsState");
        pmap.putParam("storeGoodsId", storeGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPage(Map<String, Object> map) {
        // Uses the route prefix wh.whStoreGoods, not the wh.storeGoods used by the other stock
        // methods in this class.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.whStoreGoods.queryStoreSkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhStoreSkuReDomain.class);
    }

    /**
     * 设置库存数量: 有库存代码的更新, 没有的新增
     */
    public HtmlJsonReBean sendUpdateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList) {
        // Sends the whole list in one request under whStoreSkuNumBeanList, without validating or
        // splitting any entry here.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.sendUpdateStoreSkuNum");
        pmap.putParamToJson("whStoreSkuNumBeanList", whStoreSkuNumBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 库存同步
     */
    public HtmlJsonReBean autoSend() {
        // The request carries only its route name and no parameters, so every call sends the same
        // thing.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.autoSend");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 供货库存预警: 会员的库存SKU
     */
    public SupQueryResult<WhStoreSkuDomain> queryNumBySup(Map<String, Object> map) {
        // The method name queryNumBySup maps to the route queryStoreSkuNumBySup, and rows are read
        // as WhStoreSkuDomain, not a Re type.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.queryStoreSkuNumBySup");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhStoreSkuDomain.class);
    }

    /**
     * Goes to a pm.promotion route even though it lives in this class, with rows read as
     * PmPromotionReDomain.
     */
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.queryPromotionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * Pages discount list entries from the pm.promotion route family.
     */
    public SupQueryResult<PmPromotionDiscountlistReDomain> queryPromotionDiscountlistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.queryPromotionDiscountlistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionDiscountlistReDomain.class);
    }

    /**
     * Sends the filter map to the ct.custrel route family, reading rows as CtCustrelEmpReDomain.
     */
    public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("ct.custrel.queryCustrelEmpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustrelEmpReDomain.class);
    }

    /**
     * Returns a page from wh.userwh.queryUserwhPage, although the method name has no Page suffix.
     */
    public SupQueryResult<WhUserwhReDomain> queryUserwh(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.userwh.queryUserwhPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhUserwhReDomain.class);
    }

    /**
     * 逻辑仓转仓新店仓
     */
    public HtmlJsonReBean sendTransferNewWarehouse(String whOpstoreOpDomainList) {
        // The four transfer commands take the list already as a String and add it with putParam.
        // This class does no conversion; the caller decides its text form.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.sendTransferNewWarehouse");
        pmap.putParam("whOpstoreOpDomainList", whOpstoreOpDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 新店仓释放
     */
    public HtmlJsonReBean sendNewStoreReleaseWarehouse(String whOpstoreOpDomainList) {
        // Same string-in request shape as sendTransferNewWarehouse, on its own route.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.sendNewStoreReleaseWarehouse");
        pmap.putParam("whOpstoreOpDomainList", whOpstoreOpDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 逻辑仓调拨分货仓
     */
    public HtmlJsonReBean sendTransferDistributionWarehouse(String whOpstoreOpDomainList) {
        // Same string-in request shape as sendTransferNewWarehouse, on the distribution transfer
        // route.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.sendTransferDistributionWarehouse");
        pmap.putParam("whOpstoreOpDomainList", whOpstoreOpDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分货仓释放
     */
    public HtmlJsonReBean sendDistributionStoreReleaseWarehouse(String whOpstoreOpDomainList) {
        // Same string-in request shape as sendTransferNewWarehouse, on the distribution release
        // route.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.sendDistributionStoreReleaseWarehouse");
        pmap.putParam("whOpstoreOpDomainList", whOpstoreOpDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public WhStoreSkuReDomain getStoreSkuByCode(OcContractGoodsDomain ocContractGoodsDomain, String storeType) {
        // Reads only skuNo and tenantCode from the contract goods bean and adds storeType. A null
        // bean throws NullPointerException at this line.
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.getStoreSkuByCode");
        pmap.putParam("skuNo", ocContractGoodsDomain.getSkuNo());
        pmap.putParam("tenantCode", ocContractGoodsDomain.getTenantCode());
        pmap.putParam("storeType", storeType);
        return htmlIBaseService.senReObject(pmap, WhStoreSkuReDomain.class);
    }
}
