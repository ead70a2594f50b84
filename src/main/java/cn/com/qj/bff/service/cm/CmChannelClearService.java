/*
 * Forwards a paged channel-clearing query to a backend service. The filter map goes into a
 * PostParamMap named by the API code through putParamToJson under the key "map", and the inherited
 * htmlIBaseService sends it. As a @Repository it is created as a Spring bean.
 */
package cn.com.qj.bff.service.cm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道清算
 */
@Repository
public class CmChannelClearService extends SupperFacade {

    /**
     * The Java name has a lowercase "channel", while the API code spells it
     * "queryChannelClearPage". The result is typed to CmChannelClearReDomain by the class passed
     * in.
     */
    public SupQueryResult<CmChannelClearReDomain> querychannelClearPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("cm.channelClear.queryChannelClearPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmChannelClearReDomain.class);
    }
}
