/*
 * Describes a specification with its name, group code and the option values under it, nesting
 * RsSpecOptionReDomain objects in a list. Accessors store and return fields as given, with no
 * copying or validation.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsSpecReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("规格代码")
	private String specCode;

	@ColumnName("规格名称")
	private String specName;

	@ColumnName("规格组代码")
	private String specGroupCode;

	/**
	 * Holds the option beans directly; the getter returns this same list, so a caller that changes
	 * it changes this object, and it stays null until set.
	 */
	@ColumnName("规格值")
	private List<RsSpecOptionReDomain> specOptionList;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public List<RsSpecOptionReDomain> getSpecOptionList() {
		return specOptionList;
	}

	public void setSpecOptionList(List<RsSpecOptionReDomain> specOptionList) {
		this.specOptionList = specOptionList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
