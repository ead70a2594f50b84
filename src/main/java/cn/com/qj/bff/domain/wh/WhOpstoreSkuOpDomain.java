/*
 * Leaf of a stock operation, holding one goods code and its change quantity. It sits in the SKU
 * list of a WhOpstoreGoodsOpDomain.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WhOpstoreSkuOpDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("商品编码")
	private String goodsEocode;

	/**
	 * Change quantity for this SKU as BigDecimal; its sign is not checked here.
	 */
	@ColumnName("变动数量")
	private BigDecimal skuChangeNum;

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public BigDecimal getSkuChangeNum() {
		return skuChangeNum;
	}

	public void setSkuChangeNum(BigDecimal skuChangeNum) {
		this.skuChangeNum = skuChangeNum;
	}

}
