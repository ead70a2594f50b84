/*
 * Reaches the promotion api in three ways: a paged promotion list, a single promotion by tenant
 * and code, and sending an order's contract for promotion recording. Each call builds a
 * PostParamMap named by its api code and sends it through htmlIBaseService.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 促销
 */
@Repository
public class PmPromotionService extends SupperFacade {

    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.queryPromotionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

    public PmPromotionReDomain getPromotionByCode(String tenantCode, String promotionCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.getPromotionByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("promotionCode", promotionCode);
        return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
    }

    public HtmlJsonReBean sendOrderPmRecord(OcContractReDomain ocContractReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.sendOrderPmRecord");
        // The contract is sent under the key ocContractDomain, although the argument is an
        // OcContractReDomain, so the remote api sees it by that name.
        pmap.putParamToJson("ocContractDomain", ocContractReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
