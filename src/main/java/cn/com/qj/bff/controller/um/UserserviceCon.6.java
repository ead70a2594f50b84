package cn.com.qj.bff.controller.um;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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
@RequestMapping(value = "/web/um/userservice", name = "用户")
public class UserserviceCon extends UserComCon {

	private static String CODE = "um.userservice.con";

	@Autowired
	private UserService userService;

	@Autowired
	private UserBaseService userBaseService;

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
		}
		UmUserReDomainBean user = userService.getUserByUserPhone(userinfoByCode.getUserinfoPhone(), tenantCode);
		// 获取用户code
		if (null != user) {
			umUserinfoapplyDomain.setUserCode(user.getUserCode());
		}
		umUserinfoapplyDomain.setTenantCode(tenantCode);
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
		if (ListUtil.isNotEmpty(umUserinfoapplyDomain.getUmUserinfoapplyQuaList())) {
			for (UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain : umUserinfoapplyDomain.getUmUserinfoapplyQuaList()) {
				umUserinfoapplyQuaDomain
						.setUserinfoapplyQuaVaule1(String.valueOf(umUserinfoapplyDomain.getUserinfoapplyType()));
			}
		}
		if (StringUtils.isNotBlank(umUserinfoapplyDomain.getUserinfoDate())) {
			userService.updateUserinfoState(userinfoByCode.getUserinfoId(), 4, userinfoByCode.getDataState(), null);
        }
		return userService.saveUserinfoapply(umUserinfoapplyDomain);
	}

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
}
