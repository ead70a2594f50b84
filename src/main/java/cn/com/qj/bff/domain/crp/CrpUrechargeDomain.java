/*
 * Holds one per-user credit record as a serializable bean on BaseDomain: an auto-increment id, a
 * code, the user code, the credit type, the credit balance, a state and a tenant code. Each
 * accessor only reads or writes its own field, so no value is checked, defaulted or derived here,
 * and unset fields stay null.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class CrpUrechargeDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer urechargeId;

	@ColumnName("代码")
	private String urechargeCode;

	@ColumnName("用户代码")
	private String userinfoCode;

	@ColumnName("授信类型")
	private String rechargeType;

	/**
	 * The balance is a BigDecimal, so a decimal amount such as 0.10 keeps its exact digits and
	 * scale instead of a binary approximation.
	 */
	@ColumnName("授信余额")
	private BigDecimal rechargeSmoney;

	/**
	 * State is an Integer rather than a primitive, so an unset state reads back as null, not 0.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUrechargeId() {
		return urechargeId;
	}

	public void setUrechargeId(Integer urechargeId) {
		this.urechargeId = urechargeId;
	}

	public String getUrechargeCode() {
		return urechargeCode;
	}

	public void setUrechargeCode(String urechargeCode) {
		this.urechargeCode = urechargeCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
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
