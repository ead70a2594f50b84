package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 仓库库存
 */
@Repository
public class WhStoreGoodsService extends SupperFacade {

    public WhStoreSkuReDomain getStoreSkuByCode(OcContractGoodsDomain ocContractGoodsDomain, String storeType) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.getStoreSkuByCode");
        pmap.putParam("skuNo", ocContractGoodsDomain.getSkuNo());
        pmap.putParam("tenantCode", ocContractGoodsDomain.getTenantCode());
        pmap.putParam("storeType", storeType);
        return htmlIBaseService.senReObject(pmap, WhStoreSkuReDomain.class);
    }

    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.storeGoods.queryStoreSkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhStoreSkuReDomain.class);
    }
}
