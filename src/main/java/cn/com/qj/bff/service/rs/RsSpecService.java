/*
 * Pages through specification groups, specifications and specification options. Each method
 * neither copies nor checks anything: it serializes the caller's map under the key map, sends it
 * with its own route, and has the reply read as a SupQueryResult of the matching class, so the
 * filter and paging keys are up to the caller.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 规格
 */
@Repository
public class RsSpecService extends SupperFacade {

    public SupQueryResult<RsSpecGroupReDomain> querySpecGroupPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.spec.querySpecGroupPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecGroupReDomain.class);
    }

    /**
     * Route and result class must change together, since the class argument alone sets the element
     * type of the returned page.
     */
    public SupQueryResult<RsSpecReDomain> querySpecPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.spec.querySpecPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecReDomain.class);
    }

    public SupQueryResult<RsSpecOptionReDomain> querySpecOptionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.spec.querySpecOptionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecOptionReDomain.class);
    }
}
