package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.sh.ShShsettlService;
import cn.com.qj.bff.service.sh.ShShsettlUserService;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userservice", name = "用户")
public class UserserviceCon extends UserComCon {
    private static String CODE = "um.userservice.con";

    @Autowired
    private UserService userService;
    @Autowired
    private OrgEmployeeService orgEmployeeService;
    @Autowired
    private OrgCompanyService orgCompanyService;
    @Autowired
    private UserBaseService userBaseService;
    @Autowired
    private ShShsettlService shShsettlService ;
    @Autowired
    private ShShsettlUserService shShsettlUserService;

    /**
     * 业务员帮助申请二级分销商
     *
     * @param userinfojson  二级分销商信息
     */
    @RequestMapping(value = "saveSecondUserinfoApplyDisByService.json", name = "业务员帮助申请二级分销商")
    @ResponseBody
    public HtmlJsonReBean saveSecondUserinfoApplyDisByService(HttpServletRequest request, String userinfojson, String userinfoCode1, String shsettlCode) throws Exception {
        if (StringUtils.isBlank(shsettlCode)) {
            logger.error(CODE + ".saveUserinfoApplyDis", "shsettlCode is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        if (StringUtils.isBlank(userinfoCode1)) {
            logger.error(CODE + ".saveUserinfoApplyDis", "userinfoCode1 is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        String tenantCode = this.getTenantCode(request);
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".saveUserinfoApplyDis", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }
        //员工信息
        Map<String, String> userinfojsonToMap = JsonUtil.getJsonToMap(userinfojson);
        String employeeName = userinfojsonToMap.get("employeeName");
        String employeeAddress = userinfojsonToMap.get("employeeAddress");
        String employeePhone = userinfojsonToMap.get("employeePhone");
        Map<String, Object> map = new HashMap<>();
        map.put("userPhone", employeePhone);
        map.put("tenantCode", tenantCode);
        //获取用户信息
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null == umUserReDomainBeanList.getList() || umUserReDomainBeanList.getList().size() == 0) {
            logger.error(CODE + ".saveUserinfoApplyDis", "umUserReDomainBeanList is null");
            return new HtmlJsonReBean("error", "没有相关用户");
        }
        UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanList.getList().get(0);
        if (null == umUserReDomainBean || StringUtils.isBlank(umUserReDomainBean.getUserPcode())) {
            logger.error(CODE + ".saveUserinfoApplyDis", "umUserReDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }
        ShShsettlReDomain shsettlByCode = shShsettlService.getShsettlByCode(tenantCode, shsettlCode);
        if (null == shsettlByCode) {
            logger.error(CODE + ".saveUserinfoApplyDis", "shsettlByCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }
        //分类非空且非0时只允许1，按分销商资质更新用户
        if (null != shsettlByCode.getShsettlSort() && !"0".equals(shsettlByCode.getShsettlSort())) {
            if (!"1".equals(shsettlByCode.getShsettlSort())) {
                logger.error(CODE + ".saveUserinfoApplyDis", "ShsettlSort：" + shsettlByCode.getShsettlSort());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
            }
            if (StringUtils.isBlank(userinfojson)) {
                logger.error(CODE + ".saveUserinfoApplyDis", "userinfojson is null");
                return new HtmlJsonReBean("error", "参数为空");
            }
            //封装UmUserDomainBean
            UmUserDomainBean umUserDomainBean = getUmUserDomainBean(userSession, userinfojson, MemQua.DIS);
            umUserDomainBean.setUserinfoDiscode(this.getUserSession(request).getUserPcode());
            updateUserCommon(request, umUserReDomainBean.getUserPcode(), umUserDomainBean, MemQua.DIS.getCode());
        } else {
            //追加分销商资质
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(), tenantCode);
            if (null == umUserinfoReDomainBean) {
                logger.error(CODE + ".saveUserinfoApplyDis", "umUserinfoReDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
            }
            String qua = umUserinfoReDomainBean.getUserinfoQuality();
            if (StringUtils.isNotBlank(qua)) {
                qua = qua + "," + MemQua.DIS.getCode();
            }
            umUserinfoReDomainBean.setUserinfoQuality(qua);
            userService.updateUserinfo(umUserinfoReDomainBean);
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(), tenantCode);
        //记录操作的业务员
        String userInfoCode = userSession.getUserPcode();
        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        umUserinfoDomainBean.setUserinfoOpcode(userInfoCode);
        umUserinfoDomainBean.setUserinfoId(umUserinfoReDomainBean.getUserinfoId());
        umUserinfoDomainBean.setUserinfoCode(umUserinfoReDomainBean.getUserinfoCode());
        umUserinfoDomainBean.setTenantCode(umUserinfoReDomainBean.getTenantCode());
        logger.info("8888888888888888" + umUserinfoReDomainBean);
        userService.updateUserinfoBean(umUserinfoDomainBean);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("tenantCode", tenantCode);
        map2.put("userinfoCode", userinfoCode1);
        SupQueryResult<OrgCompanyReDomain> orgQueryResult = orgCompanyService.queryCompanyPage(map2);
        if (null == orgQueryResult || ListUtil.isEmpty(orgQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该登录者无公司");
        }
        String companyCode = orgQueryResult.getList().get(0).getCompanyCode();
        //保存员工
        OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
        orgEmployeeDomain.setEmployeeName(employeeName);
        orgEmployeeDomain.setEmployeeAddress(employeeAddress);
        orgEmployeeDomain.setCompanyCode(companyCode);
        orgEmployeeDomain.setTenantCode(tenantCode);
        orgEmployeeService.saveEmployee(orgEmployeeDomain);
        //保存邀请码
        String randomCode = RandomUtils.generateRandom(6, 2);
        Map<String, Object> sMap = new HashMap<>();
        sMap.put("memberBcode", umUserReDomainBean.getUserPcode());
        sMap.put("shsettlCode", shsettlByCode.getShsettlCode());
        sMap.put("shsettlType", shsettlByCode.getShsettlType());
        sMap.put("tenantCode", tenantCode);
        SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(sMap);
        if (null == shsettlUserList ||  shsettlUserList.getList().isEmpty()) {
            ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
            shShsettlUserDomain.setShsettlCode(shsettlByCode.getShsettlCode());
            shShsettlUserDomain.setShsettlName(shsettlByCode.getShsettlName());
            shShsettlUserDomain.setMemberCode(shsettlByCode.getMemberCode());
            shShsettlUserDomain.setShsettlType(shsettlByCode.getShsettlType());
            shShsettlUserDomain.setMemberName(shsettlByCode.getMemberName());
            shShsettlUserDomain.setShsettlUserInvite(randomCode);
            shShsettlUserDomain.setMemberBname(umUserinfoReDomainBean.getUserinfoCompname());
            shShsettlUserDomain.setMemberBcode(umUserinfoReDomainBean.getUserinfoCode());
            shShsettlUserDomain.setTenantCode(tenantCode);
            return shShsettlUserService.saveShsettlUser(shShsettlUserDomain);
        } else {
            ShShsettlUserReDomain shShsettlUserReDomain = shsettlUserList.getList().get(0);
            //没有邀请码时补发
            if (StringUtils.isBlank(shShsettlUserReDomain.getShsettlUserInvite())) {
                ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
                BeanUtils.copyAllPropertys(shShsettlUserDomain, shShsettlUserReDomain);
                shShsettlUserDomain.setShsettlUserInvite(randomCode);
                return shShsettlUserService.updateShsettlUser(shShsettlUserDomain);
            } else {
                return new HtmlJsonReBean(userSession);
            }
        }
    }

    /**
     * 资质列表
     */
    @RequestMapping(value = "queryUserinfoapplyPageForPlat.json", name = "资质申请列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPageForPlat(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
        }
        map.put("userinfoapplyType", 0);
        return userService.queryUserinfoapplyPage(map);
    }

    /**
     * 新增用户信息认证
     *
     * @param applyJson 资质申请信息
     */
    private HtmlJsonReBean saveUserinfoapplyByUser(HttpServletRequest request, String applyJson, Integer userinfoapplyType, MemQua qualityCode) {
        if (StringUtils.isBlank(applyJson) || null == qualityCode) {
            logger.error(CODE + ".saveUserinfoapplyByUser", "applyJson is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(applyJson, UmUserinfoapplyDomain.class);
        UserSession userSession = getUserSession(request);
        if (null == umUserinfoapplyDomain || null == userSession) {
            logger.error(CODE + ".saveUserinfoapplyByUser.umUserinfoapplyDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userSession.getUserPcode(), userSession.getTenantCode());
        if (null == userinfoByCode) {
            logger.error(CODE + ".saveUserinfoapplyByUser.userinfoByCode", "userinfoByCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList = umUserinfoapplyDomain.getUmUserinfoapplyQuaList();
        try {
            BeanUtils.copyAllPropertysNotNull(umUserinfoapplyDomain, userinfoByCode);
        } catch (Exception e) {
        }
        umUserinfoapplyDomain.setUmUserinfoapplyQuaList(umUserinfoapplyQuaList);
        //获取角色编码
        String roleCode = userBaseService.getQualityCode(userSession.getTenantCode(), qualityCode.getCode());
        umUserinfoapplyDomain.setTenantCode(userSession.getTenantCode());
        if (null == userinfoapplyType) {
            userinfoapplyType = 0;
        }
        umUserinfoapplyDomain.setUserinfoapplyType(userinfoapplyType);
        umUserinfoapplyDomain.setQualityCode(qualityCode.getCode());
        umUserinfoapplyDomain.setQualityName(qualityCode.getName());
        umUserinfoapplyDomain.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyDomain.setRoleCode(roleCode);
        umUserinfoapplyDomain.setUserCode(userSession.getUserCode());
        return userService.saveUserinfoapply(umUserinfoapplyDomain);
    }

    /**
     * 新增竞价用户资质认证
     */
    @RequestMapping(value = "saveUserinfoapply.json", name = "新增竞价用户资质认证")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoapply(HttpServletRequest request, UmUserinfoapplyDomain umUserinfoapplyDomain) {
        UserSession userSession = getUserSession(request);
        if (null == umUserinfoapplyDomain || null == userSession) {
            logger.error(CODE + ".saveUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userSession.getUserPcode(), userSession.getTenantCode());
        if (null != userinfoByCode) {
            try {
                BeanUtils.copyAllPropertysNotNull(umUserinfoapplyDomain, userinfoByCode);
            } catch (Exception e) {
            }
        }
        //获取角色编码
        String roleCode = userBaseService.getQualityCode(userSession.getTenantCode(), MemQua.MERCHANT.getCode());
        umUserinfoapplyDomain.setTenantCode(userSession.getTenantCode());
        umUserinfoapplyDomain.setUserinfoapplyType(1);
        umUserinfoapplyDomain.setQualityCode(MemQua.MERCHANT.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.MERCHANT.getName());
        umUserinfoapplyDomain.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyDomain.setRoleCode(roleCode);
        umUserinfoapplyDomain.setUserCode(userSession.getUserCode());
        if (null != userinfoByCode) {
            umUserinfoapplyDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
        }
        List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList = new ArrayList<>();
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert2Url");
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule1("1");
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserinfoapplyDomain.getUserinfoapplyRemark());
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        umUserinfoapplyDomain.setUmUserinfoapplyQuaList(umUserinfoapplyQuaList);
        return userService.saveUserinfoapply(umUserinfoapplyDomain);
    }

    /**
     * 竞价用户资质修改(认证后)
     */
    @RequestMapping(value = "saveUserinfoapplyForModify.json", name = "竞价用户资质修改(认证后)")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoapplyForModify(HttpServletRequest request, String paramStr) {
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        UserSession userSession = getUserSession(request);
        if (null == umUserinfoapplyDomain || null == userSession) {
            logger.error(CODE + ".saveUserinfoapplyForModify", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveUserinfoapplyCom(request, userSession.getUserPcode(), umUserinfoapplyDomain);
    }

    /**
     * 竞价用户资质修改(认证后)
     */
    @RequestMapping(value = "saveUserinfoapplyForRegister.json", name = "竞价用户资质修改(认证后)")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoapplyForRegister(HttpServletRequest request, String paramStr) {
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveUserinfoapplyForModify", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveUserinfoapplyCom(request, umUserinfoapplyDomain.getUserinfoCode(), umUserinfoapplyDomain);
    }

}
