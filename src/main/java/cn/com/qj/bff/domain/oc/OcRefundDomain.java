/*
 * Holds one refund record: id, refund code, the order number it refunds, the refunded amount, a
 * status and a tenant code, each with a plain getter and setter.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcRefundDomain extends BaseDomain implements Serializable {
	/**
	 * Serialized refunds stay readable only while this fixed serial version is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer refundId;

	@ColumnName("退款代码")
	private String refundCode;

	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * The label marks this as the refund amount even though the field is called contractMoney;
	 * BigDecimal keeps it exact, and null means it is unset.
	 */
	@ColumnName("退款金额")
	private BigDecimal contractMoney;

	/**
	 * Status is a nullable Integer; no range of codes is enforced here.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
