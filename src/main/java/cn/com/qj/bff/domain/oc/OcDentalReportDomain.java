/*
 * Carries one row of a report: a type, a name and a clinic, then an order count and four money
 * totals for orders, refunds, the effective amount and commission. Fields are plain nullable
 * values with getters and setters. Nothing here computes one total from another, so the producer
 * must fill each one.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcDentalReportDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("类型")
	private String type;

	@ColumnName("名称")
	private String name;

	@ColumnName("诊所")
	private String clinic;

	/**
	 * The count is an Integer, so a missing figure reads as null, not zero; code that sums it must
	 * guard against null.
	 */
	@ColumnName("订单数")
	private Integer orderTotal;

	/**
	 * Money totals use BigDecimal to keep exact decimal amounts; compare them with compareTo,
	 * since equals also checks scale, so 2.0 and 2.00 are not equal.
	 */
	@ColumnName("订单金额")
	private BigDecimal orderPriceTotal;

	@ColumnName("退款金额")
	private BigDecimal refundPriceTotal;

	@ColumnName("有效金额")
	private BigDecimal effectivePriceTotal;

	@ColumnName("返佣金额")
	private BigDecimal returningServantPriceTotal;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClinic() {
		return clinic;
	}

	public void setClinic(String clinic) {
		this.clinic = clinic;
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
