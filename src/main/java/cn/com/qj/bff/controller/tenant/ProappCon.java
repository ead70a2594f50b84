/*
 * Spring MVC controller that serves JSON endpoints for tenant products, product environments,
 * product configurations (user agreements, privacy texts, dealer terms) and product menus. Most
 * handlers check one argument, fill in the tenant from the request or session, and pass the call
 * to TmProappService, returning its result or null. The menu-tree handlers first gather product
 * codes from several sources: qualification records, the member's channel through a cache lookup,
 * CMS records, or the user's operation permissions. They then ask AuthService for one menu tree
 * per product code and return a map keyed by product code. Several lookups retry with the fixed
 * tenant code 00000000 when the request tenant yields nothing. Apart from the injected services
 * and constant fields, handlers share no state across requests.
 */
package cn.com.qj.bff.controller.tenant;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.AuthService;
import cn.com.qj.bff.core.auth.MenuInfoBean;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.tm.TmProappConfigDomain;
import cn.com.qj.bff.domain.tm.TmProappConfigReDomain;
import cn.com.qj.bff.domain.tm.TmProappDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.domain.tm.TmProappMenuDomain;
import cn.com.qj.bff.domain.tm.TmProappMenuReDomain;
import cn.com.qj.bff.domain.tm.TmProappReDomain;
import cn.com.qj.bff.domain.tm.TmTenantReDomain;
import cn.com.qj.bff.domain.um.UmQualityProappReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.up.UpMenuReDomainBean;
import cn.com.qj.bff.domain.up.UpOpPermissionReDomainBean;
import cn.com.qj.bff.service.cms.CmsTginfoService;
import cn.com.qj.bff.service.tm.TmProappService;
import cn.com.qj.bff.service.um.UmQualityProappService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.up.MenuService;
import cn.com.qj.bff.service.up.OpPermissionService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**租户产品信息管理
 */
@Controller
@RequestMapping(value="/web/tm/Proapp",name = "租户产品管理")
public class ProappCon extends SpringmvcController {    
	 
    /**
     * Prefix for log keys in this controller; handlers append a suffix such as ".saveProapp" so
     * log lines can be traced back to their endpoint.
     */
    private static String CODE = "tm.Proapp.con"; 
    /**
     * The same value serves as a quality code in queryMenuMap and queryMenuInfoMap and as a
     * product-code filter in queryProappMenuTreeByProappCode, so changing it changes both lookups.
     */
    private static final String BUY_ROLE ="buy";
	@Override
    protected String getContext() { 
        return "Proapp";
    }
    
    @Autowired
    private TmProappService tmProappService;
    
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    
    @Autowired
    private UmQualityProappService umQualityProappService;
    
    @Autowired
    private AuthService authService;
    
    @Autowired
    private OpPermissionService opPermissionService;
    
    @Autowired
    private MenuService menuService;
    
    @Autowired
    private UserService userService;
    
    @Autowired
    private CmsTginfoService cmsTginfoService;
    
    /**
     * Another controller injected only so queryTenantPage can reuse its tenant paging query.
     */
    @Autowired
    private TenantCon tenantCon;
	
