/*
 * Manages settlement-plan members (invitation codes). It offers a paged query driven by the
 * caller's map, plus save and update calls that each send a whole ShShsettlUserDomain as JSON and
 * return the generic HtmlJsonReBean. Save and update differ only in route, so the same domain
 * object can be sent to either.
 */
package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sh.ShShsettlUserDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算方案会员(邀请码)
 */
@Repository
public class ShShsettlUserService extends SupperFacade {

    public SupQueryResult<ShShsettlUserReDomain> queryShsettlUserPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("sh.shsettlUser.queryShsettlUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlUserReDomain.class);
    }

    public HtmlJsonReBean saveShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("sh.shsettlUser.saveShsettlUser");
        pmap.putParamToJson("shShsettlUserDomain", shShsettlUserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Uses the same JSON key as saveShsettlUser; only the route string tells the two operations
     * apart.
     */
    public HtmlJsonReBean updateShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("sh.shsettlUser.updateShsettlUser");
        pmap.putParamToJson("shShsettlUserDomain", shShsettlUserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
