/*
 * One package entry inside a shopping request, holding only the goods lines that belong to it.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OcShoppingpackgeDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds contract goods domain objects; the list reference is kept as passed, with no copy and
	 * no null check.
	 */
	@ColumnName("shoppingGoodsList")
	private List<OcContractGoodsDomain> shoppingGoodsList;

	public List<OcContractGoodsDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}

	public void setShoppingGoodsList(List<OcContractGoodsDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}

}
