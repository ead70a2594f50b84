/*
 * Holds a shop's code, name, seller code and tenant code as a serializable BaseDomain bean whose
 * accessors pass values through unchanged.
 */
package cn.com.qj.bff.domain.sc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ScShopdeReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("店铺代码")
	private String shopdeCode;

	@ColumnName("店铺名称")
	private String shopdeName;

	/**
	 * Seller code of the shop, going by its column label; the field name alone does not say seller
	 * or buyer.
	 */
	@ColumnName("卖家代码")
	private String memberCode;

	/**
	 * Tenant scope of the record, stored as given with no default.
	 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getShopdeCode() {
		return shopdeCode;
	}

	public void setShopdeCode(String shopdeCode) {
		this.shopdeCode = shopdeCode;
	}

	public String getShopdeName() {
		return shopdeName;
	}

	public void setShopdeName(String shopdeName) {
		this.shopdeName = shopdeName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
