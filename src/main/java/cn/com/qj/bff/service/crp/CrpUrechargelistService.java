/*
 * Wraps two backend calls for user credit records, a paged query and a save. Each builds a
 * PostParamMap for its API code, puts its single argument through putParamToJson, and calls the
 * inherited htmlIBaseService. The class holds no state between calls.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户授信流水
 */
@Repository
public class CrpUrechargelistService extends SupperFacade {

    /**
     * The filter map goes under "map", and the reply is typed to CrpUrechargelistReDomain by
     * sendReSupObject.
     */
    public SupQueryResult<CrpUrechargelistReDomain> queryCrpUrechargelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.urechargelist.queryCrpUrechargelistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpUrechargelistReDomain.class);
    }

    /**
     * Sends a CrpUrechargelistDomain, not the Re variant, under "crpUrechargelistDomain" and
     * returns sendMesReBean's HtmlJsonReBean.
     */
    public HtmlJsonReBean saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.urechargelist.saveCrpUrechargelist");
        pmap.putParamToJson("crpUrechargelistDomain", crpUrechargelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
