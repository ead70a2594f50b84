package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发货物流记录
 */
@Repository
public class SgSendgoodsLogService extends SupperFacade {

    public SupQueryResult<SgSendgoodsLogReDomain> querySendgoodsLogPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("sg.sendgoodsLog.querySendgoodsLogPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsLogReDomain.class);
    }
}
