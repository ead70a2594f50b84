package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品SKU
 */
@Repository
public class RsSkuService extends SupperFacade {

    public RsSkuReDomain getSkuByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.sku.getSkuByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }
}