	/**
	 * Builds the query from request parameters, then forces the configuration type and the
	 * request's tenant and asks for ordered results. Only the first row of the page is returned;
	 * null comes back when the service returns nothing or an empty list. If makeMapParam yields
	 * null, the query runs with a null map and none of these filters.
	 */
	@RequestMapping(value = "getroappConfigPageForUser.json",name="获取当前产品配置信息")
	public @ResponseBody TmProappConfigReDomain getroappConfigPageForUser(HttpServletRequest request,String proappConfigType){
		Map<String, Object> param = makeMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("proappConfigType", proappConfigType);
			param.put("tenantCode", getTenantCode(request));
			
		}		
		SupQueryResult<TmProappConfigReDomain> qlist = tmProappService.queryProappConfigPage(param);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return null;			
		}
		return qlist.getList().get(0);
	}
	
	
    /**
     * 增加-租户产品管理
     * @param tmProappDomain
     */
    @RequestMapping(value = "saveProapp.json", name = "增加租户产品管理")
    public @ResponseBody HtmlJsonReBean saveProapp(HttpServletRequest request,TmProappDomain tmProappDomain) {
        // Any tenantCode bound from the request is replaced below with the request's tenant before
        // saving, so the stored product always carries the caller's tenant.
        if (null == tmProappDomain) {
            this.logger.error(CODE + ".saveProapp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        tmProappDomain.setTenantCode(getTenantCode(request));
        return tmProappService.saveProapp(tmProappDomain);
    }

    /**
     * 根据ID获取-租户产品管理
     * @param proappId
     */
    @RequestMapping(value = "getProapp.json", name = "获取租户产品管理信息")
    public @ResponseBody TmProappReDomain getProapp(String proappId) {
        // Only blank ids return null here; a non-numeric id such as "abc" makes Integer.valueOf
        // throw NumberFormatException instead.
        if (StringUtils.isBlank(proappId)) {
            this.logger.error(CODE + ".getProapp", "param is null");
            return null;
        }
        return tmProappService.getProapp(Integer.valueOf(proappId));
    }

    /**
     * 根据ID更新-租户产品管理
     * @param tmProappDomain
     */
    @RequestMapping(value = "updateProapp.json", name = "更新租户产品管理")
    public @ResponseBody HtmlJsonReBean updateProapp(TmProappDomain tmProappDomain) {
        // Unlike saveProapp, the tenant code is not reset here; the bound domain reaches the
        // service exactly as received.
        if (null == tmProappDomain ) {
            this.logger.error(CODE + ".updateProapp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.updateProapp(tmProappDomain);
    }

    /**
     * 根据ID删除-租户产品管理
     * @param proappId
     */
    @RequestMapping(value = "deleteProapp.json", name = "删除租户产品管理")
    public @ResponseBody HtmlJsonReBean deleteProapp(String proappId) {
        // Same id handling as getProapp: blank gives an error bean, a non-numeric id throws in
        // Integer.valueOf.
        if (StringUtils.isBlank(proappId)) {
            this.logger.error(CODE + ".deleteProapp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.deleteProapp(Integer.valueOf(proappId));
    }

    /**
     * 查询-租户产品管理列表
     * @param request
     */
    @RequestMapping(value = "queryProappPage.json", name = "查询租户产品管理分页列表")
    public @ResponseBody SupQueryResult<TmProappReDomain> queryProappPage(HttpServletRequest request) {
        // Same filters as queryProappPageByJS, except the map comes from assemMapParam rather than
        // makeMapParam; a null map is forwarded to the service unchanged.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        return tmProappService.queryProappPage(param);
    }
    
    @RequestMapping(value = "queryProappPageByJS.json", name = "平台管理角色查询租户产品管理分页列表")
    public @ResponseBody SupQueryResult<TmProappReDomain> queryProappPageByJS(HttpServletRequest request) {
        // The map comes from makeMapParam; order and fuzzy are added only when a map is returned.
        Map<String, Object> param = makeMapParam(request);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        return tmProappService.queryProappPage(param);
    }  

    /** 平台管理角色查询租户已开通产品管理分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProappEnvPageByPTJS.json", name = "平台管理角色查询租户已开通产品管理分页列表")
    public @ResponseBody SupQueryResult<TmProappEnvReDomain> queryProappEnvPageByPTJS(HttpServletRequest request) {
        // Other request parameters are not read here: the query holds only the request tenant plus
        // the order and fuzzy flags, so the result lists that tenant's environments with the
        // service's default paging.
        Map<String, Object> param = new HashMap<>();
        String tenantCode = getTenantCode(request);
        if(null == tenantCode){
        	logger.error(CODE + ".queryProappEnvPageByPTJS", "param is null");
            return null;
        }
        param.put("tenantCode", tenantCode);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        return tmProappService.queryProappEnvPage(param);
    }
    
    /**更新租户产品管理状态
     * @param proappId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateProappState.json", name = "更新租户产品管理状态")
    public @ResponseBody HtmlJsonReBean updateProappState(String proappId, Integer dataState, Integer oldDataState) {
        // Only the id is validated; dataState and oldDataState go to the service as given, even
        // when null.
        if (StringUtils.isBlank(proappId) ) {
            this.logger.error(CODE + ".updateProappEnvState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.updateProappState(Integer.valueOf(proappId), dataState, oldDataState);
    }
    
    /**增加-租户产品环境管理
     * @param tmProappEnvDomain
     */
    @RequestMapping(value = "saveProappEnv.json", name = "增加租户产品环境管理")
    public @ResponseBody HtmlJsonReBean saveProappEnv(TmProappEnvDomain tmProappEnvDomain) {
        // The environment domain is saved as bound, with no tenant filled in by this handler.
        if (null == tmProappEnvDomain) {
            this.logger.error(CODE + ".saveProappEnv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.saveProappEnv(tmProappEnvDomain);
    }

    /**根据ID获取-租户产品环境管理
     * @param proappEnvId
     */
    @RequestMapping(value = "getProappEnv.json", name = "获取租户产品环境管理信息")
    public @ResponseBody TmProappEnvReDomain getProappEnv(String proappEnvId) {
        // Blank ids return null; non-numeric ids throw in Integer.valueOf.
        if (StringUtils.isBlank(proappEnvId)) {
            this.logger.error(CODE + ".getProappEnv", "param is null");
            return null;
        }
        return tmProappService.getProappEnv(Integer.valueOf(proappEnvId));
    }
    
    /**根据产品代码和租户获取-租户产品环境管理
     * @param proappCode
     */
    @RequestMapping(value = "getProappEnvByCodeAndTenantCode.json", name = "获取租户产品环境管理信息")
    public @ResponseBody TmProappEnvDomain getProappEnv(HttpServletRequest request,String proappCode ) {
    	// Resolves the target tenant in two steps: first the dataTenant entry from
    	// assemdataTenantParam, then the request tenant unless it equals 00000000. Example:
    	// dataTenant blank and request tenant T1 gives T1; dataTenant blank and request tenant
    	// 00000000 leaves the code blank, so null is returned. The tenant is checked before
    	// proappCode, so each failure logs its own key.
    	String code=null;
    	Map<String, Object> sceneParam = assemdataTenantParam(request);
		if(null == sceneParam) {
			return null;
		}
		code=(String) sceneParam.get("dataTenant");
    	logger.info(CODE + "tenantCode", "tenantCode====================" + code);
		if (StringUtils.isBlank(code) && !getTenantCode(request).equals("00000000")) {
			code = getTenantCode(request);
		}
		if (StringUtils.isBlank(code)) {
			logger.error(CODE + "tenantCode", "目标租户code为null");
			return null;
		}
    	if (StringUtils.isBlank(proappCode)) {
    		this.logger.error(CODE + ".proappCode", "渠道代码proappCode为null");
            return null;
        }
    	// The service lookup receives only the product code and the resolved tenant; no other
    	// request parameter reaches it.
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("proappCode", proappCode);
    	map.put("tenantCode", code);
        return tmProappService.getProappEnvByCodeAndTenantCode(map);
    }
  

    /**更新租户管理产品环境
     * @param tmProappEnvDomain
     */
    @RequestMapping(value = "updateProappEnv.json", name = "更新租户管理产品环境")
    public @ResponseBody HtmlJsonReBean updateProappEnv(TmProappEnvDomain tmProappEnvDomain) {
        // Updates the environment as bound; no tenant or channel is filled in here.
        if (null == tmProappEnvDomain) {
            this.logger.error(CODE + ".updateProappEnv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.updateProappEnv(tmProappEnvDomain);
    }

    /**根据ID删除-租户管理产品环境
     * @param proappEnvId
     */
    @RequestMapping(value = "deleteProappEnv.json", name = "删除租户管理产品环境")
    public @ResponseBody HtmlJsonReBean deleteProappEnv(String proappEnvId) {
        // Blank ids yield an error bean; non-numeric ids throw in Integer.valueOf.
        if (StringUtils.isBlank(proappEnvId)) {
            this.logger.error(CODE + ".deleteProappEnv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.deleteProappEnv(Integer.valueOf(proappEnvId));
    }

    /**查询-租户产品环境管理列表
     * @param request
     */
    @RequestMapping(value = "queryProappEnvPage.json", name = "查询租户产品环境管理分页列表")
    public @ResponseBody SupQueryResult<TmProappEnvReDomain> queryProappEnvPage(HttpServletRequest request,String tenantCode) {
        // The tenantCode argument is not added to the map; any tenant filter comes only from what
        // makeMapParam puts there.
        Map<String, Object> param = makeMapParam(request);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        return tmProappService.queryProappEnvPage(param);
    }
    
    /**查询当前租户产品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProappEnvPageUser.json", name = "查询当前租户产品分页列表")
    public @ResponseBody SupQueryResult<TmProappEnvReDomain> queryProappEnvPageUser(HttpServletRequest request) {
        // Unlike queryProappPage, a null map from assemMapParam stops the call and returns null
        // instead of querying with no filters.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}else{
			return null;
		}
        return tmProappService.queryProappEnvPage(param);
    }
    
    /**
     * 更新租户产品环境管理状态
     * 
     * @param proappEnvId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateProappEnvState.json", name = "更新租户产品环境管理状态")
    public @ResponseBody HtmlJsonReBean updateProappEnvState(String proappEnvId, Integer dataState, Integer oldDataState) {
        // Only the id is checked; both state values are forwarded as given.
        if (StringUtils.isBlank(proappEnvId) ) {
            this.logger.error(CODE + ".updateProappEnvState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.updateProappEnvState(Integer.valueOf(proappEnvId), dataState, oldDataState);
    }
    
    /**增加-租户产品配置管理-平台配置
     * @param tmProappConfigDomain
     */
    @RequestMapping(value = "saveProappConfig.json", name = "增加租户产品配置管理")
    public @ResponseBody HtmlJsonReBean saveProappConfig(HttpServletRequest request,TmProappConfigDomain tmProappConfigDomain) {
    	// Same tenant resolution as getProappEnvByCodeAndTenantCode: dataTenant first, then the
    	// request tenant unless it is 00000000. A null scene map returns "用户数据错误!", while a null
    	// domain or an unresolved tenant returns the plain "null" error.
    	String tenantCode=null;
    	Map<String, Object> sceneParam = assemdataTenantParam(request);
		if(null == sceneParam) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户数据错误!");
		}
		tenantCode=(String) sceneParam.get("dataTenant");
		if(StringUtils.isBlank(tenantCode) && !getTenantCode(request).equals("00000000")){
			tenantCode=getTenantCode(request);
		}
        if (null == tmProappConfigDomain || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".saveProappConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The resolved tenant overwrites whatever tenantCode the client bound into the domain.
        tmProappConfigDomain.setTenantCode(tenantCode);
        return tmProappService.saveProappConfig(tmProappConfigDomain);
    }
    
    @RequestMapping(value = "getProappConfigByMap.json", name = "根据code查询")
    public @ResponseBody TmProappConfigDomain getProappConfigByMap(HttpServletRequest request) {
    	// The whole request map is passed as the lookup criteria, so callers choose the fields;
    	// only a null map is rejected.
    	Map<String, Object> param = makeMapParam(request);
        if (null == param ) {
            this.logger.error(CODE + ".getProappConfigByMap", "param is null");
            return null;
        }
        return tmProappService.getProappConfigByCode(param);
    }
    @RequestMapping(value = "getProappConfigByMapAgreement.json", name = "根据code查询接口")
    public @ResponseBody TmProappConfigDomain getProappConfigByMapAgreement(HttpServletRequest request) {
    	// Identical to getProappConfigByMap, including its log key; both routes reach
    	// getProappConfigByCode with the request map.
    	Map<String, Object> param = makeMapParam(request);
        if (null == param ) {
            this.logger.error(CODE + ".getProappConfigByMap", "param is null");
            return null;
        }
        return tmProappService.getProappConfigByCode(param);
    }
    /**获取用户协议/隐私
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProappConfigByChannel.json", name = "获取用户协议/隐私")
    public @ResponseBody SupQueryResult<TmProappConfigReDomain> queryProappConfigByChannel(HttpServletRequest request) {
    	// Collects two groups of configurations into one locally built result: first the buyer and
    	// privacy texts for the session member, then, when the request names a memberCode, that
    	// member's dealer texts. Both queries share the same map, so the tenant and the dataState
    	// 0 filter apply to both.
    	Map<String, Object> param = new HashMap<>();
    	// The explicit memberCode request parameter is read here and used only for the dealer
    	// query; the first query's member comes from getTeananMemberCode instead.
    	String memberCode=(String) HtmlUtil.tranMap(request.getParameterMap()).remove("memberCode");
    	
    	param.put("tenantCode", getTenantCode(request));
    	param.put("dataState", 0);
    	// Both types are passed as one comma-joined string in a single query rather than as two
    	// queries.
    	param.put("proappConfigType", "buyer,privacy");
        param.put("memberCode", getTeananMemberCode(request));
    	// The result is built here rather than taken from the service, so its total counts the
    	// merged rows of both queries, not a server-side page total.
    	SupQueryResult<TmProappConfigReDomain> result = new SupQueryResult();
    	List<TmProappConfigReDomain> configReDomainList=new ArrayList<>();
    	logger.info(CODE+".queryProappConfigByChannel.param.", param+"=:="+memberCode);
    	SupQueryResult<TmProappConfigReDomain> TmProappConfigResult = tmProappService.queryProappConfigPage(param);
    	if ( null != TmProappConfigResult && ListUtil.isNotEmpty(TmProappConfigResult.getList())) {
    		for(TmProappConfigReDomain tmProappConfigReDomain : TmProappConfigResult.getList()){
    			configReDomainList.add(tmProappConfigReDomain);
    		}		
		}else{
			logger.info(CODE+".tmProappConfigResult", JsonUtil.buildNormalBinder().toJson(param));
		}
    	
    	// When memberCode is blank, no dealer query runs and only the buyer and privacy rows are
    	// returned.
    	if(StringUtils.isNotBlank(memberCode)){
    		
    		// The map is reused: tenant and dataState stay, while the type and member are replaced
    		// for the dealer query.
    		param.put("proappConfigType", "dealer");
    		param.put("memberCode", memberCode);
    		logger.info(CODE+".queryProappConfigByChannel.param22.", param+"=:="+memberCode+"=:="+JsonUtil.buildNormalBinder().toJson(configReDomainList));
    		SupQueryResult<TmProappConfigReDomain> TmProappConfigResults = tmProappService.queryProappConfigPage(param);
    		
    		if ( null != TmProappConfigResults && ListUtil.isNotEmpty(TmProappConfigResults.getList())) {
    			for(TmProappConfigReDomain tmProappConfigReDomain : TmProappConfigResults.getList()){
        			configReDomainList.add(tmProappConfigReDomain);
        		}		
    		}else{
    			logger.info(CODE+".configResult", JsonUtil.buildNormalBinder().toJson(param));
    		}
    		
    	}else{
    		logger.info(CODE+".memberCode", JsonUtil.buildNormalBinder().toJson(param));
    	}
    	// Example: two buyer or privacy rows plus one dealer row give total 3; rows and list both
    	// point to the same merged list.
    	result.setTotal(configReDomainList.size());
    	result.setRows(configReDomainList);
    	result.setList(configReDomainList);
    	return result;
    }
    /**
     * Looks up one configuration by code within the request's tenant; a blank code returns null
     * without calling the service.
     */
    @RequestMapping(value = "getProappConfigByCode.json", name = "根据code查询协议")
    public @ResponseBody TmProappConfigDomain getProappConfigByCode(HttpServletRequest request,String proappConfigCode) {
    	
        if (StringUtils.isBlank(proappConfigCode) ) {
            this.logger.error(CODE + ".getProappConfigByMap", "param is null");
            return null;
        }
        Map<String, Object> param=new HashMap<String,Object>();
        param.put("tenantCode", getTenantCode(request));
        param.put("proappConfigCode", proappConfigCode);
        return tmProappService.getProappConfigByCode(param);
    }
    /**获取用户协议/隐私接口
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProappConfigByChannelAgreement.json", name = "获取用户协议/隐私接口")
    public @ResponseBody SupQueryResult<TmProappConfigReDomain> queryProappConfigByChannelAgreement(HttpServletRequest request,String proappConfigType) {
        // The product code is taken from the session and overrides any proappCode in the request;
        // proappConfigType is put even when null, replacing any value from assemMapParam.
        Map<String, Object> param = assemMapParam(request);
        if (null == param ) {
            this.logger.error(CODE + ".getProappConfigByMap", "param is null");
            return null;
        }
		param.put("order", true);
	    param.put("fuzzy", true);
	    UserSession userSession = getUserSession(request);
	    param.put("proappCode", userSession.getProappCode());
		param.put("proappConfigType", proappConfigType);
        return tmProappService.queryProappConfigPage(param);
    }
    
    /**增加-租户产品配置管理给平台(保存协议)接口
     * @param tmProappConfigDomain
     */
    @RequestMapping(value = "saveProappConfigForPlatAgreement.json", name = "增加租户产品配置管理给平台(保存协议)接口")
    public @ResponseBody HtmlJsonReBean saveProappConfigForPlatAgreement(HttpServletRequest request,TmProappConfigDomain tmProappConfigDomain) {
        // Saves a new agreement version for the session user in three steps: retire the currently
        // active matching rows, read the highest existing version, then save the new domain with
        // version plus one. The order matters, because the version read must come after the
        // retirement so the new row is the only active one.
        UserSession userSession = getUserSession(request);
    	if (null == tmProappConfigDomain) {
            this.logger.error(CODE + ".saveProappConfigForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	int proappConfigVer=0;
    	Map<String, Object> param=new HashMap<String,Object>();
    	String tenantCode = getTenantCode(request);
    	// The match covers product, channel, tenant, type, active state 0 and the session user as
    	// member, so only this user's active agreements of this kind are retired.
    	param.put("proappCode", tmProappConfigDomain.getProappCode());
    	param.put("channelCode", tmProappConfigDomain.getChannelCode());
    	param.put("tenantCode", tenantCode);
    	param.put("proappConfigType", tmProappConfigDomain.getProappConfigType());
    	param.put("dataState", 0);
    	param.put("memberCode", userSession.getUserPcode());
    	SupQueryResult<TmProappConfigReDomain> proappConfigReSupQueryResult = tmProappService.queryProappConfigPage(param);
    	// Each matched row is moved from state 0 to -1 one at a time through
    	// updateProappConfigState.
    	if (null != proappConfigReSupQueryResult && ListUtil.isNotEmpty(proappConfigReSupQueryResult.getList())) {
    		for(TmProappConfigReDomain tmProappConfigReDomain : proappConfigReSupQueryResult.getList()){
    			Integer proappConfigId = tmProappConfigReDomain.getProappConfigId();
    			 Integer dataState = -1;
    		     Integer oldDataState = 0;
        		HtmlJsonReBean htmlJsonReBean = tmProappService.updateProappConfigState(proappConfigId, dataState, oldDataState);
        		// The first failed update returns "操作失败"; rows already moved to -1 earlier in the
        		// loop stay retired and no new version is saved.
        		if(null == htmlJsonReBean  || !htmlJsonReBean.isSuccess()){
        			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        		}
    		}
		}

    	// The state filter is dropped so retired rows still count toward the highest version.
    	// Ordering by PROAPP_CONFIG_VER descending with start 0 and one row fetches only the top
    	// version.
    	param.remove("dataState");
    	param.put("orderStr", "PROAPP_CONFIG_VER DESC");
    	param.put("order", true);
    	param.put("startRow", 0);
    	param.put("rows", 1);
    	SupQueryResult<TmProappConfigReDomain> queryResult = tmProappService.queryProappConfigPage(param);
    	// Starts at 0 so that no earlier rows, or a top row with a null version, both lead to
    	// version 1.
    	Integer configVer=0;; 
    	if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
    		if(null != queryResult.getList().get(0).getProappConfigVer()){
    			configVer = queryResult.getList().get(0).getProappConfigVer();
    		}
		}
		// Example: highest stored version 3 gives a new version 4; with no earlier row the new
		// version is 1.
		proappConfigVer=configVer + 1 ;
		tmProappConfigDomain.setProappConfigVer(proappConfigVer);
		tmProappConfigDomain.setTenantCode(tenantCode);
		// Member name and code come from the session and overwrite any values the client bound
		// into the domain.
		tmProappConfigDomain.setMemberName(userSession.getUserName());
		tmProappConfigDomain.setMemberCode(userSession.getUserPcode());
		return  tmProappService.saveProappConfig(tmProappConfigDomain);
    }
    
    /**增加-租户产品配置管理给平台(保存协议)
     * @param tmProappConfigDomain
     */
    @RequestMapping(value = "saveProappConfigForPlat.json", name = "增加租户产品配置管理给平台(保存协议)")
    public @ResponseBody HtmlJsonReBean saveProappConfigForPlat(HttpServletRequest request,TmProappConfigDomain tmProappConfigDomain) {
    	// No tenant is set here; the only change before saving is the channel from makeChannel.
    	if (null == tmProappConfigDomain) {
            this.logger.error(CODE + ".saveProappConfigForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	makeChannel(request, tmProappConfigDomain);
        return tmProappService.saveProappConfig(tmProappConfigDomain);
    }

	/**
	 * Reads the request's channel string and expects "code,name". Example: "C01,North" sets code
	 * C01 and name North. A value without a comma, such as "C01", splits into one part and leaves
	 * the domain's channel fields unchanged, as does a blank value.
	 */
	private void makeChannel(HttpServletRequest request, TmProappConfigDomain tmProappConfigDomain) {
		String channelInfo = getChannel(request);
    	if(StringUtils.isNotBlank(channelInfo)){
    		String[] s = channelInfo.split(",");
    		if(null != s && s.length > 1){
    			tmProappConfigDomain.setChannelCode(s[0]);
        		tmProappConfigDomain.setChannelName(s[1]);
    		}
    	}
	}
    
    /**查询-租户产品配置管理列表(查询协议)
     * @param request
     */
    @RequestMapping(value = "queryProappConfigPageForPlat.json", name = "查询租户产品配置管理分页列表给平台(查询协议)")
    public @ResponseBody SupQueryResult<TmProappConfigReDomain> queryProappConfigPageForPlat(HttpServletRequest request,String proappCode,String tenantCode) {
        // proappCode and tenantCode come from explicit request arguments and are put even when
        // null, replacing any entry makeMapParam produced.
        Map<String, Object> param = makeMapParam(request);
        if(null != param){
			param.put("order", true);
			param.put("proappCode", proappCode);
			param.put("tenantCode", tenantCode);
		}
        return tmProappService.queryProappConfigPage(param);
    }

    /**查询-租户产品配置管理列表(查询协议)
     * @param request
     */
    @RequestMapping(value = "queryProappConfigPageForPlatStr.json", name = "查询租户产品配置管理分页列表给平台(查询协议)")
    public @ResponseBody SupQueryResult<TmProappConfigReDomain> queryProappConfigPageForPlatStr(HttpServletRequest request) {
        // Finds the configurations linked to the session user's qualification records. Each
        // record's userinfoQuaVaule is used as a proappConfigCode and queried within the session
        // tenant, and all hits are concatenated. Null is returned when the user has no
        // qualification records.
        Map<String, Object> param = makeMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("userinfoCode", userSession.getUserPcode());
        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult =  umUserinfoQuaService.queryUserinfoQuaPage(param);
        if(ListUtil.isEmpty(umUserinfoQuaReDomainSupQueryResult.getList())){
        	return null;
        }
        List<TmProappConfigReDomain> list = new ArrayList<TmProappConfigReDomain>();
        SupQueryResult<TmProappConfigReDomain> result = new SupQueryResult();
        for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomainSupQueryResult.getList()) {
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", userSession.getTenantCode());
			// One service query per qualification record; a user with n records causes n
			// configuration queries.
			map.put("proappConfigCode", umUserinfoQuaReDomain.getUserinfoQuaVaule());
			SupQueryResult<TmProappConfigReDomain> supQueryResult =tmProappService.queryProappConfigPage(map);
			if(ListUtil.isNotEmpty(supQueryResult.getList())){
				for (TmProappConfigReDomain tp : supQueryResult.getList()) {
					list.add(tp);
				}
			}
		}
        // Only list and total are set; total is the concatenated count. Example: two records
        // matching 1 and 2 configurations give total 3.
        result.setList(list);
        result.setTotal(list.size());
        return result;
    }
    
    /**更新租户产品配置管理给平台(修改协议)
     * @param tmProappConfigDomain
     */
    @RequestMapping(value = "updateProappConfigForPlat.json", name = "更新租户产品配置管理给平台(修改协议)")
    public @ResponseBody HtmlJsonReBean updateProappConfigForPlat(HttpServletRequest request,TmProappConfigDomain tmProappConfigDomain) {
        // The channel fields are overwritten from the request channel only when it splits into at
        // least two parts; the tenant is left as bound.
        if (null == tmProappConfigDomain) {
            this.logger.error(CODE + ".updateProappConfigForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        makeChannel(request, tmProappConfigDomain);
        return tmProappService.updateProappConfig(tmProappConfigDomain);
    }
    /**更新租户产品配置管理给平台(修改协议)接口
     * @param tmProappConfigDomain
     */
    @RequestMapping(value = "updateProappConfigForPlatAgreement.json", name = "更新租户产品配置管理给平台(修改协议)接口")
    public @ResponseBody HtmlJsonReBean updateProappConfigForPlatAgreement(HttpServletRequest request,TmProappConfigDomain tmProappConfigDomain) {
        // Same steps as updateProappConfigForPlat: channel from the request, then update.
        if (null == tmProappConfigDomain) {
            this.logger.error(CODE + ".updateProappConfigForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        makeChannel(request, tmProappConfigDomain);
        return tmProappService.updateProappConfig(tmProappConfigDomain);
    }
    /**根据ID获取-租户产品配置管理
     * @param proappConfigId
     */
    @RequestMapping(value = "getProappConfig.json", name = "获取租户产品配置管理信息")
    public @ResponseBody TmProappConfigReDomain getProappConfig(String proappConfigId) {
        // Blank ids return null; non-numeric ids throw in Integer.valueOf.
        if (StringUtils.isBlank(proappConfigId)) {
            this.logger.error(CODE + ".getProappConfig", "param is null");
            return null;
        }
        return tmProappService.getProappConfig(Integer.valueOf(proappConfigId));
    }
    /**根据ID获取-租户产品配置管理
     * @param proappConfigId
     */
    @RequestMapping(value = "getProappConfigAgreement.json", name = "获取租户产品配置管理信息")
    public @ResponseBody TmProappConfigReDomain getProappConfigAgreement(String proappConfigId) {
        // Same lookup as getProappConfig under a second route.
        if (StringUtils.isBlank(proappConfigId)) {
            this.logger.error(CODE + ".getProappConfig", "param is null");
            return null;
        }
        return tmProappService.getProappConfig(Integer.valueOf(proappConfigId));
    }

    /**更新租户产品配置管理
     * @param tmProappConfigDomain
     */
    @RequestMapping(value = "updateProappConfig.json", name = "更新租户产品配置管理")
    public @ResponseBody HtmlJsonReBean updateProappConfig(HttpServletRequest request,TmProappConfigDomain tmProappConfigDomain) {
		// Same tenant resolution and error messages as saveProappConfig; the resolved tenant
		// overwrites the bound one before the update.
		String tenantCode=null;
    	Map<String, Object> sceneParam = assemdataTenantParam(request);
		if(null == sceneParam) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户数据错误!");
		}
		tenantCode=(String) sceneParam.get("dataTenant");
    	logger.info(CODE + "tenantCode", "tenantCode====================" + tenantCode);
		if (StringUtils.isBlank(tenantCode) && !getTenantCode(request).equals("00000000")) {
			tenantCode = getTenantCode(request);
		}
        if (null == tmProappConfigDomain || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".updateProappConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        tmProappConfigDomain.setTenantCode(tenantCode);
        return tmProappService.updateProappConfig(tmProappConfigDomain);
    }

    /**根据ID删除-租户产品配置管理
     * @param proappConfigId
     */
    @RequestMapping(value = "deleteProappConfig.json", name = "删除租户产品配置管理")
    public @ResponseBody HtmlJsonReBean deleteProappConfig(String proappConfigId) {
        // Blank ids yield an error bean; non-numeric ids throw in Integer.valueOf.
        if (StringUtils.isBlank(proappConfigId)) {
            this.logger.error(CODE + ".deleteProappConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.deleteProappConfig(Integer.valueOf(proappConfigId));
    }

    /**查询-租户产品配置管理列表
     * @param request
     */
    @RequestMapping(value = "queryProappConfigPage.json", name = "查询租户产品配置管理分页列表")
    public @ResponseBody SupQueryResult<TmProappConfigReDomain> queryProappConfigPage(HttpServletRequest request) {
        // Request-derived filters plus order and fuzzy; a null map is forwarded.
        Map<String, Object> param = makeMapParam(request);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        return tmProappService.queryProappConfigPage(param);
    }

    @RequestMapping(value = "updateProappConfigStatetAgreement.json", name = "更新租户产品配置管理状态接口")
    public @ResponseBody HtmlJsonReBean updateProappConfigStatetAgreement(String proappConfigId, Integer dataState, Integer oldDataState) {
        // Same validation and service call as updateProappConfigState, under a separate route.
        if (StringUtils.isBlank(proappConfigId)) {
            this.logger.error(CODE + ".updateProappConfigState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.updateProappConfigState(Integer.valueOf(proappConfigId), dataState, oldDataState);
    }
    /**
     * 更新租户产品配置管理状态
     * 
     * @param proappConfigId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateProappConfigState.json", name = "更新租户产品配置管理状态")
    public @ResponseBody HtmlJsonReBean updateProappConfigState(String proappConfigId, Integer dataState, Integer oldDataState) {
        // Only the id is checked; both state values are passed through unchanged.
        if (StringUtils.isBlank(proappConfigId)) {
            this.logger.error(CODE + ".updateProappConfigState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.updateProappConfigState(Integer.valueOf(proappConfigId), dataState, oldDataState);
    }

    /**增加-租户产品目录管理
     * @param tmProappMenuDomain
     */
    @RequestMapping(value = "saveProappMenu.json", name = "增加租户产品目录管理")
    public @ResponseBody HtmlJsonReBean saveProappMenu(TmProappMenuDomain tmProappMenuDomain) {
        // Saves the menu domain as bound, with no tenant filled in.
        if (null == tmProappMenuDomain) {
            this.logger.error(CODE + ".saveProappMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.saveProappMenu(tmProappMenuDomain);
    }

    /**根据ID获取-租户产品目录管理
     * @param proappMenuId
     */
    @RequestMapping(value = "getProappMenu.json", name = "获取租户产品目录管理信息")
    public @ResponseBody TmProappMenuReDomain getProappMenu(String proappMenuId) {
        // Blank ids return null; non-numeric ids throw in Integer.valueOf.
        if (StringUtils.isBlank(proappMenuId)) {
            this.logger.error(CODE + ".getProappMenu", "param is null");
            return null;
        }
        return tmProappService.getProappMenu(Integer.valueOf(proappMenuId));
    }

    /**根据ID更新-租户产品目录管理
     * @param tmProappMenuDomain
     */
    @RequestMapping(value = "updateProappMenu.json", name = "更新租户产品目录管理")
    public @ResponseBody HtmlJsonReBean updateProappMenu(TmProappMenuDomain tmProappMenuDomain) {
        // Updates the menu domain as bound.
        if (null == tmProappMenuDomain ) {
            this.logger.error(CODE + ".updateProappMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.updateProappMenu(tmProappMenuDomain);
    }

    /**根据ID删除-租户产品目录管理
     * @param proappMenuId
     */
    @RequestMapping(value = "deleteProappMenu.json", name = "删除租户产品目录管理")
    public @ResponseBody HtmlJsonReBean deleteProappMenu(String proappMenuId) {
        // Blank ids give an error bean; non-numeric ids throw in Integer.valueOf.
        if (StringUtils.isBlank(proappMenuId)) {
            this.logger.error(CODE + ".deleteProappMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.deleteProappMenu(Integer.valueOf(proappMenuId));
    }

    /**查询-租户产品目录管理列表
     * @param request
     */
    @RequestMapping(value = "queryProappMenuPage.json", name = "查询租户产品目录管理分页列表")
    public @ResponseBody SupQueryResult<TmProappMenuReDomain> queryProappMenuPage(HttpServletRequest request) {
        // Unlike the sibling list handlers, the map from makeMapParam is used without a null check
        // before the flags are added.
        Map<String, Object> param = makeMapParam(request);
        param.put("order", true);
        param.put("fuzzy", true);
        return tmProappService.queryProappMenuPage(param);
    }
    /**--- 查询-租户产品目录管理树形------
     * @param request
     */
    @RequestMapping(value = "queryProappMenuTree.json", name = "查询租户产品目录管理树形")
    public @ResponseBody List<TmProappMenuReDomain>  queryProappMenuTree(HttpServletRequest request) { 
    	
    	// Builds the full menu tree of one product for one tenant. The raw request parameters are
    	// read through HtmlUtil.tranMap, so tenantCode and proappCode must arrive as request
    	// parameters; a blank value for either returns null. Roots are those whose parent code is
    	// -1, and recursionMenu attaches every deeper level.
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null == param){
			param = new HashMap<String, Object>();
		}
        String tenantCode = (String) param.get("tenantCode");
        String proappCode = (String) param.get("proappCode");
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(proappCode)) {
			return null;
			
		}
        // Roots are fetched in ascending PROAPP_MENU_ORDER; deeper levels get no explicit
        // ordering.
        param.put("order", true);
        param.put("orderStr", "PROAPP_MENU_ORDER asc");
        param.put("proappMenuPcode", "-1");    
		SupQueryResult<TmProappMenuReDomain> result = tmProappService.queryProappMenuPage(param);
		List<TmProappMenuReDomain> list = result.getList();  
		//递归查询，获取所有菜单
		recursionMenu(request, list);
		// The enUsed flag is set only on the roots (true when dataState is 1); child nodes
		// attached by recursionMenu are not touched.
		for (TmProappMenuReDomain tmProappMenuReDomain : list) {
			if(1==tmProappMenuReDomain.getDataState()){
				tmProappMenuReDomain.setEnUsed(true);
			}else{
				tmProappMenuReDomain.setEnUsed(false);
			}
		}
		// Every root has parent code -1, so parseTree keeps each of them at top level; the nesting
		// was already built by recursionMenu.
		return parseTree(list);
    }
    
    /**
     * Depth-first: for each node it queries the menus whose parent code equals the node's code,
     * stores them as the node's children, then recurses into them. The recursion ends at a level
     * whose query returns an empty list. Each node costs one service query.
     */
    private List<TmProappMenuReDomain> recursionMenu(HttpServletRequest request, List<TmProappMenuReDomain> list) {
	   	if(null != list && list.size() > 0){
	   		List<TmProappMenuReDomain> tmProappMenuReDomainTree = null;
	   		for(TmProappMenuReDomain tmProappMenu : list){
				String proappMenuPcode = tmProappMenu.getProappMenuCode();
				// Each child query is rebuilt from makeMapParam, so it carries whatever filters
				// that method takes from the request, plus the parent code.
				Map<String, Object> param = makeMapParam(request);
				param.put("proappMenuPcode", proappMenuPcode);
				SupQueryResult<TmProappMenuReDomain> result = tmProappService.queryProappMenuPage(param);
				tmProappMenuReDomainTree = result.getList();
				tmProappMenu.setChildren(tmProappMenuReDomainTree);
	   			recursionMenu(request,tmProappMenuReDomainTree);
	   		}
	   	}
   	   // Always returns null; callers rely only on the children set on the nodes passed in.
   	   return null;
   }
    
    
    
    /**--- 用户查询-租户产品目录管理树形------
     * @param request
     */
   @RequestMapping(value = "queryProappMenuTreeByProappCode.json", name = "用户查询租户产品目录管理树形")
   public @ResponseBody Map<String, Object> queryProappMenuTreeByProappCode(HttpServletRequest request,String qualityCode,String userInfoCode) {
	   // Returns menu trees keyed by product code for one user. The first product linked to the
	   // quality code gets a tree filtered by the user's permissions, and every product found
	   // under code "buy" gets the same kind of tree. Null is returned when either argument is
	   // blank, when the quality has no products, or when the user has no permissions.
	   if (StringUtils.isBlank(qualityCode) || StringUtils.isBlank(userInfoCode)) {
		      logger.error(CODE + ".queryProappMenuTreeByProappCode", "param is null");
		      return null;
		  }
	   String tenantCode = this.getTenantCode(request);
	   Map<String, Object> menuMap = new HashMap<>();
	   Map<String, Object> map = new HashMap<String, Object>();
	   map.put("qualityCode", qualityCode);
	   map.put("tenantCode", tenantCode);
	   // queryQualityProappPage is queried with the request tenant only; there is no retry with
	   // 00000000 here, unlike queryMenuMap.
	   List<UmQualityProappReDomain> qualityProappList = umQualityProappService.queryQualityProappPage(map).getList();
	   if(null == qualityProappList || qualityProappList.size() <= 0){
			logger.error(CODE + ".queryProappMenuTreeByProappCode", "param is null");
		    return null;
		 }
		// Loads the user's permission map for the tenant, passing an empty string as the middle
		// argument; an empty map ends the call with null.
		Map<String, String> userperMap = this.opPermissionService.queryMuserPermission(tenantCode,"",userInfoCode);
		if(userperMap.isEmpty()){
			logger.error(CODE + ".queryProappMenuTreeByProappCode", "param is null");
		    return null;
		}
		// Only the first product linked to the quality is used, even when several are returned.
		String proappCode = qualityProappList.get(0).getProappCode();
		//当前或主角色菜单
		List<MenuInfoBean> menuInfoList = authService.getUserPerMenuTree(userperMap, proappCode,tenantCode);
		menuMap.put(proappCode, menuInfoList);
		//买家版
		Map<String, Object> buymap = new HashMap<String, Object>();
		buymap.put("proappCode", BUY_ROLE);
		buymap.put("tenantCode", tenantCode);
		// Each product found gets its own tree keyed by its code; if that code equals the quality
		// product's code, its entry replaces the earlier one.
		List<TmProappReDomain> qualityList = tmProappService.queryProappPage(buymap).getList();
	   if(null != qualityList && qualityList.size() > 0){
		   for (TmProappReDomain tmProappReDomain : qualityList) {
			   //买家菜单
				List<MenuInfoBean> menuList = authService.getUserPerMenuTree(userperMap, tmProappReDomain.getProappCode(),tenantCode);
				menuMap.put(tmProappReDomain.getProappCode(), menuList);
			}
		   // Both branches return menuMap; when no "buy" products exist it holds only the quality
		   // product's tree.
		   return menuMap;
	   }else{
		   
		   return menuMap;
	   }
	}
   
   /**--- 查询当前用户所拥有权限
    * @param request
    */
   @RequestMapping(value = "queryMenuTreeByUserInfo.json", name = "查询当前用户所拥有权限")
   public @ResponseBody Map<String, Object> queryMenuTreeByUserInfo(HttpServletRequest request) {
		// Builds menu trees from the user's operation permissions. The role code of the session
		// user is split into permission codes, their matching permission records are grouped by
		// appmanageIcode, and each group is turned into a menu tree. Null is returned when the
		// session, user info, role code or permission records are missing.
		UserSession userSession = getUserSession(request);
		if(null == userSession || StringUtils.isBlank(userSession.getUserPcode())){
			logger.error(CODE + ".queryMenuTreeByUserInfo.userSession", "userSession或userInfo为空");
		    return null;
		}
		String tenantCode = this.getTenantCode(request);
		UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);
		if(null == userinfo || StringUtils.isBlank(userinfo.getRoleCode())){
			logger.error(CODE + ".queryMenuTreeByUserInfo.userinfo", "该用户没有权限");
		    return null;
		}
	   // Example: role code "R1,R2" gives the permission codes [R1, R2] used in the query below.
	   List<String> opPermissionCodeStr = getList(userinfo.getRoleCode());
		if(ListUtil.isEmpty(opPermissionCodeStr)){
			logger.error(CODE + ".queryMenuTreeByUserInfo.opPermissionCodeStr", "权限有误");
			 return null;
		}
		Map<String, Object> upopMap=new HashMap<String, Object>();
		// Fixed filters of type 1 and state 1 are applied together with the permission codes and
		// the request tenant.
		upopMap.put("opPermissionType", 1);
		upopMap.put("opPermissionState", 1);
		upopMap.put("opPermissionCodeStr", opPermissionCodeStr);
		upopMap.put("tenantCode", tenantCode);
		SupQueryResult<UpOpPermissionReDomainBean> upopList = this.opPermissionService.queryUpOpPermissionList(upopMap);
		if(null != upopList && upopList.getList().size() > 0){
			// Groups menu codes per app, each stored as code-to-code. Example: records (A,m1),
			// (A,m2), (B,m3) give {A:{m1:m1, m2:m2}, B:{m3:m3}}; a repeated (A,m1) just rewrites
			// the same key.
			Map<String, Map<String, String>> userperMap = new HashMap<>();
			Map<String, String> umap = null;
			for(UpOpPermissionReDomainBean upOpPermissionReDomainBean : upopList.getList()){
				if(!userperMap.containsKey(upOpPermissionReDomainBean.getAppmanageIcode())){
					umap = new HashMap<>();
					umap.put(upOpPermissionReDomainBean.getMenuCode(), upOpPermissionReDomainBean.getMenuCode());
					userperMap.put(upOpPermissionReDomainBean.getAppmanageIcode(), umap);
				}else{
					userperMap.get(upOpPermissionReDomainBean.getAppmanageIcode()).put(upOpPermissionReDomainBean.getMenuCode(), upOpPermissionReDomainBean.getMenuCode());
				}
			}
			
			Map<String, Object> menuMap = new HashMap<>();
			List<MenuInfoBean> menuList = new ArrayList<MenuInfoBean>();
			// Only apps whose tree is non-empty are included, so the returned map can be empty but
			// not null.
			for(String key : userperMap.keySet()){
				menuList = authService.getUserInfoPerMenuTree(userperMap.get(key),key,tenantCode);
				if(null != menuList && menuList.size() > 0){
					menuMap.put(key, menuList);
				}
			}
			return menuMap;
		}else{
			logger.error(CODE + ".queryMenuTreeByUserInfo.upopList", "该用户没有权限"+upopMap.toString());
		    return null;
		}
	}

	/**--- 用户资质查询-租户产品目录管理树形------
     * @param request
     */
    @RequestMapping(value = "queryProappMenuTreeByQualityByYH.json", name = "用户资质查询租户产品目录管理树形")
    public @ResponseBody Map<String, Object> queryProappMenuTreeByQualityByYH(HttpServletRequest request,String qualityCode) {
    	// Same steps as queryProappMenuTreeByQualityByCZY: a blank quality code returns null,
    	// otherwise queryMenuMap runs for the request tenant.
    	if (StringUtils.isBlank(qualityCode)) {
		      logger.error(CODE + ".queryProappMenuTreeByQualityByYH", "param is null");
		      return null;
		  } 	   
    	String tenantCode = getTenantCode(request);
    	return queryMenuMap(tenantCode, qualityCode);
    }
    
	/**
	 * Splits the quality codes by comma, finds their products (with the 00000000 fallback in
	 * getProappCodeQua) and builds one tree per product. A null qualityCodeStr makes getList
	 * return null, which leads to a null result.
	 */
	@RequestMapping(value = "queryProappMenuTreeForMem.json",name="卖家权限分配")
	public @ResponseBody Map<String, Object> queryProappMenuTreeForMem(HttpServletRequest request,String qualityCodeStr){
		String tenantCode = getTenantCode(request);
		List<String> qualityCodeList = getList(qualityCodeStr);
		List<String> proappByQuaList = getProappCodeQua(tenantCode,qualityCodeList);
		if(ListUtil.isEmpty(proappByQuaList)){
			return null;
		}
		return getPerMenTreeByProappList(proappByQuaList,tenantCode);
	}
	/**
	 * Split by getList into ["0", "2"] and passed as the sort filter when finding products by
	 * channel.
	 */
	public final String proappSortStr="0,2";
	/**
	 * Builds trees for the products linked to the session member's channel. If the cache has no
	 * channel for the member, getProappCodeByChannel returns null and so does this handler.
	 */
	@RequestMapping(value = "queryProappMenuTreeForC.json",name="运营端下属C端产品目录管理树形")
	public @ResponseBody Map<String, Object> queryProappMenuTreeForC(HttpServletRequest request){
		String tenantCode = getTenantCode(request);
		UserSession userSession = getUserSession(request);
		String channelCode = getChannelCodeMcode(userSession.getUserPcode(),tenantCode);
		List<String> proappSortList = getList(proappSortStr);
		List<String> proappCode = getProappCodeByChannel(tenantCode,channelCode,proappSortList);
		return getPerMenTreeByProappList(proappCode,tenantCode);
	}
	/**
	 * Reads a DisChannel from the cache map "DisChannel-memberCode" under the key memberCode +
	 * "-0-" + tenantCode; for member M1 and tenant T1 the key is "M1-0-T1". A missing entry gives
	 * null.
	 */
	public String getChannelCodeMcode(String memeberCode,String tenantCode){
		DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",memeberCode + "-0-" + tenantCode, DisChannel.class);
		return null == disChannel ? null : disChannel.getChannelCode();
	}
    /**--- 角色查询-租户产品目录管理树形------
     * @param request
     */
    @RequestMapping(value = "queryProappMenuTreeByQualityByJS.json", name = "角色查询租户产品目录管理树形")
    public @ResponseBody Map<String, Object> queryProappMenuTreeByQualityByJS(HttpServletRequest request) {
    	// Merges two product lists, those tied to the session member's channel and those tied to
    	// the session user's qualifications, removes duplicates, then builds one tree per product.
    	// The qualifications must be non-empty even when the channel alone would yield products.
    	String tenantCode = getTenantCode(request);
    	UserSession userSession = getUserSession(request);
    	List<String> proappSortList = getList(proappSortStr);
    	String channelCode = getChannelCodeMcode(userSession.getUserPcode(),tenantCode);
    	logger.info("queryProappMenuTreeByQualityByJS +++++++++++ userSession.getUserinfoQuality()"+userSession.getUserinfoQuality());
    	List<String> qualityCodeList = getList(userSession.getUserinfoQuality());
    	if(ListUtil.isEmpty(qualityCodeList)){
    		return null;
    	}
    	logger.info("queryProappMenuTreeByQualityByJS +++++++++++ " + tenantCode + "+++++++++++ " + channelCode + "+++++++++++ ");
    	List<String> proappCode = getProappCodeByChannel(tenantCode,channelCode,proappSortList);
    	List<String> proappByQuaList = getProappCodeQua(tenantCode, qualityCodeList);
		if(ListUtil.isNotEmpty(proappByQuaList)){
			if(ListUtil.isEmpty(proappCode)){
				proappCode = proappByQuaList;
			}else{
				// addAll appends to the list returned by getProappCodeByChannel, so duplicates are
				// possible until the HashSet step below.
				proappCode.addAll(proappByQuaList);
			}
		}
    	if(ListUtil.isEmpty(proappCode)){
    		return null;
    	}
    	// Removes duplicates through a HashSet; the resulting order is not the order of either
    	// source, so the product logged below as the first can be any of them.
    	proappCode = new ArrayList<String>(new HashSet<>(proappCode));
    	logger.info("proappCode.size() +++++++++++ " + proappCode.size() + "+++++++++++ " + proappCode.get(0));
		return getPerMenTreeByProappList(proappCode,tenantCode);
    }
	/**
	 * Returns a map from each product code to its full menu tree from AuthService; duplicate codes
	 * collapse to one key. An empty list or a blank tenant gives null.
	 */
	public Map<String, Object> getPerMenTreeByProappList(List<String> proappCode, String tenantCode) {
		if(ListUtil.isEmpty(proappCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> menuMap = new HashMap<>();
		for (String pro : proappCode) {
			List<MenuInfoBean> menuInfoList = new ArrayList<MenuInfoBean>();
			menuInfoList = authService.getPerMenuTree(pro, tenantCode);
			menuMap.put(pro, menuInfoList);
		}
		return menuMap;
	}
	/**
	 * Collects product codes for a tenant and channel from two sources: environment records
	 * filtered by sort values, and CMS records. Any blank or empty argument returns null, and an
	 * exception from the environment query is logged and turns into null without trying CMS.
	 */
	public List<String> getProappCodeByChannel(String tenantCode,String channelCode,List<String> proappSortStr){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode) || ListUtil.isEmpty(proappSortStr)){
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("channelCode", channelCode);
		param.put("proappSortStr", proappSortStr);
		List<String> proappCode;
		try {
			proappCode = tmProappService.queryProappCodeEnv(param);
		} catch (Exception e) {
			logger.error(CODE + ".getProappCodeByChannel.e", e);
			return null;
		}
		// The sort filter is removed so the CMS lookup uses only tenant and channel.
		param.remove("proappSortStr");
		List<String> proappCms = cmsTginfoService.queryProappCodeCms(param);
		// Null is returned only when both sources are empty; otherwise the CMS codes are appended
		// to the environment codes. Example: env [a] and CMS [a, b] give [a, a, b].
		if(ListUtil.isEmpty(proappCode) && ListUtil.isEmpty(proappCms)){
    		logger.error(CODE + ".getProappCodeByChannel", "ProappEnv is null");
		    return null;
    	}
		if(null == proappCode){ proappCode = new ArrayList<String>(); }
		if(null != proappCms){ proappCode.addAll(proappCms); }
		return proappCode;
	}
	/**
	 * Splits a comma-separated string into a new list. Examples: "a,b" gives [a, b]; "" gives one
	 * empty element; "," gives an empty array, so null; a null input gives null.
	 */
	public List<String> getList(String qualityCodeStr) {
		if(null == qualityCodeStr){
			return null;
		}
		String[] codeStr = qualityCodeStr.split(",");
		if(null == codeStr || codeStr.length == 0){
			return null;
		}
		List<String> list = new ArrayList<>();
		for(String code : codeStr){
			list.add(code);
		}
		return list;
	}
	/**
	 * Looks up product codes for the qualification codes in the given tenant, and when that yields
	 * nothing, repeats the same query with tenant 00000000. Blank tenant or empty codes return
	 * null.
	 */
	public List<String> getProappCodeQua(String tenantCode, List<String> qualityCodeList) {
		if(ListUtil.isEmpty(qualityCodeList) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("qualityCodeStr", qualityCodeList);
		List<String> quaList = umQualityProappService.queryProappCodeQua(map);
		if(ListUtil.isEmpty(quaList)){
			map.put("tenantCode", "00000000");
			quaList = umQualityProappService.queryProappCodeQua(map);
		}
		return quaList;
	}

    /**--- 查询已开通产品名称------
     * @param request
     */
    @RequestMapping(value = "queryProappEnvPageByJS.json", name = "查询已开通产品名称")
    public @ResponseBody Map<String, String> queryProappEnvPageByJS(HttpServletRequest request) {
    	// Shares structureProductInfoCommon with the CZY and JSStr routes, so all three return the
    	// same product-code-to-name map.
    	return structureProductInfoCommon(request);
    }
    
    /**--- 构建已开通产品名称------
     * @param request
     */
    @RequestMapping(value = "queryProappEnvPageByCZY.json", name = "构建已开通产品名称")
    public @ResponseBody Map<String, String> queryProappEnvPageByCZY(HttpServletRequest request) {
    	// Same map as queryProappEnvPageByJS.
    	return structureProductInfoCommon(request);
    }
    
    /**----角色根据资质查询租户产品目录管理树形------
     * @param request
     */
    @RequestMapping(value = "queryMenuTreeByQualityByJS.json", name = "角色根据资质查询租户产品目录管理树形")
    public @ResponseBody Map<String, Object> queryMenuTreeByQualityByJS(HttpServletRequest request,String proappCode) {
    	// Splits the comma-separated product codes and builds an unfiltered menu tree for each
    	// within the request tenant; a repeated code overwrites its earlier entry.
    	if (StringUtils.isBlank(proappCode)) {
		      logger.error(CODE + ".queryProappMenuTreeByQualityByCZY", "param is null");
		      return null;
		}
    	String[] code = proappCode.split(",");
    	Map<String, Object> menumap = new HashMap<>();
    	String tenantCode = getTenantCode(request);	
		for(int i=0;i<code.length;i++){
			String c =code[i];
			List<MenuInfoBean> menuinfoList = authService.getPerMenuTree(c,tenantCode);
			menumap.put(c, menuinfoList);
	    }
		return menumap;
    }
    
    /** 操作员查询租户产品目录管理树形
     * @param request
     * @param qualityCode
     * @return
     */
    @RequestMapping(value = "queryProappMenuTreeByQualityByCZY.json", name = "操作员查询租户产品目录管理树形")
    public @ResponseBody Map<String, Object> queryProappMenuTreeByQualityByCZY(HttpServletRequest request,String qualityCode) {
    	// A blank quality code returns null; otherwise queryMenuMap runs for the request tenant.
    	if (StringUtils.isBlank(qualityCode)) {
		      logger.error(CODE + ".queryProappMenuTreeByQualityByCZY", "param is null");
		      return null;
		}   
    	String tenantCode = getTenantCode(request);
    	return queryMenuMap(tenantCode, qualityCode);
    }
	/**
	 * Quality code "buy" returns only the buyer products' trees. Any other quality code resolves
	 * to its first linked product (retrying with tenant 00000000 when the request tenant has
	 * none), and that product's tree is added on top of the buyer trees. Null is returned when no
	 * linked product is found in either tenant.
	 */
	public Map<String, Object> queryMenuMap(String tenantCode, String qualityCode) {
		if(qualityCode.equals(BUY_ROLE)){
			return queryMenuInfoMap(tenantCode);
		}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("qualityCode", qualityCode);
    	map.put("tenantCode", tenantCode);
    	List<UmQualityProappReDomain> qualityProappList = umQualityProappService.queryQualityProappPage(map).getList();
    	if(null == qualityProappList || qualityProappList.size() <= 0){
    		map.put("tenantCode", "00000000");
    		qualityProappList = umQualityProappService.queryQualityProappPage(map).getList();
    	}
    	if(null != qualityProappList && qualityProappList.size() > 0){
			String proappCode = qualityProappList.get(0).getProappCode();
			Map<String, Object> menumap = queryMenuInfoMap(tenantCode);
			// When no buyer products exist, queryMenuInfoMap returns null, so an empty map is
			// started instead.
			if(null == menumap){ menumap = new HashMap<>(); }
			// The tree is built in the caller's tenant even when the product was found only under
			// 00000000.
			List<MenuInfoBean> menuinfoList = authService.getPerMenuTree(proappCode,tenantCode);
			menumap.put(proappCode, menuinfoList);
			return menumap;
    	}else{
			logger.error(CODE + ".queryMenuMap", "proappList is null");
		    return null;
		}
	}
	/**
	 * Finds the products linked to quality code "buy" in the tenant, retrying with 00000000 when
	 * none are found, and builds one tree per product in the caller's tenant. Null is returned
	 * when neither tenant has such products.
	 */
	public Map<String, Object> queryMenuInfoMap(String tenantCode) {
		Map<String, Object> menumap = new HashMap<>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("qualityCode", BUY_ROLE);
    	map.put("tenantCode", tenantCode);
    	List<UmQualityProappReDomain> qualityProappList = umQualityProappService.queryQualityProappPage(map).getList();
    	if(null == qualityProappList || qualityProappList.size() <= 0){
    		map.put("tenantCode", "00000000");
    		qualityProappList = umQualityProappService.queryQualityProappPage(map).getList();
    	}
		if(null != qualityProappList && qualityProappList.size() > 0){
			for (UmQualityProappReDomain umQualityProappReDomain : qualityProappList) {
				List<MenuInfoBean> menuList = authService.getPerMenuTree(umQualityProappReDomain.getProappCode(),tenantCode);
				menumap.put(umQualityProappReDomain.getProappCode(), menuList);
			}
			return menumap;
		}else{
			logger.error(CODE + ".queryMenuInfoMap", "proappList is null");
		    return null;
		}
	}   
    /**--- 根据当前权限查询产品目录管理树形------
     * @param request
     */
    @RequestMapping(value = "queryProappMenuTreeByBuyer.json", name = "根据已有权限查询买家产品目录管理树形")
    public @ResponseBody List<TmProappMenuReDomain>  queryProappMenuTreeByBuyer(HttpServletRequest request) { 
    	// Lists the menus of product 003 with the request filters, marks each as enabled when
    	// dataState is 1, sorts them by menu order and nests them with parseTree. Unlike
    	// queryProappMenuTree, all levels come from one query.
    	Map<String, Object> param = assemMapParam(request);
    	//根据买家情况修改
    	param.put("proappCode", "003");
    	param.put("order", true);
	    param.put("fuzzy", true);
		SupQueryResult<TmProappMenuReDomain> result = tmProappService.queryProappMenuPage(param);
		List<TmProappMenuReDomain> list = result.getList(); 
		for (TmProappMenuReDomain tmProappMenuReDomain : list) {
			if(1==tmProappMenuReDomain.getDataState()){
				tmProappMenuReDomain.setEnUsed(true);
			}else{
				tmProappMenuReDomain.setEnUsed(false);
			}
		}
		// The list is sorted before parseTree so that children are appended, and roots kept, in
		// menu-order sequence.
		order(list);
		return parseTree(list);
    }
    
    /**
     * Sorts in place by proappMenuOrder ascending, compared as unboxed ints; Collections.sort is
     * stable, so equal orders keep their query order.
     */
    private void order(List<TmProappMenuReDomain> menuList) {
    	Collections.sort(menuList, new Comparator<TmProappMenuReDomain>() {  
			@Override  
			public int compare(TmProappMenuReDomain menu1, TmProappMenuReDomain menu2) {  
				  int order1 = menu1.getProappMenuOrder();  
		          int order2 = menu2.getProappMenuOrder();
		          return Integer.compare(order1, order2);  
			}  
        });  
	}

	/**
	 * Nests a flat list in one pass. Items with parent code -1 stay at top level. Any other item
	 * is appended to the children of the first list item whose code equals its parent code, and is
	 * kept at top level only when no such parent is in the list. Example: A(code 1, parent -1),
	 * B(code 2, parent 1) and C(code 3, parent 9) give [A with child B, C]. Each item is compared
	 * against the whole list, so the cost grows with the square of the list size.
	 */
	private List<TmProappMenuReDomain> parseTree(List<TmProappMenuReDomain> list) {
    	List<TmProappMenuReDomain> newList = new ArrayList<TmProappMenuReDomain>();
		for (TmProappMenuReDomain tmProappMenuReDomain : list) {
			boolean mark = false;
			for(TmProappMenuReDomain menuReDomain : list) {
				// A root breaks out of the inner loop at once, leaving mark false so it is added
				// to the top level.
				if("-1".equals(tmProappMenuReDomain.getProappMenuPcode())) {
					break;
				}
				if(tmProappMenuReDomain.getProappMenuPcode().equals(menuReDomain.getProappMenuCode())) {
					mark = true;
					// The children list is created lazily, so nodes that already had children from
					// an earlier step keep them and gain more.
					if(menuReDomain.getChildren() == null) {
						menuReDomain.setChildren(new ArrayList<>());
					}
					menuReDomain.getChildren().add(tmProappMenuReDomain);
					break;
				}
			}
			if(!mark) {
				newList.add(tmProappMenuReDomain);
			}
		}
		return newList;
	}

	/**
     * 更新产品目录管理状态
     * 
     * @param proappMenuId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateProappMenuState.json", name = "更新租户产品目录管理状态")
    public @ResponseBody HtmlJsonReBean updateProappMenuState(String proappMenuId, Integer dataState, Integer oldDataState) {
        // Only the id is checked; both states go to the service as given.
        if (StringUtils.isBlank(proappMenuId)) {
            this.logger.error(CODE + ".updateProappMenuState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappService.updateProappMenuState(Integer.valueOf(proappMenuId), dataState, oldDataState);
    }
    
    @RequestMapping(value = "queryProappMenuByTenantCode.json", name = "根据租户id查询租户产品目录管理")
    public @ResponseBody SupQueryResult<TmProappMenuReDomain> queryProappMenuByTenantCode(HttpServletRequest request) {
        // Despite its name, the tenant filter comes from whatever assemMapParam puts in the map; a
        // null map is forwarded.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        return tmProappService.queryProappMenuPage(param);
    }
    
    
    /**查询该租户下所有产品资质
     * @param request
     * @return
     */
    @RequestMapping(value = "queryQualityProappPage.json", name = "查询所有产品资质")
    public @ResponseBody SupQueryResult<UmQualityProappReDomain> queryQualityProappPage(HttpServletRequest request) {
        // Lists product qualifications using the assemMapParam filters plus order and fuzzy; a
        // null map is forwarded.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        return umQualityProappService.queryQualityProappPage(param);
    }
    
    @RequestMapping(value = "queryProappEnvLoadCache.json", name = "加载租户产品渠道")
    public @ResponseBody HtmlJsonReBean queryProappEnvLoadCache() {
        // Triggers the service's cache load for product environments and returns its result bean.
        return tmProappService.queryProappEnvLoadCache();
    }
    
    @RequestMapping(value = "queryProappMenuLoadCache.json", name = "加载租户产品菜单")
    public @ResponseBody HtmlJsonReBean queryProappMenuLoadCache() {
    	// The environment cache is reloaded first and its result is discarded; only the menu
    	// reload result reaches the caller.
    	tmProappService.queryProappEnvLoadCache();
        return tmProappService.queryProappMenuLoadCache();
    }
    
    @RequestMapping(value = "queryProappMenuTreeLoadCache.json", name = "加载租户产品层级菜单")
    public @ResponseBody HtmlJsonReBean queryProappMenuTreeLoadCache() {
        // Reloads the hierarchical menu cache only, without the environment reload done by
        // queryProappMenuLoadCache.
        return tmProappService.queryProappMenuTreeLoadCache();
    }
    
    @RequestMapping(value = "queryProappFromMsc.json", name = "查询租户产品管理列表-频道列表")
    public @ResponseBody List<TmProappReDomain> queryProappFromMsc(String tenantCode) {
    	// The tenant comes from the tenantCode request argument, not from the session. Returns the
    	// list of the first page, or null when the service gives no result or no list.
    	Map<String, Object> param = new HashMap<>();
    	param.put("order", true);
    	param.put("tenantCode", tenantCode);
    	SupQueryResult<TmProappReDomain> supQueryResult = tmProappService.queryProappPage(param);
    	if (null != supQueryResult) {
    		if (null != supQueryResult.getList()) {
				return supQueryResult.getList();
			}
		}
    	return null;
    }
    
    @RequestMapping(value = "queryProappEnvByCompany.json", name = "已开通产品管理列表-公司")
    public @ResponseBody SupQueryResult<TmProappEnvReDomain> queryProappEnvByCompany(HttpServletRequest request) {
        // Shares queryProappEnvByCurrency with queryProappEnvByMerchant, so both return the same
        // environments.
        return queryProappEnvByCurrency(request);
    }
    
    @RequestMapping(value = "queryProappEnvByMerchant.json", name = "已开通产品管理列表-商家")
    public @ResponseBody SupQueryResult<TmProappEnvReDomain> queryProappEnvByMerchant(HttpServletRequest request) {
        // Same query as queryProappEnvByCompany.
        return queryProappEnvByCurrency(request);
    }
    
    @RequestMapping(value = "queryProappEnvByMsc.json", name = "已开通产品管理列表-频道")
    public @ResponseBody SupQueryResult<TmProappEnvReDomain> queryProappEnvByMsc(String tenantCode) {
    	
    	// The tenant comes from the tenantCode request argument; a null value is put into the map
    	// as is.
    	Map<String, Object> param = new HashMap<>();
    	param.put("order", true);
    	param.put("fuzzy", true);
    	param.put("tenantCode", tenantCode);
    	
        return tmProappService.queryProappEnvPage(param);
    }
    
    @RequestMapping(value = "updateTmProappMenuRel.json", name = "发布租户产品静态化")
    public @ResponseBody HtmlJsonReBean updateTmProappMenuRel(Integer proappMenuId) {
    	// The id is passed through without any check, including null.
    	return tmProappService.updateTmProappMenuRel(proappMenuId);
    }
    
    /**
     * Lists the request tenant's environments of the fixed type "前台"; other request parameters are
     * not read.
     */
    private SupQueryResult<TmProappEnvReDomain> queryProappEnvByCurrency(HttpServletRequest request) {
    	Map<String, Object> param = new HashMap<>();
    	
    	String tenantCode = getTenantCode(request);
    	
    	param.put("order", true);
    	param.put("fuzzy", true);
    	param.put("proappEnvType", "前台");
    	param.put("tenantCode", tenantCode);
    	
    	return tmProappService.queryProappEnvPage(param);
    }
    
    /**构建已开通产品名称返回MAP 公共方法
     * @param request
     * @return
     */
	public Map<String, String> structureProductInfoCommon(HttpServletRequest request) {
		// Returns a map from product code to environment name for the environments matching the
		// request filters. If two environments share a product code, the later one in the list
		// wins. An empty or null list gives null.
		Map<String, Object> param = assemMapParam(request);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        // The service result is dereferenced directly; getList is read without a null check on the
        // page object.
        List<TmProappEnvReDomain> tmProappEnvList = tmProappService.queryProappEnvPage(param).getList();
        
	    if(null != tmProappEnvList && tmProappEnvList.size() > 0){
	    	Map<String, String> proappEnvMap = new HashMap<>();
	    	for (TmProappEnvReDomain tmProappEnvReDomain : tmProappEnvList) {
	    		proappEnvMap.put(tmProappEnvReDomain.getProappCode(), tmProappEnvReDomain.getProappEnvName());
			}
	    	return proappEnvMap;
	    }else{
	    	logger.error(CODE + ".queryProappMenuTreeByQualityByCZY", "param is null");
	    	return null;
	    }
	}
    
    /**菜单信息列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMenuPage.json", name = "查询产品目录管理分页列表")
    public @ResponseBody SupQueryResult<UpMenuReDomainBean> queryMenuPage(HttpServletRequest request) { 	
    	// Pages menu records through MenuService rather than TmProappService, with order and fuzzy
    	// added when a map exists.
    	Map<String, Object> param = makeMapParam(request);
    			
    	if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
    	
        return menuService.queryUpMenuPage(param);
    }
    
    /**
     * 查询租户信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryTenantPage.json", name = "查询租户信息分页列表")
    public @ResponseBody SupQueryResult<TmTenantReDomain> queryTenantPage(HttpServletRequest request){
    	 // Delegates entirely to TenantCon.fetchQuery with the same request.
    	 return tenantCon.fetchQuery(request);
    }
    
    
    @RequestMapping(value = "queryProappEnvPageByJSStr.json", name = "查询已开通产品名称")
    public @ResponseBody Map<String, String> queryProappEnvPageByJSStr(HttpServletRequest request) {
    	// Same map as queryProappEnvPageByJS.
    	return structureProductInfoCommon(request);
    }
    
    @RequestMapping(value = "queryProappMenuTreeByQualityByJSStr.json", name = "角色查询租户产品目录管理树形")
    public @ResponseBody Map<String, Object> queryProappMenuTreeByQualityByJSStr(HttpServletRequest request) {
    	String tenantCode = getTenantCode(request);
    	UserSession userSession = getUserSession(request);
    	List<String> proappSortList = getList(proappSortStr);
    	String channelCode = getChannelCodeMcode(userSession.getUserPcode(),tenantCode);
    	logger.info("queryProappMenuTreeByQualityByJS +++++++++++ userSession.getUserinfoQuality()"+userSession.getUserinfoQuality());
    	List<String> qualityCodeList = getList(userSession.getUserinfoQuality());
    	if(ListUtil.isEmpty(qualityCodeList)){
    		return null;
    	}
    	logger.info("queryProappMenuTreeByQualityByJS +++++++++++ " + tenantCode + "+++++++++++ " + channelCode + "+++++++++++ ");
    	List<String> proappCode = getProappCodeByChannel(tenantCode,channelCode,proappSortList);
    	List<String> proappByQuaList = getProappCodeQua(tenantCode, qualityCodeList);
		if(ListUtil.isNotEmpty(proappByQuaList)){
			if(ListUtil.isEmpty(proappCode)){
				proappCode = proappByQuaList;
			}else{
				proappCode.addAll(proappByQuaList);
			}
		}
    	if(ListUtil.isEmpty(proappCode)){
    		return null;
    	}
    	// HashSet removes duplicate codes and discards the merge order before the trees are built.
    	proappCode = new ArrayList<String>(new HashSet<>(proappCode));
    	logger.info("proappCode.size() +++++++++++ " + proappCode.size() + "+++++++++++ " + proappCode.get(0));
		return getPerMenTreeByProappList(proappCode,tenantCode);
    }
	
	@RequestMapping(value = "queryProappEnvPageByPTJSStr.json", name = "平台管理角色查询租户已开通产品管理分页列表")
    public @ResponseBody SupQueryResult<TmProappEnvReDomain> queryProappEnvPageByPTJSStr(HttpServletRequest request) {
        // Same behaviour as queryProappEnvPageByPTJS: only the request tenant plus order and fuzzy
        // reach the service.
        Map<String, Object> param = new HashMap<>();
        String tenantCode = getTenantCode(request);
        if(null == tenantCode){
        	logger.error(CODE + ".queryProappEnvPageByPTJS", "param is null");
            return null;
        }
        param.put("tenantCode", tenantCode);
        if(null != param){
			param.put("order", true);
		    param.put("fuzzy", true);
		}
        return tmProappService.queryProappEnvPage(param);
    }
	
    /**----角色根据资质查询租户产品目录管理树形------
     * @param request
     */
    @RequestMapping(value = "queryMenuTreeByQualityByJSStr.json", name = "角色根据资质查询租户产品目录管理树形")
    public @ResponseBody Map<String, Object> queryMenuTreeByQualityByJSStr(HttpServletRequest request,String proappCode) {
    	// Same behaviour as queryMenuTreeByQualityByJS: each comma-separated product code gets its
    	// unfiltered tree in the request tenant.
    	if (StringUtils.isBlank(proappCode)) {
		      logger.error(CODE + ".queryProappMenuTreeByQualityByCZY", "param is null");
		      return null;
		}
    	String[] code = proappCode.split(",");
    	Map<String, Object> menumap = new HashMap<>();
    	String tenantCode = getTenantCode(request);	
		for(int i=0;i<code.length;i++){
			String c =code[i];
			List<MenuInfoBean> menuinfoList = authService.getPerMenuTree(c,tenantCode);
			menumap.put(c, menuinfoList);
	    }
		return menumap;
    }

}
