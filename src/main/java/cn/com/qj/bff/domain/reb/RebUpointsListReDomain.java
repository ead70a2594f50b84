/*
 * Carries one row recording a change against an upoints account as a plain bean. Each private
 * field pairs with a getter and setter that read and write it directly, with no checks, defaults
 * or derived values. The labels mark the row id, the row's own code, the account code, the member,
 * the changed quantity, a remark, a state and the tenant.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RebUpointsListReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer upointsListId;

	@ColumnName("流水代码")
	private String upointsListCode;

	@ColumnName("返利账户代码")
	private String upointsCode;

	@ColumnName("会员代码")
	private String memberCode;

	/**
	 * Held as BigDecimal so the change amount keeps its exact decimal scale; the setter accepts
	 * null and any sign, because nothing here checks the value.
	 */
	@ColumnName("变动数量")
	private BigDecimal upointsListNum;

	@ColumnName("说明")
	private String upointsListRemark;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUpointsListId() {
		return upointsListId;
	}

	public void setUpointsListId(Integer upointsListId) {
		this.upointsListId = upointsListId;
	}

	public String getUpointsListCode() {
		return upointsListCode;
	}

	public void setUpointsListCode(String upointsListCode) {
		this.upointsListCode = upointsListCode;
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

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public String getUpointsListRemark() {
		return upointsListRemark;
	}

	public void setUpointsListRemark(String upointsListRemark) {
		this.upointsListRemark = upointsListRemark;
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
