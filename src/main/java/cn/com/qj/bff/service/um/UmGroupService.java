/*
 * Manages member groups and their membership. Save and update send a whole UmGroupDomain as JSON.
 * A group can be fetched by tenant and group code or by numeric id, deleted by id, or paged
 * through. Its member rows can be added, paged or removed. Each call builds its own PostParamMap
 * and returns the generic HtmlJsonReBean for writes, or a typed object or page for reads.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmGroupDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmGroupListDomain;
import cn.com.qj.bff.domain.um.UmGroupReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员群组
 */
@Repository
public class UmGroupService extends SupperFacade {

    public HtmlJsonReBean saveGroup(UmGroupDomain umGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.saveGroup");
        pmap.putParamToJson("umGroupDomain", umGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same JSON key umGroupDomain as saveGroup; only the route separates insert from update.
     */
    public HtmlJsonReBean updateGroup(UmGroupDomain umGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.updateGroup");
        pmap.putParamToJson("umGroupDomain", umGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages the member rows of groups as UmGroupListReDomain, while queryGroupPage below pages the
     * groups themselves as UmGroupReDomain.
     */
    public SupQueryResult<UmGroupListReDomain> queryGroupListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.queryGroupListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmGroupListReDomain.class);
    }

    /**
     * Two plain parameters identify the group; both are sent even if null, since nothing is
     * checked here.
     */
    public UmGroupReDomain getGroupByCode(String tenantCode, String groupCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.getGroupByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("groupCode", groupCode);
        return htmlIBaseService.senReObject(pmap, UmGroupReDomain.class);
    }

    /**
     * The id lookup returns the same UmGroupReDomain type as the code lookup above, so callers can
     * use either.
     */
    public UmGroupReDomain getGroup(Integer groupId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.getGroup");
        pmap.putParam("groupId", groupId);
        return htmlIBaseService.senReObject(pmap, UmGroupReDomain.class);
    }

    public HtmlJsonReBean deleteGroup(Integer groupId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.deleteGroup");
        pmap.putParam("groupId", groupId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 从群组移除会员
    public HtmlJsonReBean removeGroupUserByAG(String userinfoCode, String groupCode, String tenantCode) {
        // The route sent is um.group.deleteGroupList: a member is removed by user, group and
        // tenant codes together, sent as plain parameters, not by a row id.
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.deleteGroupList");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("groupCode", groupCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UmGroupReDomain> queryGroupPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.queryGroupPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmGroupReDomain.class);
    }

    /**
     * Adds one member row, sent as UmGroupListDomain JSON; removal goes through
     * removeGroupUserByAG, which uses codes instead.
     */
    public HtmlJsonReBean saveGroupList(UmGroupListDomain umGroupListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.group.saveGroupList");
        pmap.putParamToJson("umGroupListDomain", umGroupListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
