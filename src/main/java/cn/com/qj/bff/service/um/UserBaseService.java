/*
 * Asks the route um.userbase.getQualityCode for the value tied to a quality code within one
 * tenant. Both codes go out as plain parameters and the reply is read back as a String.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 用户基础设置: 资质对应的角色
 */
@Repository
public class UserBaseService extends SupperFacade {

    public String getQualityCode(String tenantCode, String qualityCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.userbase.getQualityCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("qualityCode", qualityCode);
        return htmlIBaseService.senReObject(pmap, String.class);
    }
}
