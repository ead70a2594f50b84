/*
 * Fronts the rs resourceGoods api for goods and their SKUs. It covers state changes by id, saving
 * and updating goods, lookups by id or code, a paged query, and audit and shelf moves over lists
 * of goods ids. It also handles SKU edits, SKU shelving and deletion. Every method names one
 * remote api code and adds ids and states as plain values, or domains, lists and maps as JSON. It
 * sends the request through the inherited htmlIBaseService, and the returned HtmlJsonReBean, typed
 * domain or SupQueryResult goes back to the caller unchanged.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品
 */
@Repository
public class RsResourceGoodsService extends SupperFacade {

    /**
     * The SKU and goods state changes both send the target dataState next to oldDataState. Neither
     * value is checked here, so a null goes straight to the remote api.
     */
    public HtmlJsonReBean sendUpdateSkuStateById(Integer skuId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateSkuStateById");
        pmap.putParam("skuId", skuId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Has the same shape as the SKU state change, but is keyed by goodsId under its own api code.
     */
    public HtmlJsonReBean sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateGoodsStateById");
        pmap.putParam("goodsId", goodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends one goods record as JSON under rsResourceGoodsDomain. The outcome comes back in the
     * reply bean.
     */
    public HtmlJsonReBean sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendSaveResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Batch save with its own api code. The whole list is one JSON parameter, so all goods go in a
     * single request.
     */
    public HtmlJsonReBean sendSavePassResourceGoodsBatch(List<RsResourceGoodsDomain> rsResourceGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendSavePassResourceGoodsBatch");
        pmap.putParamToJson("rsResourceGoodsDomainList", rsResourceGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Uses the same JSON key as the single save and differs from it only in the api code.
     */
    public HtmlJsonReBean sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Three lookups return the same type: by numeric id here, by a JSON key map, or by goodsCode
     * plus tenantCode as plain values.
     */
    public RsResourceGoodsReDomain getResourceGoods(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.getResourceGoods");
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * The map is sent whole as JSON, so the keys the caller puts in it decide which goods record
     * is matched.
     */
    public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.getResourceGoodsByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * Plain-value variant of the code lookup, for callers that hold just the code and the tenant.
     */
    public RsResourceGoodsReDomain getResourceGoodsByCodeStr(String goodsCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.getResourceGoodsByCodeStr");
        pmap.putParam("goodsCode", goodsCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * The paged query returns rows of the same RsResourceGoodsReDomain type as the single lookups.
     */
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.queryResourceGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * The audit and shelf calls from here down share one shape: a list of goods ids sent as JSON
     * under goodsIdList in one remote call. They differ only in the api code.
     */
    public HtmlJsonReBean sendUpdateAuditResourcePass(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateAuditResourcePass");
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same goodsIdList shape, sent under the api code sendUpdateCanlAuditResource.
     */
    public HtmlJsonReBean sendUpdateCanlAuditResource(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateCanlAuditResource");
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same goodsIdList shape, sent under the api code sendUpdateAuditResource.
     */
    public HtmlJsonReBean sendUpdateAuditResource(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateAuditResource");
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * An empty id list is still sent, because nothing here checks its size.
     */
    public HtmlJsonReBean sendUpdateAuditResourceNoPass(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateAuditResourceNoPass");
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The sold-out and shelve calls act on whole goods by id list. The SKU-level versions further
     * down take a single skuId instead.
     */
    public HtmlJsonReBean sendUpdateSoldOutGoods(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateSoldOutGoods");
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same goodsIdList shape as the sold-out call, under the shelve api code.
     */
    public HtmlJsonReBean sendUpdateShelveGoods(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateShelveGoods");
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends an RsSkuReDomain as JSON under rsSkuReDomain, while the SKU edit calls below send
     * EditSkuDomain instead.
     */
    public HtmlJsonReBean updateSku(RsSkuReDomain rsSkuReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.updateSku");
        pmap.putParamToJson("rsSkuReDomain", rsSkuReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Single and batch SKU edits use different api codes. The batch call sends the whole
     * EditSkuDomain list as one JSON parameter.
     */
    public HtmlJsonReBean sendUpdateSkuEdit(EditSkuDomain editSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateSkuEdit");
        pmap.putParamToJson("editSkuDomain", editSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateBatchSkuEdit(List<EditSkuDomain> editSkuDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateBatchSkuEdit");
        pmap.putParamToJson("editSkuDomainList", editSkuDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * SKU shelve and sold-out send the id as a plain value, not as JSON.
     */
    public HtmlJsonReBean sendUpdateShelveSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateShelveSku");
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Mirrors the SKU shelve call, under the sold-out api code.
     */
    public HtmlJsonReBean sendUpdateSoldOutSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendUpdateSoldOutSku");
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes a goods record by goodsId. SKU deletion below uses its own api code and takes a
     * skuId.
     */
    public HtmlJsonReBean sendDeleteGoodsById(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendDeleteGoodsById");
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes a single SKU by id, with the id sent as a plain value.
     */
    public HtmlJsonReBean sendDeleteSkuBySkuId(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resourceGoods.sendDeleteSkuBySkuId");
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
