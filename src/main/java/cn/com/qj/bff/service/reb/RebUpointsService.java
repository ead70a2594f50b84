/*
 * Wraps the reb upoints api for user rebate records: save, get, update, delete by id, a state
 * change, and two paged queries. Each method builds a PostParamMap named by its api code and adds
 * ids as plain values, or domains and filter maps as JSON. It then sends the map through the
 * inherited htmlIBaseService and returns the typed reply.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户返利
 */
@Repository
public class RebUpointsService extends SupperFacade {

    /**
     * Save and update send the same JSON key, rebUpointsDomain, and differ only in the api code.
     */
    public HtmlJsonReBean saveUpoints(RebUpointsDomain rebUpointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("reb.upoints.saveUpoints");
        pmap.putParamToJson("rebUpointsDomain", rebUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Looks up by numeric id only, and the reply is read as a RebUpointsReDomain.
     */
    public RebUpointsReDomain getUpoints(Integer upointsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("reb.upoints.getUpoints");
        pmap.putParam("upointsId", upointsId);
        return htmlIBaseService.senReObject(pmap, RebUpointsReDomain.class);
    }

    public HtmlJsonReBean updateUpoints(RebUpointsDomain rebUpointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("reb.upoints.updateUpoints");
        pmap.putParamToJson("rebUpointsDomain", rebUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletion goes by id alone. A null id is still sent, because nothing here checks it.
     */
    public HtmlJsonReBean deleteUpoints(Integer upointsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("reb.upoints.deleteUpoints");
        pmap.putParam("upointsId", upointsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RebUpointsReDomain> queryUpointsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("reb.upoints.queryUpointsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebUpointsReDomain.class);
    }

    /**
     * Besides the id and the new and old states, an extra map is sent as JSON, so more fields can
     * travel with the state change in the same request.
     */
    public HtmlJsonReBean updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("reb.upoints.updateUpointsState");
        pmap.putParam("upointsId", upointsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Unlike queryUpointsPage, this query calls queryUpointsListPage and maps rows to a separate
     * type, RebUpointsListReDomain.
     */
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("reb.upoints.queryUpointsListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebUpointsListReDomain.class);
    }
}
