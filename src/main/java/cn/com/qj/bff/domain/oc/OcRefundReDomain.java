/*
 * Extends the refund record with the list of its goods lines.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class OcRefundReDomain extends OcRefundDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The setter keeps the given list reference; null means no lines are attached.
	 */
	@ColumnName("ocRefundGoodsList")
	private List<OcRefundGoodsDomain> ocRefundGoodsList;

	public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
}
