/*
 * Links an employee code to a department code under a company and tenant, with its own id, its own
 * code and a position name. It carries values only, and each getter returns the last value set or
 * null.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Extends BaseDomain directly, so it shares no fields with OrgEmployeeDomain even though names
 * such as employeeCode and companyCode repeat; values must be copied across by hand.
 */
public class OrgDepartempReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("ID")
	private Integer departempId;

	@ColumnName("代码")
	private String departempCode;

	@ColumnName("部门代码")
	private String departCode;

	@ColumnName("员工代码")
	private String employeeCode;

	/**
	 * The position is held only as a name string, with no position code beside it.
	 */
	@ColumnName("职位名称")
	private String positionName;

	@ColumnName("公司代码")
	private String companyCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getDepartempId() {
		return departempId;
	}

	public void setDepartempId(Integer departempId) {
		this.departempId = departempId;
	}

	public String getDepartempCode() {
		return departempCode;
	}

	public void setDepartempCode(String departempCode) {
		this.departempCode = departempCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
