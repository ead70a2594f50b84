package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 库存占用
 */
@Repository
public class WhOpstoreService extends SupperFacade {

    public SupQueryResult<WhOpstoreSkuReDomain> queryOpstoreSkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("wh.opstore.queryOpstoreSkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhOpstoreSkuReDomain.class);
    }
}
