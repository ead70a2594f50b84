package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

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
        Map<?, ?> quality = htmlIBaseService.senReObject(pmap, Map.class);
        return null == quality || null == quality.get("roleCode") ? null : quality.get("roleCode").toString();
    }
}
