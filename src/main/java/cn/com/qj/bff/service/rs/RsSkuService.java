/*
 * Wraps four SKU operations, each named by the route string given to PostParamMap and sent through
 * the inherited htmlIBaseService. The update sends plain codes plus a JSON file list and returns
 * the generic HtmlJsonReBean. The three reads pass the caller's filter map unchanged as JSON under
 * the key map; two return paged RsSkuReDomain results and one returns a single RsSkuReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 货品
 */
@Repository
public class RsSkuService extends SupperFacade {

    public HtmlJsonReBean updateSkuFile(String skuCode, String tenantCode, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.sku.updateSkuFile");
        pmap.putParam("skuCode", skuCode);
        pmap.putParam("tenantCode", tenantCode);
        // The file list is serialized to JSON while skuCode and tenantCode go as plain parameters;
        // these key strings are what the request carries, so renaming one changes the request.
        pmap.putParamToJson("rsGoodsFileDomainList", rsGoodsFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsSkuReDomain> querySkuOnePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.sku.querySkuOnePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.sku.querySkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    /**
     * The map is the only input, so whatever identifies the SKU must be inside it; the reply is
     * read as one object rather than a page.
     */
    public RsSkuReDomain getSkuByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.sku.getSkuByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }
}
