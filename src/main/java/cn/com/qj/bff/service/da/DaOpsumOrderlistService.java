/*
 * Forwards a paged order-summary detail query. The filter map goes under "map" through
 * putParamToJson, and the call is sent through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单汇总明细
 */
@Repository
public class DaOpsumOrderlistService extends SupperFacade {

    /**
     * The Java name says "OrderList", while the API code uses "queryOpsumOrderlistPage"; results
     * are typed to DaOpsumOrderlistReDomain.
     */
    public SupQueryResult<DaOpsumOrderlistReDomain> queryOpsumOrderListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("da.opsumOrderlist.queryOpsumOrderlistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DaOpsumOrderlistReDomain.class);
    }
}
