package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;

import org.springframework.stereotype.Repository;

/**
 * 结算方案
 */
@Repository
public class ShShsettlService extends SupperFacade {

    public ShShsettlReDomain getShsettlByCode(String tenantCode, String shsettlCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("sh.shsettl.getShsettlByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("shsettlCode", shsettlCode);
        return htmlIBaseService.senReObject(pmap, ShShsettlReDomain.class);
    }
}
