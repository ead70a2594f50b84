/*
 * Manages tenant products in four groups that share one pattern: products (proapp), opened
 * products (proappEnv), product configuration (proappConfig) and product menus (proappMenu). Each
 * group has save, get by id, update, delete, paged query and state change, plus a few lookups and
 * cache triggers. Every method builds a fresh PostParamMap whose first argument names the route,
 * fills it with plain parameters for ids and states or JSON for domain objects and filter maps,
 * and hands it to the inherited htmlIBaseService. Writes return the generic HtmlJsonReBean; reads
 * pass a class so the reply is read as that type. The class holds no state and imposes no order
 * between calls.
 */
package cn.com.qj.bff.service.tm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.tm.TmProappConfigDomain;
import cn.com.qj.bff.domain.tm.TmProappConfigReDomain;
import cn.com.qj.bff.domain.tm.TmProappDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.domain.tm.TmProappMenuDomain;
import cn.com.qj.bff.domain.tm.TmProappMenuReDomain;
import cn.com.qj.bff.domain.tm.TmProappReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 租户产品: 产品、已开通产品、产品配置(协议)、产品目录
 */
@Repository
public class TmProappService extends SupperFacade {

    /**
     * Sends the whole TmProappDomain as JSON under tmProappDomain; no field is checked or
     * defaulted here, so anything the caller leaves empty goes into the request unchanged.
     */
    public HtmlJsonReBean saveProapp(TmProappDomain tmProappDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proapp.saveProapp");
        pmap.putParamToJson("tmProappDomain", tmProappDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The id goes as a plain parameter; the reply is read as TmProappReDomain, the type the page
     * query also returns, not the TmProappDomain used for save and update.
     */
    public TmProappReDomain getProapp(Integer proappId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proapp.getProapp");
        pmap.putParam("proappId", proappId);
        return htmlIBaseService.senReObject(pmap, TmProappReDomain.class);
    }

    /**
     * Same JSON key as saveProapp; only the route separates insert from update, so swapping the
     * two route strings would swap the operations.
     */
    public HtmlJsonReBean updateProapp(TmProappDomain tmProappDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proapp.updateProapp");
        pmap.putParamToJson("tmProappDomain", tmProappDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * No existence check is made before sending; the outcome is only what the returned
     * HtmlJsonReBean reports.
     */
    public HtmlJsonReBean deleteProapp(Integer proappId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proapp.deleteProapp");
        pmap.putParam("proappId", proappId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The caller's map is sent whole as JSON under map; paging and filter keys are whatever the
     * caller put in it.
     */
    public SupQueryResult<TmProappReDomain> queryProappPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proapp.queryProappPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappReDomain.class);
    }

    /**
     * Target and previous state both go as plain parameters and are not compared here; for example
     * updateProappState(5, 1, 0) sends proappId 5, dataState 1 and oldDataState 0.
     */
    public HtmlJsonReBean updateProappState(Integer proappId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proapp.updateProappState");
        pmap.putParam("proappId", proappId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Opened-product writes mirror the product ones, with tmProappEnvDomain as the JSON key.
     */
    public HtmlJsonReBean saveProappEnv(TmProappEnvDomain tmProappEnvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.saveProappEnv");
        pmap.putParamToJson("tmProappEnvDomain", tmProappEnvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Looks up by numeric id; getProappEnvByCodeAndTenantCode below looks up by codes instead.
     */
    public TmProappEnvReDomain getProappEnv(Integer proappEnvId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.getProappEnv");
        pmap.putParam("proappEnvId", proappEnvId);
        return htmlIBaseService.senReObject(pmap, TmProappEnvReDomain.class);
    }

    /**
     * Code and tenant are supplied inside the caller's map rather than as separate parameters, and
     * the reply is read as TmProappEnvDomain, not the TmProappEnvReDomain that getProappEnv
     * returns.
     */
    public TmProappEnvDomain getProappEnvByCodeAndTenantCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.getProappEnvByCodeAndTenantCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, TmProappEnvDomain.class);
    }

    /**
     * Same JSON key as saveProappEnv; only the route decides insert versus update.
     */
    public HtmlJsonReBean updateProappEnv(TmProappEnvDomain tmProappEnvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.updateProappEnv");
        pmap.putParamToJson("tmProappEnvDomain", tmProappEnvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteProappEnv(Integer proappEnvId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.deleteProappEnv");
        pmap.putParam("proappEnvId", proappEnvId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages opened-product rows from the caller's map, unchanged, as TmProappEnvReDomain.
     */
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.queryProappEnvPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappEnvReDomain.class);
    }

    /**
     * State change for an opened product: proappEnvId, dataState and oldDataState all go as plain
     * parameters and are not checked here.
     */
    public HtmlJsonReBean updateProappEnvState(Integer proappEnvId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.updateProappEnvState");
        pmap.putParam("proappEnvId", proappEnvId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 渠道已开通产品的代码: 已开通产品列表中的产品代码 */
    public List<String> queryProappCodeEnv(Map<String, Object> map) {
        // getForList with String.class reads the reply as bare String codes rather than domain
        // rows, so callers get codes only.
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.queryProappCodeEnv");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, String.class);
    }

    /**
     * Configuration writes use tmProappConfigDomain as the JSON key for both save and update.
     */
    public HtmlJsonReBean saveProappConfig(TmProappConfigDomain tmProappConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappConfig.saveProappConfig");
        pmap.putParamToJson("tmProappConfigDomain", tmProappConfigDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Looks up by code through a caller-built map and reads the reply as TmProappConfigDomain;
     * getProappConfig below looks up by id and returns TmProappConfigReDomain instead.
     */
    public TmProappConfigDomain getProappConfigByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappConfig.getProappConfigByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, TmProappConfigDomain.class);
    }

    public TmProappConfigReDomain getProappConfig(Integer proappConfigId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappConfig.getProappConfig");
        pmap.putParam("proappConfigId", proappConfigId);
        return htmlIBaseService.senReObject(pmap, TmProappConfigReDomain.class);
    }

    /**
     * Shares its JSON key with saveProappConfig; only the route distinguishes them.
     */
    public HtmlJsonReBean updateProappConfig(TmProappConfigDomain tmProappConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappConfig.updateProappConfig");
        pmap.putParamToJson("tmProappConfigDomain", tmProappConfigDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteProappConfig(Integer proappConfigId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappConfig.deleteProappConfig");
        pmap.putParam("proappConfigId", proappConfigId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<TmProappConfigReDomain> queryProappConfigPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappConfig.queryProappConfigPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappConfigReDomain.class);
    }

    /**
     * Same three-parameter state pattern as the product and opened-product state calls, keyed by
     * proappConfigId.
     */
    public HtmlJsonReBean updateProappConfigState(Integer proappConfigId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappConfig.updateProappConfigState");
        pmap.putParam("proappConfigId", proappConfigId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Menu writes use tmProappMenuDomain as the JSON key for both save and update.
     */
    public HtmlJsonReBean saveProappMenu(TmProappMenuDomain tmProappMenuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.saveProappMenu");
        pmap.putParamToJson("tmProappMenuDomain", tmProappMenuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns TmProappMenuReDomain, the same type the menu page query yields.
     */
    public TmProappMenuReDomain getProappMenu(Integer proappMenuId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.getProappMenu");
        pmap.putParam("proappMenuId", proappMenuId);
        return htmlIBaseService.senReObject(pmap, TmProappMenuReDomain.class);
    }

    public HtmlJsonReBean updateProappMenu(TmProappMenuDomain tmProappMenuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.updateProappMenu");
        pmap.putParamToJson("tmProappMenuDomain", tmProappMenuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteProappMenu(Integer proappMenuId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.deleteProappMenu");
        pmap.putParam("proappMenuId", proappMenuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages menu rows from the caller's map, unchanged, as TmProappMenuReDomain.
     */
    public SupQueryResult<TmProappMenuReDomain> queryProappMenuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.queryProappMenuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappMenuReDomain.class);
    }

    /**
     * State change for a menu, again sending the id with both dataState and oldDataState
     * unchecked.
     */
    public HtmlJsonReBean updateProappMenuState(Integer proappMenuId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.updateProappMenuState");
        pmap.putParam("proappMenuId", proappMenuId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends only the menu id; nothing else is passed, so which relations change is decided by the
     * route alone.
     */
    public HtmlJsonReBean updateTmProappMenuRel(Integer proappMenuId) {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.updateTmProappMenuRel");
        pmap.putParam("proappMenuId", proappMenuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Carries no parameters at all: the route name alone selects the action, and only the generic
     * HtmlJsonReBean comes back.
     */
    public HtmlJsonReBean queryProappEnvLoadCache() {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappEnv.queryProappEnvLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same parameterless pattern as queryProappEnvLoadCache, on the menu route.
     */
    public HtmlJsonReBean queryProappMenuLoadCache() {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.queryProappMenuLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same parameterless pattern again, on the menu tree route.
     */
    public HtmlJsonReBean queryProappMenuTreeLoadCache() {
        PostParamMap<String, Object> pmap = new PostParamMap("tm.proappMenu.queryProappMenuTreeLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
