/*
 * Carries two stock-warning counts, one labelled for supply inventory and one for marketing
 * inventory, as nullable Integers behind plain getters and setters.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhReportDataDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both counts are only stored here; nothing in this class derives, sums or validates them.
	 */
	@ColumnName("供货库存预警数")
	private Integer whWarningSize;

	@ColumnName("营销库存预警数")
	private Integer whWarningSizePm;

	public Integer getWhWarningSize() {
		return whWarningSize;
	}

	public void setWhWarningSize(Integer whWarningSize) {
		this.whWarningSize = whWarningSize;
	}

	public Integer getWhWarningSizePm() {
		return whWarningSizePm;
	}

	public void setWhWarningSizePm(Integer whWarningSizePm) {
		this.whWarningSizePm = whWarningSizePm;
	}

}
