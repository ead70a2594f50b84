/*
 * Extends OrgEmployeeDomain with one extra field, the company short name that OrgCompanyDomain
 * also carries, so a single bean can hold both.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class OrgEmployeeReDomain extends OrgEmployeeDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("公司简称")
	private String companyShortname;

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

}
