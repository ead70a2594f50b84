/*
 * Two account calls: a list lookup of outside accounts by merchant, type and tenant, and a flow
 * summary whose figures come back inside a status bean. Each builds a PostParamMap and sends it
 * through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 账户
 */
@Repository
public class VdFaccountService extends SupperFacade {

    /** 商户某类型的外部账户 */
    public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        // Builds the same route and keys as VdFaccountOuterService.queryOuterFaccount.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterList");
        pmap.putParam("merchantCode", merchantCode);
        pmap.putParam("faccountType", faccountType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
    }

    /** 账户流水统计: dataObj 为 {"addTo":充值(orderDc 2)合计,"reduce":扣款(orderDc 1)合计,"balance":差额} 的JSON */
    public HtmlJsonReBean countFaccountInDt(Map<String, String> map) {
        // The map is typed Map<String, String> rather than Map<String, Object>, so callers pass
        // every filter value as text.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccount.countFaccountInDt");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
