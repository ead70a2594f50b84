/*
 * Sends the department-employee paged query. The caller's filter map is serialized to JSON under
 * map and posted as org.depart.queryDepartempPage, and the rows come back as OrgDepartempReDomain
 * inside a SupQueryResult.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 部门
 */
@Repository
public class OrgDepartService extends SupperFacade {

    public SupQueryResult<OrgDepartempReDomain> queryDepartempPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("org.depart.queryDepartempPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgDepartempReDomain.class);
    }
}
