/*
 * Carries the quantity-related view of a stock row, with stock code, SKU number and barcode,
 * warehouse, two quantities and two member codes. Unlike WhStoreSkuDomain, it has no id, state,
 * tenant or occupied-quantity field. Values are only stored and returned by plain accessors with
 * @ColumnName labels.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WhStoreSkuNumBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Labelled as the stock code; it is a plain String and is not checked against any other field.
	 */
	@ColumnName("库存代码")
	private String storeSkuCode;

	@ColumnName("SKU编号")
	private String skuNo;

	@ColumnName("条码")
	private String skuBarcode;

	@ColumnName("仓库代码")
	private String warehouseCode;

	/**
	 * Labelled as the stock quantity; BigDecimal keeps decimal amounts exact, and null is allowed.
	 */
	@ColumnName("库存数量")
	private BigDecimal goodsNum;

	/**
	 * Labelled as the available quantity and set independently of goodsNum; nothing here requires
	 * it to be no larger than the stock quantity.
	 */
	@ColumnName("可用数量")
	private BigDecimal goodsSupplynum;

	/**
	 * Two separate Strings labelled for member and store; neither is derived from the other.
	 */
	@ColumnName("会员代码")
	private String memberCode;

	@ColumnName("门店代码")
	private String memberCcode;

	public String getStoreSkuCode() {
		return storeSkuCode;
	}

	public void setStoreSkuCode(String storeSkuCode) {
		this.storeSkuCode = storeSkuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

}
