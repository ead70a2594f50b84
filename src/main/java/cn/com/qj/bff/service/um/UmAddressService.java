/*
 * Pages through member addresses by passing the caller's filter map unchanged as JSON under the
 * key map and reading the reply as UmAddressReDomain rows in a SupQueryResult.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmAddressReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员地址
 */
@Repository
public class UmAddressService extends SupperFacade {

    public SupQueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.address.queryAddressPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmAddressReDomain.class);
    }
}
