/*
 * Reads settlement plans either one at a time by tenant and plan code, or as a page filtered by a
 * caller-built map. Both go through the inherited htmlIBaseService with a fresh PostParamMap per
 * call.
 */
package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;

import org.springframework.stereotype.Repository;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

/**
 * 结算方案
 */
@Repository
public class ShShsettlService extends SupperFacade {

    /**
     * The two codes go as separate plain parameters, not a JSON map, and both are sent even if
     * null; the reply is read as a single ShShsettlReDomain.
     */
    public ShShsettlReDomain getShsettlByCode(String tenantCode, String shsettlCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("sh.shsettl.getShsettlByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlCode", shsettlCode);
        return htmlIBaseService.senReObject(pmap, ShShsettlReDomain.class);
    }

    public SupQueryResult<ShShsettlReDomain> queryShsettlPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("sh.shsettl.queryShsettlPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlReDomain.class);
    }
}
