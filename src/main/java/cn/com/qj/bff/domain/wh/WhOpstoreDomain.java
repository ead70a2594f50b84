/*
 * Store record tied to a member. It holds an id, code, member code and name, a status and a tenant
 * code as plain bean properties, with no checks.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhOpstoreDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key (主键), boxed so unset is null.
	 */
	@ColumnName("主键")
	private Integer opstoreId;

	/**
	 * Store code (代码), separate from the id.
	 */
	@ColumnName("代码")
	private String opstoreCode;

	/**
	 * Code of the member owning the store, with its display name in memberName.
	 */
	@ColumnName("会员代码")
	private String memberCode;

	@ColumnName("会员名称")
	private String memberName;

	/**
	 * Record status with no values defined here.
	 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Tenant code that scopes the record.
	 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getOpstoreId() {
		return opstoreId;
	}

	public void setOpstoreId(Integer opstoreId) {
		this.opstoreId = opstoreId;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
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
