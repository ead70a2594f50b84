package cn.com.qj.bff.controller.um;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userservice", name = "\u7528\u6237")
public class UserserviceCon extends UserComCon {
    
    private static String CODE = "um.userservice.con";
    
    @Autowired
    private UserService userService;
    
    @Autowired
    private UserBaseService userBaseService;
    
    /**
     * 查询用户
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserPageSecond.json", name = "平台查询自己用户分页列表")
    public @ResponseBody SupQueryResult<UmUserReDomainBean> queryUserPageSecond(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        String userPcode = userSession.getUserPcode();
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userPcode", userPcode);
        }
        return this.userService.queryUserPage(param);
    }
    
    /**
     * 删除用户
     *
     * @param userId
     * @return
     */
    @RequestMapping(value = "deleteUserserviceStr.json", name = "删除用户")
    public @ResponseBody HtmlJsonReBean deleteUserserviceStr(String userId) {
        return this.deleteUserser(userId);
    }
    
    /**
     * 查询用户分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserAdminPageStr.json", name = "查询当前用户操作员列表")
    public @ResponseBody SupQueryResult<UmUserReDomainBean> queryUserAdminPageStr(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String userPcode = this.getMerchantCode(request);
        param.put("userPcode", userPcode);
        return this.userService.queryUserPage(param);
    }
    
    /**
     * 更新用户状态
     *
     * @param userId
     * @return
     */
    @RequestMapping(value = "updateUserserviceStateStr.json", name = "更新用户状态")
    public @ResponseBody HtmlJsonReBean updateUserserviceStateStr(String userId) {
        return this.enableUserCommon(userId);
    }
    
    /**
     * 以自己的pcode增加用户
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveUserserviceByPcodeStr.json", name = "根据Pcode增加用户")
    public @ResponseBody HtmlJsonReBean saveUserserviceByPcodeStr(HttpServletRequest request,
            UmUserDomainBean userserviceDomainBean) {
        if (null == userserviceDomainBean || null == this.getUserSession(request)) {
            logger.error(CODE + ".saveUserserviceByPcodeByOwner", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        userserviceDomainBean.setUserPcode(this.getUserSession(request).getUserPcode());
        return this.saveUserByPcodeCommon(request, userserviceDomainBean);
    }
    
    /**
     * 更新用户
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updateUserserviceStr.json", name = "更新用户")
    public @ResponseBody HtmlJsonReBean updateUserserviceStr(HttpServletRequest request,
            UmUserDomainBean userserviceDomainBean) {
        return this.updateUserCommon(request, userserviceDomainBean);
    }
    
    /**
     * 管理员修改密码
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePswStr.json", name = "管理员修改密码")
    public @ResponseBody HtmlJsonReBean updatePswStr(HttpServletRequest request) {
        return this.updateUserPwdCommon(request);
    }
    
    /**
     * 停用操作员
     * @param request
     * @param userId
     * @return
     */
    @RequestMapping(value = "stoppedUserserviceStr.json", name = "停用操作员")
    public @ResponseBody HtmlJsonReBean stoppedUserserviceStr(HttpServletRequest request, String userId) {
        return this.stoppedUserCommon(request, userId);
    }
    
