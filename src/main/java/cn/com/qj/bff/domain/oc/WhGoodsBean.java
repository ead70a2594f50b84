/*
 * Pairs a SKU's external code with a whole-number quantity.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhGoodsBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Identifies the SKU by an external code string rather than by the integer key that SkuDomain
	 * uses.
	 */
	@ColumnName("SKU外部编码")
	private String skuEocode;

	/**
	 * An Integer count, so fractional quantities cannot be expressed.
	 */
	@ColumnName("数量")
	private Integer goodsNum;

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}

}
