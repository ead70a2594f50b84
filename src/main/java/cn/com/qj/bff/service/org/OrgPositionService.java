/*
 * Provides position data calls: a paged query driven by a JSON filter map, and a batch save that
 * sends the whole OrgPositionDomain list as one JSON parameter.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgPositionDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 组织: 职位
 */
@Repository
public class OrgPositionService extends SupperFacade {

    public SupQueryResult<OrgPositionReDomain> queryPositionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("org.position.queryPositionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgPositionReDomain.class);
    }

    public HtmlJsonReBean savePositionBatch(List<OrgPositionDomain> orgPositionDomainList) {
        // All positions go in a single request. An empty or null list is still sent, because
        // nothing here checks it.
        PostParamMap<String, Object> pmap = new PostParamMap("org.position.savePositionBatch");
        pmap.putParamToJson("orgPositionDomainList", orgPositionDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
