/*
 * Returns the roles matching the caller's filter map as a plain list of UpRoleReDomainBean. The
 * map is sent as one value to up.role.queryRoleList through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.up;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.up.UpRoleReDomainBean;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 角色
 */
@Repository
public class RoleService extends SupperFacade {

    public List<UpRoleReDomainBean> queryUpRoleInfo(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("up.role.queryRoleList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UpRoleReDomainBean.class);
    }
}
