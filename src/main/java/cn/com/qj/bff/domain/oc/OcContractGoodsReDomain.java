/*
 * Extends the full order goods line with a single currency string, adding nothing else.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class OcContractGoodsReDomain extends OcContractGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Free text; no currency code is checked.
	 */
	@ColumnName("pricesetCurrency")
	private String pricesetCurrency;

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}
}
