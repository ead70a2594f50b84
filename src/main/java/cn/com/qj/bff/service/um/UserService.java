/*
 * Turns each user and member operation into one remote call. A method builds a PostParamMap named
 * after a route and adds scalar arguments with putParam, or whole maps, beans and lists with
 * putParamToJson. It then hands the map to the inherited htmlIBaseService. The return type picks
 * the send method: senReObject for one typed object or Map, sendReSupObject for a SupQueryResult
 * page, getForList for a bare list, and sendMesReBean for an HtmlJsonReBean status reply. The
 * class keeps no state, so calls need no order. A few methods only reshape their arguments and
 * delegate to updateUserValues, updateUserinfoValues or getUserinfoByCode.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.um.MemberInfoDomain;
import java.util.HashMap;
import cn.com.qj.bff.domain.um.UmUserinfoblakReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoblakDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDataReDomin;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户与会员
 */
@Repository
public class UserService extends SupperFacade {

    /**
     * Looks up one member record by its code within a tenant. getUserInfoByUserinfoCode forwards
     * here unchanged, so both names reach the same route.
     */
    public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfoByCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * The filter map is not inspected here. It travels as one value under the key map, and the
     * reply is read as a page of member records.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * Sends to the list route and reads the reply with getForList, so the caller gets a bare List
     * rather than a SupQueryResult wrapper.
     */
    public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * Pages user accounts, read as UmUserReDomainBean, as opposed to the member records of
     * queryUserinfoPage. The filters again travel as one map value.
     */
    public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * Fetches a single application by its numeric id. The id is put in as given, and nothing here
     * checks it for null.
     */
    public UmUserinfoapplyReDomain getUserinfoapply(Integer userinfoapplyId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfoapply");
        pmap.putParam("userinfoapplyId", userinfoapplyId);
        return htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
    }

