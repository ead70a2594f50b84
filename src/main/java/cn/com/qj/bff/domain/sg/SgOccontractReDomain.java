/*
 * Extends the order header with its goods lines and settlement entries, so one object carries a
 * whole order. Both lists are stored and returned as given, so they stay null until set and
 * callers share the same list instances.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

public class SgOccontractReDomain extends SgOccontractDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Typed to the base goods bean, so SgOccontractGoodsReDomain instances also fit in it.
	 */
	@ColumnName("订单商品")
	private List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList;

	@ColumnName("结算信息")
	private List<SgOccontractSettlDomain> sgOccontractSettlDomainList;

	public List<SgOccontractGoodsDomain> getSgOccontractGoodsDomainList() {
		return sgOccontractGoodsDomainList;
	}

	public void setSgOccontractGoodsDomainList(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList) {
		this.sgOccontractGoodsDomainList = sgOccontractGoodsDomainList;
	}

	public List<SgOccontractSettlDomain> getSgOccontractSettlDomainList() {
		return sgOccontractSettlDomainList;
	}

	public void setSgOccontractSettlDomainList(List<SgOccontractSettlDomain> sgOccontractSettlDomainList) {
		this.sgOccontractSettlDomainList = sgOccontractSettlDomainList;
	}

}
