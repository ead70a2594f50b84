/*
 * Pairs a SKU key with a quantity.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SkuDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("SKU主键")
	private Integer skuId;

	/**
	 * The quantity is a BigDecimal, so a fractional amount such as 1.5 is kept, unlike the Integer
	 * count in WhGoodsBean.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

}
