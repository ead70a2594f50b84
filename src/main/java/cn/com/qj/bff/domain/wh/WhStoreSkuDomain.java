/*
 * Holds one SKU stock row in a warehouse. It carries warehouse code and name, SKU number and
 * barcode, goods name and number, three quantities, a warehouse type, three member-related codes,
 * a state and a tenant. Each value is a private field with a plain getter and setter and a
 * @ColumnName label. The class keeps no relation between its fields. WhStoreSkuReDomain extends it
 * with two more strings.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WhStoreSkuDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Integer wrapper, so an unsaved row has a null id rather than 0.
	 */
	@ColumnName("主键")
	private Integer storeSkuId;

	@ColumnName("代码")
	private String storeSkuCode;

	@ColumnName("仓库代码")
	private String warehouseCode;

	@ColumnName("仓库名称")
	private String warehouseName;

	@ColumnName("SKU编号")
	private String skuNo;

	@ColumnName("条码")
	private String skuBarcode;

	@ColumnName("商品名称")
	private String goodsName;

	/**
	 * Labelled as the stock quantity; BigDecimal keeps decimal quantities exact.
	 */
	@ColumnName("库存数量")
	private BigDecimal goodsNum;

	/**
	 * Labelled as the available quantity. Its setter is independent of goodsNum and goodsBnum, so
	 * nothing here keeps available plus occupied equal to stock. For example, 10, 7 and 2 can be
	 * stored together unchanged.
	 */
	@ColumnName("可用数量")
	private BigDecimal goodsSupplynum;

	/**
	 * Labelled as the occupied quantity; it is stored as given, including null or negative values.
	 */
	@ColumnName("占用数量")
	private BigDecimal goodsBnum;

	/**
	 * Free-form String; no set of warehouse types is checked in this class.
	 */
	@ColumnName("仓库类型")
	private String storeType;

	/**
	 * memberCode, memberCcode and memberBcode carry separate labels for member, store and buyer.
	 * They are three independent Strings with no link enforced between them.
	 */
	@ColumnName("会员代码")
	private String memberCode;

	@ColumnName("门店代码")
	private String memberCcode;

	@ColumnName("买家代码")
	private String memberBcode;

	/**
	 * Integer state with no range enforced; null until set.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getStoreSkuId() {
		return storeSkuId;
	}

	public void setStoreSkuId(Integer storeSkuId) {
		this.storeSkuId = storeSkuId;
	}

	public String getStoreSkuCode() {
		return storeSkuCode;
	}

	public void setStoreSkuCode(String storeSkuCode) {
		this.storeSkuCode = storeSkuCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public BigDecimal getGoodsBnum() {
		return goodsBnum;
	}

	public void setGoodsBnum(BigDecimal goodsBnum) {
		this.goodsBnum = goodsBnum;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Declared after the accessors, but it behaves like every other field: plain storage behind
	 * its own getter and setter.
	 */
	@ColumnName("商品编号")
	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

}
