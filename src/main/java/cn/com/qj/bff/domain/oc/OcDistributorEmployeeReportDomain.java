/*
 * Carries one row of a per-distributor report: the distributor name, counts of clinics, dentists
 * and orders, and money totals for orders, refunds, the effective amount and commission. Its money
 * columns match those of the dental report row, but type, name and clinic are replaced by a
 * distributor name and two extra counts. All fields are nullable and have plain accessors.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcDistributorEmployeeReportDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("分销商")
	private String distributorName;

	/**
	 * The clinic, dentist and order counts are Integer wrappers, so unset counts are null rather
	 * than zero.
	 */
	@ColumnName("诊所数")
	private Integer clinicTotal;

	@ColumnName("医生数")
	private Integer dentistTotal;

	@ColumnName("订单数")
	private Integer orderTotal;

	/**
	 * Amounts are BigDecimal. The class does not check that the effective total agrees with the
	 * order and refund totals, so it keeps whatever the producer sets.
	 */
	@ColumnName("订单金额")
	private BigDecimal orderPriceTotal;

	@ColumnName("退款金额")
	private BigDecimal refundPriceTotal;

	@ColumnName("有效金额")
	private BigDecimal effectivePriceTotal;

	@ColumnName("返佣金额")
	private BigDecimal returningServantPriceTotal;

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public Integer getClinicTotal() {
		return clinicTotal;
	}

	public void setClinicTotal(Integer clinicTotal) {
		this.clinicTotal = clinicTotal;
	}

	public Integer getDentistTotal() {
		return dentistTotal;
	}

	public void setDentistTotal(Integer dentistTotal) {
		this.dentistTotal = dentistTotal;
	}

	public Integer getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(Integer orderTotal) {
		this.orderTotal = orderTotal;
	}

	public BigDecimal getOrderPriceTotal() {
		return orderPriceTotal;
	}

	public void setOrderPriceTotal(BigDecimal orderPriceTotal) {
		this.orderPriceTotal = orderPriceTotal;
	}

	public BigDecimal getRefundPriceTotal() {
		return refundPriceTotal;
	}

	public void setRefundPriceTotal(BigDecimal refundPriceTotal) {
		this.refundPriceTotal = refundPriceTotal;
	}

	public BigDecimal getEffectivePriceTotal() {
		return effectivePriceTotal;
	}

	public void setEffectivePriceTotal(BigDecimal effectivePriceTotal) {
		this.effectivePriceTotal = effectivePriceTotal;
	}

	public BigDecimal getReturningServantPriceTotal() {
		return returningServantPriceTotal;
	}

	public void setReturningServantPriceTotal(BigDecimal returningServantPriceTotal) {
		this.returningServantPriceTotal = returningServantPriceTotal;
	}

}
