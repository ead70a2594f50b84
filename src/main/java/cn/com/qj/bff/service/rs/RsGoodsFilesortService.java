/*
 * Fetches a page of goods file sort rows by sending the filter map as JSON under map, typed as
 * RsGoodsFilesortReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品文件分类
 */
@Repository
public class RsGoodsFilesortService extends SupperFacade {

    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsFilesort.queryGoodsFilesortPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsFilesortReDomain.class);
    }
}
