package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import java.util.List;

import org.springframework.stereotype.Repository;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import java.util.Map;

/**
 * 账户
 */
@Repository
public class VdFaccountService extends SupperFacade {

    // 会员的外部账户(含资金明细)
    public List<VdFaccountInfo> queryOuterFaccount(String memberCode, String faccountType, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccount.queryOuterFaccount");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("faccountType", faccountType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
    }

    /** 子账户期间内的增加与减少之和, dataObj为json {addTo, reduce} */
    public HtmlJsonReBean countFaccountInDt(Map<String, String> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccount.sumFaccountInDt");
        pmap.putParamToJson("map", map);
        return new HtmlJsonReBean(htmlIBaseService.sendMesReJson(pmap));
    }
}
