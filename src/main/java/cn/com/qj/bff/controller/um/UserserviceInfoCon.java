/*
 * Serves the member (userinfo) screens under /web/um/userserviceinfo: paged member queries,
 * enable, stop and review state changes, profile edits, upgrading a buyer to a service member with
 * its own company and positions, invitation codes, store counts, account totals and Excel export.
 * Most query endpoints start from the map built by the inherited assemMapParam, add "order",
 * "fuzzy" and filter keys, and pass it to UserService.queryUserinfoPage. Paired endpoints, usually
 * a plain one and a ForPlat one, delegate to one private helper so both behave the same. Export
 * requests go through exportComExcel, and the overridden makeExcelData hook turns queried JSON
 * into rows whose codes the cover* helpers translate into labels.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.org.OrgCompanyDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgPositionDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;
import cn.com.qj.bff.domain.um.ExcelExportTemplate;
import cn.com.qj.bff.domain.um.MemberInfoDomain;
import cn.com.qj.bff.domain.um.ReportFormDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmUserDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.reb.RebMemjobService;
import cn.com.qj.bff.service.sh.ShShsettlService;
import cn.com.qj.bff.service.sh.ShShsettlUserService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Inherits request parsing (assemMapParam, assemMapMemberParam), session and tenant lookup, the
 * logger and the export helpers from UserComCon. The class itself keeps no per-request state, only
 * the injected services below.
 */
@Controller
@RequestMapping(value = "/web/um/userserviceinfo", name = "用户会员")
public class UserserviceInfoCon extends UserComCon {

    /**
     * Prefix for every log key this controller writes, as in CODE + ".getUserinfoservice". It is
     * also built into the error code returned when bean copying fails in updateUserinfoQua.
     */
    private static String CODE = "um.userserviceinfo.con";

    /**
     * Member, account and application service behind nearly every endpoint here: paged and single
     * lookups, state changes, updates and application queries.
     */
    @Autowired
    private UserService userService;
    /**
     * Flag settings supply the member grades, the default position name used after a quality
     * upgrade and the exchange rate that queryUserinfoByCommonRule attaches.
     */
    @Autowired
    private DdFalgSettingService ddFalgSettingService;
    /**
     * The company, position and employee services are used only by updateUserinfoQua, to build the
     * organisation of a member upgraded to service quality.
     */
    @Autowired
    private OrgCompanyService orgCompanyService;
    @Autowired
    private OrgPositionService orgPositionService;
    @Autowired
    private OrgEmployeeService orgEmployeeService;
    /**
     * Settlement-user records hold each member's invitation code and are looked up by memberBcode,
     * the member's userinfo code.
     */
    @Autowired
    private ShShsettlUserService shShsettlUserService;
    /**
     * Settlement plans; updateUserinfoInvite uses the first plan that matches tenant and the
     * optional code and type.
     */
    @Autowired
    private ShShsettlService shShsettlService;
    /**
     * Qualification entries attached to the member detail responses in getUserinfoDearler and
     * queryUserinfoById.
     */
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    /**
     * Fund accounts read when summing balances in changeUserInfoBasicResultCom, through getVd and
     * countFaccountInDt.
     */
    @Autowired
    private VdFaccountService vdFaccountService;
    /**
     * Used only by queryUserinfoById, to attach the member's job list.
     */
    @Autowired
    private RebMemjobService rebMemjobService;
    /**
     * Used only by queryUserinfoById, to attach the member's addresses.
     */
    @Autowired
    private UmAddressService umAddressService;

    /**
     * Context name handed to the base controller.
     */
    @Override
    protected String getContext() {
        return "userservice";
    }

