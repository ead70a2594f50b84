/*
 * Holds one customer relation as a serializable bean on BaseDomain. It ties a customer name and
 * relation code to a company, an employee and a department, each kept as both a code and a display
 * name, plus a tenant code. The accessors only store and return values, so the code and name of
 * each pair are never checked against each other.
 */
package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CtCustrelDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The id is an Integer labelled auto-increment column; nothing in this class assigns it, so it
	 * stays null until set.
	 */
	@ColumnName("自增列")
	private Integer custrelId;

	@ColumnName("客户关系代码")
	private String custrelCode;

	@ColumnName("客户名称")
	private String custrelName;

	@ColumnName("公司代码")
	private String companyCode;

	@ColumnName("公司简称")
	private String companyShortname;

	@ColumnName("员工代码")
	private String employeeCode;

	@ColumnName("员工名称")
	private String employeeName;

	/**
	 * Department code and name are separate strings, and changing one through its setter leaves
	 * the other as it was.
	 */
	@ColumnName("部门代码")
	private String departCode;

	@ColumnName("部门名称")
	private String departName;

	/**
	 * Unlike CtCustrelEmpDomain, this class has no state field, and the tenant code is its last
	 * stored property.
	 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getCustrelId() {
		return custrelId;
	}

	public void setCustrelId(Integer custrelId) {
		this.custrelId = custrelId;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
