/*
 * Spring MVC controller under /web/tm/Tenant whose fetchQuery builds a parameter map from the
 * request, turns on ordering and fuzzy matching, and pages tenants through TmTenantService.
 */
package cn.com.qj.bff.controller.tenant;

import cn.com.qj.bff.domain.tm.TmTenantReDomain;
import cn.com.qj.bff.service.tm.TmTenantService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**租户信息管理
 */
@Controller
@RequestMapping(value = "/web/tm/Tenant", name = "租户管理")
public class TenantCon extends SpringmvcController {

    @Override
    protected String getContext() {
        return "Tenant";
    }

    @Autowired
    private TmTenantService tmTenantService;

    /**查询租户信息分页列表
     * @param request
     */
    public SupQueryResult<TmTenantReDomain> fetchQuery(HttpServletRequest request) {
        // A null map from makeMapParam reaches the service as null, without the order and fuzzy
        // flags.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tmTenantService.queryTenantPage(param);
    }
}
