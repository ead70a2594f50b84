/*
 * Carries one specification option value as a serializable BaseDomain bean: its code, display
 * value, owning spec code and tenant, each with a plain getter and setter and no checks, so any
 * field may be null. Instances are held in the option list of RsSpecReDomain.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsSpecOptionReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("规格值代码")
	private String specOptionCode;

	@ColumnName("规格值")
	private String specOptionName;

	/**
	 * Spec code shared by name with the owning RsSpecReDomain; nothing here keeps the two values
	 * in step.
	 */
	@ColumnName("规格代码")
	private String specCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getSpecOptionCode() {
		return specOptionCode;
	}

	public void setSpecOptionCode(String specOptionCode) {
		this.specOptionCode = specOptionCode;
	}

	public String getSpecOptionName() {
		return specOptionName;
	}

	public void setSpecOptionName(String specOptionName) {
		this.specOptionName = specOptionName;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
