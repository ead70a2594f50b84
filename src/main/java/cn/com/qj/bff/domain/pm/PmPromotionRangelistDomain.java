/*
 * Holds one range entry of a promotion: its id and code, the promotion and range codes, several
 * counts and amounts, and a tenant code. It stores values only, and each getter returns the last
 * value set or null.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmPromotionRangelistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer rangelistId;

	@ColumnName("代码")
	private String rangelistCode;

	@ColumnName("促销代码")
	private String promotionCode;

	@ColumnName("范围代码")
	private String rangeCode;

	/**
	 * Despite its name, discountAmount is an Integer captioned as a quantity, and that caption
	 * also appears on goodsNum1, which is a BigDecimal; tell the two apart by field name and type,
	 * not by caption.
	 */
	@ColumnName("数量")
	private Integer discountAmount;

	@ColumnName("单次数量")
	private Integer couponOnceAnums;

	/**
	 * discountAmount1 is the BigDecimal captioned as the discounted price and is separate from the
	 * Integer discountAmount; setting one never touches the other.
	 */
	@ColumnName("折扣价")
	private BigDecimal discountAmount1;

	/**
	 * goodsMinnum is a BigDecimal captioned as the minimum order quantity; nothing here compares
	 * it with goodsNum1 or rejects zero or negative values.
	 */
	@ColumnName("起订量")
	private BigDecimal goodsMinnum;

	@ColumnName("数量")
	private BigDecimal goodsNum1;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getRangelistId() {
		return rangelistId;
	}

	public void setRangelistId(Integer rangelistId) {
		this.rangelistId = rangelistId;
	}

	public String getRangelistCode() {
		return rangelistCode;
	}

	public void setRangelistCode(String rangelistCode) {
		this.rangelistCode = rangelistCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getRangeCode() {
		return rangeCode;
	}

	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}

	public Integer getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Integer getCouponOnceAnums() {
		return couponOnceAnums;
	}

	public void setCouponOnceAnums(Integer couponOnceAnums) {
		this.couponOnceAnums = couponOnceAnums;
	}

	public BigDecimal getDiscountAmount1() {
		return discountAmount1;
	}

	public void setDiscountAmount1(BigDecimal discountAmount1) {
		this.discountAmount1 = discountAmount1;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