    /**
     * saveUserinfoapply and updateUserinfoapply send the full bean under the same key
     * umUserinfoapplyDomain. They differ only in the route name.
     */
    public HtmlJsonReBean saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfoapply");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoapply");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Carries the target dataState together with the oldDataState the caller believes is current.
     * updateUserState and updateUserinfoState use the same id, new state and old state triple.
     */
    public HtmlJsonReBean updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoapplyState");
        pmap.putParam("userinfoapplyId", userinfoapplyId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages applications using the caller's filter map, with rows read as UmUserinfoapplyReDomain.
     */
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoapplyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyReDomain.class);
    }

    /**
     * Builds exactly the same request as saveUser: route um.user.saveUser and key
     * umUserDomainBean.
     */
    public HtmlJsonReBean saveUmuserAll(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUser");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the same route and key that updateUserinfoValues uses, but builds its own request
     * instead of calling that helper.
     */
    public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Fetches a single user by numeric id, mapped onto UmUserReDomainBean.
     */
    public UmUserReDomainBean getUser(Integer userId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUser");
        pmap.putParam("userId", userId);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * This lookup and getUserByUserPhone both send tenantCode next to the key, so callers must
     * supply the tenant as well as the code or phone.
     */
    public UmUserReDomainBean getUserByUserCode(String userCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByUserCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    public UmUserReDomainBean getUserByUserPhone(String userPhone, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByUserPhone");
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    // 登录名或手机号与所给相同的用户
    public UmUserReDomainBean getUserByNameOrPhone(Map<String, Object> map) {
        // Unlike the code and phone lookups, the criteria arrive as a map and go out whole under
        // map. The caller therefore decides which keys are present.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByNameOrPhone");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * Deletes by numeric user id, and the status bean reports the outcome.
     */
    public HtmlJsonReBean deleteUser(Integer userId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.deleteUser");
        pmap.putParam("userId", userId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Uses the same id, new state and old state triple as updateUserinfoapplyState, applied to a
     * user account.
     */
    public HtmlJsonReBean updateUserState(Integer userId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserState");
        pmap.putParam("userId", userId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Creates a user from the whole bean under umUserDomainBean.
     */
    public HtmlJsonReBean saveUser(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUser");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Delegates to updateUserValues, so the full bean and the two-key map built by
     * updateUserPwsswd share one route and key.
     */
    public HtmlJsonReBean updateUser(UmUserDomainBean umUserDomainBean) {
        return updateUserValues(umUserDomainBean);
    }

    /**
     * Takes Object so it can carry either a UmUserDomainBean or a plain Map. Whatever is given
     * goes under umUserDomainBean to um.user.updateUser.
     */
    private HtmlJsonReBean updateUserValues(Object umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUser");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 修改登录密码
    public HtmlJsonReBean updateUserPwsswd(Integer userId, String userPwsswd) {
        // Builds a two-entry map instead of a full bean, so the update body holds only userId and
        // userPwsswd. For example, userId 7 gives {userId:7, userPwsswd:<new text>} under
        // umUserDomainBean, with the password text put in as given.
        Map<String, Object> user = new HashMap<String, Object>();
        user.put("userId", userId);
        user.put("userPwsswd", userPwsswd);
        return updateUserValues(user);
    }

    // 校验登录名与密码: flag, msg (用户类型不是校验条件)
    public Map<String, Object> queryUmuserCheck(String userName, String userPwsswd, String userPhone, String tenantCode, String userType) {
        // Only four of the five arguments are put in the request. The reply is read as a raw Map,
        // so callers look up its entries by key and cast the values themselves.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.checkUserPwsswd");
        pmap.putParam("userName", userName);
        pmap.putParam("userPwsswd", userPwsswd);
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }

    // 换绑手机号: successFlag 为 false 时原手机号无用户或新手机号已注册
    public Map<String, Object> updateUserPhoneByUserPhone(Map<String, Object> map) {
        // Renames one key on the way out: the caller's newUserPhone is sent as userPhone, while
        // oldUserPhone and tenantCode keep their names. A missing key yields a null parameter, and
        // a null map throws NullPointerException here.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserPhoneByUserPhone");
        pmap.putParam("userPhone", map.get("newUserPhone"));
        pmap.putParam("oldUserPhone", map.get("oldUserPhone"));
        pmap.putParam("tenantCode", map.get("tenantCode"));
        return htmlIBaseService.senReObject(pmap, Map.class);
    }

    // 修改支付密码, 已有支付密码时须给出原密码
    public HtmlJsonReBean updateUserPaywd(String userCode, String tenantCode, String userPaywd, String oldUserPaywd) {
        // Identifies the user by userCode plus tenantCode rather than numeric id, unlike the
        // login-password change that goes through updateUserValues. The new and old payment
        // passwords both go out as plain parameters.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserPaywd");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userPaywd", userPaywd);
        pmap.putParam("oldUserPaywd", oldUserPaywd);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 校验支付密码: flag, msg
    public Map<String, Object> queryCheckPaywd(String userCode, String tenantCode, String userPaywd, String proappCode) {
        // Sends proappCode along with the user's code, tenant and candidate password. As in
        // queryUmuserCheck, the result is a raw Map read by key.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.checkUserPaywd");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userPaywd", userPaywd);
        pmap.putParam("proappCode", proappCode);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }

    public HtmlJsonReBean signCA(String userCode, String userPcode, String tenantCode) {
        // Passes userCode, userPcode and tenantCode as plain parameters and returns the status
        // bean, with nothing computed locally.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.signCA");
        pmap.putParam("userCode", userCode);
        pmap.putParam("userPcode", userPcode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 新增会员数(按创建日期)
    public List<UmUserinfoDataReDomin> queryUserinfoSaveNewBigData(Map<String, Object> map) {
        // The three statistics methods share one shape: the filter map goes out under map and each
        // row comes back as UmUserinfoDataReDomin. Only the route differs between them.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoSaveNewBigData");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoDataReDomin.class);
    }

    // 会员地区分布(按省)
    public List<UmUserinfoDataReDomin> queryUserinfoProvinceBigData(Map<String, Object> map) {
        // Same request shape as queryUserinfoSaveNewBigData, on the province route.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoProvinceBigData");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoDataReDomin.class);
    }

    // 会员等级分布
    public List<UmUserinfoDataReDomin> queryUserinfoLevelBigData(Map<String, Object> map) {
        // Same request shape as queryUserinfoSaveNewBigData, on the level route.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoLevelBigData");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoDataReDomin.class);
    }

    /**
     * Counterpart of updateUserValues for member records. It takes Object so that
     * updateUserinfoBean can pass a bean and updateUserinfoPaybalance a Map, both sent under
     * umUserinfoDomainBean.
     */
    private HtmlJsonReBean updateUserinfoValues(Object umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 只更新给出的会员信息
    public HtmlJsonReBean updateUserinfoBean(UmUserinfoDomainBean umUserinfoDomainBean) {
        return updateUserinfoValues(umUserinfoDomainBean);
    }

    public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Besides the id, new state and old state triple, an extra map is attached under map,
        // which the other state methods here do not send.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoState");
        pmap.putParam("userinfoId", userinfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 更新分账状态(userinfoCode + 分账字段)
    public HtmlJsonReBean updateUserinfoPaybalance(Map<String, Object> map) {
        // No keys are added or checked. The caller's map reaches um.user.updateUserinfo exactly as
        // given, as the member body.
        return updateUserinfoValues(map);
    }

    // 生成用户码
    public HtmlJsonReBean updateUserUcode(String userCode, String userinfoCode, String tenantCode) {
        // Identifies the target by userCode, userinfoCode and tenantCode together, and only the
        // status bean comes back.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserUcode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 只保存申请, 不改会员状态
    public HtmlJsonReBean saveUserinfoapplyNotUpdateUserinfo(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        // Same key and body as saveUserinfoapply, sent to a route of its own.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfoapplyNotUpdateUserinfo");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages application records with their qualification data, read as UmUserinfoapplyQuaDomain.
     */
    public SupQueryResult<UmUserinfoapplyQuaDomain> queryUserinfoapplyQuaPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoapplyQuaPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyQuaDomain.class);
    }

    public HtmlJsonReBean updateStateToReApprove(UmUserDomainBean umUserDomainBean) {
        // Sends the whole user bean under umUserDomainBean to the re-approve route.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateStateToReApprove");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 加入黑名单
    public HtmlJsonReBean updateToJoinBlacklisCommon(List<UmUserinfoblakDomain> umUserinfoblakDomainList) {
        // The whole list goes as one value, so one call covers every entry. Nothing here checks
        // for an empty or null list.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfoblakBatch");
        pmap.putParamToJson("umUserinfoblakDomainList", umUserinfoblakDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 解除黑名单(逗号分隔的ID)
    public HtmlJsonReBean updateToRemoveBlacklist(String userinfoblakIdList) {
        // The ids stay one comma-joined string, for example "3,8,15", sent under the singular key
        // userinfoblakId. The state pair is fixed at dataState -1 with oldDataState 0 for every
        // call.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoblakState");
        pmap.putParam("userinfoblakId", userinfoblakIdList);
        pmap.putParam("dataState", -1);
        pmap.putParam("oldDataState", 0);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages blacklist entries with the caller's filter map, read as UmUserinfoblakReDomain.
     */
    public SupQueryResult<UmUserinfoblakReDomain> queryUserinfoblakPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoblakPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoblakReDomain.class);
    }

    /**
     * Looks up by numeric id, whereas getUserinfoByCode looks up by code and tenant.
     */
    public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * Deletes a member record by numeric id.
     */
    public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.deleteUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * dataState is a String here, whereas the other state methods in this class take Integer
     * values.
     */
    public HtmlJsonReBean updateWaiterDataState(String userinfoCode, String tenantCode, String dataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateWaiterDataState");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dataState", dataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The route name getMemberInfoByMemId differs from the method name. memberId and tenantCode go
     * out as plain parameters.
     */
    public MemberInfoDomain queryMemberInfoByMemId(String memberId, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getMemberInfoByMemId");
        pmap.putParam("memberId", memberId);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, MemberInfoDomain.class);
    }

    /**
     * Returns a bare list of users for the filter map, with no paging wrapper.
     */
    public List<UmUserReDomainBean> queryUserList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserReDomainBean.class);
    }

    /**
     * Sends to the same route as queryUserinfoList but reads the reply with sendReSupObject, so
     * the result comes back wrapped in a SupQueryResult.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoNotPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * Creates one member record from the whole bean under umUserinfoDomainBean.
     */
    public HtmlJsonReBean saveUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends a plain map, not a bean, under the key umUserinfoDomainBean to
     * um.user.updateUserinfoByDiscode.
     */
    public HtmlJsonReBean updateUserinfoDiscode(Map<String, Object> umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoByDiscode");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The list holds UmUserinfoDomainBean entries and goes whole to um.user.saveUserinfoBatch in
     * one request.
     */
    public HtmlJsonReBean saveGoodsList(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfoBatch");
        pmap.putParamToJson("umUserinfoDomainBeanList", umUserinfoDomainBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Kept as a second name for getUserinfoByCode, with the arguments passed in the same order.
     */
    public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
        return getUserinfoByCode(userinfoCode, tenantCode);
    }
}
