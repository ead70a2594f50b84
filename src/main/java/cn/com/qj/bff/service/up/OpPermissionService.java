package cn.com.qj.bff.service.up;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.up.UpOpPermissionReDomainBean;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 操作权限
 */
@Repository
public class OpPermissionService extends SupperFacade {
    @Autowired
    private UserService userService;

    public SupQueryResult<UpOpPermissionReDomainBean> queryUpOpPermissionList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("up.upOpPermission.queryUpOpPermissionList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpOpPermissionReDomainBean.class);
    }

    /**
     * 用户的菜单权限(菜单代码 -> 菜单代码): 角色(为空时取用户的角色)所授的有效权限
     */
    public Map<String, String> queryMuserPermission(String tenantCode, String roleCode, String userinfoCode) {
        Map<String, String> userperMap = new HashMap<String, String>();
        if (StringUtils.isBlank(roleCode)) {
            UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(userinfoCode, tenantCode);
            roleCode = null == userinfo ? null : userinfo.getRoleCode();
        }
        if (StringUtils.isBlank(roleCode)) {
            return userperMap;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opPermissionType", 1);
        map.put("opPermissionState", 1);
        map.put("opPermissionCodeStr", Arrays.asList(roleCode.split(",")));
        map.put("tenantCode", tenantCode);
        SupQueryResult<UpOpPermissionReDomainBean> result = queryUpOpPermissionList(map);
        if (null != result && null != result.getList()) {
            for (UpOpPermissionReDomainBean upOpPermissionReDomainBean : result.getList()) {
                userperMap.put(upOpPermissionReDomainBean.getMenuCode(), upOpPermissionReDomainBean.getMenuCode());
            }
        }
        return userperMap;
    }
}
