/*
 * Looks up SKU minimum-order rules through the inherited htmlIBaseService. getSkuOne bundles SKU,
 * goods, channel and tenant codes into one JSON map and reads back a list of rules. checkSkuOne
 * sends a list of rule rows together with the session user's codes and reads back a single row.
 * Each call builds its own PostParamMap, so the class keeps no state of its own.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * SKU起订规则
 */
@Repository
public class RsSkuOneService extends SupperFacade {

    public List<RsSkuOneDomain> getSkuOne(String skuNo, String goodsNo, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.skuOne.querySkuOneList");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuNo", skuNo);
        map.put("goodsNo", goodsNo);
        // channelCode is the only filter left out when null; skuNo, goodsNo and tenantCode are put
        // even when null, so the map always carries those three keys.
        if (null != channelCode) {
            map.put("channelCode", channelCode);
        }
        map.put("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, RsSkuOneDomain.class);
    }

    /** 当前用户适用的规则 */
    public RsSkuOnelistDomain checkSkuOne(List<RsSkuOnelistDomain> rsSkuOnelistDomainList, UserSession userSession) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.skuOne.checkSkuOne");
        pmap.putParamToJson("rsSkuOnelistDomainList", rsSkuOnelistDomainList);
        // userSession must not be null, or getUserPcode throws; the user and tenant codes go as
        // plain parameters beside the JSON list.
        pmap.putParam("userPcode", userSession.getUserPcode());
        pmap.putParam("tenantCode", userSession.getTenantCode());
        return htmlIBaseService.senReObject(pmap, RsSkuOnelistDomain.class);
    }
}
