/*
 * Shipping operations are turned into remote calls here. Each method builds a PostParamMap named
 * by a dotted route string, fills it with its arguments and hands it to the htmlIBaseService
 * inherited from SupperFacade. Results come back in one of four shapes: an HtmlJsonReBean status
 * from sendMesReBean, a domain object cast from senReObject, a paged SupQueryResult from
 * sendReSupObject, or a raw string from sendMesReJson. Most routes sit under sg.sendgoods and
 * cover shipments with their data, goods, package and backup records, while a few reach contract,
 * refund, distribution, order and process-flow routes. The class keeps no per-call state, so calls
 * can come in any order; only queryDisOrder chains two remote calls and handles errors itself.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发货
 *
 */
@Repository
public class SgSendgoodsService extends SupperFacade {
    /**
     * Prefix for log messages. queryDisOrder is the only method that reads it, and it joins it
     * directly to "queryDisOrder.", so the logged key runs the two together.
     */
    private static String CODE = "SgSendgoodsServiceRepository";

    //自动发货
    public HtmlJsonReBean autoSend() {
        // Sends the route name with no parameters at all, so the remote side alone decides which
        // shipments are processed.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.autoSend");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    //保存发货信息
    public HtmlJsonReBean saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // The payload key is the same as in sendSaveSendgoods below but the route differs, so the
        // two methods send identical payloads and only the remote handler picked by the route
        // tells them apart.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoods");
        // The key string must match the name the remote handler reads. putParamToJson carries
        // whole objects, lists and maps here, while putParam carries scalar ids, codes, states and
        // types.
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存发货信息
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // Same key and argument as saveSendgoods; only the route sendSaveSendgoods differs.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.sendSaveSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键获取发货
     *
     * @param sendgoodsId
     * @return
     */
    public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
        // Looks a shipment up by numeric primary key. getSendgoodsByCode is the counterpart that
        // needs the tenant code alongside the business code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        // senReObject is given the target class and its result is cast. If the remote side returns
        // an object of another type, the cast throws ClassCastException, while a null result
        // passes straight through to the caller.
        return (SgSendgoodsReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 批量保存发货
     *
     * @param sgSendgoodsDomainList
     * @return
     */
    public HtmlJsonReBean saveSendgoodsBatch(List<SgSendgoodsDomain> sgSendgoodsDomainList) {
        // The whole list goes out as one parameter in a single request, so one call covers every
        // element. No size check is made, so an empty list still produces a request.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsBatch");
        pmap.putParamToJson("sgSendgoodsDomainList", sgSendgoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据参数更新发货state
     *
     * @param tenantCode
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsStateByCode(String tenantCode, String sendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Identifies the shipment by tenant code plus business code instead of id. The other three
        // parameters match the id-based updateSendgoodsState.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        // The target dataState and oldDataState are sent as two separate scalars. Every
        // state-update method in this class sends this same pair.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map travels as one entry under the key "map" rather than being merged into the
        // top-level parameters, so its keys cannot overwrite tenantCode, sendgoodsCode or the
        // state values.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // Sends the whole domain object. Which fields are applied is decided by the remote route,
        // not here.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货参数更新
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDate(SgSendgoodsDomain sgSendgoodsDomain) {
        // Uses the same payload key as updateSendgoods but a separate route, updateSendgoodsDate,
        // so callers choose between the two update paths only by which method they call.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsDate");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键删除发货
     *
     * @param sendgoodsId
     * @return
     */
    public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
        // Sends only the shipment id. Data, goods and package records have their own delete
        // methods here, and this request carries nothing about them.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键更新发货state
     *
     * @param sendgoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsState(Integer sendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Id-keyed form of updateSendgoodsStateByCode. It sends the same dataState, oldDataState
        // and map under sendgoodsId.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsState");
        pmap.putParam("sendgoodsId", sendgoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 审核发货
     *
     * @param sendgoodsId
     * @param type
     * @return
     */
    public HtmlJsonReBean auditSendGoods(Integer sendgoodsId, Integer type) {
        // Sends the shipment id and an integer type. This class gives no meaning to type values;
        // that is decided by the remote audit route.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.auditSendGoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        pmap.putParam("type", type);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询发货
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(Map<String, Object> map) {
        // The route querySgSendgoodsPageReDomain is also used by querySendgoodsReDomainPage, so
        // both methods send the same request and return the same result type.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySgSendgoodsPageReDomain");
        pmap.putParamToJson("map", map);
        // Paging and filter keys travel inside the map. The result is a SupQueryResult typed to
        // SgSendgoodsReDomain.
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 根据主键更新发货备份state
     *
     * @param sendgoodsDatabakId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDatabakState(Integer sendgoodsDatabakId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Backup (databak) records follow the same pattern as the main shipment: an id plus
        // dataState, oldDataState and map.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsDatabakState");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货备份
     *
     * @param sgSendgoodsDatabakDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsDatabak");
        // saveSendgoodsDatabak uses the same key, sgSendgoodsDatabakDomain, so only the route
        // separates insert from update.
        pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键删除发货商品
     *
     * @param sendgoodsGoodsId
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsGoods(Integer sendgoodsGoodsId) {
        // Removes one goods line by id. deleteSendgoodsGoodsByCode does the same by tenant and
        // code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsGoods");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存发货详细
     *
     * @param sgSendgoodsDataDomain
     * @return
     */
    public HtmlJsonReBean saveSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        // Saves one detail record under sgSendgoodsDataDomain. saveSendSendgoodsData sends a
        // detail object under a different key.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsData");
        pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键更新发货详细state
     *
     * @param sendgoodsDataId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDataState(Integer sendgoodsDataId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Detail-record state change keyed by id. The code-keyed form is
        // updateSendgoodsDataStateByCode.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsDataState");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键获取发货详细
     *
     * @param sendgoodsDataId
     * @return
     */
    public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
        // Casts the result to SgSendgoodsDataReDomain, with the same cast and null behaviour as
        // getSendgoods.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsData");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        return (SgSendgoodsDataReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsDataReDomain.class);
    }

    /**
     * 批量保存发货详细
     *
     * @param sgSendgoodsDataDomainList
     * @return
     */
    public HtmlJsonReBean saveSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) {
        // Batch form of saveSendgoodsData: the list goes in one request under a List-suffixed key.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsDataBatch");
        pmap.putParamToJson("sgSendgoodsDataDomainList", sgSendgoodsDataDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询发货详细
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(Map<String, Object> map) {
        // Paged detail query. Unlike querySendgoodsPage, its route name matches the method name.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySendgoodsDataPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDataReDomain.class);
    }

    /**
     * 批量保存发货商品
     *
     * @param sgSendgoodsGoodsDomainList
     * @return
     */
    public HtmlJsonReBean saveSendgoodsGoodsBatch(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        // Uses the same key as saveExSendgoodsGoods, but the route is saveSendgoodsGoodsBatch, so
        // the two differ only in the remote handler they reach.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsGoodsBatch");
        pmap.putParamToJson("sgSendgoodsGoodsDomainList", sgSendgoodsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键获取发货商品
     *
     * @param sendgoodsGoodsId
     * @return
     */
    public SgSendgoodsGoodsReDomain getSendgoodsGoods(Integer sendgoodsGoodsId) {
        // Goods line by id, cast to SgSendgoodsGoodsReDomain; a wrong returned type fails at the
        // cast.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsGoods");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        return (SgSendgoodsGoodsReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 根据编码删除发货详细
     *
     * @param tenantCode
     * @param sendgoodsDataCode
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsDataByCode(String tenantCode, String sendgoodsDataCode) {
        // Code-based deletes send tenantCode and the record code as two plain scalar parameters
        // under fixed keys.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsDataByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存发货打包
     *
     * @param sgSendgoodsPackageDomain
     * @return
     */
    public HtmlJsonReBean saveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // Saves one package record. sendSaveSendgoodsPackage sends the same key to a different
        // route.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量添加发货打包
     *
     * @param sgSendgoodsPackageDomainList
     * @return
     */
    public HtmlJsonReBean saveSendgoodsPackageBatch(List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList) {
        // Batch package insert: the list is sent as a single parameter in one request.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsPackageBatch");
        pmap.putParamToJson("sgSendgoodsPackageDomainList", sgSendgoodsPackageDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键删除发货打包
     *
     * @param sendgoodsPackageId
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsPackage(Integer sendgoodsPackageId) {
        // Package delete by id. The code-based form is deleteSendgoodsPackageByCode.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsPackage");
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取发货打包
     *
     * @param tenantCode
     * @param sendgoodsPackageCode
     * @return
     */
    public SgSendgoodsPackageReDomain getSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) {
        // Package lookup by tenant and code, cast to SgSendgoodsPackageReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsPackageByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        return (SgSendgoodsPackageReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsPackageReDomain.class);
    }

    /**
     * 根据主键删除发货详细
     *
     * @param sendgoodsDataId
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
        // Detail delete by id. The code-based form is deleteSendgoodsDataByCode.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsData");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码删除发货商品
     *
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) {
        // Goods delete by tenant and code, the counterpart of deleteSendgoodsGoods by id.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键删除发货备份
     *
     * @param sendgoodsDatabakId
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsDatabak(Integer sendgoodsDatabakId) {
        // Backup delete by id. The code-based form is deleteSendgoodsDatabakByCode.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsDatabak");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据参数发货附属
     *
     * @param tenantCode
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean sendSendgoodsAuByCode(String tenantCode, String sendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Takes exactly the parameters of updateSendgoodsStateByCode. Only the route,
        // sendSendgoodsAuByCode, differs, so callers choose the behaviour by method and not by
        // arguments.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.sendSendgoodsAuByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码删除发货打包
     *
     * @param tenantCode
     * @param sendgoodsPackageCode
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) {
        // Package delete by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsPackageByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货商品
     *
     * @param sgSendgoodsGoodsDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        // Updates a goods line under the same key that saveSendgoodsGoods uses.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsGoodsDomain", sgSendgoodsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取发货详细
     *
     * @param tenantCode
     * @param sendgoodsDataCode
     * @return
     */
    public SgSendgoodsDataReDomain getSendgoodsDataByCode(String tenantCode, String sendgoodsDataCode) {
        // Detail lookup by tenant and code, cast to SgSendgoodsDataReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsDataByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        return (SgSendgoodsDataReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsDataReDomain.class);
    }

    /**
     * 保存发货备份
     *
     * @param sgSendgoodsDatabakDomain
     * @return
     */
    public HtmlJsonReBean saveSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        // Saves one backup record. updateSendgoodsDatabak uses the same key on another route.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsDatabak");
        pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存发货备份
     *
     * @param sgSendgoodsDatabakDomainList
     * @return
     */
    public HtmlJsonReBean saveSendgoodsDatabakBatch(List<SgSendgoodsDatabakDomain> sgSendgoodsDatabakDomainList) {
        // Batch backup insert in one request, with no check on list size.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsDatabakBatch");
        pmap.putParamToJson("sgSendgoodsDatabakDomainList", sgSendgoodsDatabakDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货详细
     *
     * @param sgSendgoodsDataDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        // Updates a detail record under the same key that saveSendgoodsData uses.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsData");
        pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键更新发货打包state
     *
     * @param sendgoodsPackageId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsPackageState(Integer sendgoodsPackageId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Package state change keyed by id. updateSendgoodsPackageStateByCode is the code-keyed
        // form.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsPackageState");
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取发货
     *
     * @param tenantCode
     * @param sendgoodsCode
     * @return
     */
    public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sendgoodsCode) {
        // Code-based shipment lookup. queryDisOrder reloads through the id-based getSendgoods
        // instead.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        return (SgSendgoodsReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 根据编码删除发货
     *
     * @param tenantCode
     * @param sendgoodsCode
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsByCode(String tenantCode, String sendgoodsCode) {
        // Shipment delete by tenant and code, the counterpart of deleteSendgoods by id.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键更新发货商品state
     *
     * @param sendgoodsGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Goods-line state change keyed by id, with the same dataState, oldDataState and map
        // pattern.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsGoodsState");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码删除发货备份
     *
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) {
        // Backup delete by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.deleteSendgoodsDatabakByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取发货备份
     *
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @return
     */
    public SgSendgoodsDatabakReDomain getSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) {
        // Backup lookup by tenant and code, cast to SgSendgoodsDatabakReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsDatabakByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        return (SgSendgoodsDatabakReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsDatabakReDomain.class);
    }

    /**
     * 更新发货打包
     *
     * @param sgSendgoodsPackageDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // Updates a package record under the same key that saveSendgoodsPackage uses.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键获取发货打包
     *
     * @param sendgoodsPackageId
     * @return
     */
    public SgSendgoodsPackageReDomain getSendgoodsPackage(Integer sendgoodsPackageId) {
        // Package lookup by id. getSendgoodsPackageByCode is the code-keyed form.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsPackage");
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        return (SgSendgoodsPackageReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsPackageReDomain.class);
    }

    /**
     * 分页查询发货打包
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsPackageReDomain> querySendgoodsPackagePage(Map<String, Object> map) {
        // Paged package query, with filters carried in the map.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySendgoodsPackagePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsPackageReDomain.class);
    }

    /**
     * 保存并发送发货详细
     *
     * @param sgSendgoodsData
     * @return
     */
    public HtmlJsonReBean saveSendSendgoodsData(SgSendgoodsDataDomain sgSendgoodsData) {
        // The key here is sgSendgoodsData, not the sgSendgoodsDataDomain used by saveSendgoodsData
        // and updateSendgoodsData. It must stay exactly as the remote route reads it.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendSendgoodsData");
        pmap.putParamToJson("sgSendgoodsData", sgSendgoodsData);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询发货备份
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDatabakPage(Map<String, Object> map) {
        // Paged backup query, typed to SgSendgoodsDatabakReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySendgoodsDatabakPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDatabakReDomain.class);
    }

    /**
     * 保存发货商品
     *
     * @param sgSendgoodsGoodsDomain
     * @return
     */
    public HtmlJsonReBean saveSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        // Saves one goods line. saveSendgoodsGoodsBatch and saveExSendgoodsGoods take lists
        // instead.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsGoodsDomain", sgSendgoodsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据主键获取发货备份
     *
     * @param sendgoodsDatabakId
     * @return
     */
    public SgSendgoodsDatabakReDomain getSendgoodsDatabak(Integer sendgoodsDatabakId) {
        // Backup lookup by id, cast like the other get methods.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsDatabak");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        return (SgSendgoodsDatabakReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsDatabakReDomain.class);
    }

    /**
     * 分页查询发货商品
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage(Map<String, Object> map) {
        // Paged goods query, typed to SgSendgoodsGoodsReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySendgoodsGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 根据编码获取发货商品
     *
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @return
     */
    public SgSendgoodsGoodsReDomain getSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) {
        // Goods lookup by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.getSendgoodsGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        return (SgSendgoodsGoodsReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 根据参数更新发货商品state
     *
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsGoodsStateByCode(String tenantCode, String sendgoodsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Goods-line state change keyed by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsGoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据参数更新发货详细state
     *
     * @param tenantCode
     * @param sendgoodsDataCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDataStateByCode(String tenantCode, String sendgoodsDataCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Detail state change keyed by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsDataStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据参数更新发货备份
     *
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDatabakStateByCode(String tenantCode, String sendgoodsDatabakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Backup state change keyed by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsDatabakStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据参数更新发货打包
     *
     * @param tenantCode
     * @param sendgoodsPackageCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsPackageStateByCode(String tenantCode, String sendgoodsPackageCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Package state change keyed by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsPackageStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存发货打包信息
     *
     * @param sgSendgoodsPackageDomain
     * @return
     */
    public HtmlJsonReBean sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // Uses the same key as saveSendgoodsPackage, but the route is sendSaveSendgoodsPackage.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.sendSaveSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存发货商品列表
     *
     * @param sgSendgoodsGoodsDomainList
     * @return
     */
    public HtmlJsonReBean saveExSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        // Sends a goods list under the same key as saveSendgoodsGoodsBatch; only the route
        // saveExSendgoodsGoods differs.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.saveExSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsGoodsDomainList", sgSendgoodsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改发货信息
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean updateContractgoodsInfo(SgSendgoodsDomain sgSendgoodsDomain) {
        // Takes a shipment domain under the same key as updateSendgoods, but reaches the route
        // updateContractgoodsInfo.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateContractgoodsInfo");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询发货关联对象
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsReDomainPage(Map<String, Object> map) {
        // Sends the same route and key as querySendgoodsPage, so the two methods return identical
        // results for the same map.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySgSendgoodsPageReDomain");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 根据仓库查询发货商品
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySgSendGoodsGoodsByWhareHouse(Map<String, Object> map) {
        // The route string must match the remote name character for character. All filters travel
        // inside the map.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySgSendGoodsGoodsByWhareHouse");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 打印次数修改
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(Map<String, Object> map) {
        // Takes only a map and adds no scalar parameter, so any code that picks the shipment has
        // to be carried inside the map.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.updateSendgoodsPrintNumByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询发货单数量
     *
     * @param map
     * @return
     */
    public String querySgSendgoodsCount(Map<String, Object> map) {
        // sendMesReJson returns the raw response string instead of a parsed bean, so the caller
        // gets the count as text and must read it out itself.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySgSendgoodsCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 查询合同单数量
     *
     * @param map
     * @return
     */
    public String querySgContractCount(Map<String, Object> map) {
        // Although it sits in this shipment class, this route belongs to the sg.sgOccontract
        // namespace.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgOccontract.querySgContractCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 查询退货单数量
     *
     * @param map
     * @return
     */
    public String queryOcRefundCount(Map<String, Object> map) {
        // This route is in the oc.refund namespace, outside sg entirely, and the result is again
        // the raw string.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.refund.queryOcRefundCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 查询分销合同单数量
     *
     * @param map
     * @return
     */
    public String queryDisContractCount(Map<String, Object> map) {
        // This route is in the dis.contract namespace and also returns the raw response string.
        PostParamMap<String, Object> pmap = new PostParamMap("dis.contract.queryDisContractCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 分销提货订单查询
     *
     * @param sgSendgoodsReDomain
     * @param contractDelCode
     * @return
     */
    public HtmlJsonReBean queryDisOrder(SgSendgoodsReDomain sgSendgoodsReDomain, String contractDelCode) {
        // This is the only route here in the cmc.disOrder namespace. It is used to check that a
        // pick-up code matches an order before the shipment is returned.
        PostParamMap<String, Object> pmap = new PostParamMap("cmc.disOrder.queryOrder");
        // Filter for the order lookup: the pick-up code goes under orderTakeSelfCode, and flagDel
        // is the string "true", not a Boolean.
        Map<String, Object> map = new HashMap<>();
        map.put("orderTakeSelfCode", contractDelCode);
        map.put("flagDel", "true");
        // Here the map is turned to JSON explicitly with JsonUtil and put with putParam under the
        // key param, unlike the map parameters elsewhere, which go through putParamToJson.
        pmap.putParam("param", JsonUtil.buildNormalBinder().toJson(map));
        // channelCode, memberCode and tenantCode are read from the passed shipment. A null
        // sgSendgoodsReDomain therefore throws NullPointerException here, before any remote call.
        pmap.putParam("channelCode", sgSendgoodsReDomain.getChannelCode());
        pmap.putParam("memberCode", sgSendgoodsReDomain.getMemberCode());
        pmap.putParam("tenantCode", sgSendgoodsReDomain.getTenantCode());
        // The lookup is requested as the raw SupQueryResult class, hence the wildcard. Only
        // whether its list is empty is checked; its elements are never read.
        SupQueryResult<?> supQueryResult = null;
        try {
            // Any exception from this call is caught, logged and turned into an error bean, so a
            // failure of the order lookup does not reach the caller.
            supQueryResult = htmlIBaseService.sendReSupObject(pmap, SupQueryResult.class);
        } catch (Exception e) {
            this.logger.error(CODE + "queryDisOrder.", "error", e);
            // ERRORCODE with the message 渠道异常 marks a failure of the call itself, kept apart from
            // the no-match case below.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道异常");
        }
        // A null result and a result with an empty list are both treated as no matching order.
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码错误");
        }
        // On a match, the shipment is reloaded by its id through getSendgoods, so the bean holds
        // the remote copy and not the object passed in. This second call is outside the try, so
        // its exceptions do reach the caller.
        sgSendgoodsReDomain = getSendgoods(sgSendgoodsReDomain.getSendgoodsId());
        return new HtmlJsonReBean(sgSendgoodsReDomain);
    }

    /**
     * 根据编号自动生成发货，发货接口引擎
     *
     * @param sendgoodsCode 发货编号
     * @param tenantCode    租户号
     * @param map           参数
     * @return
     */
    public HtmlJsonReBean sendSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
        // This route is in the sg.sendgoodsEngine namespace. The parameters are keyed by name, so
        // putting sendgoodsCode before tenantCode does not matter.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoodsEngine.sendSendgoodsNext");
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据参数更新流程执行情况state
     *
     * @param tenantCode
     * @param cflowPprocessCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateCflowPprocessStateByCode(String tenantCode, String cflowPprocessCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // This route is in the sg.sgCflowPprocess namespace, but it uses the same dataState,
        // oldDataState and map pattern as the shipment state updates.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgCflowPprocess.updateCflowPprocessStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cflowPprocessCode", cflowPprocessCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询流程执行情况
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgCflowPprocessReDomain> queryCflowPprocessPage(Map<String, Object> map) {
        // Paged process-flow query, typed to SgCflowPprocessReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgCflowPprocess.queryCflowPprocessPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgCflowPprocessReDomain.class);
    }

    /**
     * 分页查询合同商品
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgOccontractGoodsReDomain> queryOccontractGoodsPage(Map<String, Object> map) {
        // Paged contract-goods query on the sg.sgOccontract namespace, typed to
        // SgOccontractGoodsReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sgOccontract.queryOccontractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgOccontractGoodsReDomain.class);
    }

    /**
     * 查询待审核发货单金额
     *
     * @param map
     * @return
     */
    public String querySendgoodsSum(Map<String, Object> map) {
        // The route is querySendgoodsAudiSum, not a name that matches the method. The sum comes
        // back as the raw response string.
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoods.querySendgoodsAudiSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }
	
}
