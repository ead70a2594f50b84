/*
 * Holds a member's account, captioned as a rebate account: its id and account code, the member
 * code and name, a BigDecimal balance, a state and a tenant code. It is storage only, and every
 * getter returns what its setter last stored, or null.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RebUpointsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer upointsId;

	@ColumnName("返利账户代码")
	private String upointsCode;

	@ColumnName("会员代码")
	private String memberCode;

	/**
	 * The member name is stored alongside memberCode; nothing here keeps the name in step with the
	 * code.
	 */
	@ColumnName("会员名称")
	private String memberName;

	/**
	 * The balance is a BigDecimal with no sign or scale check, so a negative value is stored as
	 * given.
	 */
	@ColumnName("返利余额")
	private BigDecimal upointsNum;

	/**
	 * Integer state, null until set.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUpointsId() {
		return upointsId;
	}

	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
	}

	public String getUpointsCode() {
		return upointsCode;
	}

	public void setUpointsCode(String upointsCode) {
		this.upointsCode = upointsCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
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
