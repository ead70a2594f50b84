/*
 * Abstract base for user and member controllers, sharing logic over UserService, UserBaseService,
 * UmGroupService and RdRandomListService. Qualification requests flow from submitted JSON through
 * getUmUserDomainBean into updateUserCommon, which fills each application from the stored member
 * and saves them in turn, or into checkAndCodeVerification, which checks a phone code before
 * registering the user with its applications. Other paths update application state, manage groups,
 * and page or export members. Bad input comes back as an error HtmlJsonReBean or null rather than
 * an exception.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.ExcelExportTemplate;
import cn.com.qj.bff.domain.um.UmGroupDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.rd.RdRandomListService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 用户与会员控制器的公共部分: 资质申请与审核、群组、注册校验、会员列表查询与导出
 */
public abstract class UserComCon extends SpringmvnNewController {

    /**
     * Prefix for log codes, e.g. CODE + ".saveGroup" logs as um.userCom.con.saveGroup.
     */
    private static String CODE = "um.userCom.con";
    @Autowired
    private UserService userService;
    @Autowired
    private UserBaseService userBaseService;
    @Autowired
    private UmGroupService umGroupService;
    @Autowired
    private RdRandomListService rdRandomListService;

    /**
     * 资质申请审核状态更新, 有审核意见时一并保存
     */
    protected HtmlJsonReBean updateUserinfoapplyStateCommon(HttpServletRequest request, Integer userinfoapplyId, String memo,
            Integer dataState, Integer oldDataState) {
        // Both the application id and the target state are required; oldDataState may be null and
        // is forwarded as is.
        if (null == userinfoapplyId || null == dataState) {
            logger.error(CODE + ".updateUserinfoapplyStateCommon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        HtmlJsonReBean htmlJsonReBean = userService.updateUserinfoapplyState(userinfoapplyId, dataState, oldDataState);
        // The memo is saved only after a successful state change and only when non-blank; a null
        // or unsuccessful result is returned without touching the memo.
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || StringUtils.isBlank(memo)) {
            return htmlJsonReBean;
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        umUserinfoapplyDomain.setUserinfoapplyId(userinfoapplyId);
        umUserinfoapplyDomain.setMemo(memo);
        // The memo update's result is not checked; callers get the state change's result.
        userService.updateUserinfoapply(umUserinfoapplyDomain);
        return htmlJsonReBean;
    }

    protected HtmlJsonReBean updateUserinfoapplyState(HttpServletRequest request, UmUserinfoapplyDomain umUserinfoapplyDomain,
            Integer dataState, Integer oldDataState) {
        if (null == umUserinfoapplyDomain) {
            logger.error(CODE + ".updateUserinfoapplyState", "umUserinfoapplyDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Id and memo are unpacked from the domain so both entry points share one validation path.
        return updateUserinfoapplyStateCommon(request, umUserinfoapplyDomain.getUserinfoapplyId(),
                umUserinfoapplyDomain.getMemo(), dataState, oldDataState);
    }

    /**
     * 当前登录会员申请资质
     */
    protected HtmlJsonReBean updateUserCommon(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String qualityCode) {
        UserSession userSession = getUserSession(request);
        // A session without a parent member code counts as not logged in, since that code is the
        // member the application is filed for.
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".updateUserCommon", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登录");
        }
        return updateUserCommon(request, userSession.getUserPcode(), umUserDomainBean, qualityCode);
    }

    /**
     * 给会员userinfoCode提交资质申请(待审核), 并记下其上级与业务员
     */
    protected HtmlJsonReBean updateUserCommon(HttpServletRequest request, String userinfoCode, UmUserDomainBean umUserDomainBean,
            String qualityCode) {
        // All inputs are required, including at least one application; an empty list would leave
        // nothing to save.
        if (null == umUserDomainBean || StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(qualityCode)
                || ListUtil.isEmpty(umUserDomainBean.getUmUserinfoapplyDomainList())) {
            logger.error(CODE + ".updateUserCommon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        String tenantCode = getTenantCode(request);
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);
        if (null == umUserinfoReDomainBean) {
            logger.error(CODE + ".updateUserCommon", "userinfo is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员不存在");
        }
        // The role code is resolved once from tenant and qualification and stamped on every
        // application.
        String roleCode = userBaseService.getQualityCode(tenantCode, qualityCode);
        HtmlJsonReBean htmlJsonReBean = null;
        // Applications are saved in order and the loop returns at the first unsuccessful save, so
        // earlier ones stay saved; otherwise the last save's result is returned.
        for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserDomainBean.getUmUserinfoapplyDomainList()) {
            umUserinfoapplyDomain.setTenantCode(tenantCode);
            umUserinfoapplyDomain.setUserinfoCode(userinfoCode);
            // A blank company name, phone or type falls back to the stored member's value; a blank
            // qualification falls back to qualityCode.
            if (StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCompname())) {
                umUserinfoapplyDomain.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
            }
            if (StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoPhone())) {
                umUserinfoapplyDomain.setUserinfoPhone(umUserinfoReDomainBean.getUserinfoPhone());
            }
            if (StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoType())) {
                umUserinfoapplyDomain.setUserinfoType(umUserinfoReDomainBean.getUserinfoType());
            }
            if (StringUtils.isBlank(umUserinfoapplyDomain.getQualityCode())) {
                umUserinfoapplyDomain.setQualityCode(qualityCode);
            }
            umUserinfoapplyDomain.setRoleCode(roleCode);
            htmlJsonReBean = userService.saveUserinfoapply(umUserinfoapplyDomain);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        // userinfoDiscode and userinfoOpcode are written only when at least one is non-blank; this
        // update's result does not change the returned bean.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoDiscode()) || StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode())) {
            UmUserinfoReDomainBean userinfo = new UmUserinfoReDomainBean();
            userinfo.setUserinfoId(umUserinfoReDomainBean.getUserinfoId());
            userinfo.setUserinfoDiscode(umUserDomainBean.getUserinfoDiscode());
            userinfo.setUserinfoOpcode(umUserDomainBean.getUserinfoOpcode());
            userService.updateUserinfo(userinfo);
        }
        return htmlJsonReBean;
    }

