/*
 * Adds one pprlOpcode string to PmPromotionRangelistDomain and keeps every inherited field and
 * accessor unchanged.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class PmPromotionRangelistReDomain extends PmPromotionRangelistDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The caption repeats the field name, and the value is stored as given.
	 */
	@ColumnName("pprlOpcode")
	private String pprlOpcode;

	public String getPprlOpcode() {
		return pprlOpcode;
	}

	public void setPprlOpcode(String pprlOpcode) {
		this.pprlOpcode = pprlOpcode;
	}
}
