package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.MemberInfoDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户与会员
 */
@Repository
public class UserService extends SupperFacade {

    public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfoByCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    public UmUserinfoapplyReDomain getUserinfoapply(Integer userinfoapplyId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfoapply");
        pmap.putParam("userinfoapplyId", userinfoapplyId);
        return htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
    }

    public HtmlJsonReBean saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfoapply");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoapply");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoapplyState");
        pmap.putParam("userinfoapplyId", userinfoapplyId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoapplyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyReDomain.class);
    }

    public HtmlJsonReBean saveUmuserAll(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUmuserAll");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.deleteUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoState");
        pmap.putParam("userinfoId", userinfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateWaiterDataState(String userinfoCode, String tenantCode, String dataState) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateWaiterDataState");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dataState", dataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public UmUserReDomainBean getUserByUserPhone(String userPhone, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByUserPhone");
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    public MemberInfoDomain queryMemberInfoByMemId(String memberId, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getMemberInfoByMemId");
        pmap.putParam("memberId", memberId);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, MemberInfoDomain.class);
    }

    public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
    }

    public List<UmUserReDomainBean> queryUserList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserReDomainBean.class);
    }

    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoNotPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    public SupQueryResult<UmUserinfoapplyQuaDomain> queryUserinfoapplyQuaPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoapplyQuaPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyQuaDomain.class);
    }

    public HtmlJsonReBean saveUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserinfoBean(UmUserinfoDomainBean umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoByBean");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserinfoDiscode(Map<String, Object> umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoByDiscode");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveGoodsList(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfoBatch");
        pmap.putParamToJson("umUserinfoDomainBeanList", umUserinfoDomainBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUser(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUser");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
