/*
 * Maps credit-limit application operations onto backend API codes under "crp.send.". Every method
 * builds a PostParamMap for one code and adds its arguments: domains, lists and maps go through
 * putParamToJson, and ids and states go through putParam. It then calls the inherited
 * htmlIBaseService. Writes return the HtmlJsonReBean from sendMesReBean, the single lookup returns
 * a CrpRechargeReDomain from senReObject, and the two page queries return a SupQueryResult from
 * sendReSupObject. The class holds no state, so calls are independent and can come in any order.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeDomain;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户信用额度申请
 */
@Repository
public class CrpRechargeService extends SupperFacade {

    /**
     * Sends one domain under the key "crpRechargeDomain". saveCrpRechargeBatch below uses a
     * different API code and key for a list.
     */
    public HtmlJsonReBean saveCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.saveCrpRecharge");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The whole list goes as one JSON parameter, "crpRechargeDomainList", in a single call rather
     * than one call per element.
     */
    public HtmlJsonReBean saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.saveCrpRechargeBatch");
        pmap.putParamToJson("crpRechargeDomainList", crpRechargeDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The id goes through putParam rather than as JSON. The reply is read into a
     * CrpRechargeReDomain by senReObject.
     */
    public CrpRechargeReDomain getCrpRecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.getCrpRecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.senReObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * Uses the same parameter key as saveCrpRecharge, so one domain object can be passed to either
     * method.
     */
    public HtmlJsonReBean updateCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.updateCrpRecharge");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletion is addressed by rechargeId alone, sent as a plain parameter.
     */
    public HtmlJsonReBean deleteCrpRecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.deleteCrpRecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 与导出相同的服务
     */
    public SupQueryResult<CrpRechargeReDomain> queryCrpRechargePage(Map<String, Object> map) {
        // Calls "queryCrpRechargePageList", while queryPcCrpRechargePage calls
        // "queryCrpRechargePage". The two methods hit different backend codes even though both
        // return pages of CrpRechargeReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.queryCrpRechargePageList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * Same map-under-"map" request shape as queryCrpRechargePage, but sent to the
     * "queryCrpRechargePage" code.
     */
    public SupQueryResult<CrpRechargeReDomain> queryPcCrpRechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.queryCrpRechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * Sends the new and previous state side by side with the id. For example, moving record 5 from
     * state 0 to state 1 sends rechargeId=5, dataState=1 and oldDataState=0, plus the extra map as
     * JSON under "map".
     */
    public HtmlJsonReBean updateCrpRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.updateCrpRechargeState");
        pmap.putParam("rechargeId", rechargeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * All audit input travels in the map; no id or state is passed separately.
     */
    public HtmlJsonReBean auditCrpRecharge(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.auditCrpRecharge");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the domain under "crpRechargeDomain", the same key that save and update use.
     */
    public HtmlJsonReBean replyCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.replyCrpRecharge");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same parameter shape as updateCrpRecharge but a different API code,
     * "updateCrpRechargeAndList".
     */
    public HtmlJsonReBean updateCrpRechargeAndList(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.updateCrpRechargeAndList");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Takes a CrpRechargeReDomain but sends it under the key "crpRechargeDomain", the same key the
     * other update methods use.
     */
    public HtmlJsonReBean updateCrpRechargeAmoney(CrpRechargeReDomain crpRechargeReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.send.updateCrpRechargeAmoney");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
