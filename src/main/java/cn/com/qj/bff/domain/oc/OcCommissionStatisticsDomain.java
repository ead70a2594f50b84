/*
 * Carries three BigDecimal rebate figures for a commission summary: total rebates earned, the
 * remaining balance and the total withdrawn, with accessors only.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcCommissionStatisticsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("返佣合计")
	private BigDecimal returningServantTotal;

	/**
	 * The balance is stored on its own and is not kept equal to the total minus withdrawals. With
	 * 500.00 earned and 200.00 withdrawn, this field stays null unless 300.00 is set on it
	 * explicitly.
	 */
	@ColumnName("返佣余额")
	private BigDecimal rebateBalance;

	@ColumnName("提现合计")
	private BigDecimal withdrawalTotal;

	public BigDecimal getReturningServantTotal() {
		return returningServantTotal;
	}

	public void setReturningServantTotal(BigDecimal returningServantTotal) {
		this.returningServantTotal = returningServantTotal;
	}

	public BigDecimal getRebateBalance() {
		return rebateBalance;
	}

	public void setRebateBalance(BigDecimal rebateBalance) {
		this.rebateBalance = rebateBalance;
	}

	public BigDecimal getWithdrawalTotal() {
		return withdrawalTotal;
	}

	public void setWithdrawalTotal(BigDecimal withdrawalTotal) {
		this.withdrawalTotal = withdrawalTotal;
	}

}
