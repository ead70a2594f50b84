/*
 * Wraps order-log calls to the backend: a paged query and a state change. Each builds a
 * PostParamMap for its API code, adds arguments, and sends it through the inherited
 * htmlIBaseService.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单日志
 */
@Repository
public class DaOrderLogService extends SupperFacade {

    /**
     * The filter map goes under "map", and the page is typed to DaOrderLogReDomain.
     */
    public SupQueryResult<DaOrderLogReDomain> queryOrderLogPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("da.orderLog.queryOrderLogPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DaOrderLogReDomain.class);
    }

    /**
     * Identifies the log by tenantCode plus logCode rather than a numeric id. Both the new and
     * previous state are sent; for example, a move from 1 to 2 passes dataState=2 and
     * oldDataState=1, with the extra map as JSON under "map".
     */
    public HtmlJsonReBean updateOrderLogStateByCode(String tenantCode, String logCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("da.orderLog.updateOrderLogStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("logCode", logCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
