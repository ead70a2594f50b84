/*
 * Two permission lookups sent through the inherited htmlIBaseService: a page of operation
 * permissions and a per-user permission map. Neither keeps any state between calls.
 */
package cn.com.qj.bff.service.up;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.up.UpOpPermissionReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 操作权限
 */
@Repository
public class OpPermissionService extends SupperFacade {

    /**
     * Despite the List in its name, the reply is read with sendReSupObject and so returns a
     * SupQueryResult page.
     */
    public SupQueryResult<UpOpPermissionReDomainBean> queryUpOpPermissionList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("up.upOpPermission.queryUpOpPermissionList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpOpPermissionReDomainBean.class);
    }

    /**
     * 用户的菜单权限(菜单代码 -> 菜单代码): 角色(为空时取会员的角色)所授的有效权限
     */
    public Map<String, String> queryMuserPermission(String tenantCode, String roleCode, String userinfoCode) {
        // tenantCode, roleCode and userinfoCode go out as plain parameters. The reply is read as a
        // raw Map, so its value types are not checked on the way in.
        PostParamMap<String, Object> pmap = new PostParamMap("up.upOpPermission.queryMuserPermission");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("roleCode", roleCode);
        pmap.putParam("userinfoCode", userinfoCode);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }
}
