/*
 * Holds one withdrawal record's identifiers, owning user code, amount, state and tenant code as
 * nullable fields with ColumnName labels and plain accessors.
 */
package cn.com.qj.bff.domain.cp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class CpWithdrawReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer withdrawId;

	@ColumnName("代码")
	private String withdrawCode;

	/**
	 * The record names its user only by this code string; it keeps no numeric user id.
	 */
	@ColumnName("用户代码")
	private String userCode;

	/**
	 * BigDecimal keeps the amount exact. Use compareTo, since equals treats 5.0 and 5.00 as
	 * different.
	 */
	@ColumnName("提现金额")
	private BigDecimal withdrawMoney;

	/**
	 * Integer state, null when unset, so check it before unboxing.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getWithdrawId() {
		return withdrawId;
	}

	public void setWithdrawId(Integer withdrawId) {
		this.withdrawId = withdrawId;
	}

	public String getWithdrawCode() {
		return withdrawCode;
	}

	public void setWithdrawCode(String withdrawCode) {
		this.withdrawCode = withdrawCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public BigDecimal getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(BigDecimal withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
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
