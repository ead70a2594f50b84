/*
 * Carries one SKU quantity line (SKU code, quantity, seller code and tenant code) as a
 * serializable BaseDomain bean whose fields carry @ColumnName labels. It has no logic beyond its
 * getters and setters.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("SKU代码")
	private String skuCode;

	/**
	 * BigDecimal keeps fractional quantities exact; the field is null until it is set, and nothing
	 * here rejects zero or negative values.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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
