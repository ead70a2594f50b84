/*
 * Middle level of a stock operation. It holds one goods number with a change quantity and its SKU
 * lines. A WhOpstoreOpDomain carries a list of these, and each one carries a list of
 * WhOpstoreSkuOpDomain.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WhOpstoreGoodsOpDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("商品编号")
	private String goodsNo;

	/**
	 * Change quantity for this goods. It is not summed from the SKU lines, so the two can
	 * disagree.
	 */
	@ColumnName("变动数量")
	private BigDecimal skuChangeNum;

	/**
	 * SKU lines (SKU明细); null until set, and the getter returns the same list object.
	 */
	@ColumnName("SKU明细")
	private List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getSkuChangeNum() {
		return skuChangeNum;
	}

	public void setSkuChangeNum(BigDecimal skuChangeNum) {
		this.skuChangeNum = skuChangeNum;
	}

	public List<WhOpstoreSkuOpDomain> getWhOpstoreSkuOpDomainList() {
		return whOpstoreSkuOpDomainList;
	}

	public void setWhOpstoreSkuOpDomainList(List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList) {
		this.whOpstoreSkuOpDomainList = whOpstoreSkuOpDomainList;
	}

}
