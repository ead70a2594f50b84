/*
 * Wraps the remote vd.faccountOuter routes for outside accounts, their detail flows and subsets,
 * turning each method into one PostParamMap request sent through the inherited htmlIBaseService.
 * Filters travel as one map under the key map, while lookups and account commands send named plain
 * parameters. The return type decides whether the reply is read as a page, a list, a status bean
 * or raw JSON text. No state is kept between calls.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.WalletDillDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 外部账户
 */
@Repository
public class VdFaccountOuterService extends SupperFacade {

    /**
     * Shares its route with queryFaccountOuterPageNew. The two differ only in the class each row
     * is mapped onto: VdFaccountInfo here and VdFaccountOuterDomain there.
     */
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountInfo.class);
    }

    /**
     * Same request as queryFaccountOuterPage, so the same filter map works for both; only the row
     * type changes.
     */
    public SupQueryResult<VdFaccountOuterDomain> queryFaccountOuterPageNew(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDomain.class);
    }

    /** 商户某类型的外部账户 */
    public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        // Sends three plain keys to the list route. VdFaccountService.queryOuterFaccount builds
        // the identical request.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterList");
        pmap.putParam("merchantCode", merchantCode);
        pmap.putParam("faccountType", faccountType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
    }

    /**
     * Returns detail flows for outside accounts as a page of VdFaccountOuterDtReDomain, filtered
     * by whatever the caller puts in the map.
     */
    public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterDtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
    }

    /** 可用账户(availableOuterNo)与冻结账户(freezeOuterNo)的流水 */
    public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtAvailableAndFreezePage(Map<String, Object> map) {
        // Takes the same map style as queryFaccountOuterDtPage but uses a separate route, and the
        // rows come back in the same class.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterDtAvailableAndFreezePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
    }

    /** 按月汇总流水金额: {"yyyy-MM": 金额} */
    public String countOrderMountByMouth(Map<String, Object> map) {
        // Read with sendMesReJson, so the caller receives unparsed JSON text and must parse it. A
        // reply covering two months is one string holding two month keys.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.countOrderMountByMouth");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    public SupQueryResult<WalletDillDomain> queryWalletBillInfo(String extUserId, String tenantCode, Map<String, Object> map) {
        // Mixes both parameter styles: extUserId and tenantCode go out as plain keys, while the
        // rest of the filter rides in the map. A key placed in both spots is therefore sent twice.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryWalletBillInfo");
        pmap.putParam("extUserId", extUserId);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WalletDillDomain.class);
    }

    public List<VdFaccountInfo> queryWalletPay(Map<String, Object> map) {
        // Returns the wallet payment lookup as a bare list of VdFaccountInfo rather than a page.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryWalletPay");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
    }

    /** 初始化信用账户 */
    public HtmlJsonReBean updateUserAccount(String methodName, String custAccountId) {
        // Passes methodName and custAccountId through untouched. Unlike queryUserAccount, no
        // tenantCode is sent.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.updateUserAccount");
        pmap.putParam("methodName", methodName);
        pmap.putParam("custAccountId", custAccountId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 信用账户: 请求体 {"data":[{"custAccountId":..}]}; 应答的 dataObj 为账户列表的JSON */
    public HtmlJsonReBean queryUserAccount(String paramJson, String tenantCode, String methodName) {
        // paramJson arrives as ready text and is added with putParam, not putParamToJson, so this
        // class never builds that body itself.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryUserAccount");
        pmap.putParam("paramJson", paramJson);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("methodName", methodName);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 按余额接口查询信用账户; 应答同 queryUserAccount */
    public HtmlJsonReBean queryUserByBalance(String custAccountId, String tenantCode, String methodName) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryUserAccountByBalance");
        pmap.putParam("custAccountId", String.valueOf(custAccountId));
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("methodName", methodName);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Saves one detail flow record, sent whole under vdFaccountOuterDtDomain, and the status bean
     * reports the outcome.
     */
    public HtmlJsonReBean saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.saveFaccountOuterDt");
        pmap.putParamToJson("vdFaccountOuterDtDomain", vdFaccountOuterDtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The whole subset bean goes under vdFaccountOuterSubsetDomain, with nothing merged or checked
     * locally.
     */
    public HtmlJsonReBean updateFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.updateFaccountOuterSubset");
        pmap.putParamToJson("vdFaccountOuterSubsetDomain", vdFaccountOuterSubsetDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages subset records with the caller's filter map, read as VdFaccountOuterSubsetReDomain.
     */
    public SupQueryResult<VdFaccountOuterSubsetReDomain> queryFaccountOuterSubsetPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterSubsetPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterSubsetReDomain.class);
    }
}
