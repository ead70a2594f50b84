/*
 * Wraps two backend calls for user credit limits, a paged query and a combined update. Each builds
 * a PostParamMap for its API code, adds its argument through putParamToJson, and sends it through
 * the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户授信额度
 */
@Repository
public class CrpUrechargeService extends SupperFacade {

    /**
     * The filter map goes under "map", and the page is typed to CrpUrechargeReDomain.
     */
    public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.urecharge.queryCrpUrechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpUrechargeReDomain.class);
    }

    /**
     * Sends a CrpUrechargeReDomain under the key "crpUrechargeDomain" and returns the
     * HtmlJsonReBean from sendMesReBean.
     */
    public HtmlJsonReBean updateCrpUrechargeAndList(CrpUrechargeReDomain crpUrechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.urecharge.updateCrpUrechargeAndList");
        pmap.putParamToJson("crpUrechargeDomain", crpUrechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
