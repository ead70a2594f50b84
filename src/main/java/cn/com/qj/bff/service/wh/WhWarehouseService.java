/*
 * Fetches one page of warehouses: the caller's filter map is added as parameter "map" to a request
 * for API code wh.warehouse.queryWarehousePage, sent through the inherited htmlIBaseService, and
 * the answer comes back typed as WhWarehouseReDomain rows.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 仓库
 */
@Repository
public class WhWarehouseService extends SupperFacade {

    public SupQueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.warehouse.queryWarehousePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhWarehouseReDomain.class);
    }
}
