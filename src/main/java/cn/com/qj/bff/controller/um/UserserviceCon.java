/*
 * Serves the JSON endpoints of a Spring MVC controller for one user module: login accounts and
 * their operators, member records (user info), qualification applications, blacklists, member
 * groups, account-balance views and an Excel export of balances. Most handlers read the caller's
 * session and tenant through base-class helpers, build a parameter map from the request with
 * assemMapParam, add flags such as order, fuzzy and scoping keys such as userPcode, and pass the
 * map to an injected service. Many endpoint pairs share one private helper, so behaviour changed
 * in a helper changes every route that uses it. Balance views go through getVd, which groups a
 * member's outer accounts by account type, and then sum sub-accounts by fund type. Distributor
 * applications chain several services: they update the member's quality, then create or fill in a
 * settlement-user record that carries a generated invite code.
 */
package cn.com.qj.bff.controller.um;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.rd.RdRandomListService;
import cn.com.qj.bff.service.sh.ShShsettlOplistService;
import cn.com.qj.bff.service.sh.ShShsettlService;
import cn.com.qj.bff.service.sh.ShShsettlUserService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.up.RoleService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;

import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.domain.up.UpRoleReDomainBean;
import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.PersonalInfoBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import java.util.ArrayList;
import cn.com.qj.bff.domain.um.UmUserinfoblakDomain;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import cn.com.qj.bff.domain.um.UmGroupDomain;
import cn.com.qj.bff.domain.um.UmGroupListDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmGroupReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoblakReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.um.UmUserinfoDataReDomin;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import java.io.IOException;
import java.io.OutputStream;
import javax.servlet.http.HttpServletResponse;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlListReDomain;
import com.yqbsoft.laser.service.tool.util.MD5Util;

// Web endpoints for querying, creating, updating, enabling and disabling user accounts,
// and for reading the current user's information.
@Controller
@RequestMapping(value = "/web/um/userservice", name = "用户")
public class UserserviceCon extends UserComCon {
	
	/**
	 * Prefix for every log key written here; each handler appends its own method name to it.
	 */
	private static String CODE = "um.userservice.con";
	
	/**
	 * Main collaborator: almost every handler reads or writes accounts, member records and
	 * applications through this service.
	 */
	@Autowired
	private UserService userService;
	
	/**
	 * Checks verification codes sent to a phone or an email address.
	 */
	@Autowired
	private RdRandomListService rdRandomListService;
	
	/**
	 * Used to read an employee record for the personal-info view, save employees for second-level
	 * distributors, and change employee state alongside user state.
	 */
	@Autowired
	private OrgEmployeeService orgEmployeeService;
	
	/**
	 * Used to find the company of a member when saving an employee, and to update a company's
	 * contact name during a login change.
	 */
	@Autowired
	private OrgCompanyService orgCompanyService;
	
	/**
	 * Used only to resolve the role name shown in the login-account view.
	 */
	@Autowired
	private RoleService roleService;
	
	/**
	 * Reads, creates, removes and lists member groups and group memberships.
	 */
	@Autowired
	private UmGroupService umGroupService;
	
	/**
	 * Returns a member's outer accounts; getVd turns that list into a map keyed by account type.
	 */
	@Autowired
	private VdFaccountService vdFaccountService;
	
	
	/**
	 * Resolves the role code tied to a quality code for a tenant when building qualification
	 * applications.
	 */
	@Autowired
	private UserBaseService userBaseService;
	
	/**
	 * Counts qualification records when the enterprise-data check falls back to them.
	 */
	@Autowired
	private UmUserinfoQuaService umUserinfoQuaService;
	
	/**
	 * Queries outer sub-accounts and outer accounts for the balance filters and the platform-wide
	 * totals.
	 */
	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;
	
	/**
	 * Loads a settlement scheme by code, whose sort value picks the branch in the distributor
	 * applications.
	 */
	@Autowired
	private ShShsettlService shShsettlService;
	
	/**
	 * Finds, creates and updates the settlement-user rows that hold distributor invite codes, and
	 * counts them.
	 */
	@Autowired
	private ShShsettlUserService shShsettlUserService;
	
	/**
	 * Counts settlement list records per distributor in the salesman statistics.
	 */
	@Autowired
	private ShShsettlOplistService shShsettlOplistService;
	
	/**
	 * Calls the named internal route that returns an employee id for a user code and member code.
	 */
	@Autowired
	private InternalRouter internalRouter;

	/**
	 * Supplies the context name the base controller asks for.
	 */
	@Override
	protected String getContext() {
		return "userservice";
	}
	
	
	
	/**
	 * Platform and ordinary routes both go through queryUserserPage, so neither adds any scoping
	 * of its own; whatever filters the request carries are used.
	 */
	@RequestMapping(value = "queryUserservicePage.json", name = "查询用户分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserservicePage(HttpServletRequest request) {
		return queryUserserPage(request);
	}

	@RequestMapping(value = "queryUserservicePageForPlat.json", name = "查询用户分页列表给平台")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserservicePageForPlat(HttpServletRequest request) {
		return queryUserserPage(request);
	}
	
