/*
 * Extends WhStoreSkuDomain with a goods-attribute String and a store-flag String, each behind a
 * plain getter and setter; the inherited fields are untouched.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhStoreSkuReDomain extends WhStoreSkuDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("商品属性")
	private String attribute;

	/**
	 * A free String; this class checks no allowed flag values.
	 */
	@ColumnName("门店标识")
	private String storeFlag;

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getStoreFlag() {
		return storeFlag;
	}

	public void setStoreFlag(String storeFlag) {
		this.storeFlag = storeFlag;
	}
}
