/*
 * Groups the inputs for editing a SKU's shop classification: the SKU code, a shop class code and
 * name, the seller's member code, the tenant, and a list of RsGoodsShopDomain entries labelled as
 * shop classes. All fields are plain properties with direct getters and setters and no validation.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class EditSkuDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("SKU代码")
	private String skuCode;

	@ColumnName("店铺分类代码")
	private String classtreeShopcode;

	@ColumnName("店铺分类名称")
	private String classtreeShopname;

	@ColumnName("卖家代码")
	private String memberCode;

	/**
	 * The setter keeps the caller's list object itself rather than a copy, so later changes to
	 * that list show through this bean; null is stored as given.
	 */
	@ColumnName("店铺分类")
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
