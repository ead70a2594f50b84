package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmGroupDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员群组
 */
@Repository
public class UmGroupService extends SupperFacade {

    public HtmlJsonReBean saveGroup(UmGroupDomain umGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.saveGroup");
        pmap.putParamToJson("umGroupDomain", umGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateGroup(UmGroupDomain umGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.updateGroup");
        pmap.putParamToJson("umGroupDomain", umGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UmGroupListReDomain> queryGroupListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.queryGroupListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmGroupListReDomain.class);
    }
}
