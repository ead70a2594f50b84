package cn.com.qj.bff.service.rd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import com.yqbsoft.laser.service.suppercore.SupperSysException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 验证码: 校验发给手机号/邮箱的验证码
 */
@Repository
public class RdRandomListService extends SupperFacade {

    // 校验验证码, 正确则作废
    public Map<String, Object> executeRandomValidity(String randomListType, String randomListTarget, String code,
            String proappCode, String tenantCode) {
        return checkRandom(randomListType, randomListTarget, code, proappCode, tenantCode, true);
    }

    // 校验验证码, 保留其有效性
    public Map<String, Object> executeRandomValidityBl(String randomListType, String randomListTarget, String code,
            String proappCode, String tenantCode) {
        return checkRandom(randomListType, randomListTarget, code, proappCode, tenantCode, false);
    }

    private Map<String, Object> checkRandom(String randomListType, String randomListTarget, String code,
            String proappCode, String tenantCode, boolean used) {
        PostParamMap<String, Object> pmap = new PostParamMap("rd.randomList.getRandomList");
        pmap.putParam("randomListType", randomListType);
        pmap.putParam("randomListTarget", randomListTarget);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("tenantCode", tenantCode);
        Map<?, ?> random = htmlIBaseService.senReObject(pmap, Map.class);
        if (null == random) {
            throw new SupperSysException("error", "验证码不存在");
        }
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("flag", String.valueOf(random.get("randomListValue")).equals(code));
        if (used && (Boolean) result.get("flag")) {
            PostParamMap<String, Object> dmap = new PostParamMap("rd.randomList.deleteRandomList");
            dmap.putParam("randomListId", random.get("randomListId"));
            htmlIBaseService.sendMesReBean(dmap);
        }
        return result;
    }
}