	/**
	 * Builds the filter map from the request and asks the service for one page of accounts. The
	 * order and fuzzy flags are added only when a map was built; a null map is passed to the
	 * service unchanged.
	 */
	private SupQueryResult<UmUserReDomainBean> queryUserserPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return userService.queryUserPage(param);
	}

	/**
	 * Deletes an account after three checks: a user id is given, the caller is logged in, and the
	 * target exists and is either of user type "1" or belongs to the same parent member as the
	 * caller.
	 */
	@RequestMapping(value = "deleteUserservice.json", name = "删除用户")
	@ResponseBody
	public HtmlJsonReBean deleteUserservice(HttpServletRequest request, String userId) {
		// A blank id is rejected before any lookup, because Integer.valueOf further down would
		// throw NumberFormatException on it.
		if (StringUtils.isBlank(userId)) {
			logger.error(CODE + ".deleteUserservice.", "参数为空");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".deleteUserservice.", "未登陆");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
		}
		String userCode = userSession.getUserCode();
		String tenantCode = getTenantCode(request);
		// A non-numeric id makes Integer.valueOf throw NumberFormatException here instead of
		// returning an error bean.
		UmUserReDomainBean umUserReDomainBean = userService.getUser(Integer.valueOf(userId));
		if (null == umUserReDomainBean) {
			logger.error(CODE + ".deleteUserservice.umUserReDomainBean.", "用户不存在");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
		}
		// Ownership rule: deletion is refused only when the target is not of user type "1" and its
		// parent member code differs from the caller's; for example a target of another type whose
		// userPcode is "M2", deleted by a caller under "M1", is rejected.
		if (!umUserReDomainBean.getUserType().equals("1")
				&& !(umUserReDomainBean.getUserPcode().equals(userSession.getUserPcode()))) {
			logger.error(CODE + ".deleteUserservice.umUserReDomainBean.", "不是该用户的子账号");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不是该用户的子账号");
		}
		// The final delete repeats the blank check inside deleteUserser; the id passed is the same
		// string already validated.
		return deleteUserser(userId);
	}
	
	/**
	 * Platform route: no session, existence or ownership checks, only the blank check inside
	 * deleteUserser.
	 */
	@RequestMapping(value = "deleteUserserviceForPlat.json", name = "删除操作员给平台")
	@ResponseBody
	public HtmlJsonReBean deleteUserserviceForPlat(String userId) {
		return deleteUserser(userId);
	}

	/**
	 * Shared by the checked, platform and Str delete routes; converts the id and lets the service
	 * delete it, returning the service's own result bean.
	 */
	private HtmlJsonReBean deleteUserser(String userId) {
		if (StringUtils.isBlank(userId)) {
			logger.error(CODE + ".deleteUserservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return userService.deleteUser(Integer.valueOf(userId));
	}

	/**
	 * Both state routes enable through the same helper, so they behave identically.
	 */
	@RequestMapping(value = "updateUserserviceState.json", name = "更新用户状态")
	@ResponseBody
	public HtmlJsonReBean updateUserserviceState(String userId) {
		return enableUserCommon(userId);
	}
	
	/**
	 * Same helper as the previous route; kept as a separate path for the merchant operator page.
	 */
	@RequestMapping(value = "updateUseStateForMem.json", name = "更新用户状态-商家操作员页")
	@ResponseBody
	public HtmlJsonReBean updateUseStateForMem(String userId) {
		return enableUserCommon(userId);
	}

	/**
	 * Both stop routes use stoppedUserCommon, which refuses to stop the caller's own account.
	 */
	@RequestMapping(value = "stoppedUserservice.json", name = "停用操作员")
	@ResponseBody
	public HtmlJsonReBean stoppedUserservice(HttpServletRequest request, String userId) {
		return stoppedUserCommon(request, userId);
	}
	
	/**
	 * Same helper as the previous route, kept for the merchant operator page.
	 */
	@RequestMapping(value = "stoppedUserForMem.json", name = "停用操作员-商家操作员页")
	@ResponseBody
	public HtmlJsonReBean stoppedUserForMem(HttpServletRequest request, String userId) {
		return stoppedUserCommon(request, userId);
	}

	

	/**
	 * Both routes list accounts under the member code given in the request, through queryUser.
	 */
	@RequestMapping(value = "queryUserservicePageByPcode.json", name = "根据Pcode查询用户分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserservicePageByPcode(HttpServletRequest request, String userinfoCode) {
		return queryUser(request, userinfoCode);
	}

	/**
	 * Same helper as the previous route, kept for the merchant operator page.
	 */
	@RequestMapping(value = "queryUseByPcodeForMem.json", name = "查询用户列表-商家操作员页")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUseByPcodeForMem(HttpServletRequest request,
			String userinfoCode) {
		return queryUser(request, userinfoCode);
	}
	
	/**
	 * Adds the userPcode filter only for a non-blank userinfoCode; with a blank one the query runs
	 * without that filter and can return accounts of any parent member. As elsewhere, flags are
	 * added only when the map is non-null.
	 */
	private SupQueryResult<UmUserReDomainBean> queryUser(HttpServletRequest request, String userinfoCode) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			if (StringUtils.isNotBlank(userinfoCode))
				param.put("userPcode", userinfoCode);
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return userService.queryUserPage(param);
	}

	/**
	 * Returns the caller's account merged with its member record. The steps are: session, account
	 * by user code and tenant, member record by the account's parent code, then a property copy
	 * from the member record onto the account bean.
	 */
	@RequestMapping(value = "getUserinfoservice.json", name = "信息中心获取当前用户信息")
	@ResponseBody
	public UmUserReDomainBean getUserinfoservice(HttpServletRequest request) throws Exception {
		UserSession userSession = getUserSession(request);
		// A missing session or blank user code yields a null body, while a missing account throws,
		// so callers see two different failure shapes.
		if (null == userSession) {
			logger.error(CODE + ".saveScShopde", "userSession is null");
			return null;
		}
		String userCode = userSession.getUserCode();
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE + ".getUserinfoservice", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		UmUserReDomainBean umUserReDomainBean = userService.getUserByUserCode( userCode, tenantCode);
		if (null == umUserReDomainBean) {
			throw new Exception("用户不存在");
		}
		// Password and pay-password fields are cleared before the copy and again after it, so
		// whatever the copy writes into them is never returned.
		umUserReDomainBean.setUserPaywd(null);
		umUserReDomainBean.setUserPwsswd(null);
		String userinfoCode = umUserReDomainBean.getUserPcode();
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode,
				tenantCode);
		if (null == umUserinfoReDomainBean) {
			logger.error(CODE + ".umUserinfoReDomainBean", "param is null");
			return null;
		}
		// Any failure while copying properties returns null rather than a partly merged bean.
		try {
			BeanUtils.copyAllPropertys(umUserReDomainBean, umUserinfoReDomainBean);
		} catch (Exception e) {
			logger.error(CODE + ".umUserinfoReDomainBean", "param is null");
			return null;
		}
		umUserReDomainBean.setUserPaywd(null);
		umUserReDomainBean.setUserPwsswd(null);
		
		return umUserReDomainBean;
	}

	/**
	 * Only a null code is rejected; an empty or blank code still reaches the service.
	 */
	@RequestMapping(value = "getUserserviceByCode.json", name = "获取用户信息（Code）")
	@ResponseBody
	public UmUserinfoReDomainBean getUserserviceByCode(HttpServletRequest request, String userinfoCode)
			throws Exception {
		if (null == userinfoCode) {
			logger.error(CODE + ".getUserserviceByCode", userinfoCode);
			return null;
		}
		
		return userService.getUserinfoByCode(userinfoCode, getTenantCode(request));
	}

	/**
	 * Takes the user code from the session, not from a request parameter, and returns the whole
	 * account record found for it.
	 */
	@RequestMapping(value = "getUserNameByCode.json", name = "根据Code获取用户名称")
	@ResponseBody
	public UmUserReDomainBean getUserNameByCode(HttpServletRequest request) throws Exception {
		UserSession userSession = getUserSession(request);
		String tenantCode = getTenantCode(request);
		if (null == userSession) {
			logger.error(CODE + ".saveScShopde", "userSession is null");
			return null;
		}
		String userCode = userSession.getUserCode();
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE + ".getUserinfoservice", "param is null");
			return null;
		}
		return userService.getUserByUserCode(userCode, tenantCode);
	}

	/**
	 * Scopes the page to the given member code; the code is put even when absent, and the flags
	 * are added without a null check on the map.
	 */
	@RequestMapping(value = "queryUserPageByService.json", name = "服务商根据Pcode查询用户分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserPageByService(HttpServletRequest request, String userinfoCode) {
		Map<String, Object> param = assemMapParam(request);
		param.put("userPcode", userinfoCode);
		param.put("order", true);
		param.put("fuzzy", true);
		return userService.queryUserPage(param);
	}
	
	/**
	 * Same filtering as queryUserserPage, kept under its own route for the employee list.
	 */
	@RequestMapping(value = "queryUserservicePageByYG.json", name = "员工列表查询用户分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserservicePageByYG(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return userService.queryUserPage(param);
	}
	
	/**
	 * Identical to the previous route, under a separate route name.
	 */
	@RequestMapping(value = "queryUserserviceCurrency.json", name = "员工列表查询用户分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserserviceCurrency(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return userService.queryUserPage(param);
	}
	
	/**
	 * Looks an account up by the user code in the request and the request's tenant; a blank code
	 * yields null.
	 */
	@RequestMapping(value = "getUserByCodeJFTZ.json", name = "积分调整根据CODE查询用户")
	@ResponseBody
	public UmUserReDomainBean getUserByCodeJFTZ(HttpServletRequest request, String userCode) {
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE+".getUserByCodeJFTZ", "param is null");
			return null;
		}
		
		String tenantCode = getTenantCode(request);
		return userService.getUserByUserCode(userCode, tenantCode);
	}
	/**
	 * Same lookup as the previous route, under a separate route name.
	 */
	@RequestMapping(value = "getUserByCodeJFLB.json", name = "积分列表根据CODE查询用户")
	@ResponseBody
	public UmUserReDomainBean getUserByCodeJFLB(HttpServletRequest request, String userCode) {
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE+".getUserByCodeJFLB", "param is null");
			return null;
		}
		
		String tenantCode = getTenantCode(request);
		return userService.getUserByUserCode(userCode, tenantCode);
	}

	/**
	 * Lists only the accounts whose parent member code equals the caller's, by overwriting any
	 * userPcode filter from the request.
	 */
	@RequestMapping(value = "queryUserPage.json", name = "平台查询自己用户分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// The session is used without a null check, so the handler expects a logged-in caller.
		String userPcode = userSession.getUserPcode();
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("userPcode", userPcode);
		}
		return userService.queryUserPage(param);
	}


	/**
	 * Lists the caller's own operators; returns null when there is no session or the session has
	 * no parent member code.
	 */
	@RequestMapping(value = "queryUserPageByYHCZY.json", name = "用户查询自己操作员分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserPageByCZYYH(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if(null == userSession || StringUtils.isBlank(userSession.getUserPcode())){
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The parent-code scope is put outside the null check above, so it is always applied to
		// the map that was built.
		param.put("userPcode", userSession.getUserPcode());
		return userService.queryUserPage(param);
	}
	
	/**
	 * Enables an operator through the shared enable helper.
	 */
	@RequestMapping(value = "enableUserByYHCZY.json", name = "启用用户下操作员")
	@ResponseBody
	public HtmlJsonReBean enableUserByCZYYH(String userId) {
		return enableUserCommon(userId);
	}
	
	/**
	 * Stops an operator through the shared helper, which also refuses the caller's own account.
	 */
	@RequestMapping(value = "stoppedUserByYHCZY.json", name = "停用用户下操作员")
	@ResponseBody
	public HtmlJsonReBean stoppedUserByCZYYH(HttpServletRequest request, String userId) {
		return stoppedUserCommon(request, userId);
	}
	
	/**
	 * Updates an operator through updateUserCommon, which fills tenant and a default parent code.
	 */
	@RequestMapping(value = "updateUserByYHCZY.json", name = "更新用户下操作员")
	@ResponseBody
	public HtmlJsonReBean updateUserByYHCZY(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		return updateUserCommon(request, userserviceDomainBean);
	}
	
	/**
	 * Creates an operator under the caller: the parent code from the request bean is replaced with
	 * the session's before the shared save runs its duplicate checks.
	 */
	@RequestMapping(value = "saveUserserviceByPcodeByYHCZY.json", name = "根据Pcode增加操作员")
	@ResponseBody
	public HtmlJsonReBean saveUserserviceByPcodeByYHCZY(HttpServletRequest request,
			UmUserDomainBean userserviceDomainBean) {
		if (null != userserviceDomainBean && null != getUserSession(request)) {
			userserviceDomainBean.setUserPcode(getUserSession(request).getUserPcode());
			return saveUserByPcodeCommon(request, userserviceDomainBean);
		}
		logger.error(CODE + ".saveUserserviceByPcodeByYHCZY", "param is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	
	/**
	 * Sets an operator's password through the shared helper, which requires the same parent member
	 * as the caller.
	 */
	@RequestMapping(value = "updatePswByYHCZY.json", name = "用户下操作员修改密码")
	@ResponseBody
	public HtmlJsonReBean updatePswByYHCZY(HttpServletRequest request) {
		return updateUserPwdCommon(request);
	}
	
	/**
	 * Platform operator list with no scoping beyond the request's own filters.
	 */
	@RequestMapping(value = "queryUserPageByCZY.json", name = "平台查询自己操作员分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserPageByCZY(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return userService.queryUserPage(param);
	}
	
	/**
	 * Updates an account through the shared update helper, without the self-only checks of
	 * updateUserservice.
	 */
	@RequestMapping(value = "updateUserByCZY.json", name = "更新会员权限")
	@ResponseBody
	public HtmlJsonReBean updateUserByCZY(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		return updateUserCommon(request, userserviceDomainBean);
	}
	
	/**
	 * Enables by id with the same number pair as enableUserCommon, calling the service directly;
	 * no existence or self check is made.
	 */
	@RequestMapping(value = "enableUserByQX.json", name = "启用操作员")
	@ResponseBody
	public HtmlJsonReBean enableUserByQX(String userId) {
		if (StringUtils.isBlank(userId)) {
			logger.error(CODE + ".enableUserByQX", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return userService.updateUserState(Integer.valueOf(userId), 0, -1);
	}
	
	/**
	 * Stops by id with the same number pair as stoppedUserCommon, but without its existence lookup
	 * or the rule against stopping oneself.
	 */
	@RequestMapping(value = "stoppedUserByQX.json", name = "停用操作员")
	@ResponseBody
	public HtmlJsonReBean stoppedUserByQX(String userId) {
		if (StringUtils.isBlank(userId)) {
			logger.error(CODE + ".stoppedUserByQX", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return userService.updateUserState(Integer.valueOf(userId), -1, 0);
	}
	
	/**
	 * Creates an account plus related data through saveUmuserAll. The request must name the parent
	 * member itself; the tenant is always overwritten with the request's tenant.
	 */
	@RequestMapping(value = "saveUserservice.json", name = "增加用户")
	@ResponseBody
	public HtmlJsonReBean saveUserservice(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if (null == userserviceDomainBean) {
			logger.error(CODE + ".saveUserservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(userserviceDomainBean.getUserPcode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未指定");
		}
		userserviceDomainBean.setTenantCode(getTenantCode(request));
		return userService.saveUmuserAll(userserviceDomainBean);
	}
	
	/**
	 * Returns the caller's account merged with its member record by getUmUserReDomainBean, which
	 * also clears both password fields.
	 */
	@RequestMapping(value = "getUserservice.json", name = "获取用户信息")
	@ResponseBody
	public UmUserReDomainBean getUserservice(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".getUserservice", "userSession is null");
			return null;
		}
		String userCode = userSession.getUserCode();
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE + ".getUserservice", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		UmUserReDomainBean user = userService.getUserByUserCode(userCode, tenantCode);
		if (null == user) {
			return null;
		}
		return getUmUserReDomainBean(user);
	}
	
	/**
	 * Finds the accounts under a member code in the request's tenant and returns the first one,
	 * merged with its member record; which account comes first is left to the service.
	 */
	@RequestMapping(value = "getUserserviceByUserPcode.json", name = "获取用户信息")
	@ResponseBody
	public UmUserReDomainBean getUserserviceByUserPcode(HttpServletRequest request, String userinfoCode) {
		if (StringUtils.isBlank(userinfoCode)) {
			logger.error(CODE + ".getUserserviceByUserPcode", "param is null");
			return null;
		}
		Map<String, Object> usermap = new HashMap<>();
		usermap.put("userPcode", userinfoCode);
		usermap.put("tenantCode", getTenantCode(request));
		// queryUserPage is called without order or fuzzy flags here, so the map carries only the
		// two exact keys.
		List<UmUserReDomainBean> userList = userService.queryUserPage(usermap).getList();
		if (null != userList && !ListUtil.isEmpty(userList)) {
			return getUmUserReDomainBean(userList.get(0));
		}
		logger.error(CODE + ".getUserserviceByUserPcode", "userList is null");
		return null;
	}


	/**
	 * Builds a new bean rather than changing the one passed in. The account's properties are
	 * copied first and the member record's second, so a property the second copy sets replaces the
	 * value from the first.
	 */
	private UmUserReDomainBean getUmUserReDomainBean(UmUserReDomainBean user) {
		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(user.getUserPcode(),user.getTenantCode());
		UmUserReDomainBean umUserReDomainBeanNew = new UmUserReDomainBean();
		try {
			// A failed copy is ignored, so the result can be partly filled; the password fields
			// are still cleared below.
			BeanUtils.copyAllPropertysNotNull(umUserReDomainBeanNew, user);
		} catch (Exception e2) {
			// copy failures are ignored
		}
		// The member record is optional: without one the result holds only the account's
		// properties.
		if(null != userinfoByCode) {
			try {
				BeanUtils.copyAllPropertysNotNull(umUserReDomainBeanNew, userinfoByCode);
			} catch (Exception e2) {
				// copy failures are ignored
			}
		}
		umUserReDomainBeanNew.setUserPaywd(null);
		umUserReDomainBeanNew.setUserPwsswd(null);
		return umUserReDomainBeanNew;
	}

	/**
	 * Returns the logged-in account by session user id, adding the member's company name and the
	 * name of the first role found for the account's role code and tenant.
	 */
	@RequestMapping(value = "getUserserviceInfo.json", name = "获取登陆账户信息")
	@ResponseBody
	public UmUserReDomainBean getUserserviceInfo(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".getUserserviceInfo", "未登录");
			return null;
		}
		UmUserReDomainBean umUserReDomainBean = userService.getUser(userSession.getUserId());
		if (null == umUserReDomainBean) {
			this.logger.error(CODE + ".getUserserviceInfo", "数据为空");
			return null;
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(), umUserReDomainBean.getTenantCode());
		if (null != umUserinfoReDomainBean) {
			umUserReDomainBean.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
		}
		// getQueryMapParam receives a key list and the values in the same order: role code first,
		// tenant second.
		List<UpRoleReDomainBean> roles = roleService.queryUpRoleInfo(getQueryMapParam("roleCode, tenantCode ", umUserReDomainBean.getRoleCode(),umUserReDomainBean.getTenantCode()));
		if(ListUtil.isNotEmpty(roles)) {
			// Only the first role in the result is used when several share the code.
			umUserReDomainBean.setUserRoleName(roles.get(0).getRoleName());
		}

		return umUserReDomainBean;
	}

	/**
	 * Looks an account up by user code and the request's tenant; a blank code yields null.
	 */
	@RequestMapping(value = "getUserByCode.json", name = "根据CODE查询用户")
	@ResponseBody
	public UmUserReDomainBean getUserByCode(HttpServletRequest request, String userCode) {
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE+".getUserByCode", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		return userService.getUserByUserCode(userCode,tenantCode);
	}

	/**
	 * Lets a user update only their own account. The bean's user id and user code, when given,
	 * must match the session, otherwise the request fails with a distinct message for each check.
	 */
	@RequestMapping(value = "updateUserservice.json", name = "更新用户")
	@ResponseBody
	public HtmlJsonReBean updateUserservice(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if(null == userserviceDomainBean) {
			logger.error(CODE+".userserviceDomainBean", "null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		//防止修改其他账号信息
		UserSession userSession = this.getUserSession(request);
		if(null == userSession) {
			logger.error(CODE+".updateUserservice", "未登录");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未登录");
		}
		// The id check runs only when both ids are present: a bean without a userId passes here,
		// while a bean with userId 7 from a session with userId 9 is rejected.
		if(null != userserviceDomainBean.getUserId() && null !=userSession.getUserId() && userserviceDomainBean.getUserId().intValue() != userSession.getUserId().intValue()) {
			logger.error(CODE+".updateUserservice.UserId", userserviceDomainBean.getUserId()+"="+userSession.getUserId());
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据异常1");
		}
		// A blank user code in the bean skips this check; a non-blank one must equal the session's
		// code exactly.
		if(StringUtils.isNotBlank(userserviceDomainBean.getUserCode()) && !userserviceDomainBean.getUserCode().equals(userSession.getUserCode())) {
			logger.error(CODE+".updateUserservice.UserCode", userserviceDomainBean.getUserCode()+"="+userSession.getUserCode());
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据异常2");
		}
		return updateUserCommon(request,userserviceDomainBean);
	}

	/**
	 * Administrative route: same update helper with no self-only checks.
	 */
	@RequestMapping(value = "updateUserserviceByAdmin.json", name = "更新用户")
	@ResponseBody
	public HtmlJsonReBean updateUserserviceByAdmin(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		return updateUserCommon(request,userserviceDomainBean);
	}

	/**
	 * Lists operators under the merchant code the base class derives from the request, overriding
	 * any userPcode sent.
	 */
	@RequestMapping(value = "queryUserAdminPage.json", name = "查询当前用户操作员列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserAdminPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		// The merchant code is put even when the map may be null above, and even when the code
		// itself is blank.
		String userPcode = getMerchantCode(request);
		param.put("userPcode", userPcode);

		return userService.queryUserPage(param);
	}

	/**
	 * Creates an account under the caller's parent member; user type defaults to 1 when the
	 * request leaves it empty.
	 */
	@RequestMapping(value = "saveUserserviceByPcode.json", name = "根据Pcode增加用户")
	@ResponseBody
	public HtmlJsonReBean saveUserserviceByPcode(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if(null == userserviceDomainBean || null == getUserSession(request)) {
			logger.error(CODE+".saveUserserviceByPcodeByOwner", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		userserviceDomainBean.setUserPcode(getUserSession(request).getUserPcode());
		// Only a missing type is defaulted; any type the request sends is kept.
		if(userserviceDomainBean.getUserType() == null ){
			userserviceDomainBean.setUserType(1);
		}
		return saveUserByPcodeCommon(request,userserviceDomainBean);
	}

	/**
	 * Updates an account that must belong to the caller's parent member; the stored account, not
	 * the request, decides ownership.
	 */
	@RequestMapping(value = "updateUserserviceByPcode.json", name = "根据Pcode更新用户")
	@ResponseBody
	public HtmlJsonReBean updateUserserviceByPcode(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if(null == userserviceDomainBean) {
			logger.error(CODE+".updateUserservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		UserSession userSession = getUserSession(request);
		UmUserReDomainBean user = userService.getUser(userserviceDomainBean.getUserId());
		// A missing account or a parent code different from the session's is rejected with the
		// short message "user".
		if(null == user || !user.getUserPcode().equals(userSession.getUserPcode())) {
			logger.error(CODE+".updateUserservice", "user is error");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"user");
		}
		// Tenant and parent code are overwritten after the ownership check, the parent code with
		// the request's merchant code.
		userserviceDomainBean.setTenantCode(getTenantCode(request));
		userserviceDomainBean.setUserPcode(getMerchantCode(request));
		return userService.updateUser(userserviceDomainBean);
	}

	/**
	 * Returns the user info the base class builds for the current request.
	 */
	@RequestMapping(value = "getUserInfor.json", name = "根据登录id查询用户信息")
	@ResponseBody
	public UserInfo getUserInfor(HttpServletRequest request) {
		return getUserInfo(request);
	}

	/**
	 * Changes the caller's own login password after checking the old one against the service.
	 */
	@RequestMapping(value = "updateUserpsw.json", name = "修改密码")
	@ResponseBody
	public HtmlJsonReBean updateUserpsw(HttpServletRequest request) {
		if (StringUtils.isBlank(request.getParameter("oldPassword")) || StringUtils.isBlank(request.getParameter("newPassword"))) {
			logger.error(CODE+".updateUserpsw", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}else {
			String tenantCode = getTenantCode(request);
			String oldPassword = request.getParameter("oldPassword");
			String newPassword = request.getParameter("newPassword");
			// Identical old and new passwords are refused before any service call.
			if(oldPassword.equals(newPassword)){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"新密码与旧密码一致");
			}
			// The user id and name come from the request's user info, so the name used for the
			// check is the logged-in one, not a parameter.
			Integer userId = getUserInfo(request).getUserId();
			String userName = getUserInfo(request).getUserName();
			// queryUmuserCheck is given the user name, the old password, an empty third argument,
			// the tenant and the flag "1"; its returned map carries a Boolean under "flag" and a
			// message under "msg".
			Map<String, Object> map = userService.queryUmuserCheck(userName, oldPassword, "",tenantCode,"1");
			Boolean bool = (Boolean) map.get("flag");
			// A false flag returns the service's message as the error text; a true flag stores the
			// new password by user id.
			if(bool){
				return userService.updateUserPwsswd(userId, newPassword);
			}else{
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, map.get("msg").toString());
			}
		}
	}

	/**
	 * Administrative password change through the shared helper.
	 */
	@RequestMapping(value = "updatePsw.json", name = "管理员修改密码")
	@ResponseBody
	public HtmlJsonReBean updatePsw(HttpServletRequest request) {
		return updateUserPwdCommon(request);
	}

	/**
	 * Validates a code sent to a phone, passing type "0"; a service exception is reported as an
	 * expired code and a false flag as a wrong code.
	 */
	@RequestMapping(value = "checkVerificationMa.json", name = "校验验证码")
	@ResponseBody
	public HtmlJsonReBean checkVerificationMa(HttpServletRequest request, String userPhone, String code){
		if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code)) {
			logger.error(CODE+".checkVerificationMa", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		Map<String, Object> result_code = new HashMap<String, Object>();
		try {
			result_code = rdRandomListService.executeRandomValidity("0", userPhone, code, proappCode, tenantCode);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码已失效，请重新获取");
		}
		// The result map must contain a Boolean under "flag"; the cast unboxes it to decide the
		// message.
		if (!((Boolean) result_code.get("flag"))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码输入错误");
		}
		return new HtmlJsonReBean();
	}

	/**
	 * Same check for an email address, passing type "4" instead of "0".
	 */
	@RequestMapping(value = "checkVerificationMaStr.json", name = "校验验证码")
	@ResponseBody
	public HtmlJsonReBean checkVerificationMaStr(HttpServletRequest request, String userEmail, String code){
		if (StringUtils.isBlank(userEmail) || StringUtils.isBlank(code)) {
			logger.error(CODE+".checkVerificationMaStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		Map<String, Object> result_code = new HashMap<String, Object>();
		try {
			result_code = rdRandomListService.executeRandomValidity("4", userEmail, code, proappCode, tenantCode);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码已失效，请重新获取");
		}
		if (!((Boolean) result_code.get("flag"))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码输入错误");
		}
		return new HtmlJsonReBean();
	}

	/**
	 * Same as the phone check but calls executeRandomValidityBl instead of executeRandomValidity.
	 */
	@RequestMapping(value = "checkVerificationMaBl.json", name = "校验验证码(保留验证码的有效性)")
	@ResponseBody
	public HtmlJsonReBean checkVerificationMaBl(HttpServletRequest request, String userPhone, String code){
		if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code)) {
			logger.error(CODE+".checkVerificationMaBl", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		Map<String, Object> result_code = new HashMap<String, Object>();
		try {
			result_code = rdRandomListService.executeRandomValidityBl("0", userPhone, code, proappCode, tenantCode);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码已失效，请重新获取");
		}
		if (!((Boolean) result_code.get("flag"))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码输入错误");
		}
		return new HtmlJsonReBean();
	}

	/**
	 * Changes the caller's phone number: the code is validated against the new number, then the
	 * old number must equal the session's phone, then the service swaps them.
	 */
	@RequestMapping(value = "updateUserPhoneByUserPhone.json", name = "修改手机号")
	@ResponseBody
	public HtmlJsonReBean updateUserPhoneByUserPhone(HttpServletRequest request, String oldUserPhone, String newUserPhone, String code) {
		if (StringUtils.isBlank(oldUserPhone) || StringUtils.isBlank(newUserPhone) || StringUtils.isBlank(code)) {
			logger.error(CODE+".updateUserPhoneByUserPhone", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		Map<String, Object> result_code = new HashMap<String, Object>();
		try {
			// The verification code is checked against the new number, not the old one.
			result_code = rdRandomListService.executeRandomValidity("0", newUserPhone, code, proappCode, tenantCode);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码已失效，请重新获取");
		}
		if (!((Boolean) result_code.get("flag"))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码输入错误");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oldUserPhone", oldUserPhone);
		map.put("newUserPhone", newUserPhone);
		map.put("tenantCode", tenantCode);
		//用户只能改自己的手机号
		UserSession userSession = this.getUserSession(request);
		// The session's phone must equal the old number exactly; a missing session gives the same
		// "old phone wrong" message.
		if(null != userSession && userSession.getUserPhone().equals(oldUserPhone)){
			Map<String, Object> result_phone = userService.updateUserPhoneByUserPhone(map);
			// The service reports a clash through "successFlag"; false means the new number is
			// already registered.
			if (!((Boolean) result_phone.get("successFlag"))) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"该手机号已注册无法绑定");
			}
		}else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"老手机号错误");
		}
		return new HtmlJsonReBean();
	}

	/**
	 * Changes the caller's payment password; the old one is passed through for the service to
	 * check, and may be null.
	 */
	@RequestMapping(value = "updateUserPaywd.json", name = "修改支付密码")
	@ResponseBody
	public HtmlJsonReBean updateUserPaywd(HttpServletRequest request, String userPaywd,  String oldUserPaywd) {
		if (StringUtils.isBlank(userPaywd)) {
			logger.error(CODE+".updateUserPaywd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The session is used without a null check, so a logged-out caller is not handled here.
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE+".updateUserPaywd", "userCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		String tenantCode = getTenantCode(request);
		return userService.updateUserPaywd(userCode, tenantCode, userPaywd,oldUserPaywd);
	}

	/**
	 * Checks a payment password for the caller and returns the service's result map unchanged, or
	 * null when input or session data is missing.
	 */
	@RequestMapping(value = "queryCheckPaywd.json", name = "校验支付密码")
	@ResponseBody
	public Map<String, Object> queryCheckPaywd(HttpServletRequest request, String userPaywd) {
		if (StringUtils.isBlank(userPaywd)) {
			logger.error(CODE+".queryCheckPaywd", "param is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE+".queryCheckPaywd", "userCode is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		String proappCode = getProappCode(request);
		return userService.queryCheckPaywd(userCode, tenantCode, userPaywd, proappCode);
	}

	/**
	 * Updates an account whose parent member code in the request equals the caller's; a request
	 * without a parent code is rejected, since nothing equals null.
	 */
	@RequestMapping(value = "updateUserserviceByBus.json", name = "前端管理者更新用户")
	@ResponseBody
	public HtmlJsonReBean updateUserserviceByBus(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		if(null == userserviceDomainBean) {
			logger.error(CODE+".updateUserserviceByBus", "userserviceDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		UserSession userSession = this.getUserSession(request);
		if(!userSession.getUserPcode().equals(userserviceDomainBean.getUserPcode())){
			logger.error(CODE+".updateUserserviceByBus.userSession", "getUserPcode");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userpcode");
		}
		return updateUserCommon(request,userserviceDomainBean);
	}

	/**
	 * Answers whether the caller already has a payment password: true only when the first account
	 * found for the user code and tenant has a non-blank one.
	 */
	@RequestMapping(value = "checkPaywd.json", name = "校验是否已有支付密码")
	@ResponseBody
	public boolean checkPaywd(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE+".checkPaywd", "userCode is null");
			return false;
		}
		String tenantCode = getTenantCode(request);
		Map<String,Object> map = new HashMap<>();
		map.put("userCode",userCode);
		map.put("tenantCode",tenantCode);
		List<UmUserReDomainBean> umUserList = userService.queryUserPage(map).getList();
		// No accounts found and a blank payment password both yield false.
		if (null != umUserList && umUserList.size() > 0){
			String userPaywd = umUserList.get(0).getUserPaywd();
			if (StringUtils.isBlank(userPaywd)){
				return false;
			}else return true;
		}
		logger.error(CODE+".checkPaywd", "umUserList is null");
		return false;
	}


	/*---------------------------------------------------------------------------------------分界线:用户注册、密码-------------------------------------------------------------------------*/

	/**
	 * 重置支付密码
	 *
	 * @param request
	 * @param userPhone 手机号码
	 * @param code      验证码
	 * @param userPaywd 新支付密码
	 * @return
	 */
	@RequestMapping(value = "resetPaywd.json", name = "重置支付密码")
	@ResponseBody
	public HtmlJsonReBean resetPaywd(HttpServletRequest request, String userPhone, String code, String userPaywd) {

		// Missing phone, code or new password yields a null body rather than an error bean.
		if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(code) || StringUtils.isBlank(userPaywd)) {
			logger.error(CODE + ".resetPaywd", "param is null");
			return null;
		}
		String proappCode = getProappCode(request);
		String tenantCode = getTenantCode(request);


		Map<String, Object> result_code = new HashMap<>();
		try {
			// The code is checked with type "0" as in the phone checks above.
			result_code = rdRandomListService.executeRandomValidity("0", userPhone, code, proappCode, tenantCode);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码已失效，请重新获取");
		}
		if (!((Boolean) result_code.get("flag"))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码输入错误");
		}

		Map<String, Object> uMap = new HashMap<>();
		uMap.put("userPhone", userPhone);
		uMap.put("tenantCode", tenantCode);

		// Finds the account by phone within the tenant; when several match, only the first is
		// updated.
		SupQueryResult<UmUserReDomainBean> userList = userService.queryUserPage(uMap);
		if (null == userList || userList.getList().isEmpty()) {
			logger.error(CODE + ".resetPaywd", "userList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
		}
		UmUserReDomainBean umUserReDomainBean = userList.getList().get(0);
		// The old payment password is passed as null, so this path resets without knowing it.
		return userService.updateUserPaywd(umUserReDomainBean.getUserCode(), tenantCode, userPaywd, null);
	}


	/**
	 * 个人信息   PersonalInfoBean
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "PersonalInfo.json", name = "构建员工信息")
	@ResponseBody
	public HtmlJsonReBean PersonalInfo(HttpServletRequest request){
		// Builds a personal-info view from three records: the account found by session user code,
		// its member record, and the first employee record with the same user code and tenant.
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserCode())) {
			logger.error(CODE + ".PersonalInfo", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录失效");
		}
		String tenantCode = getTenantCode(request);
		UmUserReDomainBean umUserReDomainBean = userService.getUserByUserCode(userSession.getUserCode(),tenantCode);
		if (null == umUserReDomainBean) {
			logger.error(CODE + ".PersonalInfo", "umUserReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作员信息有误");
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(),tenantCode);
		if (null == umUserinfoReDomainBean) {
			logger.error(CODE + ".PersonalInfo", "umUserReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息有误");
		}

		Map<String,Object> map = new HashMap<>();
		map.put("userCode",umUserReDomainBean.getUserCode());
		map.put("tenantCode",tenantCode);
		SupQueryResult<OrgEmployeeReDomain> employeeList = orgEmployeeService.queryEmployeePage(map);
		// Without a matching employee the request fails even though account and member data exist.
		if (null != employeeList && employeeList.getList().size() > 0){
			OrgEmployeeReDomain orgEmployeeReDomain = employeeList.getList().get(0);
			PersonalInfoBean personalInfoBean = new PersonalInfoBean();
			// The display name comes from the employee, certificate number from the member record,
			// and sex, birthday, phone and email from the account.
			personalInfoBean.setName(orgEmployeeReDomain.getEmployeeName());
			personalInfoBean.setUserinfoCertNo(umUserinfoReDomainBean.getUserinfoCertNo());
			personalInfoBean.setUserSex(umUserReDomainBean.getUserSex());
			personalInfoBean.setUserBirthday(umUserReDomainBean.getUserBirthday());
			personalInfoBean.setUserPhone(umUserReDomainBean.getUserPhone());
			personalInfoBean.setUserEmial(umUserReDomainBean.getUserEmial());
			personalInfoBean.setCompanyShortname(orgEmployeeReDomain.getCompanyShortname());
			HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
			htmlJsonReBean.setDataObj(personalInfoBean);
			return htmlJsonReBean;
		}
		logger.error(CODE + ".PersonalInfo", "umUserReDomainBean is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工信息有误");

	}


	/**
	 * 修改用户信息
	 *
	 * @param request
	 * @param userserviceDomainBean
	 * @return
	 */
	private HtmlJsonReBean updateUserCommon(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		// Shared update path: the tenant is always set from the request, and the parent code is
		// filled from the session only when the bean has none.
		if (null == userserviceDomainBean) {
			logger.error(CODE + ".updateUserCommon", "userserviceDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		userserviceDomainBean.setTenantCode(getTenantCode(request));
		if (StringUtils.isBlank(userserviceDomainBean.getUserPcode())) {
			// The session is read only when a parent code is missing, and is used without a null
			// check.
			UserSession userSession = getUserSession(request);
			userserviceDomainBean.setUserPcode(userSession.getUserPcode());
		}
		return userService.updateUser(userserviceDomainBean);
	}

	/**
	 * 增加操作员
	 *
	 * @param request
	 * @param userserviceDomainBean
	 * @return
	 */
	private HtmlJsonReBean saveUserByPcodeCommon(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		// Creates an operator after checking that the parent code and phone are present and that
		// neither the login name nor the phone already exists in the tenant.
		if (null == userserviceDomainBean || StringUtils.isBlank(userserviceDomainBean.getUserPcode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员为空");
		}
		if (StringUtils.isBlank(userserviceDomainBean.getUserPhone())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号必填");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", getTenantCode(request));
		// The name check runs only for a non-blank name; the name key is removed afterwards so
		// that the phone lookup below searches by phone alone.
		if (StringUtils.isNotBlank(userserviceDomainBean.getUserName())) {
			map.put("userName", userserviceDomainBean.getUserName());
			UmUserReDomainBean userBean = userService.getUserByNameOrPhone(map);
			if (null != userBean) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录名已存在！");
			}
			map.remove("userName");
		}
		// Example: name "op1" and phone "138..." are checked one after the other; a clash on
		// either returns its own message and nothing is saved.
		map.put("userPhone", userserviceDomainBean.getUserPhone());
		UmUserReDomainBean umUserReDomainBean = userService.getUserByNameOrPhone(map);
		if (null != umUserReDomainBean) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号已注册！");
		}
		userserviceDomainBean.setTenantCode(getTenantCode(request));
		return userService.saveUser(userserviceDomainBean);
	}

	/**
	 * 修改用户密码
	 *
	 * @param request
	 * @return
	 */
	private HtmlJsonReBean updateUserPwdCommon(HttpServletRequest request) {
		// Sets any account's password from the request parameters userId and password, provided
		// the target belongs to the caller's parent member.
		String userId = request.getParameter("userId");
		String password = request.getParameter("password");
		if (StringUtils.isBlank(userId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息为空");
		}

		if (StringUtils.isBlank(password)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "密码为空");
		}
		UserSession userSession = getUserSession(request);
		UmUserReDomainBean user = userService.getUser(Integer.valueOf(userId));
		// Ownership is decided from the stored account: a missing session, a missing account, or a
		// different parent code is rejected.
		if (null == userSession || null == user || !userSession.getUserPcode().equals(user.getUserPcode())) {
			logger.error(CODE + ".updateUserPwdCommon", "user is error");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
		}
		return userService.updateUserPwsswd(Integer.valueOf(userId), password);
	}

	/**
	 * 启用用户服务
	 *
	 * @param userId
	 * @return
	 */
	private HtmlJsonReBean enableUserCommon(String userId) {
		// Shared enable path: passes the numbers 0 and -1 to updateUserState, the reverse of the
		// pair used when stopping.
		if (StringUtils.isBlank(userId)) {
			logger.error(CODE + ".enableUserCommon", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return userService.updateUserState(Integer.valueOf(userId), 0, -1);
	}

	/**
	 * 停用用户服务
	 *
	 * @param request
	 * @param userId
	 * @return
	 */
	private HtmlJsonReBean stoppedUserCommon(HttpServletRequest request, String userId) {
		// Shared stop path: the account must exist, the caller must be logged in, and the caller
		// may not stop their own account.
		if (StringUtils.isBlank(userId)) {
			logger.error(CODE + ".updateUserserviceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UmUserReDomainBean umUserReDomainBean = userService.getUser(Integer.valueOf(userId));
		if (null == umUserReDomainBean) {
			logger.error(CODE + ".enableUserCommon", "umUserReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作员不存在");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserCode())) {
			logger.error(CODE + ".enableUserCommon", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登陆失效");
		}
		// The self check compares user codes, so it holds even when the id was sent for the
		// caller's own account.
		if (userSession.getUserCode().equals(umUserReDomainBean.getUserCode())) {
			logger.error(CODE + ".enableUserCommon", "umUserReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "您不能停用自己");
		}
		// Passes -1 and 0, the reverse of the enable pair.
		return userService.updateUserState(Integer.valueOf(userId), -1, 0);
	}


	/**
	 * 查询CA是否存在
	 *
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "getCaByUserCode.json", name = "查询CA是否存在")
	@ResponseBody
	public HtmlJsonReBean getCaByUserCode(HttpServletRequest request) throws Exception {
		// Answers whether the caller's account has a CA code: success when non-blank, otherwise an
		// error bean with code "error".
		UserSession userSession = getUserSession(request);
		String tenantCode = getTenantCode(request);
		boolean falg = true;
		if (null == userSession) {
			logger.error(CODE + ".saveScShopde", "userSession is null");
			falg = false;
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		String userCode = userSession.getUserCode();
		if (StringUtils.isBlank(userCode)) {
			logger.error(CODE + ".getUserinfoservice", "userCode is null");
			falg = false;
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userCode is null");
		}
		UmUserReDomainBean userByUserCode = userService.getUserByUserCode(userCode, tenantCode);
		// The account found for the session's user code is read without a null check.
		if (StringUtils.isBlank(userByUserCode.getUserCacode())) {
			falg = false;
		}else {
			falg = true;
		}

		if (falg){
			return new HtmlJsonReBean("success");
		}
		return new HtmlJsonReBean("error","ca不存在");

	}


	/**
	 * 签署CA
	 *
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "signCA.json", name = "签署CA")
	@ResponseBody
	public HtmlJsonReBean signCA(HttpServletRequest request) throws Exception {
		// Signs a CA for the caller, passing the session's user code and parent code with the
		// request's tenant.
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		String userPcode = userSession.getUserPcode();
		String tenanrCode = getTenantCode(request);

		return userService.signCA(userCode, userPcode, tenanrCode);

	}


	@RequestMapping(value = "checkData.json", name = "校验数据是否完善")
	@ResponseBody
	public HtmlJsonReBean checeData(HttpServletRequest request) throws Exception {

		// Reports success only when the caller's member record has all six fields: legal person,
		// company id, province, city, area and company address; any blank field falls through to
		// "info incomplete".
		UserSession userSession = getUserSession(request);
		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userSession.getUserPcode(), getTenantCode(request));
		if (StringUtils.isBlank(userinfoByCode.getUserinfoCorp()) || StringUtils.isBlank(userinfoByCode.getUserinfoCoid()) || StringUtils.isBlank(userinfoByCode.getProvinceCode())
				|| StringUtils.isBlank(userinfoByCode.getCityCode()) || StringUtils.isBlank(userinfoByCode.getAreaCode()) || StringUtils.isBlank(userinfoByCode.getCompanyAddress())) {
			logger.error(CODE + ".checeData", "userinfoByCode is null");

		}else {
			HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
			htmlJsonReBean.setSysRecode("success");
			htmlJsonReBean.setMsg("CA申请中");
			return htmlJsonReBean;
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息不完善");
	}

	@RequestMapping(value = "checkPersonalData.json", name = "校验数据是否完善--个人")
	@ResponseBody
	public HtmlJsonReBean checkPersonalData(HttpServletRequest request) throws Exception {

		// Personal variant: success needs certificate number and both certificate image URLs on
		// the caller's member record.
		UserSession userSession = getUserSession(request);
		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userSession.getUserPcode(), getTenantCode(request));
		if (StringUtils.isBlank(userinfoByCode.getUserinfoCertNo()) || StringUtils.isBlank(userinfoByCode.getUserinfoCertUrl()) || StringUtils.isBlank(userinfoByCode.getUserinfoCert1Url())) {
			logger.error(CODE + ".checeData", "userinfoByCode is null");

		}else {
			HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
			htmlJsonReBean.setSysRecode("success");
			return htmlJsonReBean;
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息不完善");
	}

	@RequestMapping(value = "checkEnterpriseData.json", name = "校验数据是否完善--企业")
	@ResponseBody
	public HtmlJsonReBean checkEnterpriseData(HttpServletRequest request,String type) throws Exception {

		// Enterprise variant; type "0" checks six fields directly, any other type (including null)
		// checks ten fields and then falls back to the qualification records.
		UserSession userSession = getUserSession(request);
		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userSession.getUserPcode(), getTenantCode(request));
		// With type "0" a blank field fails at once; there is no fallback to qualification records
		// in this branch.
		if ("0".equals(type)){
			if (StringUtils.isBlank(userinfoByCode.getUserinfoTaun())||StringUtils.isBlank(userinfoByCode.getUserinfoCertUrl())||StringUtils.isBlank(userinfoByCode.getCompanyAddress())
					||StringUtils.isBlank(userinfoByCode.getUserinfoConPhone())||StringUtils.isBlank(userinfoByCode.getUserinfoCert1No())||StringUtils.isBlank(userinfoByCode.getUserinfoCert2No())) {
				logger.error(CODE + ".checeData", "userinfoByCode is null");

				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息不完善");

			}


		}else {
			// When any of the ten fields is blank, the member still passes if exactly three
			// qualification records exist for its code and tenant; two or four records fail.
			if (StringUtils.isBlank(userinfoByCode.getUserinfoTaun())||StringUtils.isBlank(userinfoByCode.getUserinfoCertUrl())||StringUtils.isBlank(userinfoByCode.getUserinfoCert1Url())
					||StringUtils.isBlank(userinfoByCode.getUserinfoCert2Url())||StringUtils.isBlank(userinfoByCode.getUserinfoCompname())||StringUtils.isBlank(userinfoByCode.getCompanyAddress())
					||StringUtils.isBlank(userinfoByCode.getUserinfoConPhone())||StringUtils.isBlank(userinfoByCode.getUserinfoCert1No())||StringUtils.isBlank(userinfoByCode.getUserinfoCert2No())
					||StringUtils.isBlank(userinfoByCode.getUserinfoCorp())){
				Map<String,Object> maps = new HashMap<>();
				maps.put("userinfoCode",userinfoByCode.getUserinfoCode());
				maps.put("tenantCode",userinfoByCode.getTenantCode());
				List<UmUserinfoQuaReDomain> list = umUserinfoQuaService.queryUserinfoQuaPage(maps).getList();
				if (list.size()!=3){
					logger.error(CODE + ".checeData", "userinfoByCode is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息不完善");
				}
			}
		}

			// Reached when the required fields were all present or the qualification fallback
			// held.
			HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
			htmlJsonReBean.setSysRecode("success");
			return htmlJsonReBean;

	}

	/**
	 * 根据当前登录者信息增加操作员
	 *
	 * @param request
	 * @param userserviceDomainBean
	 * @return
	 */
	@RequestMapping(value = "saveUserserviceByPcodeByOwner.json", name = "根据当前登录者信息增加操作员")
	@ResponseBody
	public HtmlJsonReBean saveUserserviceByPcodeByOwner(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		// Creates an operator under the logged-in caller; the request's parent code is replaced by
		// the session's before the shared duplicate checks.
		if (null == userserviceDomainBean) {
			logger.error(CODE + ".saveUserserviceByPcodeByOwner.param", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveUserserviceByPcodeByOwner.userSession", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		userserviceDomainBean.setUserPcode(userSession.getUserPcode());
		return saveUserByPcodeCommon(request, userserviceDomainBean);
	}

	/**
	 * 帮助用户在其体系下增加操作员(指定用户或资质)
	 *
	 * @param request
	 * @param userserviceDomainBean
	 * @return
	 */
	@RequestMapping(value = "saveUserserviceByPcodeByOther.json", name = "帮助用户在其体系下增加操作员(指定用户或资质)")
	@ResponseBody
	public HtmlJsonReBean saveUserserviceByPcodeByOther(HttpServletRequest request, UmUserDomainBean userserviceDomainBean) {
		// Same behaviour as the owner route: the parent code comes from the session, so the
		// operator is created under the caller's member.
		UserSession userSession = getUserSession(request);
		if (null == userserviceDomainBean || null == userSession) {
			logger.error(CODE + ".saveUserserviceByPcodeByYHCZY", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		userserviceDomainBean.setUserPcode(userSession.getUserPcode());
		return saveUserByPcodeCommon(request, userserviceDomainBean);
	}

	/**
	 * 查询经销商当前用户操作员列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOperatorToBPage.json", name = "查询经销商当前用户操作员列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryOperatorToBPage(HttpServletRequest request) {
		// Lists operators of user type "1" under the request's merchant code; returns null when no
		// merchant code can be found.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String userPcode = getMerchantCode(request);// 获取商户编码
		if (StringUtils.isBlank(userPcode)) {
			logger.error(CODE + ".queryOperatorToBPage", "未登录！");
			return null;
		}
		param.put("userPcode", userPcode);
		param.put("userType", "1");
		return userService.queryUserPage(param);
	}


	/*---------------------------------------------------------------------------------------分界线:用户资质申请------------------------------------------------------------------------*/

	/**
	 * 团长用户资质申请
	 *
	 * @param request
	 * @param applyJson 申请信息JSON
	 * @return
	 */
	@RequestMapping(value = "saveUserinfoapplyByUser.json", name = "团长用户资质申请")
	@ResponseBody
	public HtmlJsonReBean saveUserinfoapplyByUser(HttpServletRequest request, String applyJson) {
		// Files a qualification application from JSON with application type 0 and the group
		// quality.
		if (StringUtils.isBlank(applyJson)) {
			logger.error(CODE + ".saveUserinfoapplyByUser", "applyJson is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveUserinfoapplyByUser(request, applyJson, Integer.valueOf(0), MemQua.GROUP);
	}




    /**
     * Converts the JSON into an account bean with the group quality and hands it, with the quality
     * code, to the three-argument updateUserCommon.
     */
    @RequestMapping(value = "saveUserinfoApplyGroup.json", name = "普通用户申请团长")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoApplyGroup(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".saveUserinfoApplyGroup", "userinfojson is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        return updateUserCommon(request, getUmUserDomainBean(userinfojson, MemQua.GROUP), MemQua.GROUP.getCode());
    }

    /**
     * Same flow as the group application, with the merchant quality.
     */
    @RequestMapping(value = "saveUserinfoApplyMerchant.json", name = "普通用户申请商家会员")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoApplyMerchant(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".saveUserinfoApplyGroup", "userinfojson is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        return updateUserCommon(request, getUmUserDomainBean(userinfojson, MemQua.MERCHANT), MemQua.MERCHANT.getCode());
    }

    /**
     * Same flow, with the service quality.
     */
    @RequestMapping(value = "saveUserinfoApplySer.json", name = "普通用户申请服务商")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoApplySer(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".saveUserinfoApplySer", "userinfojson is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        return updateUserCommon(request, getUmUserDomainBean(userinfojson, MemQua.SERVICE), MemQua.SERVICE.getCode());
    }

    /**
     * Same flow, with the store quality.
     */
    @RequestMapping(value = "saveUserinfoApplyStore.json", name = "普通用户申请门店会员")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoApplyStore(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".saveUserinfoApplyStore", "userinfojson is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        return updateUserCommon(request, getUmUserDomainBean(userinfojson, MemQua.STORE), MemQua.STORE.getCode());
    }

    //申请供应商
    @RequestMapping(value = "saveUserinfoApplySupplier.json", name = "普通用户申请供应商")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoApplySupplier(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".saveUserinfoApplyStore", "userinfojson is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        return updateUserCommon(request, getUmUserDomainBean(userinfojson, MemQua.SUPPLIER), MemQua.SUPPLIER.getCode());
    }

    //自提点
    @RequestMapping(value = "saveUserinfoApplyService.json", name = "普通用户申请自提点")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoService(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".saveUserinfoApplyStore", "userinfojson is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        return updateUserCommonByChannelcode(request, getUmUserDomainBean(userinfojson, MemQua.SERVICE), MemQua.SERVICE.getCode());
    }

    /**
     * Makes the caller a distributor under a settlement scheme, then ensures a settlement-user row
     * with an invite code exists. The scheme's sort value chooses how the distributor quality is
     * granted.
     */
    @RequestMapping(value = "saveUserinfoApplyDis.json", name = "普通用户申请分销商")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoApplyDis(HttpServletRequest request, String userinfojson, String shsettlCode) throws Exception {
        if (StringUtils.isBlank(shsettlCode)) {
            logger.error(CODE + ".saveUserinfoApplyDis", "shsettlCode is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        // Only the else branch acts: it rejects a missing session or a blank parent code.
        if (null != userSession && !StringUtils.isBlank(userSession.getUserPcode())) {
        } else {
            logger.error(CODE + ".saveUserinfoApplyDis", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }

        ShShsettlReDomain shsettlByCode = shShsettlService.getShsettlByCode(tenantCode, shsettlCode);
        if (null == shsettlByCode) {
            logger.error(CODE + ".saveUserinfoApplyDis", "shsettlByCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        } else if (null == shsettlByCode.getShsettlSort() || "0".equals(shsettlByCode.getShsettlSort())) {
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);
            if (null == umUserinfoReDomainBean) {
                logger.error(CODE + ".saveUserinfoApplyDis", "umUserinfoReDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
            }
            String qua = umUserinfoReDomainBean.getUserinfoQuality();
            if (StringUtils.isNotBlank(qua)) {
                qua = qua + "," + MemQua.DIS.getCode();
            } else {
                qua = MemQua.DIS.getCode();
            }
            umUserinfoReDomainBean.setUserinfoQuality(qua);
            userService.updateUserinfo(umUserinfoReDomainBean);
        } else if ("1".equals(shsettlByCode.getShsettlSort())) {
            if (StringUtils.isBlank(userinfojson)) {
                logger.error(CODE + ".saveUserinfoApplyDis", "userinfojson is null");
                return new HtmlJsonReBean("error", "参数为空");
            }
            updateUserCommon(request, getUmUserDomainBean(userinfojson, MemQua.DIS), MemQua.DIS.getCode());
        } else {
            logger.error(CODE + ".saveUserinfoApplyDis", "ShsettlSort：" + shsettlByCode.getShsettlSort());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }

        //返回分销商邀请码信息
        String randomCode = RandomUtils.generateRandom(6, 2);

        // The member record is read again after the update so the new row gets the current company
        // name and code.
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);
        Map<String, Object> sMap = new HashMap<>();
        sMap.put("memberBcode", userSession.getUserPcode());
        sMap.put("shsettlCode", shsettlByCode.getShsettlCode());
        sMap.put("shsettlType", shsettlByCode.getShsettlType());
        sMap.put("tenantCode", tenantCode);
        // The row is matched on member code, scheme code, scheme type and tenant.
        SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(sMap);
        if (null != shsettlUserList && !shsettlUserList.getList().isEmpty()) {
            ShShsettlUserReDomain shShsettlUserReDomain = shsettlUserList.getList().get(0);
            // An existing row without an invite gets a copy with the new code saved through
            // update; one that already has an invite is left as it is.
            if (StringUtils.isBlank(shShsettlUserReDomain.getShsettlUserInvite())) {
                ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
                BeanUtils.copyAllPropertys(shShsettlUserDomain, shShsettlUserReDomain);
                shShsettlUserDomain.setShsettlUserInvite(randomCode);
                return shShsettlUserService.updateShsettlUser(shShsettlUserDomain);
            } else {
                return new HtmlJsonReBean();
            }
        } else {
            // With no matching row, a new one is built from the scheme's code, name, owner and
            // type plus the member's name and code.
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
        }
    }

    /**
     * 由业务员申请分销商
     */
    @RequestMapping(value = "saveUserinfoApplyDisByService.json", name = "业务员帮助申请分销商")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoApplyDisByService(HttpServletRequest request, String userinfojson, String shsettlCode) throws Exception {
        if (StringUtils.isBlank(shsettlCode)) {
            logger.error(CODE + ".saveUserinfoApplyDis", "shsettlCode is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (null != userSession && !StringUtils.isBlank(userSession.getUserPcode())) {
        } else {
            logger.error(CODE + ".saveUserinfoApplyDis", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }

        //按提交的手机号查找申请用户
        Map<String, String> userinfojsonToMap = JsonUtil.getJsonToMap(userinfojson);
        String userinfoPhone = userinfojsonToMap.get("userinfoPhone");
        Map<String, Object> map = new HashMap<>();
        map.put("userPhone", userinfoPhone);
        map.put("tenantCode", tenantCode);
        // The first account with that phone in the tenant is the applicant; no match ends the
        // request.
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
        } else if (null == shsettlByCode.getShsettlSort() || "0".equals(shsettlByCode.getShsettlSort())) {
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(), tenantCode);
            if (null == umUserinfoReDomainBean) {
                logger.error(CODE + ".saveUserinfoApplyDis", "umUserinfoReDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
            }
            String qua = umUserinfoReDomainBean.getUserinfoQuality();
            if (StringUtils.isNotBlank(qua)) {
                qua = qua + "," + MemQua.DIS.getCode();
            } else {
                qua = MemQua.DIS.getCode();
            }
            umUserinfoReDomainBean.setUserinfoQuality(qua);
            userService.updateUserinfo(umUserinfoReDomainBean);
        } else if ("1".equals(shsettlByCode.getShsettlSort())) {
            if (StringUtils.isBlank(userinfojson)) {
                logger.error(CODE + ".saveUserinfoApplyDis", "userinfojson is null");
                return new HtmlJsonReBean("error", "参数为空");
            }
            // Sort "1" builds the bean with the salesman's session, stamps the salesman's code and
            // name as operator and the salesman's code as distributor code, and updates the
            // applicant's member by its parent code.
            UmUserDomainBean umUserDomainBean = getUmUserDomainBean(userSession, userinfojson, MemQua.DIS);
            umUserDomainBean.setUserinfoOpcode(getUserSession(request).getUserPcode());
            umUserDomainBean.setUserinfoOpcode1(getUserSession(request).getUserName());
            umUserDomainBean.setUserinfoDiscode(getUserSession(request).getUserPcode());
            updateUserCommon(request, umUserReDomainBean.getUserPcode(), umUserDomainBean, MemQua.DIS.getCode());
        } else {
            logger.error(CODE + ".saveUserinfoApplyDis", "ShsettlSort：" + shsettlByCode.getShsettlSort());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
        }

        //返回分销商邀请码信息
        String randomCode = RandomUtils.generateRandom(6, 2);
        // Invite handling matches the self-service variant but on the applicant's member code.
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(), tenantCode);
        Map<String, Object> sMap = new HashMap<>();
        sMap.put("memberBcode", umUserReDomainBean.getUserPcode());
        sMap.put("shsettlCode", shsettlByCode.getShsettlCode());
        sMap.put("shsettlType", shsettlByCode.getShsettlType());
        sMap.put("tenantCode", tenantCode);
        SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(sMap);
        if (null != shsettlUserList && !shsettlUserList.getList().isEmpty()) {
            ShShsettlUserReDomain shShsettlUserReDomain = shsettlUserList.getList().get(0);
            if (StringUtils.isBlank(shShsettlUserReDomain.getShsettlUserInvite())) {
                ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
                BeanUtils.copyAllPropertys(shShsettlUserDomain, shShsettlUserReDomain);
                shShsettlUserDomain.setShsettlUserInvite(randomCode);
                return shShsettlUserService.updateShsettlUser(shShsettlUserDomain);
            } else {
                // When the invite already exists, the applicant's member record is returned as
                // data instead of an empty success.
                return new HtmlJsonReBean(umUserinfoReDomainBean);
            }
        } else {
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
        }
    }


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
            // Unlike the first-level variant, only the distributor code is stamped here; the
            // operator code is recorded in a separate update further down.
            umUserDomainBean.setUserinfoDiscode(this.getUserSession(request).getUserPcode());
            updateUserCommon(request, umUserReDomainBean.getUserPcode(), umUserDomainBean, MemQua.DIS.getCode());
        } else {
            //追加分销商资质
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(), tenantCode);
            if (null == umUserinfoReDomainBean) {
                logger.error(CODE + ".saveUserinfoApplyDis", "umUserinfoReDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息有误");
            }
            // Appends the distributor code to the existing comma list, or starts the list with it
            // when blank.
            String qua = umUserinfoReDomainBean.getUserinfoQuality();
            if (StringUtils.isNotBlank(qua)) {
                qua = qua + "," + MemQua.DIS.getCode();
            } else {
                qua = MemQua.DIS.getCode();
            }
            umUserinfoReDomainBean.setUserinfoQuality(qua);
            userService.updateUserinfo(umUserinfoReDomainBean);
        }
        // The member record is re-read so the operator update and invite row use fresh data.
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserReDomainBean.getUserPcode(), tenantCode);
        //记录操作的业务员
        String userInfoCode = userSession.getUserPcode();
        // A minimal bean with id, code, tenant and the salesman's code as operator is sent, so the
        // update carries only those fields.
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
        // The company is looked up by the userinfoCode1 parameter, not by the applicant; with none
        // found the request fails after the member updates above have already run.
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
        // The employee is saved with name, address, company and tenant; the JSON phone is not
        // stored on it, and the save result is not checked.
        orgEmployeeService.saveEmployee(orgEmployeeDomain);
        //保存邀请码
        String randomCode = RandomUtils.generateRandom(6, 2);
        Map<String, Object> sMap = new HashMap<>();
        sMap.put("memberBcode", umUserReDomainBean.getUserPcode());
        sMap.put("shsettlCode", shsettlByCode.getShsettlCode());
        sMap.put("shsettlType", shsettlByCode.getShsettlType());
        sMap.put("tenantCode", tenantCode);
        SupQueryResult<ShShsettlUserReDomain> shsettlUserList = shShsettlUserService.queryShsettlUserPage(sMap);
        // No row, or an empty page, creates a new settlement-user row with the generated invite
        // code.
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
        // Platform list of qualification applications fixed to application type 0.
        Map<String, Object> map = assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
        }
        // The type filter is put outside the null check, unlike the flags.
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
        // The submitted qualification list is set aside before the copy and restored after it, so
        // copying member properties cannot replace it.
        List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList = umUserinfoapplyDomain.getUmUserinfoapplyQuaList();
        try {
            // Copy failures are ignored; the application still goes ahead with what was parsed.
            BeanUtils.copyAllPropertysNotNull(umUserinfoapplyDomain, userinfoByCode);
        } catch (Exception e) {
        }
        umUserinfoapplyDomain.setUmUserinfoapplyQuaList(umUserinfoapplyQuaList);
        //获取角色编码
        String roleCode = userBaseService.getQualityCode(userSession.getTenantCode(), qualityCode.getCode());
        umUserinfoapplyDomain.setTenantCode(userSession.getTenantCode());
        // A null application type defaults to 0.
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
        // The stored member record, when present, fills any non-null properties first; the fixed
        // fields below are set afterwards and win.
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
        // Any submitted qualification list is replaced by a single entry with key
        // userinfo_userinfoCert2Url, first value "1" and the remark as its value.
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


	/**
	 * 保存认证信息
	 * 
	 * @param request
	 * @param userinfoCode
	 * @param umUserinfoapplyDomain
	 * @return
	 */
	private HtmlJsonReBean saveUserinfoapplyCom(HttpServletRequest request, String userinfoCode,
			UmUserinfoapplyDomain umUserinfoapplyDomain) {
		// Saves a new application for a member. Id and code are cleared so it is stored as a new
		// record; type, codes, company name and phone come from the stored member; quality and
		// role follow the member's quality list.
		if (null == umUserinfoapplyDomain) {
			return null;
		}
		// 新增设置id null
		umUserinfoapplyDomain.setUserinfoapplyId(null);
		umUserinfoapplyDomain.setUserinfoapplyCode(null);
		String tenantCode = getTenantCode(request);
		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userinfoCode, tenantCode);
		// 获取用户类型
		if (null != userinfoByCode) {
			umUserinfoapplyDomain.setUserinfoType(userinfoByCode.getUserinfoType());
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The applicant's user code is found by the member's phone; when no account matches, the
		// code from the JSON is kept.
		UmUserReDomainBean user = userService.getUserByUserPhone(userinfoByCode.getUserinfoPhone(), tenantCode);
		// 获取用户code
		if (null != user) {
			umUserinfoapplyDomain.setUserCode(user.getUserCode());
		}
		umUserinfoapplyDomain.setTenantCode(tenantCode);
		// A stored data state of 2 gives application type 0; any other state gives type 2.
		if (2 == userinfoByCode.getDataState()) {
			umUserinfoapplyDomain.setUserinfoapplyType(0);
		} else {
			umUserinfoapplyDomain.setUserinfoapplyType(2);
		}
		// 赋值用户信息code
		umUserinfoapplyDomain.setUserinfoCode(userinfoByCode.getUserinfoCode());
		// 赋值企业名称
		umUserinfoapplyDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
		// 赋值企业联系方式
		umUserinfoapplyDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("memberCode", userinfoByCode.getUserinfoCode());
		param.put("tenantCode", tenantCode);
		// Quality choice: a list containing "merchant" anywhere, such as "buy,merchant", gives the
		// merchant quality and role; any other list, or a blank one, gives "buy".
		String userinfoQuality = userinfoByCode.getUserinfoQuality();
		if (StringUtils.isNotBlank(userinfoQuality)) {
			boolean status = userinfoQuality.contains("merchant");
			if (status) {
				// 包含卖家
				umUserinfoapplyDomain.setQualityCode("merchant");
				// 通过资质和租户code获取角色code
				String roleCode = userBaseService.getQualityCode(tenantCode, "merchant");
				umUserinfoapplyDomain.setRoleCode(roleCode);
			} else {
				umUserinfoapplyDomain.setQualityCode("buy");
				String roleCode = userBaseService.getQualityCode(tenantCode, "buy");
				umUserinfoapplyDomain.setRoleCode(roleCode);
			}
		} else {
			umUserinfoapplyDomain.setQualityCode("buy");
			String roleCode = userBaseService.getQualityCode(tenantCode, "buy");
			umUserinfoapplyDomain.setRoleCode(roleCode);
		}
		// Each qualification entry's first value is set to the application type as text, e.g. "0"
		// when the member's state was 2.
		if (ListUtil.isNotEmpty(umUserinfoapplyDomain.getUmUserinfoapplyQuaList())) {
			for (UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain : umUserinfoapplyDomain.getUmUserinfoapplyQuaList()) {
				umUserinfoapplyQuaDomain
						.setUserinfoapplyQuaVaule1(String.valueOf(umUserinfoapplyDomain.getUserinfoapplyType()));
			}
		}
		// When the JSON carries userinfoDate, the member's state is changed with 4, its current
		// state and null before the application is saved.
		if (StringUtils.isNotBlank(umUserinfoapplyDomain.getUserinfoDate())) {
			userService.updateUserinfoState(userinfoByCode.getUserinfoId(), 4, userinfoByCode.getDataState(), null);
        }
		return userService.saveUserinfoapply(umUserinfoapplyDomain);
	}

	/**
	 * Returns the caller's first application of type "1", or a success bean carrying a "no record"
	 * message.
	 */
	@RequestMapping(value = "getUserinfoapplyByMem.json", name = "获取当前登录者用户资质信息审核")
	@ResponseBody
	public HtmlJsonReBean getUserinfoapplyByMem(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".getUserinfoapplyByMem", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
		}
		map.put("userinfoCode", userSession.getUserPcode());
		map.put("userinfoapplyType", "1");
		SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyResult = userService.queryUserinfoapplyPage(map);
		if (ListUtil.isEmpty(umUserinfoapplyResult.getList())) {
			return new HtmlJsonReBean("暂无认证信息");
		}
		return new HtmlJsonReBean(umUserinfoapplyResult.getList().get(0));
	}
	/**
	 * Returns the caller's first group application of type "0", or a "no application" message.
	 */
	@RequestMapping(value = "getUserinfoapplyByMemGroup.json", name = "获取当前登录者用户团长资质申请信息")
	@ResponseBody
	public HtmlJsonReBean getUserinfoapplyByMemGroup(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".getUserinfoapplyByMemApply", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
		}
		map.put("userinfoCode", userSession.getUserPcode());
		map.put("userinfoapplyType", "0");
		map.put("qualityCode", "group");
		SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyResult = userService.queryUserinfoapplyPage(map);
		if (ListUtil.isEmpty(umUserinfoapplyResult.getList())) {
			return new HtmlJsonReBean("暂无申请信息");
		}
		return new HtmlJsonReBean(umUserinfoapplyResult.getList().get(0));
	}

	/**
	 * Resubmits an application for the caller. A missing session returns a bean with a message
	 * instead of the error code used elsewhere.
	 */
	@RequestMapping(value = "updateUserinfoapplyByMem.json", name = "重新提交当前登录者用户资质信息审核")
	@ResponseBody
	public HtmlJsonReBean updateUserinfoapplyByMem(HttpServletRequest request, UmUserinfoapplyDomain umUserinfoapplyDomain) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return new HtmlJsonReBean("session is null");
		}
		if (null == umUserinfoapplyDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "认证信息错误");
		}
		// The qualification list is rebuilt with one certificate entry from the remark, as in
		// saveUserinfoapply.
		List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList = new ArrayList<UmUserinfoapplyQuaDomain>();
		UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
		umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert2Url");
		umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule1("1");
		umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserinfoapplyDomain.getUserinfoapplyRemark());
		umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
		umUserinfoapplyDomain.setUmUserinfoapplyQuaList(umUserinfoapplyQuaList);
		umUserinfoapplyDomain.setUserCode(userSession.getUserCode());
		return userService.updateUserinfoapply(umUserinfoapplyDomain);
	}

	/**
	 * Answers, as the text "true" or "false", whether the caller has an application of type "2" in
	 * data state "0".
	 */
	@RequestMapping(value = "getUserinfoapplyQuaByMem.json", name = "获取当前登录者是否有用户修改信息")
	@ResponseBody
	public HtmlJsonReBean getUserinfoapplyQuaByMem(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".getUserinfoapplyByMem", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
		}
		map.put("userinfoCode", userSession.getUserPcode());
		map.put("userinfoapplyType", "2");
		map.put("dataState", "0");
		SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapplyResult = userService.queryUserinfoapplyPage(map);
		if (ListUtil.isEmpty(umUserinfoapplyResult.getList())) {
			return new HtmlJsonReBean("false");
		}
		return new HtmlJsonReBean("true");
	}

	/**
	 * 用户资质信息审核成功状态更新
	 * 
	 * @param request
	 * @param userinfoapplyId
	 *            认证信息ID
	 * @return
	 */
	@RequestMapping(value = "updateUserinfoapplyState.json", name = "用户资质信息审核成功状态更新")
	@ResponseBody
	public HtmlJsonReBean updateUserinfoapplyState(HttpServletRequest request, Integer userinfoapplyId, String memo) {
		return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 1, 0);
	}

	@RequestMapping(value = "updateUserinfoapplyStateFail.json", name = "用户资质信息审核失败状态更新")
	@ResponseBody
	public HtmlJsonReBean updateUserinfoapplyStateFail(HttpServletRequest request, Integer userinfoapplyId, String memo) {
		return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 2, 0);
	}

	@RequestMapping(value = "getUserinfoapply.json", name = "获取经销商用户资质信息审核")
	@ResponseBody
	public UmUserinfoapplyReDomain getUserinfoapply(HttpServletRequest request, Integer userinfoapplyId) {
		if (StringUtils.isBlank(userinfoapplyId)) {
			logger.error(CODE + ".getUserinfoapply", "param is null");
			return null;
		}

		return userService.getUserinfoapply(userinfoapplyId);
	}

	@RequestMapping(value = "queryUserinfoapplyPage.json", name = "标准获取资质认证列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			map.put("order", true);
			map.put("fuzzy", true);
		}
		SupQueryResult<UmUserinfoapplyReDomain> umUserinfoapply = userService.queryUserinfoapplyPage(map);
		if (umUserinfoapply != null && ListUtil.isNotEmpty(umUserinfoapply.getList())) {
			for (UmUserinfoapplyReDomain domain : umUserinfoapply.getList()) {
				// One member lookup is made per application on the page; applications whose member
				// is missing keep their own value.
				UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(domain.getUserinfoCode(), domain.getTenantCode());
				if (userinfoByCode != null) {
					domain.setUserinfoDate(userinfoByCode.getDataState().toString());
				}
			}
		}
		return umUserinfoapply;
	}

	@RequestMapping(value = "queryUserinfoapplyPageForBuy.json", name = "竞价获取买家资质认证列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPageForBuy(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			map.put("order", true);
			map.put("fuzzy", true);
		}
		map.put("qualityCode", "buy");
		return userService.queryUserinfoapplyPage(map);
	}
	@RequestMapping(value = "queryUserinfoapplyPageForMerchant.json", name = "竞价获取卖家资质认证列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPageForMerchant(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			map.put("order", true);
			map.put("fuzzy", true);
		}
		map.put("qualityCode", "merchant");
		return userService.queryUserinfoapplyPage(map);
	}
	/**
	 * 经销商用户资质提交认证待审核
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "updateStateToApprove.json", name = "经销商用户资质提交认证待审核")
	@ResponseBody
	public HtmlJsonReBean updateStateToApprove(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
		if (null == umUserDomainBean) {
			logger.error(CODE + ".updateStateToApprove", "umUserDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserDomainBean is null");
		}
		return updateStateToReApprove(request, umUserDomainBean);
	}

	/**
	 * 经销商用户资质重新提交审核
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "updateStateToReApprove.json", name = "经销商用户资质重新提交审核")
	@ResponseBody
	public HtmlJsonReBean updateStateToReApprove(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
		if (null == umUserDomainBean) {
			logger.error(CODE + ".updateStateToApprove", "umUserDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserDomainBean is null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".getUserinfoapplyByMem", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
		}
		// User code, member code and tenant are taken from the session and request, never from the
		// form.
		umUserDomainBean.setUserCode(userSession.getUserCode());
		umUserDomainBean.setUserinfoCode(userSession.getUserPcode());
		umUserDomainBean.setTenantCode(getTenantCode(request));
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService
				.getUserinfoByCode(umUserDomainBean.getUserinfoCode(), umUserDomainBean.getTenantCode());
		if (null == umUserinfoReDomainBean) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}
		// 设置资质认证信息
		UmUserinfoapplyDomain umUserinfoapplyDomain = makeUpdateStateToReApprove(request, umUserinfoReDomainBean,
				umUserDomainBean, userSession);
		return userService.saveUserinfoapply(umUserinfoapplyDomain);
	}

    /**
	 * 组装经销商资质重新审核的申请数据
	 * @param request
	 * @param umUserinfoReDomainBean
	 * @param umUserDomainBean
	 * @param userSession
	 * @return
	 */
	private UmUserinfoapplyDomain makeUpdateStateToReApprove(HttpServletRequest request, UmUserinfoReDomainBean umUserinfoReDomainBean, UmUserDomainBean umUserDomainBean,UserSession userSession) {
		UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        
        try {
            // A failed copy is ignored; the fields set below still make a usable application.
            BeanUtils.copyAllPropertys(umUserinfoapplyDomain,umUserinfoReDomainBean);
        } catch (Exception e) {
        }
        // 原数据状态为2时申请类型为0，否则为2
        if(2==umUserinfoReDomainBean.getDataState()){
        	umUserinfoapplyDomain.setUserinfoapplyType(0);
        } else {
        	umUserinfoapplyDomain.setUserinfoapplyType(2);
        }
        
        
        umUserinfoapplyDomain.setUserinfoType(umUserDomainBean.getUserinfoType());
        // 申请人
        umUserinfoapplyDomain.setUserCode(umUserDomainBean.getUserCode());
        umUserinfoapplyDomain.setUserinfoapplyUser(umUserDomainBean.getUserCode());
        umUserinfoapplyDomain.setUserinfoapplyUname(userSession.getUserName());
        umUserinfoapplyDomain.setQualityCode(MemQua.DEALER.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.DEALER.getName());
        
        umUserinfoapplyDomain.setUserNickname(userSession.getUserNickname());
        // The list is attached to the application before entries are added; entries appear in it
        // because the same list object is filled below.
        List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList = new ArrayList<>();
        umUserinfoapplyDomain.setUmUserinfoapplyQuaList(umUserinfoapplyQuaList);
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        umUserinfoapplyQuaDomain.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        // Image entries (the certificate URL and the first, second and third certificate URLs) get
        // first value "1"; the text entries that follow leave it unset.
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCertUrl");
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule1("1");
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCertUrl());
        
        
        // Eight entries are always added: certificate URL, first and second certificate URLs,
        // certificate number, tax number, company address, legal person and company id. The third
        // certificate URL adds a ninth.
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain7 = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain7);
        umUserinfoapplyQuaDomain7.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain7.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain7.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain7.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        umUserinfoapplyQuaDomain7.setUserinfoapplyQuaKey("userinfo_userinfoCert1Url");
        umUserinfoapplyQuaDomain7.setUserinfoapplyQuaVaule1("1");
        umUserinfoapplyQuaDomain7.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert1Url());
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain1 = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain1);
        umUserinfoapplyQuaDomain1.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain1.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain1.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain1.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        umUserinfoapplyQuaDomain1.setUserinfoapplyQuaVaule1("1");
        umUserinfoapplyQuaDomain1.setUserinfoapplyQuaKey("userinfo_userinfoCert2Url");
        umUserinfoapplyQuaDomain1.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert2Url());
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain2 = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain2);
        umUserinfoapplyQuaDomain2.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain2.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain2.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain2.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        // Each entry also carries app code, tenant, member code and company name, repeated so each
        // row stands alone.
        umUserinfoapplyQuaDomain2.setUserinfoapplyQuaKey("userinfo_userinfoCertNo");
        umUserinfoapplyQuaDomain2.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCertNo());
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain3 = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain3);
        umUserinfoapplyQuaDomain3.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain3.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain3.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain3.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        umUserinfoapplyQuaDomain3.setUserinfoapplyQuaKey("userinfo_userinfoTaun");
        umUserinfoapplyQuaDomain3.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoTaun());
        // 商家详情地址 
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain4 = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain4);
        umUserinfoapplyQuaDomain4.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain4.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain4.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain4.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        umUserinfoapplyQuaDomain4.setUserinfoapplyQuaKey("userinfo_companyAddress");
        umUserinfoapplyQuaDomain4.setUserinfoapplyQuaVaule(umUserDomainBean.getCompanyAddress());
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain5 = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain5);
        umUserinfoapplyQuaDomain5.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain5.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain5.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain5.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        umUserinfoapplyQuaDomain5.setUserinfoapplyQuaKey("userinfo_userinfoCorp");
        umUserinfoapplyQuaDomain5.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCorp());
        
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain6 = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain6);
        umUserinfoapplyQuaDomain6.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain6.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain6.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain6.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        umUserinfoapplyQuaDomain6.setUserinfoapplyQuaKey("userinfo_userinfoCoid");
        umUserinfoapplyQuaDomain6.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCoid());
        
        // 有第三张证件照时才提交
        if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert3Url())) {
        	UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain8 = new UmUserinfoapplyQuaDomain();
        	umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain8);
        	umUserinfoapplyQuaDomain8.setAppmanageIcode(getProappCode(request));
        	umUserinfoapplyQuaDomain8.setTenantCode(getTenantCode(request));
        	umUserinfoapplyQuaDomain8.setUserinfoCode(userSession.getUserPcode());
        	umUserinfoapplyQuaDomain8.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        	umUserinfoapplyQuaDomain8.setUserinfoapplyQuaKey("userinfo_userinfoCert3Url");
        	umUserinfoapplyQuaDomain8.setUserinfoapplyQuaVaule1("1");
        	umUserinfoapplyQuaDomain8.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert3Url());
        }
        
		return umUserinfoapplyDomain;
	}
    
    /**
     * 经销商用户资质重新提交审核，只保存审核申请，不更改userinfo状态
     * @param request
     * @param umUserDomainBean
     * @return
     */
	@RequestMapping(value = "updateUserinfoApplyToReApprove.json", name = "经销商用户资质重新提交审核（不更改userinfo状态）")
	@ResponseBody
	public HtmlJsonReBean updateUserinfoApplyToReApprove(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
		
		if(null==umUserDomainBean) {
			logger.error(CODE + ".updateStateToApprove", "umUserDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"umUserDomainBean is null");
		}
		UserSession userSession = getUserSession(request);
		if(null==userSession) {
			logger.error(CODE + ".getUserinfoapplyByMem", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"登录信息错误");
		}
		umUserDomainBean.setUserCode(userSession.getUserCode());
		umUserDomainBean.setUserinfoCode(userSession.getUserPcode());
		//平台租户
		umUserDomainBean.setTenantCode(getTenantCode(request));
		
		// A missing member record returns an error bean with a null message.
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserDomainBean.getUserinfoCode(), umUserDomainBean.getTenantCode());
		if( null==umUserinfoReDomainBean) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}
		UmUserinfoapplyDomain umUserinfoapplyDomain = makeUpdateStateToReApprove(request, umUserinfoReDomainBean, umUserDomainBean,userSession);
		return userService.saveUserinfoapplyNotUpdateUserinfo(umUserinfoapplyDomain);
	}
	
	
	/**
	 * 用户资质重新提交审核
     * @param request
     * @param paramStr UmUserDomainBean的JSON
     * @return
     */
	@RequestMapping(value = "updateStateToReApproveByJson.json", name = "用户资质重新提交审核")
	@ResponseBody
	public HtmlJsonReBean updateStateToReApproveByJson(HttpServletRequest request, String paramStr) {
		UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserDomainBean.class);
		if(null==umUserDomainBean) {
			logger.error(CODE + ".updateStateToApprove", "umUserDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"umUserDomainBean is null");
		}
		UserSession userSession = getUserSession(request);
		if(null==userSession) {
			logger.error(CODE + ".getUserinfoapplyByMem", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"登录信息错误");
		}
		umUserDomainBean.setUserCode(userSession.getUserCode());
		umUserDomainBean.setUserinfoCode(userSession.getUserPcode());
		//平台租户
		umUserDomainBean.setTenantCode(getTenantCode(request));
		return userService.updateStateToReApprove( umUserDomainBean);
	}
	
    
    
    /**
     * 根据userinfoCode和tenantCode获取经销商用户信息
     * @param request
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
	@RequestMapping(value = "getUserinfoByInfoCodeToB.json", name = "获取经销商用户资质审核状态")
	@ResponseBody
	public UmUserinfoReDomainBean getUserinfoByInfoCodeToB(HttpServletRequest request, String userinfoCode,String tenantCode) {
		
		// Only null is rejected; a blank code reaches the service.
		if(null==userinfoCode) {
			logger.error(CODE + ".getUserinfoByInfoCodeToB", "userinfoCode is null");
			return null;
		}
		
		return userService.getUserinfoByCode(userinfoCode,tenantCode);
	}
	
	
	/**
	 * 用户加入黑名单
	 * @param request
	 * @return
	 */
    @RequestMapping(value = "updateToJoinBlacklistS.json", name = "用户加入黑名单（标准）")
    @ResponseBody
    public HtmlJsonReBean updateToJoinBlacklistS(HttpServletRequest request) {
    	
    	// Blacklists each member in the comma-separated userinfoCodeList with type "0", one record
    	// per code, all sharing the same remark and operator.
    	Map<String, Object> param = assemMapParam(request);
    	if(null==param.get("userinfoCodeList") || null==param.get("userinfoblakRemark")) {
    		logger.error(CODE + ".updateToJoinBlacklistS", "params is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "params is null");
    	}else {
    		//底下经销商拉黑
			String[] infoCodeSplit = (param.get("userinfoCodeList").toString()).split(",");
			
			List<UmUserinfoblakDomain> umUserinfoblakDomainList = new ArrayList<UmUserinfoblakDomain>();
			//操作人
			UserSession session = getUserSession(request);
			// The operator recorded on each entry is the session's user code and name.
			String memberCode = session.getUserCode();
			String memberName = session.getUserName();
			
			for (int i = 0; i < infoCodeSplit.length; i++) {
				
				UmUserinfoblakDomain umUserinfoblakDomain = new UmUserinfoblakDomain();
				umUserinfoblakDomain.setUserinfoCode(infoCodeSplit[i]);
				//经销商信息
				UmUserinfoReDomainBean userinfo = getUserinfoByInfoCodeToB(request, infoCodeSplit[i],getTenantCode(request));
				//标准
				umUserinfoblakDomain.setUserinfoblakType("0");
				// The member record is read without a null check; fields come from it rather than
				// from the request.
				umUserinfoblakDomain.setUserinfoCompname(userinfo.getUserinfoCompname());
				umUserinfoblakDomain.setUserinfoType(userinfo.getUserinfoType());
				umUserinfoblakDomain.setUserinfoPhone(userinfo.getUserinfoPhone());
				umUserinfoblakDomain.setUserCode(userinfo.getUserCode());
				umUserinfoblakDomain.setTenantCode(userinfo.getTenantCode());
				umUserinfoblakDomain.setUserinfoblakRemark(param.get("userinfoblakRemark").toString());
				//操作记录
				umUserinfoblakDomain.setMemberCode(memberCode);
				umUserinfoblakDomain.setMemberName(memberName);
				
				umUserinfoblakDomainList.add(umUserinfoblakDomain);
				
			    	
			}
			// All records are sent to the service in one call.
			return userService.updateToJoinBlacklisCommon(umUserinfoblakDomainList);
    	}
    }
    
    
    @RequestMapping(value = "updateToJoinBlacklistA.json", name = "用户加入黑名单（竞价）")
    @ResponseBody
    public HtmlJsonReBean updateToJoinBlacklistA(HttpServletRequest request) {
    	
    	// Bidding blacklist: member codes and tenant codes are parallel comma lists, and type,
    	// remark and an optional end time apply to every entry.
    	Map<String, Object> param = assemMapParam(request);
    	if( null==param.get("userinfoCodeList") || null==param.get("userinfoblakRemark") || null==param.get("userinfoblakType") 
    		|| null==param.get("tenantCodeList") 
    		) {
    		logger.error(CODE + ".updateToJoinBlacklistA", "params is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "params is null");
    	}
    	//userinfoCode
    	String[] infoCodeSplit = (param.get("userinfoCodeList").toString()).split(",");
    	
    	String[] tenantCodeSplit = (param.get("tenantCodeList").toString()).split(",");
    	
    	List<UmUserinfoblakDomain> umUserinfoblakDomainList = new ArrayList<UmUserinfoblakDomain>();
    	//操作人
    	UserSession session = getUserSession(request);
    	String memberCode = session.getUserCode();
    	String memberName = session.getUserName();
    	
    	// The two lists must have the same length so that each member is looked up in its own
    	// tenant, e.g. "A,B" with "T1,T2".
    	if(tenantCodeSplit.length != infoCodeSplit.length ) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "params is not complete!");
    	}
    	
    	for (int i = 0; i < infoCodeSplit.length; i++) {
    		
    		UmUserinfoReDomainBean userinfo = getUserinfoByInfoCodeToB(request, infoCodeSplit[i],tenantCodeSplit[i]);
    		UmUserinfoblakDomain umUserinfoblakDomain = new UmUserinfoblakDomain();
    		umUserinfoblakDomain.setUserinfoCode(infoCodeSplit[i]);
    		umUserinfoblakDomain.setUserinfoblakType(param.get("userinfoblakType").toString());
    		umUserinfoblakDomain.setUserinfoCompname(userinfo.getUserinfoCompname());
    		umUserinfoblakDomain.setUserinfoType(userinfo.getUserinfoType());
    		umUserinfoblakDomain.setUserinfoPhone(userinfo.getUserinfoPhone());
    		umUserinfoblakDomain.setUserCode(userinfo.getUserCode());
    		umUserinfoblakDomain.setUserinfoblakRemark(param.get("userinfoblakRemark").toString());
    		//操作人记录
    		umUserinfoblakDomain.setMemberCode(memberCode);
    		umUserinfoblakDomain.setMemberName(memberName);
    		umUserinfoblakDomain.setTenantCode(userinfo.getTenantCode());
    		
    		
    		// The end time arrives as epoch milliseconds and is formatted to seconds then parsed
    		// back, so milliseconds are dropped; a parse failure leaves the end time null.
    		if( null!=param.get("userinfoblakEdate") && StringUtils.isNotBlank(param.get("userinfoblakEdate").toString()) ) {
    			SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        		// A non-numeric value makes new Long throw NumberFormatException, which is not
        		// caught here.
        		String sDate = format.format(new Long(param.get("userinfoblakEdate").toString()));
        		Date blakEdate = null;
        		try {
        			blakEdate = format.parse(sDate);
        		}catch (ParseException e) {
        			logger.error(CODE + ".updateToJoinBlacklistA", "format.parse"+e);
        		}
        		umUserinfoblakDomain.setUserinfoblakEdate(blakEdate);
    		}
    		//点对点的拉黑
    		if("2".equals(param.get("userinfoblakType").toString())) {
    			
    			String[] nameSplit = (param.get("memberSname").toString()).split(",");
    			
    			String[] codeSplit = (param.get("memberScode").toString()).split(",");
    			
    			// A length mismatch returns at once and discards every record built so far.
    			if(nameSplit.length != codeSplit.length) {
    				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "params is not complete!");
    			}
    			
    			for (int k = 0; k < nameSplit.length; k++) {
    				// The shared domain is changed for each pair and then copied, so every added
    				// record is a separate object with its own pair.
    				umUserinfoblakDomain.setMemberSname(nameSplit[k]);
    				umUserinfoblakDomain.setMemberScode(codeSplit[k]);
    				
    				UmUserinfoblakDomain umUserinfoblakDomainNew = new UmUserinfoblakDomain();
    				try {
    					BeanUtils.copyAllPropertys(umUserinfoblakDomainNew,umUserinfoblakDomain);
    				}catch (Exception e) {
    					logger.error(CODE + ".updateToJoinBlacklistA", "format.parse"+e);
    					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "copy Userinfoblak.Property failure!");
    				}
    				
    				umUserinfoblakDomainList.add(umUserinfoblakDomainNew);
				}
    			
    		}else {
    			// Any other type adds one record per member.
    			umUserinfoblakDomainList.add(umUserinfoblakDomain);
    		}
    			
        	    		
    	}
    	return userService.updateToJoinBlacklisCommon(umUserinfoblakDomainList);
    	
    }
    
    /**
	 * 解除黑名单
	 * @param request
	 * @param userinfoblakIdList
	 * @return
	 */
    @RequestMapping(value = "updateToRemoveBlacklist.json", name = "解除黑名单")
    @ResponseBody
	public HtmlJsonReBean updateToRemoveBlacklist(HttpServletRequest request,String  userinfoblakIdList) {
		
		UserSession userSession = getUserSession(request);
		if(null == userSession) {
			logger.error(CODE + ".updateToRemoveBlacklist", "userSession is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		if( StringUtils.isBlank(userinfoblakIdList)) {
			logger.error(CODE + ".updateToRemoveBlacklist", "userinfoblakIdList is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoblakIdList is null");
		}
		
		return userService.updateToRemoveBlacklist(userinfoblakIdList);
		
	}
	

    /**
     * Creates a group, defaulting the group type to "1" when none is given, through the base-class
     * saveGroup.
     */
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

    /**
     * Creates a group with type "2", overriding any type sent.
     */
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


    /**
     * Deletes a group found by code and the request's tenant, using its id.
     */
    @RequestMapping(value = "deleteGroupUserByGroupCode.json", name = "群组用户删除(竞价)")
    @ResponseBody
    public HtmlJsonReBean saveGroupByAG(HttpServletRequest request, String groupCode) {
        if (StringUtils.isBlank(groupCode)) {
            logger.error(CODE + ".deleteGroupUserByGroupCode", "groupCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "groupCode is null");
        }
        String tenantCode = getTenantCode(request);
        UmGroupReDomain umGroupReDomain = umGroupService.getGroupByCode(tenantCode, groupCode);
        if (null == umGroupReDomain) {
            logger.error(CODE + ".deleteGroupUserByGroupCode", "umGroupReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umGroupReDomain is null");
        }
        return umGroupService.deleteGroup(umGroupReDomain.getGroupId());
    }

    /**
     * Updates a group through the base-class updateGroup.
     */
    @RequestMapping(value = "updateGroupByAG.json", name = "修改群组(竞价)")
    @ResponseBody
    public HtmlJsonReBean updateGroupByAG(HttpServletRequest request, UmGroupDomain umGroupDomain) {
        return updateGroup(request, umGroupDomain);
    }

    /**
     * Same update path as the previous route.
     */
    @RequestMapping(value = "updateGroupByDis.json", name = "修改群组(经销商)")
    @ResponseBody
    public HtmlJsonReBean updateGroupByDis(HttpServletRequest request, UmGroupDomain umGroupDomain) {
        return updateGroup(request, umGroupDomain);
    }

    /**
     * Removes one member from a group in the request's tenant.
     */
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

    /**
     * Removes each comma-separated member from the group; individual results are not checked and
     * the response is always success.
     */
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

    /**
     * Lists the members of a group through the base-class helper.
     */
    @RequestMapping(value = "queryUserinfoPageByGroup.json", name = "查询分组会员列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByGroup(HttpServletRequest request, String groupCode) {
        return queryUserinfoPageByGroupCode(request, groupCode);
    }

    /**
     * Same helper as the previous route.
     */
    @RequestMapping(value = "queryUserinfoPageByDisGroup.json", name = "查询分组会员列表（分销商）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByDisGroup(HttpServletRequest request, String groupCode) {
        return queryUserinfoPageByGroupCode(request, groupCode);
    }

    /**
     * Group list fixed to type "0" with exact matching.
     */
    @RequestMapping(value = "queryGroupPageByAG.json", name = "查询买家群组列表(竞价)")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryGroupPageByAG(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", false);
        paramMap.put("groupType", "0");
        return umGroupService.queryGroupPage(paramMap);
    }

    /**
     * Group list fixed to type "2" with fuzzy matching.
     */
    @RequestMapping(value = "queryGroupPageByDis.json", name = "查询群组列表（分销商）")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryGroupPageByDis(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        paramMap.put("groupType", "2");
        return umGroupService.queryGroupPage(paramMap);
    }

    /**
     * Group list fixed to type "1" with exact matching.
     */
    @RequestMapping(value = "queryMerchantGroupPageByAG.json", name = "查询卖家群组列表(竞价)")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryMerchantGroupPageByAG(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", false);
        paramMap.put("groupType", "1");
        return umGroupService.queryGroupPage(paramMap);
    }

    /**
     * Lists groups owned by the memberCode in the request, or by the caller's member when none is
     * given; a null session returns null.
     */
    @RequestMapping(value = "queryGroupPageBySCodeForAt.json", name = "查询群组列表--竞价查询")
    @ResponseBody
    public SupQueryResult<UmGroupReDomain> queryGroupPageBySCodeForAt(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        // memberCode is cast to String, so a non-string value in the map would throw
        // ClassCastException.
        if (StringUtils.isNotBlank((String)paramMap.get("memberCode"))) {
            paramMap.put("memberScode", paramMap.get("memberCode"));
        } else {
            paramMap.put("memberScode", userSession.getUserPcode());
        }
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        return umGroupService.queryGroupPage(paramMap);
    }

    /**
     * Lists groups with the request's own filters; a session is required but not used for scoping.
     */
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

    /**
     * Lists group memberships, optionally restricted to member codes sent as a JSON array of
     * strings.
     */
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
            // The parsed list replaces the raw string under the same key, so the service receives
            // a list there.
            paramMap.put("userinfoCodeStr", userinfoCodes);
        }
        return umGroupService.queryGroupListPage(paramMap);
    }

    /**
     * Lists blacklist records in data state "0" with exact matching.
     */
    @RequestMapping(value = "queryUserinfoblakPage.json", name = "查询黑名单列表(竞价)")
    @ResponseBody
    public SupQueryResult<UmUserinfoblakReDomain> queryUserinfoblakPage(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("order", true);
        paramMap.put("fuzzy", false);
        paramMap.put("dataState", "0");
        return userService.queryUserinfoblakPage(paramMap);
    }

    /**
     * Lists the given member's blacklist records in data state "-1".
     */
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

    /**
     * Batch group membership for bidding members through the shared batch helper.
     */
    @RequestMapping(value = "saveBatchUserListGroupByAG.json", name = "批量新增群成员(竞价)")
    @ResponseBody
    public HtmlJsonReBean saveBatchUserListGroupByAG(HttpServletRequest request, String paramStr) {
        return saveBatchUserListGroup(request, paramStr);
    }

    /**
     * Same helper, kept under a separate route.
     */
    @RequestMapping(value = "saveBatchUserListGroupByDis.json", name = "批量新增群成员(分销商)")
    @ResponseBody
    public HtmlJsonReBean saveBatchUserListGroupByDis(HttpServletRequest request, String paramStr) {
        return saveBatchUserListGroup(request, paramStr);
    }

    /**
     * Adds each member from a JSON list to the group named by its groupId, skipping members
     * already in that group.
     */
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
            // A blank groupId stops the whole loop, not just this entry, so entries after it are
            // never processed.
            if (StringUtils.isBlank(umUserinfoDomain.getGroupId())) { break;}
            UmGroupReDomain umGroupReDomain = umGroupService.getGroup(Integer.valueOf(umUserinfoDomain.getGroupId()));
            if (null == umGroupReDomain) {
                // A missing group ends the request with an error, while memberships saved for
                // earlier entries remain.
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "所属分组 is null");
            }
            // The same map is reused; both keys are overwritten for each entry before the lookup.
            paramMap.put("groupCode", umGroupReDomain.getGroupCode());
            paramMap.put("userinfoCode", umUserinfoDomain.getUserinfoCode());
            SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult = umGroupService.queryGroupListPage(paramMap);
            if (ListUtil.isNotEmpty(umGroupListReDomainSupQueryResult.getList())) { continue;}
            UmGroupListDomain umGroupListDomain = new UmGroupListDomain();
            // The caller's user code and name are recorded as the one who added the member.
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
            // A failed save is logged and the loop moves on, so the response stays "操作成功".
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
        // Matching is exact, so a combined list such as "merchant,dis" matches none of the
        // branches and gets the default 0.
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
        // The raw string is removed so it is not passed as a filter; the parsed list goes under
        // userinfoCodes instead.
        paramMap.remove("userinfoCodeStr");
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        paramMap.put("userinfoQuality", "merchant");
        if (ListUtil.isNotEmpty(userinfoCodes)) {
            paramMap.put("userinfoCodes", userinfoCodes);
        }
        return userService.queryUserinfoPage(paramMap);
    }


    /**
     * Member list with balances from both the main and frozen accounts.
     */
    @RequestMapping(value = "queryUserinfoAndVd.json", name = "查询所有用户账户信息展示")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoAndVd(HttpServletRequest request) {
            return queryUserinfoVdCom(request, null);
    }

    /**
     * Member list with the points balance; only the non-blank ftype matters to the summing step.
     */
    @RequestMapping(value = "queryUserinfoJifenVd.json", name = "查询所有用户积分账户信息展示")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoJifenVd(HttpServletRequest request) {
        return queryUserinfoVdCom(request, "03");
    }

    /**
     * Lists members and attaches balances. With fundType and an amount range, members are found
     * through their accounts; otherwise they are queried directly. The page is then passed to
     * changeUserInfoBasicResultCom.
     */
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
        // The account path is considered only when at least one of the four range keys is present.
        if (null == paramMap.get("startSumVd") && null == paramMap.get("endSumVd")
                && null == paramMap.get("startFaccountAmount") && null == paramMap.get("endFaccountAmount")) {
            queryByVd = false;
        }
        BigDecimal startSumVd = null;
        BigDecimal endSumVd = null;
        Map<String, Object> mapstr = new HashMap<>();
        mapstr.put("tenantCode", tenantCode);
        VdFaccountInfo faccountOuter = null;
        // The sum bounds are parsed only to choose a branch; a non-numeric value makes the
        // BigDecimal constructor throw NumberFormatException.
        if (null != paramMap.get("startSumVd")) {
            startSumVd = new BigDecimal(paramMap.get("startSumVd").toString());
        }
        if (null != paramMap.get("endSumVd")) {
            endSumVd = new BigDecimal(paramMap.get("endSumVd").toString());
        }
        if (null != paramMap.get("fundType") && queryByVd) {
            // When a sum bound is given with fundType, nothing is queried in this branch and the
            // result stays null, which the summing step returns as null.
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
                // No matching sub-accounts returns null at once.
                if (ListUtil.isEmpty(vdFaccountOuterSubsetResult.getList())) {
                    return null;
                }
                String memberCodeStr = "";
                // For each sub-account its outer account is fetched, and the account's merchant
                // code is added to a comma list, e.g. "M1,M2".
                for (VdFaccountOuterSubsetReDomain vdFaccountOuterSubset : vdFaccountOuterSubsetResult.getList()) {
                    mapstr.put("faccountOuterNo", vdFaccountOuterSubset.getFaccountOuterNo());
                    mapstr.put("tenantCode", tenantCode);
                    // fundType is removed from the shared map on the first pass, while the amount
                    // bounds stay in it for every lookup.
                    mapstr.remove("fundType");
                    SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult1 = vdFaccountOuterService
                            .queryFaccountOuterPage(mapstr);
                     faccountOuter = ListUtil.isEmpty(vdFaccountInfoSupQueryResult1.getList()) ? null : vdFaccountInfoSupQueryResult1.getList().get(0);
                     if (null == faccountOuter) {
                         continue;
                     }
                     if (StringUtils.isNotBlank(memberCodeStr)) {
                         memberCodeStr = memberCodeStr + ",";
                     }
                     memberCodeStr = memberCodeStr + faccountOuter.getMerchantCode();
                }
                // The collected codes filter the member query; an empty string is passed when no
                // outer account was found.
                paramMap.put("userinfoCodeStr", memberCodeStr);
                umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(paramMap);
            }
        } else {
            // Direct path: no members returns null before any balance lookup.
            umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(paramMap);
            if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                return null;
            }
        }
        return changeUserInfoBasicResultCom(umUserinfoReDomainBeanSupQueryResult, ftype);
    }


	/**
	 * Adds balance sums to each member on the page. The account type keys depend on the first
	 * character of the member code: "2" gives 201, 202 and 203, anything else 101, 102 and 103.
	 */
	private SupQueryResult<UmUserinfoReDomainBean> changeUserInfoBasicResultCom(SupQueryResult<UmUserinfoReDomainBean> userinfoBasicResult, String ftype) {
		if(null == userinfoBasicResult || ListUtil.isEmpty(userinfoBasicResult.getList())){
			return null;
		}
		String memberCode = null;
		String type = null;
		String faccountType = "101";
		String faccountType_frozen = "102";
		String faccountType_jifen = "103";
		String tenantCode = null;
		Map<String, VdFaccountInfo> vdMap = null;
		List<VdFaccountOuterSubsetDomain> vdList = null;
		List<VdFaccountOuterSubsetDomain> vdListFrozen = null;
		List<VdFaccountOuterSubsetDomain> vdListJifen = null;
		for(UmUserinfoReDomainBean umUserinfoReDomainBean : userinfoBasicResult.getList()){
			memberCode = umUserinfoReDomainBean.getUserinfoCode();
			type = memberCode.substring(0, 1);
			// The keys are reset for every member so the choice made for one member does not carry
			// to the next.
			faccountType = "101";
			faccountType_frozen = "102";
			faccountType_jifen = "103";
			if("2".equals(type)){
				faccountType = "201";
				faccountType_frozen = "202";
				faccountType_jifen = "203";
			}
			tenantCode = umUserinfoReDomainBean.getTenantCode();
			vdMap = getVd(memberCode, tenantCode, null);
			if(MapUtil.isNotEmpty(vdMap)){
				// Blank ftype: both the main and frozen accounts must exist with non-empty
				// sub-account lists, otherwise the member is left without sums.
				if(StringUtils.isBlank(ftype)){
					if(null != vdMap.get(faccountType) && null != vdMap.get(faccountType_frozen)){
						vdList = vdMap.get(faccountType).getSubsetList();
						vdListFrozen = vdMap.get(faccountType_frozen).getSubsetList();
						if(ListUtil.isEmpty(vdList) || ListUtil.isEmpty(vdListFrozen)){
							continue;
						}
						BigDecimal vdSum = new BigDecimal(0);
						BigDecimal frozenSum = new BigDecimal(0);
						// vdSum adds main sub-accounts of fund type "01" and frozen ones of "02";
						// frozenSum adds only the frozen "02" ones. Example: main "01" of 100 and
						// 50 and frozen "02" of 30 give vdSum 180 and frozenSum 30.
						for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdList){
							if("01".equals(vdFaccountOuterSubsetDomain.getFundType())){
								// Null amounts are skipped rather than added.
								if(null != vdFaccountOuterSubsetDomain.getFaccountAmount())
									vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
							}
						}
						for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdListFrozen){
							if("02".equals(vdFaccountOuterSubsetDomain.getFundType())){
								if(null != vdFaccountOuterSubsetDomain.getFaccountAmount())
									vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
								if(null != vdFaccountOuterSubsetDomain.getFaccountAmount())
									frozenSum = frozenSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
							}
						}
						umUserinfoReDomainBean.setVdSum(vdSum);
						umUserinfoReDomainBean.setVdFaccountInfoMap(vdMap);
						umUserinfoReDomainBean.setVdFrozenSum(frozenSum);
					}
					continue;
				}
				// Non-blank ftype, whatever its value: only the points account is summed, over
				// fund type "01".
				if(null == vdMap.get(faccountType_jifen)){
					continue;
				}
				vdListJifen = vdMap.get(faccountType_jifen).getSubsetList();
				if(ListUtil.isEmpty(vdListJifen)){
					continue;
				}
				BigDecimal vdSum = new BigDecimal(0);
				for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdListJifen){
					if("01".equals(vdFaccountOuterSubsetDomain.getFundType())){
						if(null != vdFaccountOuterSubsetDomain.getFaccountAmount())
							vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
					}
				}
				umUserinfoReDomainBean.setVdjifenSum(vdSum);
				umUserinfoReDomainBean.setVdFaccountInfoMap(vdMap);
			}
		}
		// Returns the same result object, changed in place.
		return userinfoBasicResult;
	}
	
	// 按账户类型归集外部账户
	private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode, String faccountType){
		List<VdFaccountInfo> vdList = vdFaccountService.queryOuterFaccount(memberCode, faccountType, tenantCode);
		Map<String, VdFaccountInfo> account = new HashMap<>();
		if(null != vdList && !vdList.isEmpty()){
			for(VdFaccountInfo v : vdList){
				account.put(v.getFaccountType(), v);
			}
		}
		return account;
	}
	
	@RequestMapping(value = "getUserinfoAndVd.json", name = "查询当前登录者账户信息展示")
	@ResponseBody
	public UmUserinfoReDomainBean getUserinfoAndVd(HttpServletRequest request){
		UserSession userSession = getUserSession(request);
		String userinfoCode = userSession.getUserPcode();
		String tenantCode = userSession.getTenantCode();
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);		
		return getVdByUser(umUserinfoReDomainBean);
	}

	@RequestMapping(value = "getOtherUserinfoAndVd.json", name = "查询目标账户信息展示")
	@ResponseBody
	public UmUserinfoReDomainBean getOtherUserinfoAndVd(HttpServletRequest request,String userinfoCode,String tenantCode){
		if(StringUtils.isEmpty(userinfoCode) || StringUtils.isEmpty(tenantCode))return null;
		UmUserinfoReDomainBean	umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);	
		return getVdByUser(umUserinfoReDomainBean);
	}
	
	/**
	 * Adds main and frozen balances to one member record, using the same key rule as the page
	 * version.
	 */
	private UmUserinfoReDomainBean getVdByUser(UmUserinfoReDomainBean umUserinfoReDomainBean){
		
		if(null == umUserinfoReDomainBean){
			return null;
		}
		String memberCode = umUserinfoReDomainBean.getUserinfoCode();
		String type = memberCode.substring(0, 1);
		
		String faccountType02 = "101";
		String faccountType03 = "102";
		if("2".equals(type)){
			faccountType02 = "201";
			faccountType03 = "202";
		}
		Map<String, VdFaccountInfo> vdMap = getVd(memberCode, umUserinfoReDomainBean.getTenantCode(), null);

		// With no accounts at all the record is returned without sums, while a missing main or
		// frozen account, or an empty sub-account list, returns null.
		if(MapUtil.isNotEmpty(vdMap)){
			if(null == vdMap.get(faccountType02) || null == vdMap.get(faccountType03)) return null;
			List<VdFaccountOuterSubsetDomain> vdbasics = vdMap.get(faccountType02).getSubsetList();
			List<VdFaccountOuterSubsetDomain> vdfrozens = vdMap.get(faccountType03).getSubsetList();
			BigDecimal vdbasicsSum = new BigDecimal(0);
			BigDecimal vdfrozensSum = new BigDecimal(0);
			if(ListUtil.isEmpty(vdbasics) || ListUtil.isEmpty(vdfrozens)){
				return null;
			}
			// Unlike the page version, vdBasicSum counts only main sub-accounts of type "01", and
			// amounts are added without null checks.
			for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdbasics){
				if("01".equals(vdFaccountOuterSubsetDomain.getFundType())){
					vdbasicsSum = vdbasicsSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
				}
			}
			for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdfrozens){
				if("02".equals(vdFaccountOuterSubsetDomain.getFundType())){
					vdfrozensSum = vdfrozensSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
				}
			}
			umUserinfoReDomainBean.setVdBasicSum(vdbasicsSum);
			umUserinfoReDomainBean.setVdFaccountInfoMap(vdMap);
			umUserinfoReDomainBean.setVdFrozenSum(vdfrozensSum);
		}

		return umUserinfoReDomainBean;
	}

	@RequestMapping(value = "queryAllUserinfoVd.json", name = "查询所有用户账户资金")
	@ResponseBody
	public UmUserinfoReDomainBean queryAllUserinfoVd(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!= param){
			param.put("order", true);
		}
		
		BigDecimal vdBasicSum = new BigDecimal(0);
		BigDecimal vdFrozenSum = new BigDecimal(0);
		BigDecimal vdSum = new BigDecimal(0);
		// The same map is queried twice, first with fund type "01", then overwritten with "02".
		param.put("fundType", "01");//1可用
		SupQueryResult<VdFaccountOuterSubsetReDomain> vdFaccountOuterSubsetResult = vdFaccountOuterService.queryFaccountOuterSubsetPage(param);
		if(ListUtil.isNotEmpty(vdFaccountOuterSubsetResult.getList())){
			List<VdFaccountOuterSubsetReDomain> vdbasics = vdFaccountOuterSubsetResult.getList();
			for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdbasics){
				// Example: "01" amounts 100 and 20 and a "02" amount of 5 give basic 120, frozen 5
				// and total 125.
				vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
				vdBasicSum = vdBasicSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
			}
		}
		param.put("fundType", "02");//2冻结
		vdFaccountOuterSubsetResult = vdFaccountOuterService.queryFaccountOuterSubsetPage(param);
		if(ListUtil.isNotEmpty(vdFaccountOuterSubsetResult.getList())){
			List<VdFaccountOuterSubsetReDomain> vdfrozens = vdFaccountOuterSubsetResult.getList();
			for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdfrozens){
				vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
				vdFrozenSum = vdFrozenSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
			}
		}
		UmUserinfoReDomainBean umUserinfoReDomainBeanDt = new UmUserinfoReDomainBean();
		umUserinfoReDomainBeanDt.setVdBasicSum(vdBasicSum);
		umUserinfoReDomainBeanDt.setVdFrozenSum(vdFrozenSum);
		umUserinfoReDomainBeanDt.setVdSum(vdSum);
		return umUserinfoReDomainBeanDt;
	}

	@RequestMapping(value = "updateStateToReApproveByCom.json", name = "竞价用户资质重新提交审核")
	@ResponseBody
	public HtmlJsonReBean updateStateToReApproveByCom(HttpServletRequest request, UmUserDomainBean umUserDomainBean){
		if (null == umUserDomainBean) {
			logger.error(CODE + ".updateStateToApprove", "umUserDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserDomainBean is null");
		}
		return userService.updateStateToReApprove(umUserDomainBean);
	}

	@RequestMapping(value = "getUserinfoSaveNewBigData.json", name = "新增会员数据查看-根据日期")
	@ResponseBody
	public List<UmUserinfoDataReDomin> getUserinfoSaveNewBigData(HttpServletRequest request){
		
		Map<String, Object> params = assemMapParam(request);
		if (null == params) {
			return null;
		}
		return userService.queryUserinfoSaveNewBigData(params);
	}
	/**
	 * 会员地区分布数据查看
	 * @param request
	 * @return List<UmUserinfoDataReDomin>
	 */
	@RequestMapping(value = "queryUserinfoProvinceBigData.json", name = "会员地区分布数据查看")
	@ResponseBody
	public List<UmUserinfoDataReDomin> queryUserinfoProvinceBigData(HttpServletRequest request){
		
		Map<String, Object> params= assemMapParam(request);
		if (null == params) {
			return null;
		}
		return userService.queryUserinfoProvinceBigData(params);
	}
	/**
	 * 会员等级数据查看
	 * @param request
	 * @return List<UmUserinfoDataReDomin>
	 */
	@RequestMapping(value = "queryUserinfoLevelBigData.json", name = "会员等级数据查看")
	@ResponseBody
	public List<UmUserinfoDataReDomin> queryUserinfoLevelBigData(HttpServletRequest request){
		
		Map<String, Object> params= assemMapParam(request);
		if (null == params) {
			return null;
		}
		return userService.queryUserinfoLevelBigData(params);
	}

	@RequestMapping(value = "saveUserinfoAndVdExcel.json", name = "导出所有用户账户信息展示")
	@ResponseBody
	public HtmlJsonReBean saveUserinfoAndVdExcel(HttpServletRequest request,HttpServletResponse response){

		// 在内存中创建一个excel文件
		HSSFWorkbook wb = new HSSFWorkbook();
		// 创建一个工作表
		HSSFSheet sheet = wb.createSheet("会员保证金明细");
		// 设置默认行高
		sheet.setDefaultRowHeight((short) 512);
		// 设置默认列宽
		sheet.setDefaultColumnWidth(25);

		// 创建表头单元格样式
		HSSFRow row = sheet.createRow((short) 0);
		// One style with a 14-point font is shared by the header and all text cells; the date
		// column gets its own style with the same font.
		HSSFCellStyle style = wb.createCellStyle();
		HSSFFont font = wb.createFont();
		font.setFontName("宋体");
		font.setFontHeightInPoints((short) (14));
		style.setFont(font);
		HSSFCell cell = row.createCell(0);
		cell.setCellValue("公司名称");
		cell.setCellStyle(style);

		cell = row.createCell(1);
		cell.setCellValue("手机号");
		cell.setCellStyle(style);

		cell = row.createCell(2);
		cell.setCellValue("保证金总额");
		cell.setCellStyle(style);

		cell = row.createCell(3);
		cell.setCellValue("冻结金额");
		cell.setCellStyle(style);

		cell = row.createCell(4);
		cell.setCellValue("类型");
		cell.setCellStyle(style);

		cell = row.createCell(5);
		cell.setCellValue("更新时间");
		cell.setCellStyle(style);


		// The blank ftype gives main and frozen sums, the ones written in the amount columns
		// below.
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainResult = queryUserinfoVdCom(request, null);

		int i=0;
		String vdType = "";
		HSSFCellStyle hssfCellStyleDate = wb.createCellStyle();
		HSSFDataFormat df = wb.createDataFormat();
		hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));
		hssfCellStyleDate.setFont(font);
		// A null result, which the query returns when nothing matches, is treated as an empty
		// list, so the file then holds only the header.
		for(UmUserinfoReDomainBean umUserinfoBean : null == umUserinfoReDomainResult ? new ArrayList<UmUserinfoReDomainBean>() : umUserinfoReDomainResult.getList()){
			i++;
			// The type column says buyer and seller deposit when the quality list contains
			// "merchant", otherwise buyer deposit only.
			if(StringUtils.isNotBlank(umUserinfoBean.getUserinfoQuality())
					&& umUserinfoBean.getUserinfoQuality().contains("merchant")){
				vdType = "买家保证金，卖家保证金";
			}else{
				vdType = "买家保证金";
			}

			row = sheet.createRow(i);
			HSSFCell cell0 = row.createCell(0);
			HSSFCell cell1 = row.createCell(1);
			HSSFCell cell2 = row.createCell(2);
			HSSFCell cell3 = row.createCell(3);
			HSSFCell cell4 = row.createCell(4);
			HSSFCell cell5 = row.createCell(5);

			cell0.setCellValue(umUserinfoBean.getUserinfoCompname());
			cell1.setCellValue(umUserinfoBean.getUserinfoPhone());
			// A null or zero sum is written as 0; otherwise its double value is written.
			cell2.setCellValue(null != umUserinfoBean.getVdSum() && umUserinfoBean.getVdSum().compareTo(new BigDecimal(0)) != 0 ? umUserinfoBean.getVdSum().doubleValue() : 0);
			cell3.setCellValue(null != umUserinfoBean.getVdFrozenSum() && umUserinfoBean.getVdFrozenSum().compareTo(new BigDecimal(0)) != 0 ? umUserinfoBean.getVdFrozenSum().doubleValue() : 0);
			cell4.setCellValue(vdType);
			cell5.setCellValue(DateUtil.dateToDate(umUserinfoBean.getGmtModified(),"yyyy-MM-dd HH:mm:ss"));

			cell0.setCellStyle(style);
			cell1.setCellStyle(style);
			cell2.setCellStyle(style);
			cell3.setCellStyle(style);
			cell4.setCellStyle(style);
			cell5.setCellStyle(hssfCellStyleDate);

		}

		try{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String dateStr = simpleDateFormat.format(new Date());
			String filename = "导出结果(" + dateStr + ")" + ".xls";
			response.setHeader("Content-Type", "application/vnd.ms-excel;charset=UTF-8");
			response.setHeader("Content-Disposition", "attachment;filename=" + filename);
			// On success the workbook is streamed into the response and null is returned, so no
			// JSON body follows the file.
			OutputStream out = response.getOutputStream();
			wb.write(out);
			out.close();
			return null;
		} catch (IOException e) {
			logger.error(CODE + ".saveUserinfoAndVdExcel.json", e);
		}
		return new HtmlJsonReBean("操作成功");
	}

	@RequestMapping(value = "updateUCode.json", name = "生成用户码")
	@ResponseBody
	public HtmlJsonReBean updateUCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
		String userinfoCode = userSession.getUserPcode();
		String tenantCode = getTenantCode(request);
		return userService.updateUserUcode(null, userinfoCode, tenantCode);
	}
	
	@RequestMapping(value = "queryUserApplyPageByToAudit.json", name = "平台查询待审核资质分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserApplyPageByToAudit(HttpServletRequest request){
		return queryUserOtherPage(request, null,4);
	}
	
	/**
	 * Lists members in the request's tenant with the given parent code and data state; null
	 * arguments are put as null values. A missing session or parent code returns null.
	 */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserOtherPage(HttpServletRequest request,String userinfoParentCode,Integer dataState){
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".queryUserApplyPageByToAudit", "userSession is null");
			return null;
		}
		Map<String, Object> param= assemMapParam(request);
		if (null != param) {
			param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoParentCode", userinfoParentCode);
			param.put("tenantCode", getTenantCode(request));
			param.put("dataState", dataState);
		}
	    return userService.queryUserinfoPage(param);
	}
	
	/**
	 * 校验税号
	 */
	@RequestMapping(value = "queryDutyParagraphCheck.json", name = "校验税号")
	@ResponseBody
	public HtmlJsonReBean queryDutyParagraphCheck(HttpServletRequest request,String dutyParagraph){

		if(StringUtils.isBlank(dutyParagraph)){
			return new HtmlJsonReBean("error", "dutyParagraph is null");
		}

		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoapplyQuaKey","userinfo_userinfoTaun");

		SupQueryResult<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaDomainSupQueryResult = userService.queryUserinfoapplyQuaPage(param);
		// No stored tax-number entries at all means the number is free.
		if(ListUtil.isEmpty(umUserinfoapplyQuaDomainSupQueryResult.getList())){
			return new HtmlJsonReBean(true);
		}
		Boolean falg = true;
		// The scan stops at the first equal value; e.g. a stored "91A" and a request for "91A"
		// give false.
		for(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain : umUserinfoapplyQuaDomainSupQueryResult.getList()){
			if(dutyParagraph.equals(umUserinfoapplyQuaDomain.getUserinfoapplyQuaVaule())){
				falg = false;
				break;
			}
		}
		return new HtmlJsonReBean(falg);
	}
	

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
        if (null == umUserinfoapplyDomain || null == userSession) {
            logger.error(CODE + ".saveUserinfoApplyPmu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        umUserinfoapplyDomain.setUserinfoCode(userSession.getUserPcode());
        // Repeats the null check after the member code is set, so only a blank session code can
        // fail here.
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveUserinfoApplyPmu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveUserinfoapplyCom1(request, umUserinfoapplyDomain.getUserinfoCode(),
                umUserinfoapplyDomain);
    }
    
    /**
     * Saves a new photographer application: id and code are cleared, codes, company name and phone
     * come from the stored member, and the type is always 0.
     */
    private HtmlJsonReBean saveUserinfoapplyCom1(HttpServletRequest request,
            String userinfoCode, UmUserinfoapplyDomain umUserinfoapplyDomain) {
        if(null == umUserinfoapplyDomain){
            return null;
        }
        umUserinfoapplyDomain.setUserinfoapplyId(null);
        umUserinfoapplyDomain.setUserinfoapplyCode(null);
        String tenantCode = this.getTenantCode(request);
        UmUserinfoReDomainBean userinfoByCode = this.userService.getUserinfoByCode(userinfoCode, tenantCode);
        // A missing member returns a null body rather than an error bean.
        if (null == userinfoByCode) {
            return null;
        }
        // The member's type is used only when the request did not give one.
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
        // With type fixed at 0, every qualification entry's first value becomes "0".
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
            // The request value is cast to String, so a non-string value there would throw
            // ClassCastException.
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
        // An unknown code returns an error before any update.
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
        if (null == umUserinfoapplyDomain || null == userSession) {
            logger.error(CODE + ".saveUserinfoApplyPmu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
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
        // The member is found by the session's member code, set on the bean above.
        UmUserinfoReDomainBean userinfoByCode = this.userService.getUserinfoByCode(umUserinfoapplyDomain.getUserinfoCode(), tenantCode);
        if (null == userinfoByCode) {
            return null;
        }
        if(null == umUserinfoapplyDomain.getUserinfoType()){
            umUserinfoapplyDomain.setUserinfoType(userinfoByCode.getUserinfoType());
        }
        umUserinfoapplyDomain.setTenantCode(tenantCode);
        // Type 0 for every real-name application, so each qualification entry's first value
        // becomes "0".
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
        // Lists applications with quality "realname".
        Map<String, Object> map = this.assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
        }
        map.put("qualityCode", "realname");
        return this.userService.queryUserinfoapplyPage(map);
    }
    
    /**
     * Builds no export rows for the base class.
     */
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
        
        // The tenant comes from the session, which is used without a null check.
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
    

    // Adds each channel member to the group; members already in the group are skipped
    private HtmlJsonReBean saveBatchDisUserListGroup(HttpServletRequest request, String paramStr, String groupCode) {
        // The group is found once by code and tenant, so every member goes into the same group; a
        // missing group fails before any save.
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
            // The same map is reused; the group code stays the same while the member code changes
            // each pass.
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
            // Unlike the general batch helper, the channel's code and name are stored as the
            // membership's member fields.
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
        // Both member queries use fuzzy matching with the caller's member code as operator code.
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


        // Both count queries use settlement type "2"; the two maps are reused, with the member key
        // overwritten each pass.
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
            // Counts come from the page tools' total record count, not from the page's list size,
            // so they are not limited to one page.
            oneOrder=oneOrder+shShsettlListReDomainSupQueryResult.getPageTools().getRecordCount();

            // Settlement users are matched by distributor code; e.g. two distributors with 3 and 4
            // list records give oneOrder 7.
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

    /**
     * Returns the total record count of applications for one data state whose parent code is the
     * caller's.
     */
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
        // The loop leaves a trailing comma, which is cut off here; "A,B," becomes "A,B".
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
        // The parsed application is written to the error log as JSON before the null check.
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
        // The userCode parameter is used as a parent member code here, not as an account's own
        // code.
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
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".updateUmuserPwByShop", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        // Ownership rule: another member's code passes only when that member's stored parent code
        // equals the session's member code.
        if (!userinfoCode.equals(userSession.getUserPcode())) {
            UmUserinfoReDomainBean targetUserinfo = userService.getUserinfoByCode(userinfoCode, tenantCode);
            if (null == targetUserinfo || !userSession.getUserPcode().equals(targetUserinfo.getUserinfoParentCode())) {
                logger.error(CODE + ".updateUmuserPwByShop", "userinfoCode not owned");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无权限");
            }
        }
        SupQueryResult<UmUserReDomainBean>umUserReDomainBeanSupQueryResult=userService.queryUserPage(parammap);
        if (ListUtil.isEmpty(umUserReDomainBeanSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
        }
        UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);

        // The value of the userPaywd parameter is stored as the login password, by account id.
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
        // The company is updated only when the request carries companyCode and the company exists
        // in the request's tenant.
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
        // The password is hashed with getMd5 before saving; the user name is set as given, even
        // when null.
        userByUserCode.setUserPwsswd(getMd5(userPaywd));
        userByUserCode.setUserName(userName);
        return userService.updateUser(userByUserCode);
    }
    public static void main(String[] args) {
        String m="123456";
        String md5 = getMd5(m);
        System.out.println(md5);
    }

    /**
     * Returns null for a blank password, otherwise the salted MD5 from MD5Util.
     */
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


    /**
     * Looks up the employee id for the account's user code and parent member through the internal
     * route, enables the employee with 0 and -1, then the user with the same pair.
     */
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
        // The route's result is cast to String and then parsed as an integer for the employee
        // update.
        String employeeId = (String)internalRouter.inInvoke("org.employee.getEmployeeId", map);
        orgEmployeeService.updateEmployeeState(Integer.valueOf(employeeId), 0, -1);
        return userService.updateUserState(Integer.valueOf(userId), 0, -1);
    }

    @RequestMapping(value = "stopUserStateByUserId.json", name = "停用操作员")
    @ResponseBody
    public HtmlJsonReBean stopUserStateByUserId(String userId) {
        return stopUserState(userId);
    }

    /**
     * Same steps as enableUserState with -1 and 0; unlike stoppedUserCommon there is no session
     * check or rule against stopping oneself.
     */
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
