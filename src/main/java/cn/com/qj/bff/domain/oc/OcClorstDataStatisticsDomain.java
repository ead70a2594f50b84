/*
 * Holds a summary of clinic and doctor activity: total clinics and doctors, how many of each
 * placed orders, the order count, the order amount and the amount actually received. All counts
 * are boxed Integers and all sums are BigDecimal, each null until set. The class computes nothing,
 * so relations such as ordering clinics not exceeding all clinics are not checked here.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcClorstDataStatisticsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("诊所数")
	private Integer clinicTotal;

	/**
	 * Read together with clinicTotal; for example, 12 ordering clinics out of 40 gives a 30%
	 * ordering rate, which any caller has to compute.
	 */
	@ColumnName("下单诊所数")
	private Integer orderClinicTotal;

	@ColumnName("医生数")
	private Integer dentistsTotal;

	@ColumnName("下单医生数")
	private Integer orderDentistsTotal;

	@ColumnName("订单数")
	private Integer orderTotal;

	@ColumnName("订单金额")
	private BigDecimal orderPriceTotal;

	@ColumnName("实收金额")
	private BigDecimal receivedAmountTotal;

	public Integer getClinicTotal() {
		return clinicTotal;
	}

	public void setClinicTotal(Integer clinicTotal) {
		this.clinicTotal = clinicTotal;
	}

	public Integer getOrderClinicTotal() {
		return orderClinicTotal;
	}

	public void setOrderClinicTotal(Integer orderClinicTotal) {
		this.orderClinicTotal = orderClinicTotal;
	}

	public Integer getDentistsTotal() {
		return dentistsTotal;
	}

	public void setDentistsTotal(Integer dentistsTotal) {
		this.dentistsTotal = dentistsTotal;
	}

	public Integer getOrderDentistsTotal() {
		return orderDentistsTotal;
	}

	public void setOrderDentistsTotal(Integer orderDentistsTotal) {
		this.orderDentistsTotal = orderDentistsTotal;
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

	public BigDecimal getReceivedAmountTotal() {
		return receivedAmountTotal;
	}

	public void setReceivedAmountTotal(BigDecimal receivedAmountTotal) {
		this.receivedAmountTotal = receivedAmountTotal;
	}

}
