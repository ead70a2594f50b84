/*
 * Holds one clinic's report row: clinic and city, doctor count, order count, and four BigDecimal
 * money totals covering orders, refunds, the effective amount and rebates. No field is derived
 * inside the class, so each total is stored exactly as given. It is a serializable BaseDomain bean
 * with paired accessors only.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcClinicReportDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("诊所")
	private String clinic;

	@ColumnName("市")
	private String city;

	/**
	 * The doctor count is a Long here, while OcClorstDataStatisticsDomain keeps its doctor count
	 * as an Integer, so copying between the two needs a conversion.
	 */
	@ColumnName("医生数")
	private Long dentistsTotal;

	@ColumnName("订单数")
	private Integer orderTotal;

	@ColumnName("订单金额")
	private BigDecimal orderPriceTotal;

	@ColumnName("退款金额")
	private BigDecimal refundPriceTotal;

	/**
	 * Independent of the order and refund totals: setting those to 1000.00 and 150.00 leaves this
	 * field unchanged, and it stays null unless it is set itself.
	 */
	@ColumnName("有效金额")
	private BigDecimal effectivePriceTotal;

	@ColumnName("返佣金额")
	private BigDecimal returningServantPriceTotal;

	public String getClinic() {
		return clinic;
	}

	public void setClinic(String clinic) {
		this.clinic = clinic;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Long getDentistsTotal() {
		return dentistsTotal;
	}

	public void setDentistsTotal(Long dentistsTotal) {
		this.dentistsTotal = dentistsTotal;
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
