/*
 * Pages through settlement-plan order rows on the sh.shsettlList route, whose name differs from
 * the class name. It passes the caller's map as JSON under the key map and reads
 * ShShsettlListReDomain rows.
 */
package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sh.ShShsettlListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算方案订单
 */
@Repository
public class ShShsettlOplistService extends SupperFacade {

    public SupQueryResult<ShShsettlListReDomain> queryShsettlListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("sh.shsettlList.queryShsettlListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlListReDomain.class);
    }
}
