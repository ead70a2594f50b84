package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

public class OcContractReDomain extends OcContractDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单商品")
	private List<OcContractGoodsDomain> goodsList;

	@ColumnName("结算信息")
	private List<OcContractSettlDomain> ocContractSettlList;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

}
