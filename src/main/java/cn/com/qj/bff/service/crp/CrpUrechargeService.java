package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员充值
 */
@Repository
public class CrpUrechargeService extends SupperFacade {

    public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("crp.urecharge.queryUrechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpUrechargeReDomain.class);
    }
}
