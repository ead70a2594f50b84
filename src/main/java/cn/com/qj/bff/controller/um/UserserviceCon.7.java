package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoblakDomain;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userservice", name = "用户")
public class UserserviceCon  extends UserComCon {
    private static String CODE = "um.userservice.con";

	@Autowired
	private UserService userService;

    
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
        List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList = new ArrayList<>();
        umUserinfoapplyDomain.setUmUserinfoapplyQuaList(umUserinfoapplyQuaList);
        UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
        umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        umUserinfoapplyQuaDomain.setAppmanageIcode(getProappCode(request));
        umUserinfoapplyQuaDomain.setTenantCode(getTenantCode(request));
        umUserinfoapplyQuaDomain.setUserinfoCode(userSession.getUserPcode());
        umUserinfoapplyQuaDomain.setUserinfoCompname(umUserinfoReDomainBean.getUserinfoCompname());
        
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCertUrl");
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule1("1");
        umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCertUrl());
        
        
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
			String memberCode = session.getUserCode();
			String memberName = session.getUserName();
			
			for (int i = 0; i < infoCodeSplit.length; i++) {
				
				UmUserinfoblakDomain umUserinfoblakDomain = new UmUserinfoblakDomain();
				umUserinfoblakDomain.setUserinfoCode(infoCodeSplit[i]);
				//经销商信息
				UmUserinfoReDomainBean userinfo = getUserinfoByInfoCodeToB(request, infoCodeSplit[i],getTenantCode(request));
				//标准
				umUserinfoblakDomain.setUserinfoblakType("0");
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
			return userService.updateToJoinBlacklisCommon(umUserinfoblakDomainList);
    	}
    }
    
    
    @RequestMapping(value = "updateToJoinBlacklistA.json", name = "用户加入黑名单（竞价）")
    @ResponseBody
    public HtmlJsonReBean updateToJoinBlacklistA(HttpServletRequest request) {
    	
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
    		
    		
    		if( null!=param.get("userinfoblakEdate") && StringUtils.isNotBlank(param.get("userinfoblakEdate").toString()) ) {
    			SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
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
    			
    			if(nameSplit.length != codeSplit.length) {
    				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "params is not complete!");
    			}
    			
    			for (int k = 0; k < nameSplit.length; k++) {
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
	
}
