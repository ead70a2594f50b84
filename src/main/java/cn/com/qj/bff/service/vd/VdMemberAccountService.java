/*
 * Pages through member accounts. The caller's filter map goes under map to
 * vd.memberAccount.queryMemberAccountPage, and each row of the returned SupQueryResult is a
 * VdMemberAccountReDomain.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员账户
 */
@Repository
public class VdMemberAccountService extends SupperFacade {

    public SupQueryResult<VdMemberAccountReDomain> queryMemberAccountPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.memberAccount.queryMemberAccountPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdMemberAccountReDomain.class);
    }
}
