/*
 * Spring MVC controller that exposes JSON endpoints for user rebate point records and passes each
 * call to RebUpointsService. The save and update endpoints parse a JSON string into a
 * RebUpointsDomain and stamp it with the request's tenant code. The get, delete and state
 * endpoints take a record id. The query endpoints build a parameter map, either from the request
 * or from the session user's code, and call queryUpointsPage for balances or queryUpointsListPage
 * for flow rows. One query variant uses UserService to turn a phone number into member codes and
 * can add phone numbers to the rows it returns.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/reb/upoints", name = "用户返利")
public class RebUpointsCon extends SpringmvcController {
    /**
     * Prefix for log keys: each logger.error call appends the method name, giving for example
     * "reb.upoints.con.saveUpoints".
     */
    private static String CODE = "reb.upoints.con";

    //注入用户接口
    @Autowired
    private UserService userService;

    @Override
    protected String getContext() {
        return "upoints";
    }
    @Autowired
    private RebUpointsService rebUpointsService;

    @RequestMapping(value = "saveUpoints.json", name = "增加用户返利")
    @ResponseBody
    public HtmlJsonReBean saveUpoints(HttpServletRequest request, String rebUpointsDomainStr) {
        // A blank JSON string never reaches the parser or the service; the caller gets an
        // ERRORCODE bean with the message "null".
        if (StringUtils.isBlank(rebUpointsDomainStr)) {
            logger.error(CODE + ".saveUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,  "null");
        }
        RebUpointsDomain rebUpointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsDomainStr, RebUpointsDomain.class);
        // Set after parsing, so any tenantCode sent in the JSON is replaced by the one resolved
        // from the request.
        rebUpointsDomain.setTenantCode(this.getTenantCode(request));
		return rebUpointsService.saveUpoints(rebUpointsDomain);
    }

    @RequestMapping(value = "getUpoints.json", name = "获取用户返利信息")
    @ResponseBody
    public RebUpointsReDomain getUpoints(Integer upointsId) {
        // A missing id returns null to the client rather than an error bean, unlike the write
        // endpoints.
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".getUpoints", "param is null");
            return null;
        }
		return rebUpointsService.getUpoints(upointsId);
    }

    @RequestMapping(value = "updateUpoints.json", name = "更新用户返利")
    @ResponseBody
    public HtmlJsonReBean updateUpoints(HttpServletRequest request, String rebUpointsDomainStr) {
        if (StringUtils.isBlank(rebUpointsDomainStr)) {
            logger.error(CODE + ".updateUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebUpointsDomain rebUpointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsDomainStr, RebUpointsDomain.class);
        // As in save, the tenant code from the request overrides whatever the JSON carried.
        rebUpointsDomain.setTenantCode(this.getTenantCode(request));
        return rebUpointsService.updateUpoints(rebUpointsDomain);
    }

    @RequestMapping(value = "deleteUpoints.json", name = "删除用户返利")
    @ResponseBody
    public HtmlJsonReBean deleteUpoints(Integer upointsId) {
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".deleteUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rebUpointsService.deleteUpoints(upointsId);
    }

    @RequestMapping(value = "queryUpointsPage.json", name = "查询用户返利分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsReDomain> queryUpointsPage(HttpServletRequest request) {
        // The flags are added only when assemMapParam returns a map; a null map is still passed on
        // to the service.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
		return rebUpointsService.queryUpointsPage(param);
    }

    @RequestMapping(value = "updateUpointsState.json", name = "更新用户返利状态")
    @ResponseBody
    public HtmlJsonReBean updateUpointsState(String upointsId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string, and Integer.valueOf below throws NumberFormatException for
        // non-numeric text such as "abc". The last service argument is always passed as null.
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".updateUpointsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		return rebUpointsService.updateUpointsState(Integer.valueOf(upointsId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "queryUpointsPageStr.json", name = "查询用户返利余额分页列表")
    @ResponseBody
    public RebUpointsReDomain queryUpointsPageStr(HttpServletRequest request) {
        // Returns the current user's balance: the session's userPcode becomes memberCode, so
        // clients cannot choose whose balance they see.
        UserSession userSession = getUserSession(request);
        String userPcode = null == userSession ? null : userSession.getUserPcode();
        if (null != userSession && !StringUtils.isBlank(userSession.getUserPcode())) {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("memberCode", userPcode);
            param.put("tenantCode", this.getTenantCode(request));
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            SupQueryResult<RebUpointsReDomain> supQueryResult =  rebUpointsService.queryUpointsPage(param);
            // An empty page or a missing result yields null, not an empty object.
            if (EmptyUtil.isEmpty(supQueryResult) || ListUtil.isEmpty(supQueryResult.getList())) {
                return null;
            }
            // Only the first row of the page is returned as the user's balance record.
            return supQueryResult.getList().get(0);
        }else
        {
            logger.error(CODE + ".queryUpointsPageStr", "userSession is null");
            return null;
        }

    }

    @RequestMapping(value = "queryUpointsListPage.json", name = "查询用户返利流水分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        String userPcode = null == userSession ? null : userSession.getUserPcode();
        // Same session-based filter as queryUpointsPageStr, but the whole page of flow rows is
        // returned.
        if (null != userSession && !StringUtils.isBlank(userSession.getUserPcode())) {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("memberCode", userPcode);
            param.put("tenantCode", this.getTenantCode(request));
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            return rebUpointsService.queryUpointsListPage(param);
        } else {
            logger.error(CODE + ".queryUpointsListPage", "userSession is null");
            return null;
        }
    }


    @RequestMapping(value = "queryUpointsPageToStr.json", name = "查询用户返利分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsReDomain> queryUpointsPageToStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // When userinfoPhone is present, users with that phone in the tenant are looked up and
        // their userinfoCode values are joined with commas into memberCode. For example, codes U1
        // and U2 give "U1,U2". If no user matches, memberCode is left as the request supplied it.
        if (param.containsKey("userinfoPhone")) {
            // 查询会员的信息
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>() {{
                // The outer-instance qualifier is needed because this code runs inside an
                // anonymous HashMap subclass, where plain this would be the map.
                put("tenantCode", RebUpointsCon.this.getTenantCode(request));
                put("userinfoPhone", param.get("userinfoPhone"));
            }});
            if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                // 按手机号查到的会员编码作为查询条件
                param.put("memberCode", org.apache.commons.lang3.StringUtils.join(umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item -> item.getUserinfoCode()).collect(Collectors.toList()), ","));
            }
        }
        SupQueryResult<RebUpointsReDomain>  rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(param);
        // The mere presence of the getUserPhone key, whatever its value, turns on enrichment. This
        // costs one getUserinfoByCode call per row on the page.
        if (!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList()) && param.containsKey("getUserPhone")){
            for (RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomainSupQueryResult.getList()){
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(rebUpointsReDomain.getMemberCode(), this.getTenantCode(request));
                if (null != userinfoByCode) {
                    // Rows whose member code matches no user keep their phone unset.
                    rebUpointsReDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
                }
            }
        }
        return rebUpointsReDomainSupQueryResult ;
    }

    @RequestMapping(value = "queryUpointsListPageToStr.json", name = "查询用户返利流水分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPageToStr(HttpServletRequest request, String memberCode) {
        UserSession userSession = getUserSession(request);
        // A logged-in session is required here, but the session's own code is not used as the
        // filter.
        if (null != userSession && !StringUtils.isBlank(userSession.getUserPcode())) {
            Map<String, Object> param = assemMapParam(request);
            // memberCode comes from the request parameter and overwrites any memberCode in the
            // assembled map; it becomes null when the parameter is absent. Unlike the other
            // queries, only the order flag is set, not fuzzy.
            param.put("memberCode", memberCode);
            if (null != param) {
                param.put("order", true);
            }
            return rebUpointsService.queryUpointsListPage(param);
        } else {
            logger.error(CODE + ".queryUpointsListPageToStr", "userSession is null");
            return null;
        }
    }

}
