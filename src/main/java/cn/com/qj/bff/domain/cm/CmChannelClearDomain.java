/*
 * Holds one channel clear record: identifiers, a bill code, a channel code, an amount and a tenant
 * code. Every field is nullable and tagged with a ColumnName label, and the accessors are plain,
 * with no validation.
 */
package cn.com.qj.bff.domain.cm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class CmChannelClearDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Integer, so it stays null until assigned and must be checked before unboxing.
	 */
	@ColumnName("自增列")
	private Integer channelClearId;

	@ColumnName("代码")
	private String channelClearCode;

	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("渠道代码")
	private String fchannelCode;

	/**
	 * BigDecimal keeps the amount exact. Compare with compareTo, since equals also weighs scale
	 * and treats 1.0 and 1.00 as different.
	 */
	@ColumnName("金额")
	private BigDecimal orderAmount;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getChannelClearId() {
		return channelClearId;
	}

	public void setChannelClearId(Integer channelClearId) {
		this.channelClearId = channelClearId;
	}

	public String getChannelClearCode() {
		return channelClearCode;
	}

	public void setChannelClearCode(String channelClearCode) {
		this.channelClearCode = channelClearCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
