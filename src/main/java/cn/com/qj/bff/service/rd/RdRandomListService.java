package cn.com.qj.bff.service.rd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 验证码
 */
@Repository
public class RdRandomListService extends SupperFacade {

    /** 校验验证码, 答 {flag: 是否通过} */
    public Map<String, Object> executeRandomValidity(String randomType, String randomTarget, String randomCode, String proappCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rd.randomList.executeRandomValidity");
        pmap.putParam("randomType", randomType);
        pmap.putParam("randomTarget", randomTarget);
        pmap.putParam("randomCode", randomCode);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }
}
