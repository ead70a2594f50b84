/*
 * Carries one goods entry for a purchase-limit query: SKU number, goods number, a quantity and a
 * limit quantity. All four fields pass through their accessors unchanged.
 */
package cn.com.qj.bff.domain.st;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("SKU编号")
	private String skuNo;

	@ColumnName("商品编号")
	private String goodsNo;

	/**
	 * goodsNum and salequotaNums are never compared here, so a quantity of 5 against a limit of 3
	 * is stored without complaint.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	@ColumnName("限购数量")
	private BigDecimal salequotaNums;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}

	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}

}
