package cn.com.qj.bff.controller.um;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmGroupDomain;
import cn.com.qj.bff.domain.um.UmGroupListDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmGroupReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoblakReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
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
    private UmGroupService umGroupService;

    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;


    @RequestMapping(value = "saveGroupByAG.json", name = "群组新增(竞价)")
    @ResponseBody
    public HtmlJsonReBean saveGroupByAG(HttpServletRequest request, UmGroupDomain umGroupDomain) {
        if (null == umGroupDomain) {
            logger.error(CODE + ".saveGroupByAG", "umGroupReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umGroupReDomain is null");
        }
        if (StringUtils.isBlank(umGroupDomain.getGroupType())) {
            umGroupDomain.setGroupType("1");
        }
        return saveGroup(request, umGroupDomain);
    }

    @RequestMapping(value = "saveGroupByDis.json", name = "群组新增(分销商)")
    @ResponseBody
    public HtmlJsonReBean saveGroupByDis(HttpServletRequest request, UmGroupDomain umGroupDomain) {
        if (null == umGroupDomain) {
            logger.error(CODE + ".saveGroupByAG", "umGroupReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umGroupReDomain is null");
        }
        umGroupDomain.setGroupType("2");
        return saveGroup(request, umGroupDomain);
    }


    @RequestMapping(value = "deleteGroupUserByGroupCode.json", name = "群组用户删除(竞价)")
    @ResponseBody
    public HtmlJsonReBean saveGroupByAG(HttpServletRequest request, String groupCode) {
        if (StringUtils.isBlank(groupCode)) {
            logger.error(CODE + ".deleteGroupUserByGroupCode", "groupCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "groupCode is null");
        }
        String tenantCode = getTenantCode(request);
        UmGroupReDomain umGroupReDomain = umGroupService.getGroupByCode(tenantCode, groupCode);
        return umGroupService.deleteGroup(umGroupReDomain.getGroupId());
    }

    @RequestMapping(value = "updateGroupByAG.json", name = "修改群组(竞价)")
    @ResponseBody
    public HtmlJsonReBean updateGroupByAG(HttpServletRequest request, UmGroupDomain umGroupDomain) {
        return updateGroup(request, umGroupDomain);
    }

    @RequestMapping(value = "updateGroupByDis.json", name = "修改群组(经销商)")
    @ResponseBody
    public HtmlJsonReBean updateGroupByDis(HttpServletRequest request, UmGroupDomain umGroupDomain) {
        return updateGroup(request, umGroupDomain);
    }

    @RequestMapping(value = "removeGroupUserByAG.json", name = "群组用户移除(竞价)")
    @ResponseBody
    public HtmlJsonReBean removeGroupUserByAG(HttpServletRequest request, String userinfoCode, String groupCode) {
        if (StringUtils.isBlank(groupCode) || StringUtils.isBlank(userinfoCode)) {
            logger.error(CODE + ".removeGroupUserByAG", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        String tenantCode = getTenantCode(request);
        return umGroupService.removeGroupUserByAG(userinfoCode, groupCode, tenantCode);
    }

    @RequestMapping(value = "removeBatchGroupUserByAG.json", name = "群组用户批量移除")
    @ResponseBody
    public HtmlJsonReBean removeBatchGroupUserByAG(HttpServletRequest request, String userinfoCodes, String groupCode) {
        if (StringUtils.isBlank(groupCode) || StringUtils.isBlank(userinfoCodes)) {
            logger.error(CODE + ".removeGroupUserByAG", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        String tenantCode = getTenantCode(request);
        String[] s = userinfoCodes.split(",");
        if (null != s && s.length > 0) {
            for (String userinfoCode : s) {
                umGroupService.removeGroupUserByAG(userinfoCode, groupCode, tenantCode);
            }
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "queryUserinfoPageByGroup.json", name = "查询分组会员列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByGroup(HttpServletRequest request, String groupCode) {
        return queryUserinfoPageByGroupCode(request, groupCode);
    }

    @RequestMapping(value = "queryUserinfoPageByDisGroup.json", name = "查询分组会员列表（分销商）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByDisGroup(HttpServletRequest request, String groupCode) {
        return queryUserinfoPageByGroupCode(request, groupCode);
    }

    @RequestMapping(value = "queryGroupPageByAG.json", name = "查询买家群组列表(竞价)")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryGroupPageByAG(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", false);
        paramMap.put("groupType", "0");
        return umGroupService.queryGroupPage(paramMap);
    }

    @RequestMapping(value = "queryGroupPageByDis.json", name = "查询群组列表（分销商）")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryGroupPageByDis(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        paramMap.put("groupType", "2");
        return umGroupService.queryGroupPage(paramMap);
    }

    @RequestMapping(value = "queryMerchantGroupPageByAG.json", name = "查询卖家群组列表(竞价)")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryMerchantGroupPageByAG(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", false);
        paramMap.put("groupType", "1");
        return umGroupService.queryGroupPage(paramMap);
    }

    @RequestMapping(value = "queryGroupPageBySCodeForAt.json", name = "查询群组列表--竞价查询")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryGroupPageBySCodeForAt(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        if (StringUtils.isNotBlank((String)paramMap.get("memberCode"))) {
            paramMap.put("memberScode", paramMap.get("memberCode"));
        } else {
            paramMap.put("memberScode", userSession.getUserPcode());
        }
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        return umGroupService.queryGroupPage(paramMap);
    }

    @RequestMapping(value = "queryGroupPageBySCodeForPaasAt.json", name = "查询群组列表--平台竞价查询")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryGroupPageBySCodeForPaasAt(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        return umGroupService.queryGroupPage(paramMap);
    }

    @RequestMapping(value = "queryGroupPageBySCodeForUm.json", name = "查询群组列表--免审核查询")
    @ResponseBody
    public SupQueryResult<UmGroupListReDomain> queryGroupPageBySCodeForUm(HttpServletRequest request, String userinfoCodeStr) {
        List<String> userinfoCodes = new ArrayList<>();
        if (StringUtils.isNotBlank(userinfoCodeStr)) {
            userinfoCodes = JsonUtil.buildNormalBinder().getJsonToList(userinfoCodeStr, String.class);
        }
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        if (ListUtil.isNotEmpty(userinfoCodes)) {
            paramMap.put("userinfoCodeStr", userinfoCodes);
        }
        return umGroupService.queryGroupListPage(paramMap);
    }

    @RequestMapping(value = "queryUserinfoblakPage.json", name = "查询黑名单列表(竞价)")
    @ResponseBody
    public SupQueryResult<UmUserinfoblakReDomain> queryUserinfoblakPage(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", false);
        paramMap.put("dataState", "0");
        return userService.queryUserinfoblakPage(paramMap);
    }

    @RequestMapping(value = "queryUserinfoblakPageByMem.json", name = "查询当前用户黑名单记录列表(竞价)")
    @ResponseBody
    public SupQueryResult<UmUserinfoblakReDomain> queryUserinfoblakPageByMem(HttpServletRequest request, String userinfoCode) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("dataState", "-1");
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("order", true);
        paramMap.put("fuzzy", false);
        return userService.queryUserinfoblakPage(paramMap);
    }

    @RequestMapping(value = "saveBatchUserListGroupByAG.json", name = "批量新增群成员(竞价)")
    @ResponseBody
    public HtmlJsonReBean saveBatchUserListGroupByAG(HttpServletRequest request, String paramStr) {
        return saveBatchUserListGroup(request, paramStr);
    }

    @RequestMapping(value = "saveBatchUserListGroupByDis.json", name = "批量新增群成员(分销商)")
    @ResponseBody
    public HtmlJsonReBean saveBatchUserListGroupByDis(HttpServletRequest request, String paramStr) {
        return saveBatchUserListGroup(request, paramStr);
    }

    private HtmlJsonReBean saveBatchUserListGroup(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        List<UmUserinfoReDomain> umUserinfoDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, UmUserinfoReDomain.class);
        if (ListUtil.isEmpty(umUserinfoDomainList)) {
            logger.error(CODE + ".saveBatchUserGroupByAG", "umUserinfoDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoDomainList is null");
        }
        UserSession session = getUserSession(request);
        Map<String, Object> paramMap = new HashMap<>();
        for (UmUserinfoDomain umUserinfoDomain : umUserinfoDomainList) {
            if (StringUtils.isBlank(umUserinfoDomain.getGroupId())) { break;}
            UmGroupReDomain umGroupReDomain = umGroupService.getGroup(Integer.valueOf(umUserinfoDomain.getGroupId()));
            if (null == umGroupReDomain) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "所属分组 is null");
            }
            paramMap.put("groupCode", umGroupReDomain.getGroupCode());
            paramMap.put("userinfoCode", umUserinfoDomain.getUserinfoCode());
            SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult = umGroupService.queryGroupListPage(paramMap);
            if (ListUtil.isNotEmpty(umGroupListReDomainSupQueryResult.getList())) { continue;}
            UmGroupListDomain umGroupListDomain = new UmGroupListDomain();
            umGroupListDomain.setUserCode(session.getUserCode());
            umGroupListDomain.setUserName(session.getUserName());
            umGroupListDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
            umGroupListDomain.setUserinfoCompname(umUserinfoDomain.getUserinfoCompname());
            umGroupListDomain.setUserinfoPhone(umUserinfoDomain.getUserinfoPhone());
            umGroupListDomain.setUserinfoType(umUserinfoDomain.getUserinfoType());
            umGroupListDomain.setTenantCode(umUserinfoDomain.getTenantCode());
            umGroupListDomain.setGroupCode(umGroupReDomain.getGroupCode());
            umGroupListDomain.setGroupName(umGroupReDomain.getGroupName());
            umGroupListDomain.setGroupType(umGroupReDomain.getGroupType());
            umGroupListDomain.setGroupSort(umGroupReDomain.getGroupSort());
            try {
                umGroupService.saveGroupList(umGroupListDomain);
            } catch (Exception e) {
                logger.error(CODE + ".saveBatchUserGroupByAG" + e);
            }
        }
        return new HtmlJsonReBean("操作成功");
    }

    @RequestMapping(value = "getQualityByMemberCode.json", name = "根据当前登录者查询资质信息")
    @ResponseBody
    public HtmlJsonReBean getQualityByMemberCode(HttpServletRequest request){
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        String menberCode = userSession.getUserPcode();
        String tenantCode = getTenantCode(request);
        UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserinfoByCode(menberCode, tenantCode);
        if  ("merchant".equals(userinfoReDomainBean.getUserinfoQuality())){
            return new HtmlJsonReBean(0);
        } else if ("plat".equals(userinfoReDomainBean.getUserinfoQuality())){
            return new HtmlJsonReBean(1);
        } else if ("busB2B".equals(userinfoReDomainBean.getUserinfoQuality())){
            return new HtmlJsonReBean(1);
        } else if ("busB2C".equals(userinfoReDomainBean.getUserinfoQuality())){
            return new HtmlJsonReBean(1);
        } else if ("busBBC".equals(userinfoReDomainBean.getUserinfoQuality())){
            return new HtmlJsonReBean(1);
        }
        return new HtmlJsonReBean(0);
    }

    @RequestMapping(value = "queryUserinfoForAt.json", name = "查询所有卖家信息")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoForAt(HttpServletRequest request, String userinfoCodeStr) {
        List<String> userinfoCodes = new ArrayList<>();
        if (StringUtils.isNotBlank(userinfoCodeStr)) {
            userinfoCodes = JsonUtil.buildNormalBinder().getJsonToList(userinfoCodeStr, String.class);
        }
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.remove("userinfoCodeStr");
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        paramMap.put("userinfoQuality", "merchant");
        if (ListUtil.isNotEmpty(userinfoCodes)) {
            paramMap.put("userinfoCodes", userinfoCodes);
        }
        return userService.queryUserinfoPage(paramMap);
    }


    @RequestMapping(value = "queryUserinfoAndVd.json", name = "查询所有用户账户信息展示")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoAndVd(HttpServletRequest request) {
            return queryUserinfoVdCom(request, null);
    }

    @RequestMapping(value = "queryUserinfoJifenVd.json", name = "查询所有用户积分账户信息展示")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoJifenVd(HttpServletRequest request) {
        return queryUserinfoVdCom(request, "03");
    }

    private SupQueryResult<UmUserinfoReDomainBean> queryUserinfoVdCom(HttpServletRequest request, String ftype) {
        //查询参数组装
        Map<String, Object> paramMap = assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = null;
        String tenantCode = getTenantCode(request);
        boolean queryByVd = true;// 用来判断是否走vd查询
        if (null == paramMap.get("startSumVd") && null == paramMap.get("endSumVd")
                && null == paramMap.get("startFaccountAmount") && null == paramMap.get("endFaccountAmount")) {
            queryByVd = false;
        }
        BigDecimal startSumVd = null;
        BigDecimal endSumVd = null;
        Map<String, Object> mapstr = new HashMap<>();
        mapstr.put("tenantCode", tenantCode);
        VdFaccountInfo faccountOuter = null;
        if (null != paramMap.get("startSumVd")) {
            startSumVd = new BigDecimal(paramMap.get("startSumVd").toString());
        }
        if (null != paramMap.get("endSumVd")) {
            endSumVd = new BigDecimal(paramMap.get("endSumVd").toString());
        }
        if (null != paramMap.get("fundType") && queryByVd) {
            if (null == startSumVd && null == endSumVd) {//资金范围
                mapstr.put("fundType", paramMap.get("fundType").toString());
                if (null != paramMap.get("startFaccountAmount")) {
                    mapstr.put("startFaccountAmount", paramMap.get("startFaccountAmount").toString());
                }
                if (null != paramMap.get("endFaccountAmount")) {
                    mapstr.put("endFaccountAmount", paramMap.get("endFaccountAmount").toString());
                }
                SupQueryResult<VdFaccountOuterSubsetReDomain> vdFaccountOuterSubsetResult = vdFaccountOuterService
                        .queryFaccountOuterSubsetPage(mapstr);
                if (ListUtil.isEmpty(vdFaccountOuterSubsetResult.getList())) {
                    return null;
                }
                String memberCodeStr = "";
                for (VdFaccountOuterSubsetReDomain vdFaccountOuterSubset : vdFaccountOuterSubsetResult.getList()) {
                    mapstr.put("faccountOuterNo", vdFaccountOuterSubset.getFaccountOuterNo());
                    mapstr.put("tenantCode", tenantCode);
                    mapstr.remove("fundType");
                    SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult1 = vdFaccountOuterService
                            .queryFaccountOuterPage(mapstr);
                     faccountOuter = vdFaccountInfoSupQueryResult1.getList().get(0);
                     if (null == faccountOuter) {
                         continue;
                     }
                     if (StringUtils.isNotBlank(memberCodeStr)) {
                         memberCodeStr = memberCodeStr + ",";
                     }
                     memberCodeStr = memberCodeStr + faccountOuter.getMerchantCode();
                }
                paramMap.put("userinfoCodeStr", memberCodeStr);
                umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(paramMap);
            }
        } else {
            umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(paramMap);
            if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                return null;
            }
        }
        return changeUserInfoBasicResultCom(umUserinfoReDomainBeanSupQueryResult, ftype);
    }

}
