package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户基础设置
 */
@Repository
public class UserBaseService extends SupperFacade {

    // 资质对应的角色编码
    public String getQualityCode(String tenantCode, String qualityCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.quality.getQuality");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("qualityCode", qualityCode);
        Map<?, ?> quality = htmlIBaseService.senReObject(pmap, Map.class);
        return null == quality || null == quality.get("roleCode") ? null : quality.get("roleCode").toString();
    }
}
