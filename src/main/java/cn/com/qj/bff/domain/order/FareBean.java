/*
 * Bundles an area code with a shopping-cart goods key string and a SKU string, going by their
 * column captions. It has no logic, so each getter returns exactly what its setter last stored, or
 * null until set.
 */
package cn.com.qj.bff.domain.order;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class FareBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("区域代码")
	private String areaCode;

	/**
	 * Held as one String; nothing here splits, trims or checks it.
	 */
	@ColumnName("购物车商品主键")
	private String shoppingGoodsIdStr;

	@ColumnName("SKU")
	private String skuIdStr;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getShoppingGoodsIdStr() {
		return shoppingGoodsIdStr;
	}

	public void setShoppingGoodsIdStr(String shoppingGoodsIdStr) {
		this.shoppingGoodsIdStr = shoppingGoodsIdStr;
	}

	public String getSkuIdStr() {
		return skuIdStr;
	}

	public void setSkuIdStr(String skuIdStr) {
		this.skuIdStr = skuIdStr;
	}

}