    /**
     * 查询用户分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserPageStr.json", name = "平台查询自己用户分页列表")
    public @ResponseBody SupQueryResult<UmUserReDomainBean> queryUserPageStr(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        String userPcode = userSession.getUserPcode();
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userPcode", userPcode);
        }
        
        return this.userService.queryUserPage(param);
    }
    
    /**
     * 更新用户
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "updateUserinfo.json", name = "更新会员")
    public @ResponseBody HtmlJsonReBean updateUserinfo(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".updateUserinfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder()
                .getJsonToObject(userinfojson, UmUserinfoDomainBean.class);
        umUserinfoDomainBean.setTenantCode(this.getTenantCode(request));
        return userService.updateUserinfo(umUserinfoDomainBean);
    }
    
    /**
     * 注册会员（加验证，需要审核）
     * @param request
     * @param userinfoJosn
     * @param code
     * @return
     */
    @RequestMapping(value = "saveUserBuyAndVerification.json", name = "注册会员（加验证，需要审核）")
    public @ResponseBody HtmlJsonReBean saveUserBuyAndVerification(HttpServletRequest request,
            String userinfoJosn, String code) {
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
            logger.error(CODE + ".saveUserMerchantByQuality", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder()
                .getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode("buy");
        umUserinfoapplyDomain.setQualityName("买家");
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        return checkAndCodeVerification(request, umUserDomainBean, code, "buy");
    }
    
    /**
     * 申请摄影师
     *
     * @param request
     * @param umUserinfoapplyStr
     * @return
     */
    @RequestMapping(value = "saveUserinfoApplyPmu.json", name = "申请摄影师")
    public @ResponseBody HtmlJsonReBean saveUserinfoApplyPmu(HttpServletRequest request, String umUserinfoapplyStr) {
        if (StringUtils.isEmpty(umUserinfoapplyStr)) {
            return null;
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = (UmUserinfoapplyDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(umUserinfoapplyStr, UmUserinfoapplyDomain.class);
        UserSession userSession = this.getUserSession(request);
        umUserinfoapplyDomain.setUserinfoCode(userSession.getUserPcode());
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveUserinfoApplyPmu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveUserinfoapplyCom1(request, umUserinfoapplyDomain.getUserinfoCode(),
                umUserinfoapplyDomain);
    }
    
    private HtmlJsonReBean saveUserinfoapplyCom1(HttpServletRequest request,
            String userinfoCode, UmUserinfoapplyDomain umUserinfoapplyDomain) {
        if(null == umUserinfoapplyDomain){
            return null;
        }
        umUserinfoapplyDomain.setUserinfoapplyId(null);
        umUserinfoapplyDomain.setUserinfoapplyCode(null);
        String tenantCode = this.getTenantCode(request);
        UmUserinfoReDomainBean userinfoByCode = this.userService.getUserinfoByCode(userinfoCode, tenantCode);
        if (null == userinfoByCode) {
            return null;
        }
        if(null == umUserinfoapplyDomain.getUserinfoType()){
            umUserinfoapplyDomain.setUserinfoType(userinfoByCode.getUserinfoType());
        }
        umUserinfoapplyDomain.setTenantCode(tenantCode);
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setUserinfoCode(userinfoByCode.getUserinfoCode());
        umUserinfoapplyDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
        umUserinfoapplyDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
        umUserinfoapplyDomain.setQualityCode("pmu");// 摄影
        String roleCode = this.userBaseService.getQualityCode(tenantCode, "pmu");
        umUserinfoapplyDomain.setRoleCode(roleCode);
        if (ListUtil.isNotEmpty(umUserinfoapplyDomain.getUmUserinfoapplyQuaList())) {
            for (UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain : umUserinfoapplyDomain
                    .getUmUserinfoapplyQuaList()) {
                umUserinfoapplyQuaDomain
                        .setUserinfoapplyQuaVaule1(String.valueOf(umUserinfoapplyDomain.getUserinfoapplyType()));
            }
        }
        return this.userService.saveUserinfoapply(umUserinfoapplyDomain);
    }
    
    /**
     * 摄影师资质认证列表
     */
    @RequestMapping(value = "queryUserinfoapplyPageForPmu.json", name = "摄影师资质认证列表")
    public @ResponseBody SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPageForPmu(HttpServletRequest request) {
        Map<String, Object> map = this.assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
        }
        map.put("qualityCode", "pmu");
        return this.userService.queryUserinfoapplyPage(map);
    }
    
    /**
     * 查询摄影师分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserPmuPageByPlat.json", name = "查询平台摄影师分页列表")
    public @ResponseBody SupQueryResult<UmUserinfoReDomainBean> queryUserGroupPageByPlat(
            HttpServletRequest request, String userinfoQuality) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("userinfoQuality", "pmu");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.userService.queryUserinfoPage(param);
    }
    
    /**
     * 管理员修改密码
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updatePswSt.json", name = "管理员修改密码")
    public @ResponseBody HtmlJsonReBean updatePswSt(HttpServletRequest request) {
        return this.updateUserPwdCommon(request);
    }
    
    /**
     * 查询用户分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserPageSt.json", name = "平台查询自己用户分页列表")
    public @ResponseBody SupQueryResult<UmUserReDomainBean> queryUserPageSt(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);
        String userPcode = this.getMerchantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (null == param.get("userPcode") || StringUtils.isBlank((String) param.get("userPcode"))) {
                param.put("userPcode", userPcode);
            }
        }
        return this.userService.queryUserPage(param);
    }
    
    /**
     * 查询用户分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserPageS.json", name = "平台查询用户分页列表")
    public @ResponseBody SupQueryResult<UmUserReDomainBean> queryUserPageS(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        String userPcode = userSession.getUserPcode();
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userPcode", userPcode);
        }
        return this.userService.queryUserPage(param);
    }
    
    /**
     * 查询用户分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserPageStrs.json", name = "平台查询当前登录着分页列表")
    public @ResponseBody SupQueryResult<UmUserReDomainBean> queryUserPageStrs(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        String userPcode = userSession.getUserPcode();
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("userPcode", userPcode);
        }
        return this.userService.queryUserPage(param);
    }
    
    /**
     * 更新用户（根据CODE）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updateUserinfoForCode.json", name = "更新会员(根据CODE)")
    public @ResponseBody HtmlJsonReBean updateUserinfoForCode(HttpServletRequest request,
            String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".updateUserinfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder()
                .getJsonToObject(userinfojson, UmUserinfoDomainBean.class);
        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();
        String tenantCode = this.getTenantCode(request);
        umUserinfoDomainBean.setTenantCode(tenantCode);
        UmUserinfoReDomainBean userinfoByCode = this.userService.getUserinfoByCode(userinfoCode, tenantCode);
        if (null == userinfoByCode) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        umUserinfoDomainBean.setUserinfoId(userinfoByCode.getUserinfoId());
        
        return userService.updateUserinfo(umUserinfoDomainBean);
        
    }
    
    /**
     * 获取用户信息
     */
    @RequestMapping(value = "getUserinfoByInfoCode.json", name = "获取用户信息")
    public @ResponseBody UmUserinfoReDomainBean getUserinfoByInfoCode(HttpServletRequest request,
            String userinfoCode) {
        if (null == userinfoCode) {
            logger.error(CODE + ".getUserinfoByInfoCode", "userinfoCode is null");
            return null;
        }
        return this.userService.getUserinfoByCode(userinfoCode, this.getTenantCode(request));
    }
    
    /**
     * 申请实名认证（走资质审核）
     * @return
     */
    @RequestMapping(value = "saveUserinfoApplyRealName.json", name = "申请实名认证（走资质审核）")
    public @ResponseBody HtmlJsonReBean saveUserinfoApplyRealName(HttpServletRequest request, String umUserinfoapplyStr) {
        if (StringUtils.isEmpty(umUserinfoapplyStr)) {
            return null;
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = (UmUserinfoapplyDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(umUserinfoapplyStr, UmUserinfoapplyDomain.class);
        UserSession userSession = this.getUserSession(request);
        umUserinfoapplyDomain.setUserinfoCode(userSession.getUserPcode());
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveUserinfoApplyPmu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        if(null == umUserinfoapplyDomain){
            return null;
        }
        umUserinfoapplyDomain.setUserinfoapplyId(null);
        umUserinfoapplyDomain.setUserinfoapplyCode(null);
        String tenantCode = this.getTenantCode(request);
        UmUserinfoReDomainBean userinfoByCode = this.userService.getUserinfoByCode(umUserinfoapplyDomain.getUserinfoCode(), tenantCode);
        if (null == userinfoByCode) {
            return null;
        }
        if(null == umUserinfoapplyDomain.getUserinfoType()){
            umUserinfoapplyDomain.setUserinfoType(userinfoByCode.getUserinfoType());
        }
        umUserinfoapplyDomain.setTenantCode(tenantCode);
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setUserinfoCode(userinfoByCode.getUserinfoCode());
        umUserinfoapplyDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
        umUserinfoapplyDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
        umUserinfoapplyDomain.setQualityCode("realname");// 实名
        String roleCode = this.userBaseService.getQualityCode(tenantCode, "realname");
        umUserinfoapplyDomain.setRoleCode(roleCode);
        if (ListUtil.isNotEmpty(umUserinfoapplyDomain.getUmUserinfoapplyQuaList())) {
            for (UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain : umUserinfoapplyDomain
                    .getUmUserinfoapplyQuaList()) {
                umUserinfoapplyQuaDomain
                        .setUserinfoapplyQuaVaule1(String.valueOf(umUserinfoapplyDomain.getUserinfoapplyType()));
            }
        }
        return this.userService.saveUserinfoapply(umUserinfoapplyDomain);
    }
    
    /**
     * 实名认证列表
     */
    @RequestMapping(value = "queryUserinfoapplyPageForRealName.json", name = "实名认证列表")
    public @ResponseBody SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPageForRealName(HttpServletRequest request) {
        Map<String, Object> map = this.assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
        }
        map.put("qualityCode", "realname");
        return this.userService.queryUserinfoapplyPage(map);
    }
    
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        return null;
    }
    
    /**
     * 更新用户parentCode
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updateuserinfoParentCode.json", name = "更新用户ParentCode")
    public @ResponseBody HtmlJsonReBean updateuserinfoParentCode(HttpServletRequest request, String userinfoParentCode) {
        if (StringUtils.isBlank(userinfoParentCode)) {
            logger.error(CODE + ".updateuserinfoParentCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        
        UserSession userSession = this.getUserSession(request);
        
        UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(userinfoParentCode,
                userSession.getTenantCode());
        if (null == userinfo) {
            logger.error(CODE + ".updateuserinfoParentCode.userinfo", userinfoParentCode);
            
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        
        UmUserinfoReDomainBean userinfoDomian = this.userService.getUserinfoByCode(userSession.getUserPcode(),
                userSession.getTenantCode());
        if (null == userinfoDomian) {
            logger.error(CODE + ".updateuserinfoParentCode.userinfoDomian", userinfoParentCode);
            
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        userinfoDomian.setUserinfoParentCode(userinfo.getUserinfoCode());
        userinfoDomian.setUserinfoParentName(userinfo.getUserinfoCompname());
        
        return this.userService.updateUserinfo(userinfoDomian);
        
    }
    
    /**
     * 批量新增群成员(dis)
     * @param request
     * @param paramStr
     * @param groupCode
     */
    @RequestMapping(value = "saveBatchDisUserListGroup.json", name = "批量新增群成员(dis)")
    public @ResponseBody HtmlJsonReBean saveBatchDisUserListGro(HttpServletRequest request, String paramStr, String groupCode) {
        return this.saveBatchDisUserListGroup(request, paramStr, groupCode);
    }
    
}
