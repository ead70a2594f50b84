/*
 * Offers two paged customer-relation queries against backend API codes. Each puts the filter map
 * under "map" through putParamToJson and sends it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.ct;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 客户关系
 */
@Repository
public class CtCustrelService extends SupperFacade {

    /**
     * Returns pages typed to CtCustrelEmpReDomain, unlike queryCustrelPage, which uses
     * CtCustrelReDomain for the same map-only request shape.
     */
    public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("ct.custrel.queryCustrelEmpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustrelEmpReDomain.class);
    }

    /**
     * Same request shape as queryCustrelEmpPage, but a different API code and result type.
     */
    public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("ct.custrel.queryCustrelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CtCustrelReDomain.class);
    }
}
