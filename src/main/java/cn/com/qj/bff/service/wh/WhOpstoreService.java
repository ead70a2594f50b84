/*
 * Saves stock orders and pages their SKU lines. Each method packs one argument into a PostParamMap
 * and sends it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import java.util.Map;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.wh.WhOpstoreDomain;

import org.springframework.stereotype.Repository;

/**
 * 出入库单
 */
@Repository
public class WhOpstoreService extends SupperFacade {

    /**
     * The whole order bean goes under whOpstoreDomain, and the status bean carries the outcome.
     */
    public HtmlJsonReBean saveOpstore(WhOpstoreDomain whOpstoreDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.opstore.saveOpstore");
        pmap.putParamToJson("whOpstoreDomain", whOpstoreDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns SKU lines as a page of WhOpstoreSkuReDomain, filtered by the map.
     */
    public SupQueryResult<WhOpstoreSkuReDomain> queryOpstoreSkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.opstore.queryOpstoreSkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhOpstoreSkuReDomain.class);
    }
}
