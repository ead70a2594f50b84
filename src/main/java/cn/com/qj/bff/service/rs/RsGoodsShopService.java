/*
 * Lists shop goods for a tenant and goods class code, reading the reply through getForList as
 * RsGoodsShopReDomain rows.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 店铺商品
 */
@Repository
public class RsGoodsShopService extends SupperFacade {

    public List<RsGoodsShopReDomain> getGoodsShopByCodeWrite(String tenantCode, String goodsClassCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsShop.getGoodsShopByCodeWrite");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("goodsClassCode", goodsClassCode);
        return htmlIBaseService.getForList(pmap, RsGoodsShopReDomain.class);
    }
}
