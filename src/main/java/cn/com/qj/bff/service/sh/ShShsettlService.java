package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算方式
 */
@Repository
public class ShShsettlService extends SupperFacade {

    public SupQueryResult<ShShsettlReDomain> queryShsettlPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("sh.shsettl.queryShsettlPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ShShsettlReDomain.class);
    }
}
