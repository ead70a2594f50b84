/*
 * Fetches a page of member job list rows: the filter map goes as JSON under map, and rows come
 * back as RebMemjobListReDomain.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员项目
 */
@Repository
public class RebMemjobService extends SupperFacade {

    public SupQueryResult<RebMemjobListReDomain> queryMemjobListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("reb.memjob.queryMemjobListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebMemjobListReDomain.class);
    }
}
