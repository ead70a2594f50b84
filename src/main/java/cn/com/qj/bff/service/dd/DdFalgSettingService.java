/*
 * Forwards a paged flag-setting query. The filter map goes under "map" through putParamToJson, and
 * the call is sent through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.dd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 标志设置
 */
@Repository
public class DdFalgSettingService extends SupperFacade {

    /**
     * Results are typed to DdFalgSettingReDomain by the class passed to sendReSupObject.
     */
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("dd.falgSetting.queryFalgSettingPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
    }
}
