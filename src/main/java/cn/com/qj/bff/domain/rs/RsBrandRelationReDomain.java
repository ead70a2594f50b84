/*
 * Pairs a brand code with a pntreeCode, which is labelled a category code, under a tenant code,
 * giving one brand-to-category link as a plain bean whose getters and setters store and return
 * values unchanged.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsBrandRelationReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Nothing here checks that this field and pntreeCode are set; an unset pair simply stays null.
	 */
	@ColumnName("品牌代码")
	private String brandCode;

	@ColumnName("类目代码")
	private String pntreeCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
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
