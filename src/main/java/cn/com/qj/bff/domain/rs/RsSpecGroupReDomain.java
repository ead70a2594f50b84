/*
 * Holds a spec group's code and name, a pntreeCode labelled as a category code, and the tenant, as
 * plain properties whose getters and setters store and return values unchanged.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsSpecGroupReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("规格组代码")
	private String specGroupCode;

	@ColumnName("规格组名称")
	private String specGroupName;

	/**
	 * Ties the group to a category by code only, like the pntreeCode fields on the brand relation,
	 * properties and file sort beans; the value is not checked.
	 */
	@ColumnName("类目代码")
	private String pntreeCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecGroupName() {
		return specGroupName;
	}

	public void setSpecGroupName(String specGroupName) {
		this.specGroupName = specGroupName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
