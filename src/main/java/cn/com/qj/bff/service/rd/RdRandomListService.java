/*
 * Checks a code sent to a phone or mailbox, in two ways that differ only in the remote api code.
 * Both go through checkRandom with the same five fields.
 */
package cn.com.qj.bff.service.rd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 验证码: 校验发给手机号/邮箱的验证码
 */
@Repository
public class RdRandomListService extends SupperFacade {

    // 校验验证码, 正确则作废; 验证码不存在时抛出异常
    public Map<String, Object> executeRandomValidity(String randomListType, String randomListTarget, String code,
            String proappCode, String tenantCode) {
        return checkRandom("rd.randomList.executeRandomValidity", randomListType, randomListTarget, code, proappCode, tenantCode);
    }

    // 校验验证码, 保留其有效性; 验证码不存在时抛出异常
    public Map<String, Object> executeRandomValidityBl(String randomListType, String randomListTarget, String code,
            String proappCode, String tenantCode) {
        return checkRandom("rd.randomList.checkRandomListValue", randomListType, randomListTarget, code, proappCode, tenantCode);
    }

    private Map<String, Object> checkRandom(String apiCode, String randomListType, String randomListTarget, String code,
            String proappCode, String tenantCode) {
        // The caller's code argument is sent under the key randomListValue, next to the type,
        // target, proappCode and tenantCode.
        PostParamMap<String, Object> pmap = new PostParamMap(apiCode);
        pmap.putParam("randomListType", randomListType);
        pmap.putParam("randomListTarget", randomListTarget);
        pmap.putParam("randomListValue", code);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("tenantCode", tenantCode);
        // The reply is read as a raw Map, so its keys come from the remote api and are not checked
        // here. The unchecked conversion hands it back as Map<String, Object>.
        return htmlIBaseService.senReObject(pmap, Map.class);
    }
}
