/*
 * Exposes JSON endpoints over credit-limit application records (save, batch save, import, get,
 * update, delete, paged query, state change, audit, reply), and every endpoint forwards to
 * CrpRechargeService after stamping the tenant code or session user data onto the incoming data.
 * The import path also looks up each user through UserService and copies channel and parent fields
 * before saving, collecting the records whose save did not report success. Both paged queries
 * either return a page or, when exportFlag is "true", start an Excel export through the inherited
 * exportComExcel, with makeExcelData and coverStr turning each record into a row map with readable
 * state and type labels.
 */
package cn.com.qj.bff.controller.crp;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeDomain;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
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
@RequestMapping(value = "/web/crp/crpRecharge", name = "用户信用额度申请")
public class CrpRechargeCon extends SpringmvnNewController {
    /**
     * Prefix for the log tags written by every endpoint, so errors read as
     * "crp.crpRecharge.con.<method>".
     */
    private static String CODE = "crp.crpRecharge.con";

    @Autowired
    private CrpRechargeService crpRechargeService;
    @Autowired
    private UserService userService;

    @Override
    protected String getContext() {
        return "crpRecharge";
    }

    /**
     * The tenant code is always taken from the request, overwriting any value the client sent. For
     * every tenant except one fixed code, the user code and name are also replaced with the
     * session user's. For that one tenant, the client-supplied userinfoCode is kept and must be
     * present. In all cases rechargeUrl2 receives the session user's name.
     */
    @RequestMapping(value = "saveCrpRecharge.json", name = "增加用户信用额度申请")
    @ResponseBody

