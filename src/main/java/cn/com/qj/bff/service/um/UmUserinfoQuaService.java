/*
 * Pages through user qualification records by passing the caller's filter map unchanged as JSON
 * under the key map and reading the reply as UmUserinfoQuaReDomain rows in a SupQueryResult.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户资质信息
 */
@Repository
public class UmUserinfoQuaService extends SupperFacade {

    public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.userinfoQua.queryUserinfoQuaPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
    }
}
