/*
 * Holds one line of a user's credit history as a serializable bean on BaseDomain. Besides id,
 * code, user code, credit type, state and tenant code, it records fields labelled business type,
 * business document number, amount and credit application ID, plus a balance and a direction. The
 * accessors only copy values in and out, and nothing here checks that the amount, balance and
 * direction agree with one another.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class CrpUrechargelistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer urechargelistId;

	@ColumnName("代码")
	private String urechargelistCode;

	@ColumnName("用户代码")
	private String userinfoCode;

	@ColumnName("授信类型")
	private String rechargeType;

	@ColumnName("业务类型")
	private String rechargeUrl1;

	@ColumnName("业务单号")
	private String rechargeUrl3;

	/**
	 * This field is labelled amount but typed String, so any arithmetic needs the text parsed
	 * first. A value such as "12.50" is kept exactly as given, with no format check.
	 */
	@ColumnName("金额")
	private String rechargeUrl4;

	/**
	 * The credit application ID is a String here, unlike the Integer id of this class.
	 */
	@ColumnName("授信申请ID")
	private String rechargeName8;

	/**
	 * Unlike the amount, the balance is a BigDecimal, so the two money fields of one line arrive
	 * in different types.
	 */
	@ColumnName("授信余额")
	private BigDecimal rechargeSmoney;

	/**
	 * Direction is free text, and this class enforces no set of allowed values.
	 */
	@ColumnName("方向")
	private String urechargelistDir;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUrechargelistId() {
		return urechargelistId;
	}

	public void setUrechargelistId(Integer urechargelistId) {
		this.urechargelistId = urechargelistId;
	}

	public String getUrechargelistCode() {
		return urechargelistCode;
	}

	public void setUrechargelistCode(String urechargelistCode) {
		this.urechargelistCode = urechargelistCode;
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

	public String getRechargeUrl1() {
		return rechargeUrl1;
	}

	public void setRechargeUrl1(String rechargeUrl1) {
		this.rechargeUrl1 = rechargeUrl1;
	}

	public String getRechargeUrl3() {
		return rechargeUrl3;
	}

	public void setRechargeUrl3(String rechargeUrl3) {
		this.rechargeUrl3 = rechargeUrl3;
	}

	public String getRechargeUrl4() {
		return rechargeUrl4;
	}

	public void setRechargeUrl4(String rechargeUrl4) {
		this.rechargeUrl4 = rechargeUrl4;
	}

	public String getRechargeName8() {
		return rechargeName8;
	}

	public void setRechargeName8(String rechargeName8) {
		this.rechargeName8 = rechargeName8;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public String getUrechargelistDir() {
		return urechargelistDir;
	}

	public void setUrechargelistDir(String urechargelistDir) {
		this.urechargelistDir = urechargelistDir;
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
