/*
 * Holds one goods-in-warehouse stock row: identifiers, the owning warehouse and member, the SKU
 * and goods name, a quantity, a state and a tenant. Each value sits in a private field behind a
 * plain getter and setter with a @ColumnName label, and the class adds no logic to BaseDomain.
 * WhStoreGoodsReDomain extends it without adding anything.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WhStoreGoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Integer wrapper, so a row that has not been assigned an id carries null.
	 */
	@ColumnName("主键")
	private Integer storeGoodsId;

	@ColumnName("代码")
	private String storeGoodsCode;

	@ColumnName("仓库代码")
	private String warehouseCode;

	@ColumnName("SKU编号")
	private String skuNo;

	@ColumnName("商品名称")
	private String goodsName;

	/**
	 * BigDecimal keeps fractional quantities exact, for example 2.5 stays 2.5. The setter accepts
	 * null and negative values unchanged.
	 */
	@ColumnName("库存数量")
	private BigDecimal goodsNum;

	/**
	 * Plain String with no format check; it is stored exactly as the caller passes it.
	 */
	@ColumnName("会员代码")
	private String memberCode;

	/**
	 * Kept as an Integer with no allowed range enforced here.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getStoreGoodsId() {
		return storeGoodsId;
	}

	public void setStoreGoodsId(Integer storeGoodsId) {
		this.storeGoodsId = storeGoodsId;
	}

	public String getStoreGoodsCode() {
		return storeGoodsCode;
	}

	public void setStoreGoodsCode(String storeGoodsCode) {
		this.storeGoodsCode = storeGoodsCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

}