    public HtmlJsonReBean saveCrpRecharge(HttpServletRequest request, CrpRechargeDomain crpRechargeDomain) {
        if (null == crpRechargeDomain) {
            logger.error(CODE + ".saveCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        crpRechargeDomain.setTenantCode(getTenantCode(request));
        // Compares against the request tenant code. A request from the fixed tenant skips the
        // session copy, so its userinfoCode and userinfoName stay as submitted.
        if (!(getTenantCode(request)).equals("568457092274532359")){
            UserSession userSession = getUserSession(request);
            crpRechargeDomain.setUserinfoCode(userSession.getUserPcode());
            crpRechargeDomain.setUserinfoName(userSession.getUserName());
        }
        // For other tenants this fails only when the session user has no pcode. For the fixed
        // tenant it fails when the client sent no userinfoCode.
        if (crpRechargeDomain.getUserinfoCode() == null) {
            logger.error(CODE + ".saveCrpRecharge", "userinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
        }
        // The session is read again outside the branch, so rechargeUrl2 records the submitting
        // user even for the fixed tenant.
        UserSession userSession = getUserSession(request);
        crpRechargeDomain.setRechargeUrl2(userSession.getUserName());
        return crpRechargeService.saveCrpRecharge(crpRechargeDomain);
    }

    /**
     * The body is a JSON array parsed into domains. Each one gets the request tenant code, but
     * unlike the single save no user data is taken from the session. The loop checks every record
     * before anything is saved. For example, with three records where the second lacks
     * userinfoCode, none of them reach the service.
     */
    @RequestMapping(value = "saveCrpRechargeBatch.json", name = "批量增加用户信用额度申请")
    @ResponseBody

    public HtmlJsonReBean saveCrpRechargeBatch(HttpServletRequest request, String CrpRechargeDomainStr) {
        if (StringUtils.isBlank(CrpRechargeDomainStr)) {
            logger.error(CODE + ".saveCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<CrpRechargeDomain> crpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(CrpRechargeDomainStr, CrpRechargeDomain.class);
        for(CrpRechargeDomain crpRechargeDomain : crpRechargeDomainList){
            crpRechargeDomain.setTenantCode(getTenantCode(request));
            if (crpRechargeDomain.getUserinfoCode() == null) {
                logger.error(CODE + ".saveCrpRechargeBatch", "userinfoCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
            }
        }
        return crpRechargeService.saveCrpRechargeBatch(crpRechargeDomainList);
    }

    /**
     * A missing id returns null rather than an error bean. Otherwise the record comes straight
     * from the service.
     */
    @RequestMapping(value = "getCrpRecharge.json", name = "获取用户信用额度申请")
    @ResponseBody

    public CrpRechargeReDomain getCrpRecharge(Integer rechargeId) {
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".getCrpRecharge", "param is null");
            return null;
        }
        return crpRechargeService.getCrpRecharge(rechargeId);
    }

    /**
     * Only the tenant code is overwritten here. All other fields are forwarded exactly as bound
     * from the request.
     */
    @RequestMapping(value = "updateCrpRecharge.json", name = "更新用户信用额度申请")
    @ResponseBody

    public HtmlJsonReBean updateCrpRecharge(HttpServletRequest request, CrpRechargeDomain crpRechargeDomain) {
        if (null == crpRechargeDomain) {
            logger.error(CODE + ".updateCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        crpRechargeDomain.setTenantCode(getTenantCode(request));
        return crpRechargeService.updateCrpRecharge(crpRechargeDomain);
    }

    /**
     * Rejects a missing id with an error bean, and otherwise leaves the deletion entirely to the
     * service.
     */
    @RequestMapping(value = "deleteCrpRecharge.json", name = "删除用户信用额度申请")
    @ResponseBody

    public HtmlJsonReBean deleteCrpRecharge(Integer rechargeId) {
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".deleteCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return crpRechargeService.deleteCrpRecharge(rechargeId);
    }


    /**
     * The request parameters become a map with "order" and "fuzzy" forced to true. Boolean.valueOf
     * treats only "true" (any letter case) as an export request, so "TRUE" exports while "yes" or
     * a missing flag runs the normal paged query.
     */
    @RequestMapping(value = "queryCrpRechargePage.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody

    public SupQueryResult<CrpRechargeReDomain> queryCrpRechargePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        // In export mode, the header map, user code and file name travel with the query to
        // exportComExcel under route "crp.send.queryCrpRechargePageList". Export exceptions are
        // only logged, and the endpoint returns null whether or not the export succeeded.
        if (flag) {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode", getUserSession(request).getUserCode());
            infoMap.put("fileName", "用户信用额度信息");
            try {
                exportComExcel(request, param, infoMap, "crp.send.queryCrpRechargePageList", null);
            } catch (Exception e) {
                logger.error(CODE + ".queryCrpRechargePage.json", "导出异常！", e);
            }
            return null;
        } else {
            return crpRechargeService.queryCrpRechargePage(param);
        }
    }
    
    /**
     * Same flow as queryCrpRechargePage. It differs only in the export route
     * "crp.send.queryCrpRechargePage" and in calling queryPcCrpRechargePage for the normal page.
     */
    @RequestMapping(value = "queryPcCrpRechargePage.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody

    public SupQueryResult<CrpRechargeReDomain> queryPcCrpRechargePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode", getUserSession(request).getUserCode());
            infoMap.put("fileName", "用户信用额度信息");
            try {
                exportComExcel(request, param, infoMap, "crp.send.queryCrpRechargePage", null);
            } catch (Exception e) {
                logger.error(CODE + ".queryCrpRechargePage.json", "导出异常！", e);
            }
            return null;
        } else {
            return crpRechargeService.queryPcCrpRechargePage(param);
        }
    }



    /**
     * rechargeId arrives as text and is parsed with Integer.parseInt, so a non-numeric value
     * throws NumberFormatException. The record is loaded first, both to reject unknown ids and to
     * read its rechargeCode.
     */
    @RequestMapping(value = "updateCrpRechargeState.json", name = "更新用户信用额度申请状态")
    @ResponseBody

    public HtmlJsonReBean updateCrpRechargeState(HttpServletRequest request, String rechargeId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".updateCrpRechargeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CrpRechargeReDomain crpRecharge = crpRechargeService.getCrpRecharge(Integer.parseInt(rechargeId));
        if (null == crpRecharge) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        // The remaining request parameters travel with the update. They carry the session user
        // name when a session exists, plus the record's code as "rechargeOpcode". dataState and
        // oldDataState are passed through unchanged.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            param.put("userName", userSession.getUserName());
        }
        param.put("rechargeOpcode", crpRecharge.getRechargeCode());
        return crpRechargeService.updateCrpRechargeState(Integer.valueOf(rechargeId), dataState, oldDataState, param);
    }

    /**
     * Both rechargeId and dataState must appear among the request parameters. The auditor's pcode
     * and name are then added as rechargeUcode and rechargeUname, and the name is repeated as
     * rechargeUrl1. The whole map goes to the service.
     */
    @RequestMapping(value = "auditCrpRecharge.json", name = "用户信用额度审核")
    @ResponseBody
    public HtmlJsonReBean auditCrpRecharge(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        Object rechargeId = param.get("rechargeId");
        Object dataState = param.get("dataState");
        if (param == null || rechargeId == null || dataState == null) {
            logger.error(CODE + ".auditCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        param.put("rechargeUcode", userSession.getUserPcode());
        param.put("rechargeUname", userSession.getUserName());
        param.put("rechargeUrl1", userSession.getUserName());
        return crpRechargeService.auditCrpRecharge(param);
    }


    /**
     * Stamps the replying session user's pcode and name onto the domain. Unlike save and update,
     * the tenant code is not set here.
     */
    @RequestMapping(value = "replyCrpRecharge.json", name = "用户信用额度审核批复")
    @ResponseBody

    public HtmlJsonReBean replyCrpRecharge(HttpServletRequest request, CrpRechargeDomain crpRechargeDomain) {
        if (crpRechargeDomain == null) {
            logger.error(CODE + ".replyCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        crpRechargeDomain.setRechargeUcode(userSession.getUserPcode());
        crpRechargeDomain.setRechargeUname(userSession.getUserName());
        return crpRechargeService.replyCrpRecharge(crpRechargeDomain);
    }

    /**
     * The export JSON is parsed as a SupQueryResult, and its list is re-serialized and parsed
     * again as CrpRechargeReDomain. An empty list yields null. Each record is then serialized to a
     * map with the non-default binder and relabelled by coverStr.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<CrpRechargeReDomain> crpRechargeReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CrpRechargeReDomain.class);
        if (ListUtil.isEmpty(crpRechargeReDomainList)) {
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (CrpRechargeReDomain crpRechargeReDomain : crpRechargeReDomainList) {
            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(crpRechargeReDomain), String.class, Object.class);
            Map<String, Object> stringObjectMap = coverStr(objectToMap);
            // coverStr edits and returns the same map instance, so the row already holds the
            // labels when it is added.
            objectToMap.putAll(stringObjectMap);
            mapList.add(objectToMap);
        }
        return mapList;
    }

    /**
     * Replaces the numeric dataState and rechargeType in the row with Chinese labels, editing the
     * given map in place. Values are read through toString and Integer.valueOf, so a non-numeric
     * value throws NumberFormatException.
     */
    protected Map<String, Object> coverStr(Map<String, Object> map) {

        // A missing state becomes the sentinel 8888, which no case matches. The default branch
        // then writes "未知状态:null" because it reads the original map entry. A state of "3" becomes
        // "执行", and 9 becomes "未知状态:9".
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case 0:
                map.put("dataState", "新增");
                break;
            case 1:
                map.put("dataState", "待审核");
                break;
            case 2:
                map.put("dataState", "待批复");
                break;
            case 3:
                map.put("dataState", "执行");
                break;
            case 4:
                map.put("dataState", "执行中");
                break;
            case 5:
                map.put("dataState", "成功");
                break;
            case 6:
                map.put("dataState", "审核失败");
                break;
            case 7:
                map.put("dataState", "批复完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        // Only types 1 and 2 have labels. A missing type also goes through the 8888 sentinel and
        // ends as "未知类型:null".
        Integer rechargeType = null == map.get("rechargeType") ? 8888 : Integer.valueOf(map.get("rechargeType").toString());
        switch (rechargeType) {
            case 1:
                map.put("rechargeType", "信保申请");
                break;
            case 2:
                map.put("rechargeType", "额度变更");
                break;
            default:
                map.put("rechargeType", "未知类型:" + map.get("rechargeType"));
                break;
        }
        return map;
    }

    /**
     * Each record is saved individually as the loop runs. A record missing userinfoCode, or naming
     * a user that UserService cannot find for the tenant, aborts the import with an error, yet the
     * records before it stay saved. For example, if the third of five records fails the user
     * lookup, the first two are already stored.
     */
    @RequestMapping(value = "importCrpRechargeBatch.json", name = "批量导入用户信用额度申请")
    @ResponseBody

    public HtmlJsonReBean importCrpRechargeBatch(HttpServletRequest request, String CrpRechargeDomainStr) {
        if (StringUtils.isBlank(CrpRechargeDomainStr)) {
            logger.error(CODE + ".importCrpRechargeBatch", "CrpRechargeDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<CrpRechargeDomain> crpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(CrpRechargeDomainStr, CrpRechargeDomain.class);
        List<CrpRechargeDomain> crpRechargeList = new ArrayList<>();
        for (CrpRechargeDomain crpRechargeDomain : crpRechargeDomainList) {
            crpRechargeDomain.setTenantCode(getTenantCode(request));
            if (crpRechargeDomain.getUserinfoCode() == null) {
                logger.error(CODE + ".importCrpRechargeBatch", "userinfoCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
            }
            UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(crpRechargeDomain.getUserinfoCode(), getTenantCode(request));
            if (umUserinfo == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfo is not exist");
            }
            // Copies the user's channel code, channel name and parent name onto the application
            // before saving.
            crpRechargeDomain.setFchannelPmodeCode(umUserinfo.getUserinfoChannelcode());
            crpRechargeDomain.setFchannelClassifyCode(umUserinfo.getUserinfoChannelname());
            crpRechargeDomain.setRechargeName6(umUserinfo.getUserinfoParentName());
            crpRechargeDomain.setBankcardCode("pay");//导入数据pay标识
            // The save result is serialized and read back as a map to inspect its "success" entry.
            // A record counts as saved only when that entry's text is exactly "true".
            HtmlJsonReBean htmlJsonReBean=crpRechargeService.saveCrpRecharge(crpRechargeDomain);
            String result = JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean);
            // When the serialized result is blank, the event is only logged and the record is
            // neither counted as saved nor reported back.
            if(StringUtils.isBlank(result)){
                logger.error(CODE + ".importCrpRechargeBatch.saveCrpRecharge.htmlJsonReBean", "result is null");
            }else {
                Map<String, Object> jsonResult1 = JsonUtil.buildNonEmptyBinder().getJsonToMap(result, String.class, Object.class);
                if ("true".equals(String.valueOf(jsonResult1.get("success")))) {
                    continue;
                } else {
                    crpRechargeList.add(crpRechargeDomain);
                }
            }
        }
        // The response carries only the records whose save did not report success. It is an empty
        // list when every record was saved.
        return new HtmlJsonReBean(crpRechargeList);
    }


    /**
     * Sets the request tenant code and forwards the domain to the service's combined update.
     */
    @RequestMapping(value = "updateCrpRechargeAndList.json", name = "用户信用申请额度流水修改")
    @ResponseBody

    public HtmlJsonReBean updateCrpRechargeAndList(HttpServletRequest request, CrpRechargeDomain crpRechargeDomain) {
        if (null == crpRechargeDomain) {
            logger.error(CODE + ".updateCrpRechargeAndList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        crpRechargeDomain.setTenantCode(getTenantCode(request));
        return crpRechargeService.updateCrpRechargeAndList(crpRechargeDomain);
    }   
    
}
