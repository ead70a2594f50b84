/*
 * Reads goods class tree data through a paged query and a single lookup. Both send the caller's
 * map as JSON and type the reply as RsClasstreeReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品分类
 */
@Repository
public class RsClasstreeService extends SupperFacade {

    public SupQueryResult<RsClasstreeReDomain> queryClasstreePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.classtree.queryClasstreePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsClasstreeReDomain.class);
    }

    /**
     * Like the brand lookup, the keys for the single node come from the caller's map rather than
     * from fixed parameters.
     */
    public RsClasstreeReDomain getClasstreeByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.classtree.getClasstreeByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }
}
