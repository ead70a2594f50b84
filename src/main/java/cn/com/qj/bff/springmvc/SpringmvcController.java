/*
 * Base for web controllers that turns a request into parameter maps for back-end queries. The
 * signed-in UserSession is read from the HTTP session without creating one, and the tenant falls
 * back to the site.tenantCode property. Member keys (memberCode, memberBcode, goodsSupplierCode)
 * are written after the request parameters and tenant have been copied in. Channel lookups go
 * through the SupDisUtil cache, keyed by member code and tenant. With no signed-in user, the
 * values taken from the user come back null rather than failing.
 */
package cn.com.qj.bff.springmvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.common.log.SupperLogUtil;
import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

/**
 * 控制器基类: 会话、租户与请求参数
 */
public abstract class SpringmvcController {
    /** 会话中登录用户的属性名 */
    public static final String USER_SESSION = "userSession";

    /**
     * Built with getClass(), so log lines carry the concrete subclass rather than this base class.
     */
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());
    @Autowired
    protected HtmlIBaseService htmlIBaseService;
    /** 站点租户, 无登录用户时使用 */
    @Value("${site.tenantCode}")
    private String siteTenantCode;

    protected abstract String getContext();

    /**
     * getSession(false) answers null when the request has no session, so reading the user never
     * creates a session; an anonymous request yields null here.
     */
    protected UserSession getUserSession(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(USER_SESSION);
    }

    /**
     * The site tenant is used both with no user and with a user whose tenant code is blank, e.g. a
     * tenantCode of "" resolves to siteTenantCode.
     */
    protected String getTenantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession || StringUtils.isBlank(userSession.getTenantCode()) ? siteTenantCode
                : userSession.getTenantCode();
    }

    private String getUserPcode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getUserPcode();
    }

    /** 请求参数(含分页), 不带租户 */
    protected Map<String, Object> makeMapParam(HttpServletRequest request) {
        Map<String, Object> map = HtmlUtil.tranMap(request.getParameterMap());
        SpringmvnNewController.makePage(map);
        return map;
    }

    /** 请求参数(含分页) + 当前租户 */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        // Put after the request values, so a tenantCode sent as a request parameter is replaced by
        // the resolved tenant.
        Map<String, Object> map = makeMapParam(request);
        map.put("tenantCode", getTenantCode(request));
        return map;
    }

    protected Map<String, Object> getQueryMapParams(HttpServletRequest request) {
        return assemMapParam(request);
    }

    protected Map<String, Object> getPageQueryMapParams(HttpServletRequest request) {
        return assemMapParam(request);
    }

    /** 当前会员(卖家)的参数 */
    protected Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
        // memberCode replaces any request value with the user's pcode; for an anonymous request it
        // is set to null rather than left out.
        Map<String, Object> map = assemMapParam(request);
        map.put("memberCode", getUserPcode(request));
        return map;
    }

    protected Map<String, Object> getMemberCodeQueryMapParams(HttpServletRequest request) {
        return assemMapMemberParam(request);
    }

    /** 当前会员作为买家的参数 */
    protected Map<String, Object> assemMapBuyParam(HttpServletRequest request) {
        // Same pattern as the seller map, but under memberBcode, so the current user is matched on
        // the buyer side.
        Map<String, Object> map = assemMapParam(request);
        map.put("memberBcode", getUserPcode(request));
        return map;
    }

    protected Map<String, Object> getMemberBcodeQueryMapParams(HttpServletRequest request) {
        return assemMapBuyParam(request);
    }

    /** 当前会员作为供应商的参数 */
    protected Map<String, Object> getSupplierCodeQueryMapParams(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        map.put("goodsSupplierCode", getUserPcode(request));
        return map;
    }

    /** 平台(租户会员)的参数 */
    protected Map<String, Object> getPlatMemberCodeQueryMapParams(HttpServletRequest request) {
        // The member code comes from the tenant's cached platform member, not from the session, so
        // it works without a signed-in user.
        Map<String, Object> map = assemMapParam(request);
        map.put("memberCode", getTeananMemberCode(request));
        return map;
    }

    /** 商家的参数: 上级会员, 无上级时为本人 */
    protected Map<String, Object> getBusMemberCodeQueryMapParams(HttpServletRequest request) {
        // Parent code wins when non-blank; otherwise the user's own pcode is used, e.g. a parent
        // code of "" falls back to the pcode, and no session gives null.
        Map<String, Object> map = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        String memberCode = null == userSession ? null : userSession.getUserinfoParentCode();
        map.put("memberCode", StringUtils.isBlank(memberCode) ? getUserPcode(request) : memberCode);
        return map;
    }

    /** 管理的目标租户 */
    protected Map<String, Object> assemdataTenantParam(HttpServletRequest request) {
        // Returns null, not an empty map, when nobody is signed in; callers must check. The map
        // holds only dataTenant, with no tenant code or paging.
        if (null == getUserSession(request)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataTenant", request.getParameter("dataTenant"));
        return map;
    }

    /** 请求参数写入map */
    protected void setMap(Map<String, Object> map, HttpServletRequest request) {
        // putAll lets request parameters overwrite entries already in the map that share a key.
        map.putAll(HtmlUtil.tranMap(request.getParameterMap()));
    }

    /** 以逗号分隔的键与值组成查询参数 */
    protected Map<String, Object> getQueryMapParam(String keys, Object... values) {
        // Keys and values pair by position and extras on either side are dropped, e.g. ("a, b,c",
        // 1, 2) gives {a=1, b=2}; a repeated key keeps the later value.
        Map<String, Object> map = new HashMap<String, Object>();
        String[] keyArr = keys.split(",");
        for (int i = 0; i < keyArr.length && i < values.length; i++) {
            map.put(keyArr[i].trim(), values[i]);
        }
        return map;
    }

    /** 默认分页 */
    protected void makeDefPage(Map<String, Object> map) {
        if (null == map) {
            return;
        }
        // putIfAbsent also fills a key mapped to null, so a null page becomes 1, while any
        // existing page value is kept.
        map.putIfAbsent("page", 1);
        SpringmvnNewController.makePage(map);
    }

    /** 租户的平台会员编码 */
    protected String getTeananMemberCode(HttpServletRequest request) {
        // Looked up in the SupDisUtil map named "tmtenant-user-code" with the resolved tenant code
        // as key.
        return SupDisUtil.getMap("tmtenant-user-code", getTenantCode(request));
    }

    protected boolean checkMemquaPlat(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserinfoQuality())) {
            return false;
        }
        // The quality field is a comma list matched item by item after trimming, e.g. "buyer,
        // plat" is true while "platform" is false.
        for (String quality : userSession.getUserinfoQuality().split(",")) {
            if ("plat".equals(quality.trim())) {
                return true;
            }
        }
        return false;
    }

    protected String getMerchantCode(HttpServletRequest request) {
        return getUserPcode(request);
    }

    protected String getProappCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getProappCode();
    }

    protected String getCompanyCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getCompanyCode();
    }

    /**
     * Read from the request parameters, not from the session.
     */
    protected String getOauthEnvCode(HttpServletRequest request) {
        return request.getParameter("oauthEnvCode");
    }

    /** 会员的渠道 */
    private DisChannel getDisChannel(String memberCode, HttpServletRequest request) {
        // Cache key is member code, "-0-", tenant, e.g. "M1-0-T1"; a null member code makes the
        // key start with "null-0-".
        return SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + getTenantCode(request), DisChannel.class);
    }

    /** 租户平台会员的渠道 */
    private DisChannel getDisChannel(HttpServletRequest request) {
        return getDisChannel(getTeananMemberCode(request), request);
    }

    protected String getNowChannel(HttpServletRequest request) {
        DisChannel disChannel = getDisChannel(request);
        return null == disChannel ? null : disChannel.getChannelCode();
    }

    protected String getPmChannel(HttpServletRequest request) {
        return getNowChannel(request);
    }

    /** 渠道编码,渠道名称 */
    protected String getChannel(HttpServletRequest request) {
        DisChannel disChannel = getDisChannel(request);
        // Joins code and name with a comma, e.g. "ch1,Channel one"; null when no channel is
        // cached.
        return null == disChannel ? null : disChannel.getChannelCode() + "," + disChannel.getChannelName();
    }

    protected String getChannelName(String channelCode, HttpServletRequest request) {
        DisChannel disChannel = getDisChannel(request);
        // Returns the name only when the given code equals the tenant platform channel's code; any
        // other code gives null.
        return null == disChannel || !disChannel.getChannelCode().equals(channelCode) ? null
                : disChannel.getChannelName();
    }

    /** 会员所在渠道 */
    protected String getChannelByMem(String memberCode, HttpServletRequest request) {
        DisChannel disChannel = getDisChannel(memberCode, request);
        return null == disChannel ? null : disChannel.getChannelCode();
    }
}
