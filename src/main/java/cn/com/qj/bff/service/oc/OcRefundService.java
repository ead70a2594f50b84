/*
 * Pages refund records from the remote route oc.refund.queryRefundPage, returning each page as a
 * SupQueryResult of OcRefundReDomain.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 退款
 */
@Repository
public class OcRefundService extends SupperFacade {

    /**
     * The caller's map is sent whole under the key map. Nothing is checked or added here.
     */
    public SupQueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.refund.queryRefundPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
    }

    /**
     * Same route, key and result type as queryRefundPage, so both return the same page for the
     * same map.
     */
    public SupQueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.refund.queryRefundPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
    }
}
