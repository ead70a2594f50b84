package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlListReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;
import cn.com.qj.bff.domain.um.UmGroupListDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmGroupReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.sh.ShShsettlOplistService;
import cn.com.qj.bff.service.sh.ShShsettlUserService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MD5Util;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userservice" , name = "用户")
public class UserserviceCon extends UserComCon {
    private static String CODE = "um.userservice.con";

    @Autowired
    private UserService userService;
    @Autowired
    private OrgEmployeeService orgEmployeeService;
    @Autowired
    private OrgCompanyService orgCompanyService;
    @Autowired
    private UmGroupService umGroupService;
    @Autowired
    private ShShsettlUserService shShsettlUserService;
    @Autowired
    private ShShsettlOplistService shShsettlOplistService;
    @Autowired
    private InternalRouter internalRouter;

    // Adds each channel member to the group; members already in the group are skipped
    private HtmlJsonReBean saveBatchDisUserListGroup(HttpServletRequest request, String paramStr, String groupCode) {
        if (StringUtils.isBlank(paramStr) || StringUtils.isBlank(groupCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        List<DisChannelReDomain> disChannelReDomainList = (List<DisChannelReDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, DisChannelReDomain.class);
        if (ListUtil.isEmpty(disChannelReDomainList)) {
            logger.error(CODE + ".saveBatchDisUsesaveBatchDisUserListGrouprListGroup", "saveBatchDisUserListGroup is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoDomainList is null");
        }
        UmGroupReDomain group = umGroupService.getGroupByCode(getTenantCode(request), groupCode);
        if (null == group) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "所属分组 is null");
        }
        UserSession session = getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        for (DisChannelReDomain umUserinfoDomain : disChannelReDomainList) {
            param.put("groupCode", groupCode);
            param.put("userinfoCode", umUserinfoDomain.getMemberCcode());
            SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult = umGroupService.queryGroupListPage(param);
            if (ListUtil.isNotEmpty(umGroupListReDomainSupQueryResult.getList())) {
                continue;
            }
            UmGroupListDomain umGroupListDomain = new UmGroupListDomain();
            umGroupListDomain.setUserCode(session.getUserCode());
            umGroupListDomain.setUserName(session.getUserName());
            umGroupListDomain.setUserinfoCode(umUserinfoDomain.getMemberCcode());
            umGroupListDomain.setUserinfoCompname(umUserinfoDomain.getMemberName());
            umGroupListDomain.setMemberScode(umUserinfoDomain.getChannelCode());
            umGroupListDomain.setMemberSname(umUserinfoDomain.getChannelName());
            umGroupListDomain.setTenantCode(group.getTenantCode());
            umGroupListDomain.setGroupCode(group.getGroupCode());
            umGroupListDomain.setGroupName(group.getGroupName());
            umGroupListDomain.setGroupType(group.getGroupType());
            umGroupListDomain.setGroupSort(group.getGroupSort());
            try {
                umGroupService.saveGroupList(umGroupListDomain);
            } catch (Exception e) {
                logger.error(CODE + ".saveBatchDisUserListGroup" + e);
            }
        }
        return new HtmlJsonReBean("操作成功");
    }

