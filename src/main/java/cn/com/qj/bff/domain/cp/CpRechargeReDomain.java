/*
 * Holds one recharge record's identifiers, amount, state and tenant code as nullable fields with
 * ColumnName labels and plain accessors. It extends BaseDomain directly.
 */
package cn.com.qj.bff.domain.cp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class CpRechargeReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("ID")
	private Integer rechargeId;

	@ColumnName("代码")
	private String rechargeCode;

	/**
	 * ColumnName labels it as the recharge serial number. It is kept apart from rechargeCode, and
	 * no check links the two.
	 */
	@ColumnName("充值流水号")
	private String rechargeOpcode;

	/**
	 * BigDecimal keeps the money exact; compare with compareTo, because equals also compares
	 * scale.
	 */
	@ColumnName("金额")
	private BigDecimal rechargeMoney;

	/**
	 * Integer, so an unset state is null, and unboxing it without a check throws
	 * NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(Integer rechargeId) {
		this.rechargeId = rechargeId;
	}

	public String getRechargeCode() {
		return rechargeCode;
	}

	public void setRechargeCode(String rechargeCode) {
		this.rechargeCode = rechargeCode;
	}

	public String getRechargeOpcode() {
		return rechargeOpcode;
	}

	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}

	public BigDecimal getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(BigDecimal rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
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