    /**
     * 申请资质(自提点), 记下租户平台的渠道
     */
    protected HtmlJsonReBean updateUserCommonByChannelcode(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String qualityCode) {
        // The current channel code and its name are stamped on every application before the normal
        // path runs; the name is looked up once per application.
        if (null != umUserDomainBean && ListUtil.isNotEmpty(umUserDomainBean.getUmUserinfoapplyDomainList())) {
            String channelCode = getNowChannel(request);
            for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserDomainBean.getUmUserinfoapplyDomainList()) {
                umUserinfoapplyDomain.setUserinfoChannelcode(channelCode);
                umUserinfoapplyDomain.setUserinfoChannelname(getChannelName(channelCode, request));
            }
        }
        return updateUserCommon(request, umUserDomainBean, qualityCode);
    }

    /**
     * 提交的json转为用户信息, 带一条所申请资质的申请(初次申请)
     */
    protected UmUserDomainBean getUmUserDomainBean(String userinfojson, MemQua memQua) {
        // Blank JSON or a null qualification yields null, as does JSON that binds to nothing.
        if (StringUtils.isBlank(userinfojson) || null == memQua) {
            return null;
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfojson, UmUserDomainBean.class);
        if (null == umUserDomainBean) {
            return null;
        }
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = umUserDomainBean.getUmUserinfoapplyDomainList();
        // With no application list in the JSON, one application is built by copying the bean's
        // non-null properties, so a flat submission still yields a request; a copy exception is
        // logged and the partly filled application is kept.
        if (ListUtil.isEmpty(umUserinfoapplyDomainList)) {
            UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(umUserinfoapplyDomain, umUserDomainBean);
            } catch (Exception e) {
                logger.error(CODE + ".getUmUserDomainBean", e);
            }
            umUserinfoapplyDomainList = new ArrayList<>();
            umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
            umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        }
        // Every application gets type 0 when unset and is forced to memQua's code and name,
        // overriding any submitted qualification, e.g. MemQua.STORE gives "store".
        for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserinfoapplyDomainList) {
            if (null == umUserinfoapplyDomain.getUserinfoapplyType()) {
                umUserinfoapplyDomain.setUserinfoapplyType(0);
            }
            umUserinfoapplyDomain.setQualityCode(memQua.getCode());
            umUserinfoapplyDomain.setQualityName(memQua.getName());
        }
        return umUserDomainBean;
    }

    /**
     * 同上, 申请人为当前登录用户
     */
    protected UmUserDomainBean getUmUserDomainBean(UserSession userSession, String userinfojson, MemQua memQua) {
        UmUserDomainBean umUserDomainBean = getUmUserDomainBean(userinfojson, memQua);
        // Without a session the bean is returned without applicant fields.
        if (null == umUserDomainBean || null == userSession) {
            return umUserDomainBean;
        }
        // The applicant's code, name and nickname come from the session and override submitted
        // values.
        for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserDomainBean.getUmUserinfoapplyDomainList()) {
            umUserinfoapplyDomain.setUserinfoapplyUser(userSession.getUserCode());
            umUserinfoapplyDomain.setUserinfoapplyUname(userSession.getUserName());
            umUserinfoapplyDomain.setUserNickname(userSession.getUserNickname());
        }
        return umUserDomainBean;
    }

    /**
     * 校验手机验证码后注册用户与会员, 其资质申请待审核
     */
    protected HtmlJsonReBean checkAndCodeVerification(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String code,
            String qualityCode) {
        // Phone and code are required because the code is checked against the submitted phone.
        if (null == umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserPhone()) || StringUtils.isBlank(code)) {
            logger.error(CODE + ".checkAndCodeVerification", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> resultCode = null;
        try {
            // Any exception from the check is reported as an expired code, and only a flag equal
            // to Boolean.TRUE counts as a match, so a string "true" would not.
            resultCode = rdRandomListService.executeRandomValidity("0", umUserDomainBean.getUserPhone(), code, getProappCode(request), tenantCode);
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码已失效，请重新获取");
        }
        if (null == resultCode || !Boolean.TRUE.equals(resultCode.get("flag"))) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码输入错误");
        }
        // Tenant and role code are set on the user and every application, and each application
        // takes the user's phone, before all are saved together by saveUmuserAll.
        String roleCode = userBaseService.getQualityCode(tenantCode, qualityCode);
        umUserDomainBean.setTenantCode(tenantCode);
        if (ListUtil.isNotEmpty(umUserDomainBean.getUmUserinfoapplyDomainList())) {
            for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserDomainBean.getUmUserinfoapplyDomainList()) {
                umUserinfoapplyDomain.setTenantCode(tenantCode);
                umUserinfoapplyDomain.setRoleCode(roleCode);
                umUserinfoapplyDomain.setUserPhone(umUserDomainBean.getUserPhone());
            }
        }
        return userService.saveUmuserAll(umUserDomainBean);
    }

    /**
     * 新增群组, 归属当前登录会员
     */
    protected HtmlJsonReBean saveGroup(HttpServletRequest request, UmGroupDomain umGroupDomain) {
        UserSession userSession = getUserSession(request);
        // A missing session is reported as a parameter error, same as a missing group.
        if (null == umGroupDomain || null == userSession) {
            logger.error(CODE + ".saveGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        umGroupDomain.setTenantCode(getTenantCode(request));
        // The group belongs to the submitted member when memberScode is set, otherwise to the
        // session's member code and company name.
        if (StringUtils.isBlank(umGroupDomain.getMemberScode())) {
            umGroupDomain.setMemberScode(userSession.getUserPcode());
            umGroupDomain.setMemberSname(userSession.getMerberCompname());
        }
        return umGroupService.saveGroup(umGroupDomain);
    }

    protected HtmlJsonReBean updateGroup(HttpServletRequest request, UmGroupDomain umGroupDomain) {
        // Either groupId or a non-blank groupCode identifies the group; the tenant is always
        // overwritten from the request.
        if (null == umGroupDomain || (null == umGroupDomain.getGroupId() && StringUtils.isBlank(umGroupDomain.getGroupCode()))) {
            logger.error(CODE + ".updateGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        umGroupDomain.setTenantCode(getTenantCode(request));
        return umGroupService.updateGroup(umGroupDomain);
    }

    /**
     * 群组内的会员分页列表
     */
    protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByGroupCode(HttpServletRequest request, String groupCode) {
        if (StringUtils.isBlank(groupCode)) {
            logger.error(CODE + ".queryUserinfoPageByGroupCode", "groupCode is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        // Two queries: member codes are listed from the group first, then user info is paged by
        // those codes.
        SupQueryResult<UmGroupListReDomain> groupListResult = umGroupService.queryGroupListPage(
                getQueryMapParam("groupCode,tenantCode", groupCode, tenantCode));
        List<String> userinfoCodes = new ArrayList<>();
        if (null != groupListResult && ListUtil.isNotEmpty(groupListResult.getList())) {
            for (UmGroupListReDomain umGroupListReDomain : groupListResult.getList()) {
                userinfoCodes.add(umGroupListReDomain.getUserinfoCode());
            }
        }
        // An empty group returns an empty page rather than running a query with an empty code
        // filter.
        if (userinfoCodes.isEmpty()) {
            SupQueryResult<UmUserinfoReDomainBean> supQueryResult = new SupQueryResult<>();
            supQueryResult.setList(new ArrayList<UmUserinfoReDomainBean>());
            return supQueryResult;
        }
        Map<String, Object> param = assemMapParam(request);
        // groupCode is removed so the member query filters only by the joined codes, e.g. codes U1
        // and U2 become "U1,U2".
        param.remove("groupCode");
        param.put("userinfoCode", String.join(",", userinfoCodes));
        param.put("order", true);
        return userService.queryUserinfoPage(param);
    }

    /**
     * 会员分页列表; exportFlag=true时按excelTemplate导出, 不返回列表
     */
    protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // exportFlag is read as text, so Boolean true and the string "true" in any case both turn
        // on export; any other value, or a null map, pages normally.
        String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : String.valueOf(param.get("exportFlag"));
        // excelTemplate must be a String when present, since it is cast directly.
        String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");
        if (Boolean.valueOf(exportFlag)) {
            UserSession userSession = getUserSession(request);
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // The header comes from the um ExcelExportTemplate, and the export is tagged with the
            // user code, empty when no one is logged in.
            infoMap.put("headMap", ExcelExportTemplate.covertUserHeadExcelParam());
            infoMap.put("userCode", null == userSession ? "" : userSession.getUserCode());
            infoMap.put("fileName", fileName);
            try {
                exportComExcel(request, param, infoMap, "um.user.queryUserinfoPage", excelTemplate);
            } catch (Exception e) {
                // Export exceptions are only logged; in export mode the caller gets null either
                // way.
                logger.error(CODE + ".queryUserinfoPageComes.exportExcel", "导出异常！", e);
            }
            return null;
        }
        return userService.queryUserinfoPage(param);
    }

    /**
     * Returns the map unchanged; being protected and non-final, subclasses may override it to
     * reshape a row map.
     */
    protected Map<String, Object> coverOrderState(Map<String, Object> map) {
        return map;
    }

    /**
     * 登录用户信息
     */
    protected UserInfo getUserInfo(HttpServletRequest request) {
        // Returns null without a session; otherwise id, code and name come from the session and
        // the tenant code from the request.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userSession.getUserId());
        userInfo.setUserCode(userSession.getUserCode());
        userInfo.setUserName(userSession.getUserName());
        userInfo.setTenantCode(getTenantCode(request));
        return userInfo;
    }
}
