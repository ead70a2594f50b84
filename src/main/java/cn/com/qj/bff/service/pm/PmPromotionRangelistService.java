/*
 * Queries promotion range details one page at a time. The filter map is sent as JSON under map,
 * and each row comes back as a PmPromotionRangelistReDomain.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 促销范围明细
 */
@Repository
public class PmPromotionRangelistService extends SupperFacade {

    public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPage(Map<String, Object> map) {
        // The api code sits under the pm.promotion prefix, the same one PmPromotionService uses.
        PostParamMap<String, Object> pmap = new PostParamMap("pm.promotion.queryPromotionRangelistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionRangelistReDomain.class);
    }
}
