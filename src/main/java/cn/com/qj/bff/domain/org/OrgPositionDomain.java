/*
 * Describes a position within a company: code, name, type, the role code it carries, a state and a
 * tenant. It stores values only, and getters return what setters stored, or null by default.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * positionCode, positionName and companyCode have the same names and types as fields in
 * OrgEmployeeDomain, so an employee's position fields can be filled from this bean by copying
 * values.
 */
public class OrgPositionDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer positionId;

	@ColumnName("职位代码")
	private String positionCode;

	@ColumnName("职位名称")
	private String positionName;

	/**
	 * positionType is free text; no set of allowed types is enforced here.
	 */
	@ColumnName("职位类型")
	private String positionType;

	@ColumnName("角色代码")
	private String roleCode;

	@ColumnName("公司代码")
	private String companyCode;

	/**
	 * Integer state, left null until set and never checked.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getPositionId() {
		return positionId;
	}

	public void setPositionId(Integer positionId) {
		this.positionId = positionId;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getPositionType() {
		return positionType;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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