    @RequestMapping(value = "queryUserinfoByService.json", name = "业务员获取分销商数据")
    @ResponseBody
    public HtmlJsonReBean queryUserinfoByService(HttpServletRequest request, String userinfojson,String shsettlCode) throws Exception {
        String chStr = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession||StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".saveUserinfoApplyDis", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,  "信息有误");
        }
        Map<String, Object> uMap=new HashMap<>();
        uMap=new HashMap<>();
        uMap.put("userinfoQuality","dis");
        uMap.put("userinfoOpcode",userSession.getUserPcode());
        uMap.put("tenantCode",chStr);
        uMap.put("fuzzy",true);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(uMap);

        Map<String, Object> sMap=new HashMap<>();
        sMap=new HashMap<>();
        sMap.put("userinfoQuality","emp");
        sMap.put("userinfoOpcode",userSession.getUserPcode());
        sMap.put("tenantCode",chStr);
        sMap.put("fuzzy",true);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeans1 = userService.queryUserinfoList(sMap);


        Map<String, Object> setMap=new HashMap<>();
        setMap.put("order",true);
        setMap.put("fuzzy",true);
        setMap.put("shsettlType","2");
        setMap.put("tenantCode",chStr);

        Map<String, Object> param=new HashMap<>();
        param.put("order",true);
        param.put("fuzzy",true);
        param.put("shsettlType","2");
        param.put("tenantCode",chStr);
        int oneCount = umUserinfoReDomainBeans.size();
        int oneOrder=0;
        int oneClientNum =0;
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans) {
            setMap.put("memberBcode",umUserinfoReDomainBean.getUserinfoCode());
            SupQueryResult<ShShsettlListReDomain> shShsettlListReDomainSupQueryResult= shShsettlOplistService.queryShsettlListPage(setMap);
            oneOrder=oneOrder+shShsettlListReDomainSupQueryResult.getPageTools().getRecordCount();

            param.put("memberDiscode",umUserinfoReDomainBean.getUserinfoCode());
            SupQueryResult<ShShsettlUserReDomain> queryResult=shShsettlUserService.queryShsettlUserPage(param);
            oneClientNum = oneClientNum+queryResult.getPageTools().getRecordCount();
        }

        int twoCount = umUserinfoReDomainBeans1.size();

        int twoOrder=0;
        int twoClientNum =0;
        for (UmUserinfoReDomainBean umUserinfoReDomainBean1 : umUserinfoReDomainBeans1) {
            setMap.put("memberBcode",umUserinfoReDomainBean1.getUserinfoCode());
            SupQueryResult<ShShsettlListReDomain> shShsettlListReDomainSupQueryResult1= shShsettlOplistService.queryShsettlListPage(setMap);
            twoOrder=twoOrder+shShsettlListReDomainSupQueryResult1.getPageTools().getRecordCount();
            param.put("memberDiscode",umUserinfoReDomainBean1.getUserinfoCode());
            SupQueryResult<ShShsettlUserReDomain> queryResult=shShsettlUserService.queryShsettlUserPage(param);
            twoClientNum = twoClientNum+queryResult.getPageTools().getRecordCount();
        }
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("oneCount",oneCount);
        returnMap.put("oneOrder",oneOrder);
        returnMap.put("oneClientNum",oneClientNum);


        returnMap.put("twoCount",twoCount);
        returnMap.put("twoOrder",twoOrder);
        returnMap.put("twoClientNum",twoClientNum);



        return new HtmlJsonReBean(returnMap);
    }

    @RequestMapping(value = "queryUserinfoapplyCount.json", name = "业务员审核数量")
    @ResponseBody
    public HtmlJsonReBean queryUserinfoapplyCount(HttpServletRequest request) {
        Map<String, Object> returnMap = new HashMap<>();
        getUserSession(request);
        Integer noAudit = getUserinfoapplyCount(request, "0");
        Integer auditSuccess = getUserinfoapplyCount(request, "1");
        Integer auditFailse = getUserinfoapplyCount(request, "2");
        returnMap.put("noAudit",noAudit);
        returnMap.put("auditSuccess",auditSuccess);
        returnMap.put("auditFailse",auditFailse);
        returnMap.put("allCount",noAudit+auditSuccess+auditFailse);
        return new HtmlJsonReBean(returnMap);
    }

    public Integer getUserinfoapplyCount(HttpServletRequest request,String dataState){
        UserSession userSession = getUserSession(request);
        Map<String, Object> map=new HashMap<>();
        map.put("userinfoParentCode",userSession.getUserPcode());
        map.put("dataState",dataState);
        map.put("order",true);
        map.put("fuzzy",true);
        SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyReDomainSupQueryResult= userService.queryUserinfoapplyPage(map);
        return  umUserinfoapplyReDomainSupQueryResult.getPageTools().getRecordCount();
    }

    @RequestMapping(value = "queryUserinfoapplyCountByCode.json", name = "查询分销商下面的牙医列表")
    @ResponseBody
    public  String queryUserinfoapplyCountByCode(HttpServletRequest request) {
        Map<String, Object> uMap=new HashMap<>();
        UserSession userSession = getUserSession(request);
        String reStr="";
        uMap.put("userinfoParentCode",userSession.getUserPcode());
        uMap.put("tenantCode",getTenantCode(request));
        uMap.put("fuzzy",true);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(uMap);
        if(ListUtil.isEmpty(umUserinfoReDomainBeans)){
            return  reStr;
        }
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans) {
            reStr=reStr+umUserinfoReDomainBean.getUserinfoCode()+",";
        }
        reStr=reStr.substring(0,reStr.length()-1);
        return  reStr;
    }


    @RequestMapping(value = "updateUserinfoapplyStateClose.json", name = "闭店申请审核状态修改")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoapplyStateClose(HttpServletRequest request, String paramStr, Integer dataState, Integer oldDataState) {
        if (null == paramStr) {
            logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,  "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = (UmUserinfoapplyDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        logger.error(CODE + "====umUserinfoapplyDomain======", JsonUtil.buildNonDefaultBinder().toJson( umUserinfoapplyDomain));
        if (null == umUserinfoapplyDomain) {
            logger.error(CODE + ".saveUserinfoapplyBySupplier", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoapplyDomain is null");
        }
        umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
        return updateUserinfoapplyState(request,umUserinfoapplyDomain,dataState,oldDataState);
    }

    @RequestMapping(value = "updateUserPaywdByStore.json", name = "修改门店支付密码")
    @ResponseBody
    public HtmlJsonReBean updateUserPaywdByStore(HttpServletRequest request, String userCode, String userPaywd,String oldUserPaywd) {
        if (StringUtils.isBlank(userPaywd)) {
            logger.error(CODE + ".updateUserPaywd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".updateUserPaywd", "userCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> parammap = new HashMap<>();
        String tenantCode = getTenantCode(request);
        parammap.put("tenantCode", tenantCode);
        parammap.put("userPcode", userCode);
        SupQueryResult<UmUserReDomainBean>umUserReDomainBeanSupQueryResult=userService.queryUserPage(parammap);
        if (ListUtil.isEmpty(umUserReDomainBeanSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
        }
        UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);
        return userService.updateUserPaywd(umUserReDomainBean.getUserCode(),tenantCode,userPaywd,oldUserPaywd);
    }

    @RequestMapping(value = "updateUmuserPwByShop.json", name = "修改密码")
    @ResponseBody
    public HtmlJsonReBean updateUmuserPwByShop(HttpServletRequest request, String userinfoCode, String userPaywd) {
        if (StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(userPaywd)) {
            logger.error(CODE + ".updateUmuserPwByShop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> parammap = new HashMap<>();
        String tenantCode = getTenantCode(request);
        parammap.put("tenantCode", tenantCode);
        parammap.put("userPcode", userinfoCode);
        SupQueryResult<UmUserReDomainBean>umUserReDomainBeanSupQueryResult=userService.queryUserPage(parammap);
        if (ListUtil.isEmpty(umUserReDomainBeanSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
        }
        UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);

        return userService.updateUserPwsswd(umUserReDomainBean.getUserId(), userPaywd);
    }

    @RequestMapping(value = "updateUmuserLoginByUserinCode.json", name = "修改密码")
    @ResponseBody
    public HtmlJsonReBean updateUmuserPwByShop(HttpServletRequest request, String userinfoCode, String userPaywd,String userName) {
        if (StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(userPaywd)) {
            logger.error(CODE + ".updateUmuserPwByShop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = assemMapParam(request);
        if(MapUtil.isNotEmpty(map)&&null != map.get("companyCode")){
            String companyCode = map.get("companyCode").toString();
            OrgCompanyReDomain companyByCode = orgCompanyService.getCompanyByCode(getTenantCode(request), companyCode);
            if(null != companyByCode){
                companyByCode.setCompanyContacts(userName);
                orgCompanyService.updateCompany(companyByCode);
            }
        }

        UmUserReDomainBean userByUserCode = userService.getUserByUserCode(userinfoCode, getTenantCode(request));
        if(null == userByUserCode){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
        }
        userByUserCode.setUserPwsswd(getMd5(userPaywd));
        userByUserCode.setUserName(userName);
        return userService.updateUser(userByUserCode);
    }
    public static void main(String[] args) {
        String m="123456";
        String md5 = getMd5(m);
        System.out.println(md5);
    }

    private static String getMd5(String password) {
        if(StringUtils.isNotBlank(password)){
            return MD5Util.saltMD5(password);
        }
        return null;
    }


    @RequestMapping(value = "updateUserinfoPaybalance.json", name = "更新账户二八分账状态")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoPaybalance(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".updateUserinfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> jsonToMap = (Map<String,Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfojson,String.class,Object.class);
        jsonToMap.put("tenantCode", getTenantCode(request));
        return userService.updateUserinfoPaybalance(jsonToMap);
    }

    @RequestMapping(value = "updateUserStateByUserId.json", name = "更新用户状态信息")
    @ResponseBody
    public HtmlJsonReBean updateUserStateByUserId(String userId) {
        return enableUserState(userId);
    }


    private HtmlJsonReBean enableUserState(String userId) {
        if (StringUtils.isBlank(userId)) {
            logger.error(CODE + ".enableUserCommon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserReDomainBean user = userService.getUser(Integer.valueOf(userId));
        if (null == user) {
            logger.error(CODE + ".enableUserCommon", "user is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作员不存在");
        }
        String userCode = user.getUserCode();
        String userPcode = user.getUserPcode();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userCode",userCode);
        map.put("userinfoCode",userPcode);
        String employeeId = (String)internalRouter.inInvoke("org.employee.getEmployeeId", map);
        orgEmployeeService.updateEmployeeState(Integer.valueOf(employeeId), 0, -1);
        return userService.updateUserState(Integer.valueOf(userId), 0, -1);
    }

    @RequestMapping(value = "stopUserStateByUserId.json", name = "停用操作员")
    @ResponseBody
    public HtmlJsonReBean stopUserStateByUserId(String userId) {
        return stopUserState(userId);
    }

    private HtmlJsonReBean stopUserState(String userId) {
        if (StringUtils.isBlank(userId)) {
            logger.error(CODE + ".updateUserserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserReDomainBean umUserReDomainBean = userService.getUser(Integer.valueOf(userId));
        if (null == umUserReDomainBean) {
            logger.error(CODE + ".enableUserCommon", "umUserReDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作员不存在");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userCode",umUserReDomainBean.getUserCode());
        map.put("userinfoCode",umUserReDomainBean.getUserPcode());
        String employeeId = (String)internalRouter.inInvoke("org.employee.getEmployeeId", map);
        orgEmployeeService.updateEmployeeState(Integer.valueOf(employeeId), -1, 0);
        return userService.updateUserState(Integer.valueOf(userId), -1, 0);
    }

}
