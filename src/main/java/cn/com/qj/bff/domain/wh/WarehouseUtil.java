/*
 * Picks the warehouse binding for a user from cached per-tenant WhUserwh bindings. A binding for
 * the user's own code wins. Otherwise the first binding without a member code is used.
 */
package cn.com.qj.bff.domain.wh;

import java.util.List;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

/**
 * 会员货仓：租户的会员仓库绑定（缓存 WhUserwh，键为租户代码），先找会员自己的仓库，再找租户默认仓库（不指定会员）
 */
public class WarehouseUtil {
    public static final String CACHE_KEY_USERWH = "WhUserwh";

    /**
     * Returns null when either argument is null or the tenant has no bindings. The goods argument
     * is only null-checked.
     */
    public WhUserwhDomain makeWhUserwh(OcContractGoodsDomain ocContractGoodsDomain, UmUserinfoDomainBean umUserinfoDomainBean) {
        if (null == ocContractGoodsDomain || null == umUserinfoDomainBean) {
            return null;
        }
        List<WhUserwhDomain> whUserwhDomainList = DisUtil.getMapListJson(CACHE_KEY_USERWH, umUserinfoDomainBean.getTenantCode(), WhUserwhDomain.class);
        if (ListUtil.isEmpty(whUserwhDomainList)) {
            return null;
        }
        WhUserwhDomain defaultWh = null;
        for (WhUserwhDomain whUserwhDomain : whUserwhDomainList) {
            // For example, with bindings [A blank, B "M1", C blank], user "M1" gets B and user
            // "M2" gets A.
            if (StringUtils.isBlank(whUserwhDomain.getMemberCode())) {
                // Keeps only the first blank binding, so later defaults such as C never replace A.
                defaultWh = null == defaultWh ? whUserwhDomain : defaultWh;
            } else if (whUserwhDomain.getMemberCode().equals(umUserinfoDomainBean.getUserinfoCode())) {
                // The match is exact and case-sensitive; a null user code never matches, so such a
                // user falls back to the default.
                return whUserwhDomain;
            }
        }
        return defaultWh;
    }
}
