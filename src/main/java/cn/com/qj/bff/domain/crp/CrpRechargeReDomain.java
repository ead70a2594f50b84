/*
 * Extends CrpRechargeDomain with one more serializable BigDecimal field, labelled credit amount,
 * that is read and written only through its plain getter and setter.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CrpRechargeReDomain extends CrpRechargeDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("授信金额")
	private BigDecimal rechargeAmoney;

	public BigDecimal getRechargeAmoney() {
		return rechargeAmoney;
	}

	public void setRechargeAmoney(BigDecimal rechargeAmoney) {
		this.rechargeAmoney = rechargeAmoney;
	}
}
