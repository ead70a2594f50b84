/*
 * Carries a SKU code with a quantity and an amount, both as BigDecimal values. Getters return
 * exactly what was set, or null by default.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmContractGoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("SKU代码")
	private String skuCode;

	/**
	 * Because the quantity is a BigDecimal, fractional quantities are accepted, and nothing checks
	 * for zero or negative values.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	@ColumnName("金额")
	private BigDecimal contractGoodsMoney;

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

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

}
