/*
 * Places goods into a seller's shop class by holding the goods code, the shop class code and name,
 * the seller's member code and the tenant. EditSkuDomain keeps a list of these, and
 * RsGoodsShopReDomain extends it without adding fields.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsShopDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("商品代码")
	private String goodsCode;

	@ColumnName("店铺分类代码")
	private String goodsClassCode;

	/**
	 * The name is held alongside the code and set separately; nothing here keeps the two
	 * consistent.
	 */
	@ColumnName("店铺分类名称")
	private String goodsClassName;

	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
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