    /**
     * 查询用户会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoservicePage.json", name = "查询用户会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoservicePage(HttpServletRequest request) {
        // Delegates with an empty file name, so an export started from this endpoint is named 用户列表
        // by queryUserinfoByCommon.
        return queryUserinfoByCommon(request, null, "");
    }
    /**
     * Counts rows of the returned page only, not the full total. With str "1" it counts rows whose
     * userinfoOrder is above zero; with str "2" it counts rows that have a userinfoLoginf value;
     * any other str gives 0. For example, rows with userinfoOrder 2, null and 0 and str "1" give
     * 1.
     */
    @RequestMapping(value = "queryNum.json", name = "查询数量")
    @ResponseBody
    public Integer queryNum(HttpServletRequest request,String str) {
        // Filters, paging and tenant come from the request through the inherited assemMapParam.
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
        List<UmUserinfoReDomainBean> list = umUserinfoReDomainBeanSupQueryResult.getList();
        int num = 0;
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : list) {
            // The null check comes first, so a missing userinfoOrder is skipped instead of being
            // unboxed.
            if ("1".equals(str) && umUserinfoReDomainBean.getUserinfoOrder() != null && umUserinfoReDomainBean.getUserinfoOrder().intValue() > 0) {
                num++;
            }
            if ("2".equals(str)) {
                // String.valueOf turns a null userinfoLoginf into the text "null", which is why
                // the next test rejects that text as well as blank values.
                String s = String.valueOf(umUserinfoReDomainBean.getUserinfoLoginf());
                if (!StringUtils.isNotBlank(s) || s.equals("null")) {
                    continue;
                }
                num++;
            }
        }
        return num;
    }

    /**
     * Same counting rules as queryNum; the only difference is that the filter map comes from
     * assemMapMemberParam.
     */
    @RequestMapping(value = "queryNumByMem.json", name = "查询数量-分销商")
    @ResponseBody
    public Integer queryNumByMem(HttpServletRequest request,String str) {
        Map<String, Object> param = assemMapMemberParam(request);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
        List<UmUserinfoReDomainBean> list = umUserinfoReDomainBeanSupQueryResult.getList();
        int num = 0;
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : list) {
            if ("1".equals(str) && umUserinfoReDomainBean.getUserinfoOrder() != null && umUserinfoReDomainBean.getUserinfoOrder().intValue() > 0) {
                num++;
            }
            if ("2".equals(str)) {
                String s = String.valueOf(umUserinfoReDomainBean.getUserinfoLoginf());
                if (!StringUtils.isNotBlank(s) || s.equals("null")) {
                    continue;
                }
                num++;
            }
        }
        return num;
    }
    /**
     * 查询用户会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoservicePageForPlat.json", name = "查询用户会员分页列表给平台")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoservicePageForPlat(HttpServletRequest request) {
        // Same behaviour as queryUserinfoservicePage; both go through queryUserinfoByCommon.
        return queryUserinfoByCommon(request, null, "");
    }

    /**
     * 更新用户会员状态
     *
     */
    @RequestMapping(value = "updateUserinfoserviceState.json", name = "更新用户会员状态")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoserviceState(String userinfoId) {
        // Enables the member and its service staff through updateUserinfState.
        return updateUserinfState(userinfoId);
    }

    /**
     * 更新用户会员状态
     *
     */
    @RequestMapping(value = "updateUserinfoserviceStateForPlat.json", name = "更新用户会员状态给平台")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoserviceStateForPlat(String userinfoId) {
        return updateUserinfState(userinfoId);
    }

    /**
     * Enables a member: the waiter data under the member's code and tenant is set to "0" first,
     * then the member record's state is changed. The pair 0, -1 passed to updateUserinfoState is
     * the one every enable endpoint in this class uses; the stop endpoints pass -1, 0.
     */
    private HtmlJsonReBean updateUserinfState(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".updateUserinfoserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // 更新该用户下所有的服务商
        UmUserinfoReDomainBean userinfo = userService.getUserinfo(Integer.valueOf(userinfoId));
        userService.updateWaiterDataState(userinfo.getUserinfoCode(), userinfo.getTenantCode(), "0");

        return userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1,null);
    }

    /**
     * 停用用户会员状态
     *
     */
    @RequestMapping(value = "stoppedUserinfo.json", name = "停用用户会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUserinfo(HttpServletRequest request, String userinfoId) {
        // Stops the member and its service staff through stoppUserinfo; the request is needed to
        // read the caller's session.
        return stoppUserinfo(request, userinfoId);
    }


    /**
     * 停用用户会员状态
     *
     */
    @RequestMapping(value = "stoppedUserinfoForPlat.json", name = "停用用户会员给平台")
    @ResponseBody
    public HtmlJsonReBean stoppedUserinfoForPlat(HttpServletRequest request, String userinfoId) {
        // Same behaviour as stoppedUserinfo, through stoppUserinfo.
        return stoppUserinfo(request, userinfoId);
    }

    /**
     * Stops a member after three checks: the record must exist, the caller's session must carry a
     * userPcode, and the target's userinfoCode must differ from that userPcode, so callers cannot
     * stop their own member. Waiter data is then set to "-1" before the member state changes.
     */
    private HtmlJsonReBean stoppUserinfo(HttpServletRequest request, String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".updateUserinfoserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfo(Integer.valueOf(userinfoId));

        if (null == umUserinfoReDomainBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据有误");
        }

        UserSession userSession = getUserSession(request);

        if(StringUtils.isBlank(userSession.getUserPcode())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据有误");
        }

        // Compares the target's member code with the logged-in user's member code; a match ends
        // with 您不能停用自己.
        if (umUserinfoReDomainBean.getUserinfoCode().equals(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "您不能停用自己");
        }

        // 停用，则停用该管理员下的所有的服务商
        userService.updateWaiterDataState(umUserinfoReDomainBean.getUserinfoCode(), umUserinfoReDomainBean.getTenantCode(), "-1");

        return userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0,null);
    }

    /**
     * 根据Pcode查询商家
     *
     */
    @RequestMapping(value = "queryUserinfoPageByMerchant.json", name = "根据Pcode查询商家")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByMerchant(HttpServletRequest request, String userPcode) {
        // The userPcode request argument is not used; the code always comes from the session, so a
        // caller only sees their own member code.
        return queryUserinfoPageByMer(request, getUserSession(request).getUserPcode());
    }

    /**
     * 商家操作员页
     *
     * @param request
     * @param userPcode
     * @return
     */
    @RequestMapping(value = "queryUserinfoByMerFroMem.json", name = "查询商家-商家操作员页")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByMerFroMem(HttpServletRequest request, String userPcode) {
        // A blank code returns null rather than an error bean.
        if (StringUtils.isBlank(userPcode)) {
            return null;
        }
        return queryUserinfoPageByMer(request, userPcode);
    }

    /**
     * 根据Pcode查询商家给平台
     *
     */
    @RequestMapping(value = "queryUserinfoPageByMerchantForPlat.json", name = "根据Pcode查询商家给平台")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByMerchantForPlat(HttpServletRequest request, String userPcode) {
        if (StringUtils.isBlank(userPcode)) {
            return null;
        }
        return queryUserinfoPageByMer(request, userPcode);
    }


    /**
     * Lists members whose userinfoCode equals the given code, with ordering and fuzzy matching on.
     * The userinfoCode put here replaces any userinfoCode the request carried.
     */
    private SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByMer(HttpServletRequest request, String userPcode) {

        if (StringUtils.isBlank(userPcode)) {
            return null;
        }

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("userinfoCode", userPcode);

        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询服务商会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoPageByService.json", name = "查询服务商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByService(HttpServletRequest request) {
        // Service-quality members, with fuzzy matching on.
        Map<String, Object> param = assemMapParam(request);
        param.put("userinfoQuality", "service");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询服务商会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoPageByServiceqt.json", name = "启停查询服务商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByServiceqt(HttpServletRequest request) {
        // Service-quality members with exact matching (fuzzy false); the map is built the same way
        // as in queryUserinfoPageByServiceStop.
        Map<String, Object> param = assemMapParam(request);
        param.put("userinfoQuality", "service");

        param.put("order", true);
        param.put("fuzzy", false);

        return userService.queryUserinfoPage(param);
    }

    /**
     * 根据资质查询服务商
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoPageByServiceStop.json", name = "根据资质查询服务商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByServiceStop(HttpServletRequest request) {

        // Builds the same map as queryUserinfoPageByServiceqt: service quality, ordered, exact
        // matching.
        Map<String, Object> param = assemMapParam(request);
        param.put("userinfoQuality", "service");

        param.put("order", true);
        param.put("fuzzy", false);

        return userService.queryUserinfoPage(param);
    }

    /**
     * 启用服务商
     *
     * @param userinfoId
     * @return
     */
    @RequestMapping(value = "enableUserinfoByService.json", name = "启用服务商")
    @ResponseBody
    public HtmlJsonReBean enableUserinfoByService(String userinfoId) {
        // Enables a service member with the 0, -1 pair. Unlike updateUserinfState, it does not
        // touch waiter data.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".updateUserinfoserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1,null);
    }

    /**
     * 停用服务商
     *
     * @param userinfoId
     * @return
     */
    @RequestMapping(value = "stoppedUserinfoByService.json", name = "停用服务商")
    @ResponseBody
    public HtmlJsonReBean stoppedUserinfoByService(String userinfoId) {
        // Stops a service member with the -1, 0 pair, without the self-stop check or the waiter
        // update that stoppUserinfo performs.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".updateUserinfoserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0,null);
    }

    /**
     * 查询用户会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoPageByKEFP.json", name = "客户分配查询用户会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByKEFP(HttpServletRequest request) {
        // Customer-assignment list: buyer-quality members with fuzzy matching.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("userinfoQuality", "buy");
        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询用户会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoPageByJFTZ.json", name = "积分调整查询用户会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByJFTZ(HttpServletRequest request) {
        // Points-adjustment list; same path as queryUserinfoservicePage.
        return queryUserinfoByCommon(request, null, "");
    }

    /**
     * 查询用户权限管理分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoPage.json", name = "精准查询用户权限管理分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(HttpServletRequest request, String userinfoCompname) {
        // userinfoCompname from the argument is put even when it is null, replacing whatever
        // assemMapParam read for that key; matching is exact.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("userinfoCompname", userinfoCompname);
            param.put("order", true);
            param.put("fuzzy", false);
        }

        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询会员等级
     *
     */
    @RequestMapping(value = "queryMemberGrade.json", name = "查询会员等级")
    @ResponseBody
    public List<DdFalgSettingReDomain> queryMemberGrade(HttpServletRequest request) {
        // Member grade options through queryMemGrade.
        return queryMemGrade(request);
    }

    /**
     * 查询会员等级
     *
     */
    @RequestMapping(value = "queryMemberGradeForPlat.json", name = "查询会员等级给平台")
    @ResponseBody
    public List<DdFalgSettingReDomain> queryMemberGradeForPlat(HttpServletRequest request) {
        // Same grade list as queryMemberGrade.
        return queryMemGrade(request);
    }

    /**
     * Reads the flag settings of scope memberScope and type memberGrade for the request tenant. It
     * returns getRows of the result, not getList, and returns null when the service returns no
     * result.
     */
    private List<DdFalgSettingReDomain> queryMemGrade(HttpServletRequest request) {
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("flagSettingScope", "memberScope");
        map.put("flagSettingType", "memberGrade");
        map.put("tenantCode", tenantCode);
        SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(map);
        if (qlist == null) {
            return null;
        }
        return qlist.getRows();
    }

    /**
     * 精准查询用户
     *
     * @return
     */
    @RequestMapping(value = "accurateQueryUserinfoBybuy.json", name = "")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> accurateQueryUserinfoBybuy(HttpServletRequest request) {
        // Exact match restricted to buyer-quality members.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("userinfoQuality", "buy");
        }

        return userService.queryUserinfoPage(param);
    }

    /**
     * 精准查询用户
     *
     * @return
     */
    @RequestMapping(value = "accurateQueryUserinfoID.json", name = "")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> accurateQueryUserinfoID(HttpServletRequest request) {
        // Exact match with no quality restriction.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }

        return userService.queryUserinfoPage(param);
    }


    /**
     * 停用用户会员状态
     *
     */
    @RequestMapping(value = "stoppedUserinfoBybuy.json", name = "停用用户会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUserinfoBybuy(String userinfoId) {
        // Stops a buyer member with the -1, 0 pair; no waiter update and no self-stop check.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".updateUserinfoserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0,null);
    }

    /**
     * 启用用户会员状态
     *
     */
    @RequestMapping(value = "enableUserinfoBybuy.json", name = "启用用户会员")
    @ResponseBody
    public HtmlJsonReBean enableUserinfoBybuy(String userinfoId) {
        // Enables a buyer member with the 0, -1 pair.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".updateUserinfoserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1,null);
    }

    /**
     * 获取会员信息
     *
     * @param userinfoId
     * @return
     */
    @RequestMapping(value = "getUserinfoBybuyqt.json", name = "启停获取会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserinfoBybuyqt(Integer userinfoId) {
        // The id is bound as an Integer; when it is missing the endpoint returns null instead of
        // an error bean.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".getUserinfoBybuy", "userinfoId is null");
            return null;
        }
        return userService.getUserinfo(userinfoId);
    }

    /**
     * 更新用户会员
     *
     * @param request
     * @param userinfoserviceDomainBean
     * @return
     */
    @RequestMapping(value = "updateUserinfoservice.json", name = "更新用户会员")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoservice(HttpServletRequest request, UmUserinfoDomainBean userinfoserviceDomainBean) {

        // Delegates to updateUserinfoser, which stamps the request tenant on the bean before
        // saving.
        return updateUserinfoser(request, userinfoserviceDomainBean);
    }

    /**
     * 更新用户会员给平台
     *
     * @param request
     * @param userinfoserviceDomainBean
     * @return
     */
    @RequestMapping(value = "updateUserinfoserviceForPlat.json", name = "更新用户会员给平台")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoserviceForPlat(HttpServletRequest request, UmUserinfoDomainBean userinfoserviceDomainBean) {

        // Same behaviour as updateUserinfoservice.
        return updateUserinfoser(request, userinfoserviceDomainBean);
    }

    /**
     * The tenantCode sent by the client is always replaced by the request tenant before the
     * update, so the update is made under the caller's tenant.
     */
    private HtmlJsonReBean updateUserinfoser(HttpServletRequest request, UmUserinfoDomainBean userinfoserviceDomainBean) {

        if (null == userinfoserviceDomainBean) {
            logger.error(CODE + ".updateUserinfoservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        userinfoserviceDomainBean.setTenantCode(getTenantCode(request));
        return userService.updateUserinfo(userinfoserviceDomainBean);
    }

    /**
     * 查询用户会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoservicePageByJFTZ.json", name = "用户积分调整界面精准查询用户会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoservicePageByJFTZ(HttpServletRequest request) {
        // Exact-match list for the points-adjustment screen.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }
        return userService.queryUserinfoPage(param);
    }

    /**
     * 增加用户会员
     *
     * @param request
     * @param umUserinfoDomainBean
     * @return
     */
    @RequestMapping(value = "saveUserinfoservice.json", name = "增加用户会员")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoservice(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean) {

        // A member bean that cannot be bound leads to an error bean; otherwise the request tenant
        // replaces any tenant in the bean before saving.
        if (null == umUserinfoDomainBean) {
            logger.error(CODE + ".saveUserinfoservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        return userService.saveUserinfo(umUserinfoDomainBean);
    }

    /**
     * 获取用户会员信息
     *
     */
    @RequestMapping(value = "getUserinfoservice.json", name = "获取用户会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserinfoservice(HttpServletRequest request, String userinfoId) {
        // Returns the member only when it has at least one login account. Accounts are found by
        // userPcode equal to the member's userinfoCode under the request tenant, and the first
        // account's userCode is copied onto the member. With no account the method logs and
        // returns null, even though the member exists.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".getUserinfoservice", "param is null");
            return null;
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfo(Integer.valueOf(userinfoId));

        // 获取用户账号
        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userPcode", umUserinfoReDomainBean.getUserinfoCode());
        usermap.put("tenantCode", getTenantCode(request));
        List<UmUserReDomainBean> userList = userService.queryUserPage(usermap).getList();
        if (null != userList && userList.size() > 0) {
            UmUserReDomainBean umUserReDomainBean = userList.get(0);
            umUserinfoReDomainBean.setUserCode(umUserReDomainBean.getUserCode());
            return umUserinfoReDomainBean;
        } else {
            logger.error(CODE + ".getUserinfoservice", "userList is null");
            return null;
        }
    }

    /**
     * 获取当前登录用户会员信息
     *
     */
    @RequestMapping(value = "getUserinfoserviceByLogin.json", name = "获取当前登录用户会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserinfoserviceByLogin(HttpServletRequest request) {

        // Resolves the logged-in member from the session's userPcode and the request tenant;
        // without a session it returns null.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getUserinfoserviceByLogin", "userSession is null");
            return null;
        }

        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userSession.getUserPcode(), getTenantCode(request));

        return umUserinfoReDomainBean;
    }

    /**
     * 更新当前登录用户会员
     *
     * @param request
     * @param userinfoserviceDomainBean
     * @return
     */
    @RequestMapping(value = "updateUserinfoserviceByLogin.json", name = "更新当前登录用户会员")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoserviceByLogin(HttpServletRequest request, UmUserinfoDomainBean userinfoserviceDomainBean) {

        // Updates the logged-in member. Whatever userinfoId the client sent is replaced with the
        // id of the member found through the session's userPcode, and the tenant is replaced with
        // the request tenant. A missing session returns null rather than an error bean.
        if (null == userinfoserviceDomainBean) {
            logger.error(CODE + ".updateUserinfoservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getUserinfoserviceByLogin", "userSession is null");
            return null;
        }

        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userSession.getUserPcode(), getTenantCode(request));

        userinfoserviceDomainBean.setTenantCode(getTenantCode(request));
        userinfoserviceDomainBean.setUserinfoId(umUserinfoReDomainBean.getUserinfoId());

        return userService.updateUserinfo(userinfoserviceDomainBean);
    }

    /**
     * 认证当前登录用户会员
     *
     * @param request
     * @param userinfoPhone
     * @param userinfoEmail
     * @return
     */
    @RequestMapping(value = "updateUserinfoBean.json", name = "认证当前登录用户会员")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoBean(HttpServletRequest request, String userinfoPhone, String userinfoEmail) {

        // At least one of phone or email must be present; only the non-blank ones overwrite the
        // stored values, so sending only an email keeps the phone.
        if (StringUtils.isBlank(userinfoPhone) && StringUtils.isBlank(userinfoEmail)) {
            logger.error(CODE + ".updateUserinfoBean", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateUserinfoBean", "userSession is null");
            return null;
        }

        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userSession.getUserPcode(), getTenantCode(request));

        if (StringUtils.isNotBlank(userinfoPhone)) {
            umUserinfoReDomainBean.setUserinfoPhone(userinfoPhone);
        }
        if (StringUtils.isNotBlank(userinfoEmail)) {
            umUserinfoReDomainBean.setUserinfoEmail(userinfoEmail);
        }

        // Saves the loaded record itself, after its phone and email fields have been changed,
        // through updateUserinfoBean.
        return userService.updateUserinfoBean(umUserinfoReDomainBean);
    }

    /**
     * 删除用户会员
     *
     */
    @RequestMapping(value = "deleteUserinfoservice.json", name = "删除用户会员")
    @ResponseBody
    public HtmlJsonReBean deleteUserinfoservice(String userinfoId) {
        // Deletes by numeric id; a non-numeric id makes Integer.valueOf throw.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".deleteUserinfoservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return userService.deleteUserinfo(Integer.valueOf(userinfoId));
    }

    /**
     * 查询用户会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoservicePageByUserName.json", name = "精准查询用户会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoservicePageByUserName(HttpServletRequest request, String userinfoCompname) {
        // Builds the same exact-match map as queryUserinfoPage, including the null-replacing
        // userinfoCompname.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("userinfoCompname", userinfoCompname);
            param.put("order", true);
            param.put("fuzzy", false);
        }
        return userService.queryUserinfoPage(param);
    }

    /**
     * 获取会员信息
     *
     * @param userinfoId
     * @return
     */
    @RequestMapping(value = "getUserinfoBybuy.json", name = "获取会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserinfoBybuy(Integer userinfoId) {
        // Same lookup as getUserinfoBybuyqt.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".getUserinfoBybuy", "userinfoId is null");
            return null;
        }

        return userService.getUserinfo(userinfoId);
    }

    /**
     * 获取C端会员信息
     */
    @RequestMapping(value = "queryUserinfoBybuy.json", name = "查询会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoBybuy(HttpServletRequest request) {
        // Buyer list through queryUserinfobuy.
        return queryUserinfobuy(request);
    }

    /**
     * 获取C端会员信息
     */
    @RequestMapping(value = "queryUserinfoBybuyForPlat.json", name = "查询会员分页列表给平台")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoBybuyForPlat(HttpServletRequest request) {
        return queryUserinfobuy(request);
    }

    /**
     * Buyer-quality members with fuzzy matching; shared by the plain and ForPlat buyer lists.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfobuy(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "buy");
        }

        return userService.queryUserinfoPage(param);
    }

    /**
     * 获取会员信息---短信
     */
    @RequestMapping(value = "queryUserinfoByMessage.json", name = "短信查询会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByMessage(HttpServletRequest request) {
        // SMS recipient list; same path as queryUserinfoservicePage.
        return queryUserinfoByCommon(request, null, "");
    }

    /**
     * 获取会员信息---站内信
     */
    @RequestMapping(value = "queryUserinfoByMail.json", name = "站内信查询会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByMail(HttpServletRequest request) {
        // In-site mail recipient list; same path as queryUserinfoservicePage.
        return queryUserinfoByCommon(request, null, "");
    }

    /**
     * 用户资质列表查询用户分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoByRights.json", name = "用户资质列表查询用户分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByRights(HttpServletRequest request) {
        return queryUserinfoRights(request);
    }

    /**
     * 用户资质列表查询用户分页列表给平台
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoByRightsForPlat.json", name = "用户资质列表查询用户分页列表给平台")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByRightsForPlat(HttpServletRequest request) {
        return queryUserinfoRights(request);
    }

    /**
     * Buyer-quality members filtered to dataState 0, with fuzzy matching.
     */
    private SupQueryResult<UmUserinfoReDomainBean> queryUserinfoRights(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("userinfoQuality", "buy");
        param.put("dataState", 0);
        return userService.queryUserinfoPage(param);
    }

    /**
     * 更新用户资质
     *
     * @param userinfoId
     * @return
     */
    @RequestMapping(value = "updateUserinfoQuality.json", name = "更新用户资质")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoQuality(HttpServletRequest request, Integer userinfoId) {
        // Runs the quality upgrade through updateUserinfoQua.
        return updateUserinfoQua(request, userinfoId);
    }

    /**
     * 更新用户资质
     *
     * @param userinfoId
     * @return
     */
    @RequestMapping(value = "updateUserinfoQualityForPlat.json", name = "更新用户资质给平台")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoQualityForPlat(HttpServletRequest request, Integer userinfoId) {
        // Same upgrade as updateUserinfoQuality.
        return updateUserinfoQua(request, userinfoId);
    }

    /**
     * Upgrades a member to "service" quality and builds its organisation. The quality update is
     * sent first. Then template positions are read: those of company "defaultConfiguration" in the
     * tenant, or, when there are none, every position of tenant "00000000". With templates, the
     * member gets a company holding one employee, copies of every template position, and the
     * default position, which is assigned to the employee and whose role is assigned to the user.
     * Without templates, only the company with its employee is saved. No later branch here reverts
     * an earlier write.
     */
    private HtmlJsonReBean updateUserinfoQua(HttpServletRequest request, Integer userinfoId) {
        if (null == userinfoId) {
            logger.error(CODE + ".updateUserinfoQuality", "userinfoId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // 更新资质
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfo(userinfoId);

        UmUserinfoDomainBean userinfoDomainBean = new UmUserinfoDomainBean();
        try {
            // Copies the loaded read-model record into a writable bean; when copying fails, the
            // returned error bean uses CODE + ".umUserinfoReDomainBean.ex" as its code.
            BeanUtils.copyAllPropertys(userinfoDomainBean, umUserinfoReDomainBean);
        } catch (Exception e) {
            logger.error(CODE + ".userinfoDomainBean.ex", e);
            return new HtmlJsonReBean(CODE + ".umUserinfoReDomainBean.ex", e.getMessage());
        }
        String tenantCode = getTenantCode(request);

        // 更新会员资质
        userinfoDomainBean.setUserinfoQuality("service");
        userinfoDomainBean.setTenantCode(tenantCode);

        HtmlJsonReBean htmlJsonReBean = userService.updateUserinfo(userinfoDomainBean);
        if (null == htmlJsonReBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
        }
        // Only a sysRecode of exactly "success" continues; a null result or any other code ends
        // with 修改失败.
        if (!"success".equals(htmlJsonReBean.getSysRecode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
        }

        // 查询职位默认配置
        Map<String, Object> positionMap = new HashMap<String, Object>();
        positionMap.put("companyCode", "defaultConfiguration");
        positionMap.put("tenantCode", tenantCode);
        List<OrgPositionReDomain> positionList = orgPositionService.queryPositionPage(positionMap).getList();
        // Falls back to the platform tenant "00000000" when the member's tenant has no default
        // configuration. That query has no companyCode filter, so it takes every position of that
        // tenant.
        if (null == positionList || positionList.size() <= 0) {
            // 查询平台的默认职位
            Map<String, Object> pMap = new HashMap<String, Object>();
            pMap.put("tenantCode", "00000000");
            positionList = orgPositionService.queryPositionPage(pMap).getList();
        }

        // 团队保存公司
        OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();

        if (null != positionList && positionList.size() > 0) {

            // The company reuses the member's userinfoCode as its company code and its company
            // name for both name fields, with companyType "2".
            orgCompanyDomain.setCompanyCode(userinfoDomainBean.getUserinfoCode());
            orgCompanyDomain.setCompanyType("2");
            orgCompanyDomain.setCompanyName(userinfoDomainBean.getUserinfoCompname());
            orgCompanyDomain.setCompanyShortname(userinfoDomainBean.getUserinfoCompname());
            orgCompanyDomain.setUserinfoCode(userinfoDomainBean.getUserinfoCode());
            orgCompanyDomain.setTenantCode(tenantCode);

            // 保存员工
            OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
            orgEmployeeDomain.setEmployeeName(userinfoDomainBean.getUserinfoCompname());
            orgEmployeeDomain.setEmployeePhone(userinfoDomainBean.getUserinfoPhone());
            orgEmployeeDomain.setUserinfoCode(userinfoDomainBean.getUserinfoCode());
            orgEmployeeDomain.setTenantCode(tenantCode);

            // 获取用户账号
            Map<String, Object> usermap = new HashMap<String, Object>();
            usermap.put("userPcode", userinfoDomainBean.getUserinfoCode());
            usermap.put("tenantCode", tenantCode);
            // The first login account under the member code supplies the employee's userCode;
            // without an account the upgrade stops here, after the quality change has already been
            // saved.
            List<UmUserReDomainBean> userList = userService.queryUserPage(usermap).getList();

            UmUserReDomainBean umUserReDomainBean;
            if (null != userList && userList.size() > 0) {
                umUserReDomainBean = userList.get(0);
                orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            } else {
                logger.error(CODE + ".saveFacilitator", "userList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<OrgEmployeeDomain>();
            orgEmployeeDomainList.add(orgEmployeeDomain);
            orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);

            HtmlJsonReBean company = orgCompanyService.saveCompany(orgCompanyDomain);
            if (null == company) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
            }
            if (!company.getSysRecode().equals("success")) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
            }

            // Takes the saved company's code from dataObj; the positions and the employee lookup
            // below all use this value, not the member code.
            String companyCode = company.getDataObj().toString();
            if (StringUtils.isBlank(companyCode)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
            }

            // 团队保存职位
            List<OrgPositionDomain> orgPositionList = new ArrayList<OrgPositionDomain>();
            // Copies type, role and name from each template into the new company. For example,
            // three templates give three new positions, all carrying the new companyCode and the
            // request tenant.
            for (OrgPositionReDomain orgPosition : positionList) {
                OrgPositionDomain position = new OrgPositionDomain();
                position.setPositionType(orgPosition.getPositionType());
                position.setRoleCode(orgPosition.getRoleCode());
                position.setCompanyCode(companyCode);
                position.setPositionName(orgPosition.getPositionName());
                position.setTenantCode(tenantCode);
                orgPositionList.add(position);
            }
            HtmlJsonReBean position = orgPositionService.savePositionBatch(orgPositionList);
            if (null == position) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
            }
            if (!position.getSysRecode().equals("success")) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
            }

            // 默认职位名称
            Map<String, Object> ddmap = new HashMap<String, Object>();
            ddmap.put("flagSettingScope", "default");
            ddmap.put("flagSettingType", "company");
            ddmap.put("tenantCode", tenantCode);
            // Reads the default position name from flag setting scope "default", type "company",
            // falling back to tenant "00000000" when the member's tenant has none.
            List<DdFalgSettingReDomain> ddList = ddFalgSettingService.queryFalgSettingPage(ddmap).getList();

            if (null == ddList || ddList.size() <= 0) {
                // 查询平台的默认值
                ddmap.put("tenantCode", "00000000");
                ddList = ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
            }

            if (null != ddList && ddList.size() > 0) {
                // The flag's info text is the name of the position to assign; it has to match one
                // of the names copied above, or the upgrade ends with 修改失败.
                String positionName = ddList.get(0).getFlagSettingInfo();

                // 获取职位
                Map<String, Object> positionmap = new HashMap<String, Object>();
                positionmap.put("positionName", positionName);
                positionmap.put("companyCode", companyCode);
                positionmap.put("tenantCode", tenantCode);
                List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();

                if (null != pList && pList.size() > 0) {

                    OrgPositionReDomain orgPosition = pList.get(0);

                    // 获取员工信息
                    Map<String, Object> employeemap = new HashMap<String, Object>();
                    employeemap.put("companyCode", companyCode);
                    employeemap.put("userCode", umUserReDomainBean.getUserCode());
                    employeemap.put("tenantCode", tenantCode);

                    // Looks up the employee created with the company by companyCode and the
                    // account's userCode, to get its employeeId.
                    List<OrgEmployeeReDomain> employeeList = orgEmployeeService.queryEmployeePage(employeemap).getList();
                    if (null != employeeList && employeeList.size() > 0) {
                        OrgEmployeeReDomain orgEmployeeReDomain = employeeList.get(0);

                        // 修改职位
                        OrgEmployeeDomain orgEmployee = new OrgEmployeeDomain();
                        orgEmployee.setEmployeeId(orgEmployeeReDomain.getEmployeeId());
                        orgEmployee.setPositionName(orgPosition.getPositionName());
                        orgEmployee.setPositionCode(orgPosition.getPositionCode());
                        orgEmployee.setCompanyCode(companyCode);
                        orgEmployee.setTenantCode(tenantCode);
                        // Sets the employee's position name and code to the chosen default
                        // position.
                        HtmlJsonReBean employee = orgEmployeeService.updateEmployee(orgEmployee);
                        if (null == employee) {
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
                        }

                        if (!employee.getSysRecode().equals("success")) {
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
                        }

                        // 更新用户角色
                        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                        umUserDomainBean.setUserId(umUserReDomainBean.getUserId());
                        umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
                        umUserDomainBean.setUserPcode(userinfoDomainBean.getUserinfoCode());
                        umUserDomainBean.setTenantCode(tenantCode);
                        return userService.updateUser(umUserDomainBean);
                    } else {
                        logger.error(CODE + ".saveFacilitator", "employeeList is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                    }
                } else {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
                }
            } else {
                logger.error(CODE + ".saveFacilitator", "OrgPositionReDomain is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
        } else {
            // Without any template positions, the member still gets a company with one employee,
            // but no positions, no role change and no default-position step.
            orgCompanyDomain.setCompanyCode(userinfoDomainBean.getUserinfoCode());
            orgCompanyDomain.setCompanyType("2");
            orgCompanyDomain.setCompanyName(userinfoDomainBean.getUserinfoCompname());
            orgCompanyDomain.setCompanyShortname(userinfoDomainBean.getUserinfoCompname());
            orgCompanyDomain.setUserinfoCode(userinfoDomainBean.getUserinfoCode());
            orgCompanyDomain.setTenantCode(tenantCode);

            // 保存员工
            OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
            orgEmployeeDomain.setEmployeeName(userinfoDomainBean.getUserinfoCompname());
            orgEmployeeDomain.setEmployeePhone(userinfoDomainBean.getUserinfoPhone());
            orgEmployeeDomain.setUserinfoCode(userinfoDomainBean.getUserinfoCode());
            orgEmployeeDomain.setTenantCode(tenantCode);

            // 获取用户账号
            Map<String, Object> usermap = new HashMap<String, Object>();
            usermap.put("userPcode", userinfoDomainBean.getUserinfoCode());
            usermap.put("tenantCode", tenantCode);
            List<UmUserReDomainBean> userList = userService.queryUserPage(usermap).getList();

            if (null != userList && userList.size() > 0) {
                UmUserReDomainBean umUserReDomainBean = userList.get(0);
                orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            } else {
                logger.error(CODE + ".saveFacilitator", "userList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<OrgEmployeeDomain>();
            orgEmployeeDomainList.add(orgEmployeeDomain);
            orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);

            // Returns saveCompany's result directly.
            return orgCompanyService.saveCompany(orgCompanyDomain);
        }
    }

    /**
     * 获取认证信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getUserinfoDearler.json", name = "获取认证信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserinfoDearler(HttpServletRequest request) {

        // Builds the logged-in member's certification view. It loads the member, the account found
        // by the member's phone and the qualification list, then sets checkRegisterAudit from
        // registration applications (type "0") and checkModifyAudit and memo from modification
        // applications (type "2"). The same query map is reused and changed between calls.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }

        String infoCode = userSession.getUserPcode();
        if (StringUtils.isBlank(infoCode)) {
            logger.error(CODE + ".getUserinfoDearler", "param is null");
            return null;
        }

        String tenantCode = getTenantCode(request);
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(infoCode, tenantCode);

        // The account is looked up by the member's phone and tenant, not by member code.
        UmUserReDomainBean userByUserPhone = userService.getUserByUserPhone(userinfoByCode.getUserinfoPhone(), tenantCode);

        // 查询用户资质
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoCode", infoCode);
        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(map);

        userinfoByCode.setUmUserReDomainBean(userByUserPhone);
        userinfoByCode.setUmUserinfoQuaDomainList(umUserinfoQuaReDomainSupQueryResult.getList());

        String applyMsg = "";
        // checkRegisterAudit starts at "0". A rejected registration (dataState "2") sets it to "2"
        // and keeps its memo; an approved one (dataState "1") sets it back to "0", so approval
        // wins when both exist.
        userinfoByCode.setCheckRegisterAudit("0");
        //判断注册认证的状态
        map.put("dataState", "2");
        map.put("userinfoapplyType", "0");
        SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyResult = userService.queryUserinfoapplyPage(map);
        if (ListUtil.isNotEmpty(umUserinfoapplyResult.getList())) {
            userinfoByCode.setCheckRegisterAudit("2");
            if (StringUtils.isNotBlank((umUserinfoapplyResult.getList()).get(0).getMemo())) {
                applyMsg = umUserinfoapplyResult.getList().get(0).getMemo();
            }
        }
        map.put("dataState", "1");
        umUserinfoapplyResult = userService.queryUserinfoapplyPage(map);
        if (ListUtil.isNotEmpty(umUserinfoapplyResult.getList())) {
            userinfoByCode.setCheckRegisterAudit("0");
        }

        //判断修改信息的状态
        map.remove("dataState");
        map.put("userinfoapplyType", "2");
        umUserinfoapplyResult = userService.queryUserinfoapplyPage(map);
        userinfoByCode.setCheckModifyAudit(null);
        if (ListUtil.isNotEmpty(umUserinfoapplyResult.getList())) {
            // States 0 and 1 copy the state into checkModifyAudit and clear the message; state 2
            // sets "2" and uses its memo. For example, a rejected registration with a memo plus a
            // pending modification ends with checkRegisterAudit "2", checkModifyAudit "0" and an
            // empty memo.
            int dataState = umUserinfoapplyResult.getList().get(0).getDataState();
            if (0 == dataState) {
                userinfoByCode.setCheckModifyAudit("0");
                applyMsg = "";
            }
            if (1 == dataState) {
                userinfoByCode.setCheckModifyAudit("1");
                applyMsg = "";
            }
            if (2 == dataState) {
                applyMsg = umUserinfoapplyResult.getList().get(0).getMemo();
                userinfoByCode.setCheckModifyAudit("2");
            }
        }
        // The final message replaces whatever memo the member record held.
        userinfoByCode.setMemo(applyMsg);
        return userinfoByCode;
    }

    /**
     * 经销商账号停用
     */
    @RequestMapping(value = "blockUserinfoByDealer.json", name = "经销商账号停用")
    @ResponseBody
    public HtmlJsonReBean blockUserinfoByDealer(HttpServletRequest request, String userinfoId) {

        // Stops a dealer account with the -1, 0 pair; the request is not read.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".blockUserinfoByDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0,null);
    }

    /**
     * 经销商账号启用
     */
    @RequestMapping(value = "startUserinfoByDealer.json", name = "经销商账号启用")
    @ResponseBody
    public HtmlJsonReBean startUserinfoByDealer(HttpServletRequest request, String userinfoId) {

        // Enables a dealer account with the 0, -1 pair.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".startUserinfoByDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1,null);
    }

    /**
     * 查询用户会员分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoAccuratePage.json", name = "精准查询用户权限管理分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoAccuratePage(HttpServletRequest request) {
        // Exact match limited to the dataState values "0,-1", passed as one comma-separated
        // string.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("dataState","0,-1");
        }

        return userService.queryUserinfoPage(param);
    }

    /**
     * Exact match with no state filter; only queryUserinfoAccuratePageByGroup calls it.
     */
    private SupQueryResult<UmUserinfoReDomainBean> queryUserinfoAccuratePageCom(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }

        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询用户会员分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoAccuratePageByGroup.json", name = "精准查询用户权限管理分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoAccuratePageByGroup(HttpServletRequest request) {
        // Group variant without the state filter that queryUserinfoAccuratePage adds.
        return queryUserinfoAccuratePageCom(request);
    }

    /**
     * 查询用户会员分页列表--查询同一个租户下所以用户
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoPageByToB.json", name = "查询租户下所有的用户")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByToB(HttpServletRequest request) {

        // All members of the tenant with fuzzy matching; builds the same map as
        // queryUserinfoMemberPageByToB.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询用户会员分页列表--查询同一个租户下所有会员
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoMemberPageByToB.json", name = "查询租户下所有的会员")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoMemberPageByToB(HttpServletRequest request) {

        // Builds the same map as queryUserinfoPageByToB.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询用户会员分页列表--
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoMemberPageByToBStr.json", name = "查询租户下所有的会员")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoMemberPageByToBStr(HttpServletRequest request) {

        // Dealer-quality members whose parent code is the logged-in user's member code.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("userinfoQuality", "dealer");
        // 获取用户信息
        UserSession userSession = getUserSession(request);
        param.put("userinfoParentCode", userSession.getUserPcode());

        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询用户会员分页列表--查询同一个租户下所有会员
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoMemberPageForTO.json", name = "查询租户下所有的会员")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoMemberPageForTO(HttpServletRequest request) {

        // Builds the same fuzzy, ordered map as queryUserinfoPageByToB.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return userService.queryUserinfoPage(param);
    }

    /**
     * 根据id查询用户信息
     */
    @RequestMapping(value = "queryUserinfoById.json", name = "查询用户详细信息")
    @ResponseBody
    public UmUserinfoReDomainBean queryUserinfoById(String userinfoId) {

        // Assembles a member detail view. Qualifications, the first login account, the member job
        // list and the addresses are looked up by the member's code and tenant, and each is set
        // only when non-empty. The job list uses memberCode and the addresses use userCode, both
        // filled with the userinfoCode. A blank id returns null.
        if (StringUtils.isBlank(userinfoId)) {
            return null;
        }
        UmUserinfoReDomainBean userinfo = userService.getUserinfo(Integer.valueOf(userinfoId));
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", userinfo.getTenantCode());
        map.put("userinfoCode", userinfo.getUserinfoCode());
        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(map);
        if (ListUtil.isNotEmpty(umUserinfoQuaReDomainSupQueryResult.getList())) {
            userinfo.setUmUserinfoQuaDomainList(umUserinfoQuaReDomainSupQueryResult.getList());
        }
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("userPcode", userinfo.getUserinfoCode());
        map1.put("tenantCode", userinfo.getTenantCode());
        List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map1);
        if (ListUtil.isNotEmpty(umUserReDomainBeans)) {
            // queryUserList is called a second time here; the first element of that second result
            // is attached.
            userinfo.setUmUserReDomainBean(userService.queryUserList(map1).get(0));
        }

        //会员项目信息
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("memberCode", userinfo.getUserinfoCode());
        map2.put("tenantCode", userinfo.getTenantCode());
        SupQueryResult<RebMemjobListReDomain> rebMemjobListResult = rebMemjobService.queryMemjobListPage(map2);
        if(ListUtil.isNotEmpty(rebMemjobListResult.getList())){
            userinfo.setRebMemjobListReDomains(rebMemjobListResult.getList());
        }

        //会员地址信息
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("userCode", userinfo.getUserinfoCode());
        map3.put("tenantCode", userinfo.getTenantCode());
        SupQueryResult<UmAddressReDomain> addressPage = umAddressService.queryAddressPage(map3);
        if(ListUtil.isNotEmpty(addressPage.getList())){
            userinfo.setUmAddressReDomainList(addressPage.getList());
        }
        return userinfo;
    }

    /**
     * 更新用户
     *
     * @param request
     * @param userinfoserviceDomainBean
     * @return
     */
    @RequestMapping(value = "updateUserinfoForUser.json", name = "更新用户信息")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoForUser(HttpServletRequest request, String userinfoserviceDomainBean) {

        // The member arrives as a JSON string, is bound to UmUserinfoDomainBean and then follows
        // the same path as updateUserinfoservice, including the tenant overwrite. An empty string
        // returns null.
        if (StringUtils.isEmpty(userinfoserviceDomainBean)) {
            logger.error(CODE + ".blockUserinfoByDealer", "param is null");
            return null;
        }
        UmUserinfoDomainBean userinfoserviceDomain = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(userinfoserviceDomainBean, UmUserinfoDomainBean.class);
        return updateUserinfoser(request, userinfoserviceDomain);
    }

    /**
     * 查询经销商会员分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoPageByDealer.json", name = "查询经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByDealer(HttpServletRequest request) {
        // Dealer-quality members with fuzzy matching.
        Map<String, Object> param = assemMapParam(request);
        param.put("userinfoQuality", "dealer");
        param.put("order", true);
        param.put("fuzzy", true);

        return userService.queryUserinfoPage(param);
    }

    /**
     * 更新上级用户
     *
     */
    @RequestMapping(value = "updateUserinfoDiscode.json", name = "更新上级用户")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoDiscode(HttpServletRequest request, String userinfoCode, String userinfoDiscode) {
        // Sets a member's sharer (superior) code; both codes are required, and the change is
        // scoped to the request tenant.
        if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(userinfoDiscode)) {
            logger.error(CODE + ".updateUserinfoDiscode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        map.put("userinfoDiscode", userinfoDiscode);
        map.put("userinfoCode", userinfoCode);
        return userService.updateUserinfoDiscode(map);
    }

    /**
     * 根据分享者代码查询用户分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoPageByUserinfoDiscode.json", name = "查询用户分页列表-通过分享者代码")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByUserinfoDiscode(HttpServletRequest request, String userinfoCode) {
        // Lists members whose sharer code equals the given member code. Any userinfoCode in the
        // assembled map is removed first so that it does not filter the result as well.
        if (StringUtils.isBlank(userinfoCode)) {
            logger.error(CODE + ".queryUserinfoPageByUserinfoDiscode", "param is null");
            return null;
        }

        Map<String, Object> param = assemMapParam(request);
        param.remove("userinfoCode");
        param.put("userinfoDiscode", userinfoCode);
        param.put("order", true);
        param.put("fuzzy", true);

        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询租户下所有的用户，并带出上级用户
     *
     */
    @RequestMapping(value = "queryUserinfoPageByDiscode.json", name = "查询租户下所有的用户（包含上级用户）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByDiscode(HttpServletRequest request) {

        // Tenant-wide list in which each row with a sharer code gets its superior's record
        // attached. This costs one extra lookup per such row: a page of 10 rows with 4 sharer
        // codes makes 4 more calls. Superiors that are not found are left unset.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
        List<UmUserinfoReDomainBean> list = umUserinfoReDomainBeanSupQueryResult.getList();
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : list) {
            if (StringUtils.isNotBlank(umUserinfoReDomainBean.getUserinfoDiscode())) {
                // 上级用户
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(umUserinfoReDomainBean.getUserinfoDiscode(), umUserinfoReDomainBean.getTenantCode());
                if (null != userinfoByCode) {
                    umUserinfoReDomainBean.setUserinfoDomainBean(userinfoByCode);
                }
            }
        }
        return umUserinfoReDomainBeanSupQueryResult;
    }

    /**
     * 查询经销商会员审核分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoPageByDealerqt.json", name = "查询经销商会员审核分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByDealerqt(HttpServletRequest request, String userinfoQuality) {
        // The quality comes from the argument. excelTemplate is always overwritten: "realise" with
        // file name 分销商列表 by default, or "staff" with 员工列表 when the request carries
        // detailed="true". The inherited queryUserinfoPageComes handles both the query and the
        // export.
        Map<String, Object> param = assemMapParam(request);
        param.put("userinfoQuality", userinfoQuality);
        param.put("order", true);
        param.put("fuzzy", true);

        String fileName = "分销商列表";
        param.put("excelTemplate", "realise");
        // 是否详细导出
        String detailed = (null == param.get("detailed") ? null : ((String) param.get("detailed")));
        if (StringUtils.isNotBlank(detailed) && ("true".equals(detailed))) {
            param.put("excelTemplate", "staff");
            fileName = "员工列表";
        }

        return queryUserinfoPageComes(request, fileName, param);
    }

    /**
     * Adds the quality filter with ordering and fuzzy matching to a map the caller has already
     * assembled.
     */
    private SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByqtCom(Map<String, Object> param, String userinfoQuality) {

        param.put("userinfoQuality", userinfoQuality);
        param.put("order", true);
        param.put("fuzzy", true);

        return userService.queryUserinfoPage(param);
    }

    /**
     * 查询group会员审核分页列表
     *
     */
    @RequestMapping(value = "queryUserinfoPageByGroupqt.json", name = "查询group会员审核分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByGroupqt(HttpServletRequest request) {
        // Members of quality "group".
        Map<String, Object> param = assemMapParam(request);
        return queryUserinfoPageByqtCom(param, "group");
    }


    /**
     * 查询经销商会员注册待审核分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoPageByDealerFirstApprove.json", name = "查询经销商会员注册待审核分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByDealerToApprove(HttpServletRequest request, String userinfoQuality) {
        // Registration applications awaiting review: dataState "1" for the given quality.
        Map<String, Object> param = assemMapParam(request);
        param.put("dataState", "1");
        return queryUserinfoPageByqtCom(param, userinfoQuality);
    }

    /**
     * 查询经销商会员认证状态分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoPageByDealerLastApprove.json", name = "查询经销商会员认证状态分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByDealerToLastApprove(HttpServletRequest request, String userinfoQuality) {
        // When the request sends no dataState, the list is limited to dataStateStr "0,3,4";
        // otherwise the request's own dataState is used. Matching is exact.
        Map<String, Object> param = assemMapParam(request);
        param.put("userinfoQuality", userinfoQuality);

        param.put("order", true);
        param.put("fuzzy", false);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = new SupQueryResult<UmUserinfoReDomainBean>();
        if (null == param.get("dataState")) {
            param.put("dataStateStr", "0,3,4");
            umUserinfoResult = userService.queryUserinfoPage(param);
        } else {
            umUserinfoResult = userService.queryUserinfoPage(param);
        }
        return umUserinfoResult;
    }

    /**
     * 审核经销商用户会员
     *
     * @param userinfoId
     * @return
     */
    @RequestMapping(value = "checkUserinfoByDealer.json", name = "审核经销商用户会员")
    @ResponseBody
    public HtmlJsonReBean checkUserinfoByDealer(String userinfoId) {
        // Passes the pair 2, 1 to updateUserinfoState for a single dealer review.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".checkUserinfoByDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return userService.updateUserinfoState(Integer.valueOf(userinfoId), 2, 1,null);
    }

    /**
     * 批量审核经销商用户会员
     *
     * @param userinfoIdList
     * @return
     */
    @RequestMapping(value = "checkBatchUserinfoByDealer.json", name = "批量审核经销商用户会员")
    @ResponseBody
    public HtmlJsonReBean checkBatchUserinfoByDealer(String userinfoIdList) {
        // Reviews each comma-separated id with the pair 0, 1 and stops at the first failure. For
        // "5,7,9", a failure on 7 leaves 5 updated and 9 untouched. An empty or non-numeric
        // segment makes Integer.valueOf throw before the ids after it are reached.
        if (StringUtils.isBlank(userinfoIdList)) {
            logger.error(CODE + ".checkBatchUserinfoByDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String[] list = userinfoIdList.split(",");
        for (String userinfoId : list) {
            HtmlJsonReBean htmlJsonReBean = userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, 1,null);
            if (null == htmlJsonReBean || !"success".equals(htmlJsonReBean.getSysRecode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
            }
        }
        return new HtmlJsonReBean("操作成功");
    }

    /**
     * 根据条件查询所有用户
     */
    @RequestMapping(value = "queryUserInfoByGS.json", name = "查询所有用户")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoByGS(HttpServletRequest request) {
        // Same path as queryUserinfoservicePage.
        return queryUserinfoByCommon(request, null, "");
    }

    @RequestMapping(value = "queryUserInfoByGSCurrency.json", name = "查询所有用户")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoByGSCurrency(HttpServletRequest request) {
        // Same path as queryUserinfoservicePage.
        return queryUserinfoByCommon(request, null, "");
    }

    @RequestMapping(value = "queryUserinfoPageByMD.json", name = "查询当前平台下所有用户")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByMD(HttpServletRequest request) {
        // Same path as queryUserinfoservicePage.
        return queryUserinfoByCommon(request, null, "");
    }

    @RequestMapping(value = "queryUserinfoPageByDis.json", name = "查询当前平台下所有用户（分销商）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByDis(HttpServletRequest request) {
        // Same path as queryUserinfoservicePage.
        return queryUserinfoByCommon(request, null, "");
    }

    /**
     * 根据条件查询所有用户
     */
    @RequestMapping(value = "queryUserInfoByBuys.json", name = "查询所有资质为buy的用户")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoByBuy(HttpServletRequest request) {
        // Same path as queryUserinfoservicePage; the method name and mapping do not add a quality
        // filter.
        return queryUserinfoByCommon(request, null, "");
    }

    /**
     * Shared list-or-export path. The presence of a "fuzzy" key in the request turns fuzzy
     * matching off, whatever its value, and its absence turns it on. With exportFlag true, the
     * export is started and null is returned; otherwise the page itself is returned.
     */
    private SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByCommon(HttpServletRequest request, Map<String, Object> map, String fileName) {
        Map<String, Object> param = assemMapParam(request);

        // Only the presence of the key is tested: a request with fuzzy=true still gets fuzzy
        // false.
        if (param.containsKey("fuzzy")) {
            param.put("fuzzy", false);
        } else {
            param.put("fuzzy", true);
        }

        if (null != param) {
            param.put("order", true);
        }

        String exportFlag = (null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false");
        String excelTemplate = (null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "");


        // Boolean.valueOf is true only for the text "true", ignoring case, so any other exportFlag
        // value, or none, leads to a plain query.
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "用户列表";
            }
            UserSession userSession = getUserSession(request);
            String userCode = (null == userSession ? "" : userSession.getUserCode());
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // A blank template uses the default user header, "ykUserInfoExport" uses its own
            // header, and any other template sends no headMap.
            if (StringUtils.isBlank(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertUserHeadExcelParam());
            }else if (StringUtils.equals(excelTemplate,"ykUserInfoExport")) {
                infoMap.put("headMap", ExcelExportTemplate.covertUserHeadExcelParamByYk());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);

            try {
                // Hands the filter map, header and file name to the inherited exporter with the
                // api code um.user.queryUserinfoPage; a failure is logged and null is returned.
                exportComExcel(request, param, infoMap, "um.user.queryUserinfoPage", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryUserinfoByCommon.exportExcel", "导出异常！", e);
                return null;
            }
        } else {
            // The map is logged through logger.error before the normal query.
            logger.error(CODE + ".queryUserinfoByCommon.queryUserinfoPage.param", param.toString());
            return userService.queryUserinfoPage(param);
        }

        return null;
    }

    /**
     * 统计用户账户金额
     *
     * @param umUserinfoReDomainBeanSupQueryResult
     * @param ftype
     * @return
     */
    private SupQueryResult<UmUserinfoReDomainBean> changeUserInfoBasicResultCom(SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult, String ftype) {

        // Adds account totals to each member row. The first character of the member code picks the
        // account types: "2" uses 201 and 202, anything else uses 101 and 102. Rows lacking either
        // account type, or with an empty subset list, are left without totals. An empty page
        // returns null instead of the result.
        if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            return null;
        }

        String memberCode = null;
        String type = null;
        String basic = null;
        String frozen = null;
        String jifen = null;
        String tenantCode = null;
        Map<String, VdFaccountInfo> vd = null;
        List<VdFaccountOuterSubsetDomain> basics = null;
        List<VdFaccountOuterSubsetDomain> frozens = null;
        List<VdFaccountOuterSubsetDomain> jifens = null;

        Map<String, String> mapStr = new HashMap<>();
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {

            memberCode = umUserinfoReDomainBean.getUserinfoCode();
            type = memberCode.substring(0, 1);
            basic = "101";
            frozen = "102";
            jifen = "103";

            if ("2".equals(type)) {
                basic = "201";
                frozen = "202";
                jifen = "203";
            }

            tenantCode = umUserinfoReDomainBean.getTenantCode();
            vd = getVd(memberCode, tenantCode, null);
            // A non-blank ftype skips the totals for every row.
            if (MapUtil.isNotEmpty(vd) && StringUtils.isBlank(ftype)) {
                if (null == vd.get(basic) || null == vd.get(frozen)) {
                    continue;
                }

                basics = vd.get(basic).getSubsetList();
                frozens = vd.get(frozen).getSubsetList();

                if (ListUtil.isEmpty(basics) || ListUtil.isEmpty(frozens)) {
                    continue;
                }

                BigDecimal vdSum = new BigDecimal(0);
                BigDecimal vdBasicSum = new BigDecimal(0);
                BigDecimal frozenSum = new BigDecimal(0);

                // Sums fund type "01" amounts from the basic account into vdBasicSum and vdSum;
                // null amounts are skipped.
                for (VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : basics) {
                    // 货款
                    if ("01".equals(vdFaccountOuterSubsetDomain.getFundType())) {
                        // 货款可用余额
                        if (null != vdFaccountOuterSubsetDomain.getFaccountAmount()) {
                            vdBasicSum = vdBasicSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
                        }

                        if (null != vdFaccountOuterSubsetDomain.getFaccountAmount()) {
                            vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
                        }
                        // mapStr is reused across subsets and rows; each call overwrites its three
                        // keys before countFaccountInDt runs.
                        mapStr.put("faccountOuterNo",vdFaccountOuterSubsetDomain.getFaccountOuterNo());
                        mapStr.put("tenantCode",tenantCode);
                        mapStr.put("fundType","01");

                        HtmlJsonReBean htmlJsonReBean = vdFaccountService.countFaccountInDt(mapStr);
                        if(null!=htmlJsonReBean.getDataObj()){
                            Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(),String.class,Object.class);
                            if(null!=map.get("addTo")){
                                // The addTo and reduce figures are rounded to 2 places with
                                // ROUND_HALF_DOWN, so 1.235 gives 1.23 and 1.236 gives 1.24. When
                                // several subsets match, the last one's figures stay on the row.
                                BigDecimal addTo = new BigDecimal(map.get("addTo").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                umUserinfoReDomainBean.setAddTo(addTo);
                            }
                            if(null!=map.get("reduce")){
                                BigDecimal reduce = new BigDecimal(map.get("reduce").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                umUserinfoReDomainBean.setReduce(reduce);
                            }
                        }
                    }
                }

                // Sums fund type "02" amounts from the frozen account into frozenSum and vdSum.
                // For example, basic amounts 100.00 and 50.50 with frozen 20.00 give vdBasicSum
                // 150.50, frozenSum 20.00 and vdSum 170.50.
                for (VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : frozens) {
                    // 冻结货款
                    if ("02".equals(vdFaccountOuterSubsetDomain.getFundType())) {
                        if (null != vdFaccountOuterSubsetDomain.getFaccountAmount()) {
                            vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
                        }
                        if (null != vdFaccountOuterSubsetDomain.getFaccountAmount()) {
                            frozenSum = frozenSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
                        }
                        mapStr.put("faccountOuterNo",vdFaccountOuterSubsetDomain.getFaccountOuterNo());
                        mapStr.put("tenantCode",tenantCode);
                        mapStr.put("fundType","02");

                        HtmlJsonReBean htmlJsonReBean = vdFaccountService.countFaccountInDt(mapStr);
                        if(null!=htmlJsonReBean.getDataObj()){
                            Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(),String.class,Object.class);
                            if(null!=map.get("addTo")){
                                // Frozen-fund figures go to the separate addToStr and reduceStr
                                // fields, so they do not overwrite the basic-fund addTo and
                                // reduce.
                                BigDecimal addToStr = new BigDecimal(map.get("addTo").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                umUserinfoReDomainBean.setAddToStr(addToStr);
                            }
                            if(null!=map.get("reduce")){
                                BigDecimal reduceStr = new BigDecimal(map.get("reduce").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                umUserinfoReDomainBean.setReduceStr(reduceStr);
                            }
                        }
                    }
                }

                umUserinfoReDomainBean.setVdSum(vdSum);
                umUserinfoReDomainBean.setVdBasicSum(vdBasicSum);
                umUserinfoReDomainBean.setVdFrozenSum(frozenSum);
            }
        }

        return umUserinfoReDomainBeanSupQueryResult;
    }

    /**
     * Indexes the member's accounts by faccountType; when two accounts share a type, the later one
     * replaces the earlier. A null or empty service result gives an empty map, never null.
     */
    private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode, String faccountType) {

        List<VdFaccountInfo> vdList = vdFaccountService.queryOuterFaccount(memberCode, faccountType, tenantCode);
        Map<String, VdFaccountInfo> account = new HashMap<String, VdFaccountInfo>();

        if (null == vdList || vdList.isEmpty()) {
            return account;
        }

        for (VdFaccountInfo v : vdList) {
            account.put(v.getFaccountType(), v);
        }

        return account;
    }

    /**
     * 批量更新用户的父级代码
     *
     */
    @RequestMapping(value = "updateBatchUserinfoParent.json", name = "批量更新用户父级代码")
    @ResponseBody
    public HtmlJsonReBean updateBatchUserinfoParent(HttpServletRequest request, String userinfoIdStr, String userinfoParentName, String userinfoParentCode) {

        // Gives every listed member the same parent name and code. Each id is loaded and updated
        // separately, and only the last update's result is returned.
        if (StringUtils.isBlank(userinfoIdStr) || StringUtils.isBlank(userinfoParentName) || StringUtils.isBlank(userinfoParentCode)) {
            logger.error(CODE + ".updateInsurancelistStateBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String[] split = userinfoIdStr.split(",");
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (String userinfoId : split) {
            UmUserinfoReDomainBean userinfo = userService.getUserinfo(Integer.valueOf(userinfoId));
            userinfo.setUserinfoParentName(userinfoParentName);
            userinfo.setUserinfoParentCode(userinfoParentCode);
            // Passes the loaded read-model record straight to updateUserinfo.
            htmlJsonReBean = userService.updateUserinfo(userinfo);
        }
        return htmlJsonReBean;
    }

    /**
     * Standalone entry point that prints 33111 when the sample quality list contains "merchant"
     * and 33 otherwise; no endpoint in this class calls it.
     */
    public static void main(String[] args) {

        String userinfoQuality = "buy,merchant";
        if (StringUtils.isNotBlank(userinfoQuality)) {

            boolean status = userinfoQuality.contains("merchant");
            if (status) {
                System.out.println("33111");
            } else {
                System.out.println("33");
            }
        }

    }

    /**
     * 获取用户邀请码
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getUserinfoInvite.json", name = "获取用户邀请码")
    @ResponseBody
    public HtmlJsonReBean getUserinfoInvite(HttpServletRequest request) {
        // Returns the logged-in member's invitation code in dataObj. The code is read from the
        // first settlement-user record whose memberBcode is the session's member code, with
        // shsettlType "2". A missing or blank code returns 没有邀请码.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getUserinfoInvite", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        if (StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getUserinfoInvite", "userPcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // 查询用户邀请码
        Map<String, Object> uMap = new HashMap<String, Object>();
        uMap.put("memberBcode", userSession.getUserPcode());
        uMap.put("tenantCode", tenantCode);
        uMap.put("shsettlType", "2");
        SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(uMap);
        if (null != shsettlUserList && shsettlUserList.getList().size() > 0) {
            ShShsettlUserReDomain shShsettlUserReDomain = shsettlUserList.getList().get(0);
            if (StringUtils.isBlank(shShsettlUserReDomain.getShsettlUserInvite())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有邀请码");
            } else {
                HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
                htmlJsonReBean.setDataObj(shShsettlUserReDomain.getShsettlUserInvite());
                return htmlJsonReBean;
            }
        }
        logger.error(CODE + ".getUserinfoInvite", "userinfoList is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有邀请码");
    }

    /**
     * 获取用户邀请码
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getUserinfoInviteAndemp.json", name = "获取用户邀请码")
    @ResponseBody
    public HtmlJsonReBean getUserinfoInviteAndemp(HttpServletRequest request) {
        // Follows the same lookup as getUserinfoInvite, but returns the code only when the session
        // quality text contains "dis" or "emp".
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getUserinfoInvite", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        if (StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".getUserinfoInvite", "userPcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // 查询用户邀请码
        Map<String, Object> uMap = new HashMap<String, Object>();
        uMap.put("memberBcode", userSession.getUserPcode());
        uMap.put("tenantCode", tenantCode);
        uMap.put("shsettlType", "2");
        SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(uMap);
        if (null != shsettlUserList && shsettlUserList.getList().size() > 0) {
            ShShsettlUserReDomain shShsettlUserReDomain = shsettlUserList.getList().get(0);
            if (StringUtils.isBlank(shShsettlUserReDomain.getShsettlUserInvite())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有邀请码");
            } else {
                HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
                htmlJsonReBean.setDataObj(shShsettlUserReDomain.getShsettlUserInvite());
                // contains matches substrings, so a quality text such as "buy,dis" qualifies.
                if (null != userSession.getUserinfoQuality() && userSession.getUserinfoQuality().contains("dis")) {
                    return htmlJsonReBean;
                }
                if (null != userSession.getUserinfoQuality() && userSession.getUserinfoQuality().contains("emp")) {
                    return htmlJsonReBean;
                }
                // For other qualities, a pending (dataState 0) "dis" application returns code "1"
                // with 待审核; otherwise the result is 没有邀请码, even though a code exists.
                uMap = new HashMap<>();
                uMap.put("userinfoCode", userSession.getUserPcode());
                uMap.put("tenantCode", tenantCode);
                uMap.put("qualityCode", "dis");
                uMap.put("dataState", 0);
                uMap.put("fuzzy", true);
                SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyList = userService.queryUserinfoapplyPage(uMap);
                if (null != umUserinfoapplyList && ListUtil.isNotEmpty(umUserinfoapplyList.getList())) {
                    return new HtmlJsonReBean("1", "待审核");
                }
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有邀请码");
            }
        }
        logger.error(CODE + ".getUserinfoInvite", "userinfoList is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有邀请码");
    }

    /**
     * 校验用户邀请码是否存在
     *
     * @param request
     * @param userinfoInvite
     * @return
     */
    @RequestMapping(value = "checkUserinfoInvite.json", name = "校验用户邀请码是否存在")
    @ResponseBody
    public HtmlJsonReBean checkUserinfoInvite(HttpServletRequest request, String userinfoInvite) {
        // Checks whether an invitation code is already taken in the tenant: taken returns an error
        // bean with 邀请码已存在, free returns an empty success bean.
        if (StringUtils.isBlank(userinfoInvite)) {
            logger.error(CODE + ".getUserinfoInvite", "userinfoInvite is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "邀请码为空");
        }

        String tenantCode = getTenantCode(request);

        Map<String, Object> uMap = new HashMap<String, Object>();
        uMap.put("shsettlUserInvite", userinfoInvite);
        uMap.put("tenantCode", tenantCode);
        SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(uMap);

        if (null != shsettlUserList && shsettlUserList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "邀请码已存在");
        } else {
            return new HtmlJsonReBean();
        }
    }

    /**
     * 添加用户邀请码
     *
     * @param request
     * @param userinfoInvite
     * @param shsettlCode
     * @param shsettlType
     * @return
     */
    @RequestMapping(value = "updateUserinfoInvite.json", name = "添加用户邀请码")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoInvite(HttpServletRequest request, String userinfoInvite, String shsettlCode, String shsettlType) throws Exception {
        // Stores an invitation code for the logged-in member under the first settlement plan
        // matching the tenant and the optional code and type. An existing record is updated only
        // when it has no code yet; a record that already has one returns success unchanged.
        // Uniqueness is not checked here; checkUserinfoInvite does that as a separate call.
        if (StringUtils.isBlank(userinfoInvite)) {
            logger.error(CODE + ".updateUserinfoInvite", "userinfoInvite is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "邀请码为空");
        }

        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".updateUserinfoInvite", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }

        // 查询结算方案
        Map<String, Object> shMap = new HashMap<String, Object>();
        shMap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(shsettlCode)) {
            shMap.put("shsettlCode", shsettlCode);
        }
        if (StringUtils.isNotBlank(shsettlType)) {
            shMap.put("shsettlType", shsettlType);
        }
        SupQueryResult<ShShsettlReDomain> shsettlList = shShsettlService.queryShsettlPage(shMap);
        if (null == shsettlList || shsettlList.getList().size() <= 0) {
            logger.error(CODE + ".updateUserinfoInvite", "userinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }

        // Only the first matching plan is used; its code and type are what the lookup and the new
        // record below use.
        ShShsettlReDomain shShsettlReDomain = shsettlList.getList().get(0);
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);

        // 查询用户已有的结算记录
        Map<String, Object> sMap = new HashMap<String, Object>();
        sMap.put("memberBcode", userSession.getUserPcode());
        sMap.put("shsettlCode", shShsettlReDomain.getShsettlCode());
        sMap.put("shsettlType", shShsettlReDomain.getShsettlType());
        sMap.put("tenantCode", tenantCode);
        SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(sMap);
        if (null != shsettlUserList && !shsettlUserList.getList().isEmpty()) {
            ShShsettlUserReDomain shShsettlUserReDomain = shsettlUserList.getList().get(0);
            // 已有邀请码则不覆盖
            if (StringUtils.isBlank(shShsettlUserReDomain.getShsettlUserInvite())) {
                ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
                // Copies the existing record into a writable bean so only the invite field
                // changes.
                BeanUtils.copyAllPropertys(shShsettlUserDomain, shShsettlUserReDomain);
                shShsettlUserDomain.setShsettlUserInvite(userinfoInvite);
                return shShsettlUserService.updateShsettlUser(shShsettlUserDomain);
            }
            return new HtmlJsonReBean();
        }

        // A new record names the tenant's member (getTeananMemberCode) as member, with the name
        // 平台, and the logged-in member as memberB.
        ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
        shShsettlUserDomain.setShsettlCode(shShsettlReDomain.getShsettlCode());
        shShsettlUserDomain.setShsettlName(shShsettlReDomain.getShsettlName());
        shShsettlUserDomain.setMemberCode(getTeananMemberCode(request));
        shShsettlUserDomain.setShsettlType(shShsettlReDomain.getShsettlType());
        shShsettlUserDomain.setMemberName("平台");
        shShsettlUserDomain.setShsettlUserInvite(userinfoInvite);
        shShsettlUserDomain.setMemberBname(umUserinfoReDomainBean.getUserinfoCompname());
        shShsettlUserDomain.setMemberBcode(umUserinfoReDomainBean.getUserinfoCode());
        shShsettlUserDomain.setTenantCode(tenantCode);
        return shShsettlUserService.saveShsettlUser(shShsettlUserDomain);
    }

    /**
     * Turns one page of queried JSON into export rows according to excelTemplate. A blank template
     * gives one row per member, merged with its first application and that application's
     * qualification key-values. "realise" and "staff" give one row per application.
     * "ykUserInfoExport" gives one row per member with labelled scope and state. Any other
     * template gives an empty list, and an empty page gives null.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = (SupQueryResult)JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        // The list is serialized again and bound to UmUserinfoReDomainBean so each element is a
        // typed bean.
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = (List<UmUserinfoReDomainBean>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),
                UmUserinfoReDomainBean.class);
        if (ListUtil.isEmpty(umUserinfoReDomainBeanList)) {
            return null;
        }

        List<Map<String, Object>> mapList = new ArrayList<>();
        if (StringUtils.isBlank(excelTemplate)) {
            // param is reused for every member; both keys are overwritten before each application
            // query.
            Map<String, Object> param = new HashMap<>();
            for (UmUserinfoReDomainBean um : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap1 = (Map<String, Object>)JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(um),
                        String.class, Object.class);
                Map<String, Object> objectToMap = coverUserinfoQuality(objectToMap1);
                param.put("tenantCode", um.getTenantCode());
                param.put("userinfoCode", um.getUserinfoCode());

                Map<String, Object> paramStr = new HashMap<>();
                SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyReDomainSupQueryResult = userService.queryUserinfoapplyPage(param);
                if (ListUtil.isNotEmpty(umUserinfoapplyReDomainSupQueryResult.getList())) {
                    UmUserinfoapplyReDomain umUserinfoapplyReDomain = umUserinfoapplyReDomainSupQueryResult.getList().get(0);
                    Map<String, Object> umUserinfoapplyReDomainToMap = (Map<String, Object>)JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(umUserinfoapplyReDomain),
                            String.class, Object.class);

                    Map<String, Object> stateMap = coverState(umUserinfoapplyReDomainToMap);
                    Map<String, Object> userinfoTypeMap = coverUserinfoType(umUserinfoapplyReDomainToMap);
                    // coverState and coverUserinfoType return the whole application map, so putAll
                    // copies every application field over the member's fields with the same name,
                    // dataState included.
                    objectToMap.putAll(stateMap);
                    objectToMap.putAll(userinfoTypeMap);
                    SupQueryResult<UmUserinfoapplyQuaDomain> qlist = userService.queryUserinfoapplyQuaPage(param);
                    if (ListUtil.isNotEmpty(qlist.getList())) {
                        for (UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain : qlist.getList()) {
                            // Each application qualification becomes its own column, keyed by its
                            // key with its value.
                            paramStr.put(umUserinfoapplyQuaDomain.getUserinfoapplyQuaKey(), umUserinfoapplyQuaDomain.getUserinfoapplyQuaVaule());
                        }
                    }
                }

                objectToMap.putAll(paramStr);
                mapList.add(objectToMap);
            }
        } else if ("realise".equals(excelTemplate) || "staff".equals(excelTemplate)){
            for (UmUserinfoReDomainBean um : umUserinfoReDomainBeanList) {
                List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = um.getUmUserinfoapplyDomainList();

                // The flag makes only the first application row carry the member's fields. A
                // member with 3 applications yields 3 rows: the first holds userPhone plus the
                // member fields, the other two only userPhone.
                boolean flag = false;

                if (ListUtil.isNotEmpty(umUserinfoapplyDomainList)) {
                    for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserinfoapplyDomainList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(umUserinfoapplyDomain);

                        if (!flag) {
                            Map<String, Object> objectToMap = (Map<String, Object>)JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(um),
                                    String.class, Object.class);

                            // Member fields are added after userPhone, so a member key with the
                            // same name wins.
                            objectDetailToMap.putAll(objectToMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = (Map<String, Object>)JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(um),
                            String.class, Object.class);

                    mapList.add(objectToMap);
                }

            }
        }else if (StringUtils.equals(excelTemplate,"ykUserInfoExport")) {
            for (UmUserinfoReDomainBean um : umUserinfoReDomainBeanList) {
                // The phone comes from the member's first user, when there is one.
                UmUserDomain umUserDomain = null;
                if(ListUtil.isNotEmpty(um.getUmUserDomainList())){
                    umUserDomain = um.getUmUserDomainList().get(0);
                }
                Map<String, Object> objectToMap1 = (Map<String, Object>)JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(um),
                        String.class, Object.class);
                Map<String, Object> objectToMap = coverUserInfoYk(objectToMap1,umUserDomain);
                mapList.add(objectToMap);
            }
        }
        return mapList;
    }

    /**
     * Export row for one application holding only its userPhone.
     */
    protected Map<String, Object> covertMapWtite(UmUserinfoapplyDomain umUserReDomainBean) {

        Map<String, Object> orderMaps = new HashMap<String, Object>();

        orderMaps.put("userPhone", umUserReDomainBean.getUserPhone());

        return orderMaps;
    }

    /**
     * Leaves the map unchanged.
     */
    @Override
    protected Map<String, Object> coverOrderState(Map<String, Object> map) {
        return map;
    }

    /**
     * Replaces scope codes 11 to 15 and dataState -1 and 0 with labels. A missing value becomes
     * 8888, which matches no case, so it ends up as 未知状态:null. A non-numeric value makes
     * Integer.valueOf throw. The user's phone is added when present.
     */
    protected Map<String, Object> coverUserInfoYk(Map<String, Object> map,UmUserDomain umUserDomain){
        Integer userinfoScope = null == map.get("userinfoScope") ? 8888 : Integer.valueOf(map.get("userinfoScope").toString()).intValue();
        switch (userinfoScope) {
            case 11: map.put("userinfoScope", "运营商");
                break;
            case 12: map.put("userinfoScope", "直供商");
                break;
            case 13: map.put("userinfoScope", "经销商");
                break;
            case 14: map.put("userinfoScope", "服务商");
                break;
            case 15: map.put("userinfoScope", "直营商");
                break;
            default: map.put("userinfoScope", "未知状态:" + map.get("userinfoScope"));
        }

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString()).intValue();
        switch (dataState) {
            case  -1: map.put("dataState", "停用");
                break;
            case 0:
                map.put("dataState", "启用");
                break;
            default: map.put("dataState", "未知状态:" + map.get("dataState"));
        }
        if(null!=umUserDomain && StringUtils.isNotBlank(umUserDomain.getUserPhone())){
            map.put("userPhone",umUserDomain.getUserPhone());
        }
        return map;
    }

    /**
     * Replaces application dataState 0, 1 and 2 with 待审核, 审核通过 and 审核拒绝; other or missing values
     * become 未知状态: followed by the value.
     */
    protected Map<String, Object> coverState(Map<String, Object> map) {

        if (null == map.get("userinfoapplyDate")) {
            map.put("userinfoapplyDate", null);
        } else {
            map.put("userinfoapplyDate", map.get("userinfoapplyDate"));
        }

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString()).intValue();
        switch (dataState) {
            case 0: map.put("dataState", "待审核");
                break;
            case 1: map.put("dataState", "审核通过");
                break;
            case 2: map.put("dataState", "审核拒绝");
                break;
            default: map.put("dataState", "未知状态:" + map.get("dataState"));
        }
        return map;
    }

    /**
     * Replaces userinfoType 1 and 2 with their labels; anything else becomes 未知: followed by the
     * value.
     */
    protected Map<String, Object> coverUserinfoType(Map<String, Object> map) {

        Integer userinfoType = null == map.get("userinfoType") ? 8888 : Integer.valueOf(map.get("userinfoType").toString()).intValue();
        switch (userinfoType) {
            case 1: map.put("userinfoType", "个人");
                break;
            case 2: map.put("userinfoType", " 公司");
                break;
            default: map.put("userinfoType", "未知:" + map.get("userinfoType"));
        }
        return map;
    }

    /**
     * Only the exact values "buy" and "merchant" are translated, so a combined value such as
     * "buy,merchant" stays as is. A missing value gives the text "null", which matches neither and
     * leaves the entry null.
     */
    protected Map<String, Object> coverUserinfoQuality(Map<String, Object> map) {

        String	userinfoQuality = String.valueOf(map.get("userinfoQuality"));
        if(StringUtils.isNotBlank(userinfoQuality)){
            if(userinfoQuality.equals("buy")){
                map.put("userinfoQuality", "买家");
            }
            if(userinfoQuality.equals("merchant")){
                map.put("userinfoQuality", "卖家");
            }

        }
        return map;
    }

    @RequestMapping(value = "addUserinfo.json", name = "批量添加部门")
    @ResponseBody
    public HtmlJsonReBean saveGoods(HttpServletRequest request, String paramStr) {

        // Binds a JSON array of members, stamps the request tenant on each and saves them with
        // saveGoodsList. The service result is not inspected; the response is an empty success
        // bean once the call returns.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForMem", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String tenantCode = getTenantCode(request);

        List<UmUserinfoDomainBean> goodsList = (List<UmUserinfoDomainBean>) com.yqbsoft.laser.service.tool.util.JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr,
                UmUserinfoDomainBean.class);

        if (goodsList == null)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goods is null");

        for (UmUserinfoDomainBean umUserinfoDomainBean : goodsList) {
            umUserinfoDomainBean.setTenantCode(tenantCode);
        }

        userService.saveGoodsList(goodsList);

        return new HtmlJsonReBean();
    }

    /**
     * 门店数统计
     *
     */
    @RequestMapping(value = "numberOfStores.json", name = "入住门店数-分销商")
    @ResponseBody
    public SupQueryResult numberOfStores(HttpServletRequest request) {
        // Counts dealer stores under the logged-in member in three queries on one shared map: all
        // stores in states 1, 0 and 3, then those in today's date range, then yesterday's. The
        // all-time count must run before the date keys are added, and yesterday's range overwrites
        // today's keys. Counts come from getTotal, so they are not limited to one page.
        Map<String, Object> paramMap = assemMapParam(request);
        // 获取用户信息
        UserSession userSession = getUserSession(request);

        ReportFormDomain reportFormDomain = new ReportFormDomain();
        // 总数
        paramMap.put("userinfoParentCode", userSession.getUserPcode());
        paramMap.put("userinfoQuality", "dealer");
        paramMap.put("dataStateStr", "1,0,3");
        Long allStore = userService.queryUserinfoPage(paramMap).getTotal();
        reportFormDomain.setAllStore(allStore.intValue());
        // 当天门店
        Date today = new Date();
        paramMap.put("startDate", DateUtil.parseDate(today));
        paramMap.put("endDate", DateUtil.parseDateTime(today));
        Long todayStore = userService.queryUserinfoPage(paramMap).getTotal();
        reportFormDomain.setTodayStore(todayStore.intValue());
        // 昨日门店
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        Date d = cal.getTime();
        paramMap.put("startDate", DateUtil.parseDate(d));
        // Yesterday's range ends at the last instant of that day, through getEndOfDay.
        paramMap.put("endDate", getEndOfDay(d));
        Long yesterday = userService.queryUserinfoPage(paramMap).getTotal();
        reportFormDomain.setYesterdayStore(yesterday.intValue());

        SupQueryResult supQueryResult = new SupQueryResult();
        List resultList = new ArrayList();
        resultList.add(reportFormDomain);
        supQueryResult.setList(resultList);
        supQueryResult.setTotal(resultList.size());
        return supQueryResult;

    }

    /**
     * Moves a date to the last instant of its day in the system time zone. Date keeps
     * milliseconds, so 14:05 on a day becomes 23:59:59.999 on that same day.
     */
    public static Date getEndOfDay(Date date) {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()),
                ZoneId.systemDefault());
        LocalDateTime endOfDay = localDateTime.with(LocalTime.MAX);
        return Date.from(endOfDay.atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * 获取日期
     *
     * @param data
     * @return Map<String, Object> dateMap
     */
    public Map<String, Object> getDataMap(Date data) {
        // Formats the given date and today as yyyy-MM-dd, plus the day given by
        // DateUtil.getAfterDate with offset -1. numberOfStoresForPlat compares these strings for
        // equality, which works because both sides use the same pattern.
        Date nowDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowDateStr = sdf.format(nowDate);
        String dateStr = sdf.format(data);

        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("storeDate", dateStr);
        String afterDate = DateUtil.getAfterDate(nowDate, -1, "yyyy-MM-dd");
        dateMap.put("yeDate", afterDate);
        dateMap.put("nowDate", nowDateStr);
        logger.info(CODE + ".numberOfStores.dateMap", "dateMap is " + dateMap);
        return dateMap;
    }

    /**
     * 查询用户分销商账户统计
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoAccountPage.json", name = "查询用户账户分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoAccountPage(HttpServletRequest request) {
        // Returns the fuzzy, ordered page with account totals added by
        // changeUserInfoBasicResultCom; an empty page returns null.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);

        return changeUserInfoBasicResultCom(umUserinfoReDomainBeanSupQueryResult, null);
    }

    /**
     * 待处理入住门店数-分销商
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryHandleStoreNum.json", name = "待处理入住门店数-分销商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryHandleStoreNum(HttpServletRequest request) {

        // Returns only a total, in a fresh result with no list. The total is read only when the
        // current page has rows; otherwise 0 is returned.
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {

            param.put("order", true);
            param.put("fuzzy", true);
        }

        SupQueryResult<UmUserinfoReDomainBean> handleResult = userService.queryUserinfoPage(param);
        List<UmUserinfoReDomainBean> list = handleResult.getList();
        int num = 0;
        if (ListUtil.isNotEmpty(list)) {
            num = (int) handleResult.getTotal();
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setTotal(num);
        return supQueryResult;
    }

    /**
     * 待处理入住门店数-平台
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryHandleStoreNumPlat.json", name = "待处理入住门店数-平台")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryHandleStoreNumPlat(HttpServletRequest request) {
        // Counts dealers in dataState "1" under the logged-in member, with the same page-not-empty
        // rule for the total.
        Map<String, Object> param = assemMapParam(request);

        UserSession userSession = getUserSession(request);

        if (null != param) {

            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("dataState", "1");
            param.put("userinfoParentCode", userSession.getUserPcode());
        }

        SupQueryResult<UmUserinfoReDomainBean> handleResult = userService.queryUserinfoPage(param);
        List<UmUserinfoReDomainBean> list = handleResult.getList();
        int num = 0;
        if (ListUtil.isNotEmpty(list)) {
            num = (int) handleResult.getTotal();
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setTotal(num);
        return supQueryResult;

    }

    /**
     * 查询用户会员分页列表（含汇率）
     *
     * @return
     */
    @RequestMapping(value = "queryUserinfoservicePageRule.json", name = "查询用户会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoservicePageRule(HttpServletRequest request) {
        // Member list in which rows get an exchange rate attached, through
        // queryUserinfoByCommonRule.
        return queryUserinfoByCommonRule(request, null, "");
    }

    /**
     * Works like queryUserinfoByCommon with two differences: fuzzy is always true, and only a
     * blank template gets a headMap. On the list path, each row whose qualityQtypeCode is "1" gets
     * the first "exchangerate" flag setting's flagSettingPro in userinfoOpcode.
     */
    private SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByCommonRule(HttpServletRequest request,
                                                                             Map<String, Object> map, String fileName) {

        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String exportFlag = (null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false");
        String excelTemplate = (null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "");


        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "用户列表";
            }
            UserSession userSession = getUserSession(request);
            String userCode = (null == userSession ? "" : userSession.getUserCode());
            Map<String, Object> infoMap = new HashMap<String, Object>();
            if (StringUtils.isBlank(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertUserHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);

            try {
                exportComExcel(request, param, infoMap, "um.user.queryUserinfoPage", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryUserinfoByCommon.exportExcel", "导出异常！", e);
                return null;
            }
        } else {

            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
            List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = umUserinfoReDomainBeanSupQueryResult.getList();
            for (UmUserinfoReDomainBean oc : umUserinfoReDomainBeans) {
                //查询汇率
                if ("1".equals(oc.getQualityQtypeCode())) {
                    // The rate query has no tenant filter and runs once per matching row, so 5
                    // such rows make 5 identical calls.
                    Map ddmap = new HashMap();
                    ddmap.put("flagSettingCode", "exchangerate");
                    SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
                    if (ListUtil.isNotEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
                        DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
                        oc.setUserinfoOpcode(ddFalgSettingReDomain.getFlagSettingPro());
                    }
                }
            }
            return umUserinfoReDomainBeanSupQueryResult;
        }

        return null;
    }



    /**
     * 查询用户积分信息
     */
    @RequestMapping(value = "getMemberInfoByMemId.json", name = "查询lo用戶账号积分信息")
    @ResponseBody
    public SupQueryResult<MemberInfoDomain> getMemberInfoByMemId(HttpServletRequest request, String memberId) {

        // Wraps the member's points information in a one-item list; the total is not set. A blank
        // id or a missing result returns null.
        logger.info(CODE + ".getMemberInfoByMemId.memberId", "memberId  is" + memberId);
        if (StringUtils.isEmpty(memberId)) {
            return null;
        }
        MemberInfoDomain memberInfoDomain = userService.queryMemberInfoByMemId(memberId, getTenantCode(request));
        if (memberInfoDomain == null) {
            logger.error(CODE + ".getMemberInfoByMemId.memberInfoDomain", "memberInfoDomain  is null");
            return null;
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        List mList = new ArrayList();
        mList.add(memberInfoDomain);
        supQueryResult.setList(mList);
        return supQueryResult;
    }

    /**
     * 获取当前登录者积分
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getUpmupointsByUser.json", name = "获取当前登录者积分")
    @ResponseBody
    public MemberInfoDomain getUpmupointsByUser(HttpServletRequest request) {
        // Uses the session's userinfoOcode and the session's tenant, not the request tenant.
        // Without either, the session is logged as JSON and an empty MemberInfoDomain is returned.
        UserSession userSession = getUserSession(request);
        MemberInfoDomain memberInfoDomain = new MemberInfoDomain();

        if (null != userSession && null != userSession.getUserinfoOcode()) {
            return userService.queryMemberInfoByMemId(userSession.getUserinfoOcode(), userSession.getTenantCode());
        }

        logger.error(CODE + ".getUpmupointsByLoyalty", JsonUtil.buildNormalBinder().toJson(userSession));

        return memberInfoDomain;
    }

    @RequestMapping(value = "numberOfStoresForPlat.json", name = "入住门店数- 平台")
    @ResponseBody
    public SupQueryResult numberOfStoresForPlat(HttpServletRequest request) {
        // Counts dealer stores with isLogin "1" in memory from an unpaged query, comparing each
        // userinfoEdate's yyyy-MM-dd string with today and yesterday. Rows without userinfoEdate
        // are skipped and left out of every count. For example, 2 today, 1 yesterday, 1 older and
        // 1 undated give 2, 1 and 4.
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("isLogin","1");
        paramMap.put("userinfoQuality","dealer");
        logger.info(CODE + ".numberOfStores.PARAMMAP IS", paramMap);
        List<UmUserinfoReDomainBean> list = userService.queryUserinfoNotPage(paramMap).getList();

        if (ListUtil.isEmpty(list)) {
            logger.error(CODE + ".numberOfStores", "list is null");
            return new SupQueryResult();
        }
        logger.info(CODE + ".numberOfStores", "list is " + list.size());

        int todayStore = 0;
        int yesterdayStore = 0;
        int allStore = 0;
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : list) {
            if (umUserinfoReDomainBean.getUserinfoEdate() == null) {
                logger.error(CODE + ".numberOfStores", "umUserinfoReDomainBean is " + umUserinfoReDomainBean.getUserinfoId());
                continue;
            }

            Date userinfoEdate = umUserinfoReDomainBean.getUserinfoEdate();

            // getDataMap is called per row, so today and yesterday are recomputed for every row.
            Map<String, Object> dataMap = getDataMap(userinfoEdate);
            String storeDate = (String) dataMap.get("storeDate");
            String nowDate = (String) dataMap.get("nowDate");
            String yeDate = (String) dataMap.get("yeDate");
            int compareTo = storeDate.compareTo(nowDate);
            if (compareTo == 0) {
                todayStore++;
            }
            int compareToes = storeDate.compareTo(yeDate);
            if (compareToes == 0) {
                yesterdayStore++;
            }
            allStore++;
            // Logs the running counts through logger.error for every row.
            logger.error(CODE + ".numberOfStores.result", todayStore + "=" + yesterdayStore + "=" + allStore);
        }
        ReportFormDomain reportFormDomain = new ReportFormDomain();
        reportFormDomain.setTodayStore(todayStore);
        reportFormDomain.setYesterdayStore(yesterdayStore);
        reportFormDomain.setAllStore(allStore);

        SupQueryResult supQueryResult = new SupQueryResult();
        List resultList = new ArrayList();
        resultList.add(reportFormDomain);
        supQueryResult.setList(resultList);
        supQueryResult.setTotal(resultList.size());
        return supQueryResult;
    }

    /**
     * 查询用户导出
     *
     * @return
     */
    @RequestMapping(value = "userExcel.json", name = "用户导出")
    @ResponseBody
    public HtmlJsonReBean userExcel(HttpServletRequest request) {
        // Starts an export through exportExcelAsy with file name userList and the api code
        // um.user.queryUserinfoPage, using template "retailer" when the request names none. The
        // response is an empty success bean as soon as the call returns; a missing session returns
        // a bean carrying 未登录.
        Map<String, Object> param = assemMapParam(request);
        String fileName = "userList";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                return new HtmlJsonReBean("未登录");
            }
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))){
                param.put("excelTemplate", "retailer");
            }

        }
        logger.error(CODE + ".userExcel.queryUserinfoservicePage.param", param.toString() + "====" + fileName);
        exportExcelAsy(param,request,fileName,"um.user.queryUserinfoPage");
        return new HtmlJsonReBean();
    }

}
