/*
 * Wraps the org company api calls: a paged query, a lookup by tenant and company code, save and
 * update, and a lookup of a user's employee record within a company. Each method builds a
 * PostParamMap named by the remote api code. It adds either plain key values or a JSON-serialized
 * domain or filter map, then sends it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.org;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 公司
 */
@Repository
public class OrgCompanyService extends SupperFacade {

    /**
     * The whole filter map travels as one JSON parameter named map, and each returned row is
     * deserialized into an OrgCompanyReDomain.
     */
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("org.company.queryCompanyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
    }

    public OrgCompanyReDomain getCompanyByCode(String tenantCode, String companyCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("org.company.getCompanyByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("companyCode", companyCode);
        return htmlIBaseService.senReObject(pmap, OrgCompanyReDomain.class);
    }

    /**
     * Update and save send the same JSON key, orgCompanyDomain, and differ only in the api code.
     */
    public HtmlJsonReBean updateCompany(OrgCompanyDomain orgCompanyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("org.company.updateCompany");
        pmap.putParamToJson("orgCompanyDomain", orgCompanyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveCompany(OrgCompanyDomain orgCompanyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("org.company.saveCompany");
        pmap.putParamToJson("orgCompanyDomain", orgCompanyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 用户在公司的员工、部门信息 */
    public OrgUserBean getEmpByUserCode(String userCode, String companyCode, String tenantCode) {
        // Calls an employee api rather than a company one. The user's company, department and
        // employee data comes back as an OrgUserBean, the same type OcShoppingService.order reads
        // its organisation fields from.
        PostParamMap<String, Object> pmap = new PostParamMap("org.employee.getEmployeeByUserCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("companyCode", companyCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, OrgUserBean.class);
    }
}
