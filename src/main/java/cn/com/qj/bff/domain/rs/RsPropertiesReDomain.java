/*
 * Describes a property by code and name, tied through pntreeCode, labelled as a category code, to
 * a category under a tenant. Each field is a plain property with a direct getter and setter.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPropertiesReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * RsPropertiesValueDomain carries a propertiesCode field with the same name and label.
	 */
	@ColumnName("属性代码")
	private String propertiesCode;

	@ColumnName("属性名称")
	private String propertiesName;

	@ColumnName("类目代码")
	private String pntreeCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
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
