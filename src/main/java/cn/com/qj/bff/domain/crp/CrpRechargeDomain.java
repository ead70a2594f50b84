/*
 * Holds one recharge application with its type, requested amount, applicant, reviewer, channel
 * details, import flag, state and tenant code. Every field is nullable, tagged with a ColumnName
 * label and exposed through plain accessors, with no validation or derived values.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class CrpRechargeDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer rechargeId;

	@ColumnName("申请代码")
	private String rechargeCode;

	/**
	 * Integer type code, null when unset. Its values come from callers and are not checked here.
	 */
	@ColumnName("申请类型")
	private Integer rechargeType;

	/**
	 * BigDecimal keeps the requested amount exact; compare with compareTo, since equals also
	 * compares scale.
	 */
	@ColumnName("申请额度")
	private BigDecimal rechargeAmount;

	/**
	 * User code and user name are stored separately and never checked against each other. The
	 * reviewer code and name below work the same way.
	 */
	@ColumnName("用户代码")
	private String userinfoCode;

	@ColumnName("用户名称")
	private String userinfoName;

	@ColumnName("审核人代码")
	private String rechargeUcode;

	@ColumnName("审核人名称")
	private String rechargeUname;

	/**
	 * ColumnName labels rechargeUrl1 as the reviewer and rechargeUrl2 as the applicant. Both are
	 * plain strings with no format check.
	 */
	@ColumnName("审核人")
	private String rechargeUrl1;

	@ColumnName("申请人")
	private String rechargeUrl2;

	/**
	 * ColumnName labels it as the superior's name.
	 */
	@ColumnName("上级名称")
	private String rechargeName6;

	/**
	 * ColumnName labels this field as the channel code and fchannelClassifyCode as the channel
	 * name; both are stored exactly as given.
	 */
	@ColumnName("渠道代码")
	private String fchannelPmodeCode;

	@ColumnName("渠道名称")
	private String fchannelClassifyCode;

	/**
	 * ColumnName labels bankcardCode as the import flag. It is a string, so any flag values are
	 * compared as text.
	 */
	@ColumnName("导入标识")
	private String bankcardCode;

	/**
	 * Integer, so an unset state is null and must be checked before unboxing.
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

	public Integer getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(Integer rechargeType) {
		this.rechargeType = rechargeType;
	}

	public BigDecimal getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(BigDecimal rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getRechargeUcode() {
		return rechargeUcode;
	}

	public void setRechargeUcode(String rechargeUcode) {
		this.rechargeUcode = rechargeUcode;
	}

	public String getRechargeUname() {
		return rechargeUname;
	}

	public void setRechargeUname(String rechargeUname) {
		this.rechargeUname = rechargeUname;
	}

	public String getRechargeUrl1() {
		return rechargeUrl1;
	}

	public void setRechargeUrl1(String rechargeUrl1) {
		this.rechargeUrl1 = rechargeUrl1;
	}

	public String getRechargeUrl2() {
		return rechargeUrl2;
	}

	public void setRechargeUrl2(String rechargeUrl2) {
		this.rechargeUrl2 = rechargeUrl2;
	}

	public String getRechargeName6() {
		return rechargeName6;
	}

	public void setRechargeName6(String rechargeName6) {
		this.rechargeName6 = rechargeName6;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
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
