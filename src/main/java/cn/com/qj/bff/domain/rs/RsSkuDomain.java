/*
 * Describes one SKU together with the goods it belongs to: codes and names for both, prices,
 * quantities and weights, the channel and seller, attached files, state fields and timestamps.
 * Each field is a plain property with a direct getter and setter, and none is computed from
 * another, so values such as the price range must be filled in by whoever builds the object.
 * RsSkuReDomain extends it without adding fields.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RsSkuDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer skuId;

	@ColumnName("SKU代码")
	private String skuCode;

	/**
	 * skuNo and skuCode are separate fields; RsSkuOneDomain and RsSkuOnelistDomain also carry
	 * skuNo and goodsNo.
	 */
	@ColumnName("货品编号")
	private String skuNo;

	@ColumnName("货品名称")
	private String skuName;

	@ColumnName("条码")
	private String skuBarcode;

	@ColumnName("商品代码")
	private String goodsCode;

	@ColumnName("商品类型")
	private String goodsType;

	@ColumnName("资源类别")
	private String goodsClass;

	/**
	 * Held as BigDecimal so prices keep exact decimal values; for example, 19.90 stays 19.90
	 * instead of becoming a binary floating-point approximation.
	 */
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;

	/**
	 * goodsNum and goodsSupplynum are independent; nothing here caps one by the other or keeps
	 * them in step.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	@ColumnName("供应数量")
	private BigDecimal goodsSupplynum;

	/**
	 * The weights follow the same pattern as the quantities: goodsWeight and goodsSupplyweight are
	 * separate BigDecimals, each set on its own.
	 */
	@ColumnName("重量")
	private BigDecimal goodsWeight;

	@ColumnName("供应重量")
	private BigDecimal goodsSupplyweight;

	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("卖家代码")
	private String memberCode;

	/**
	 * The setter stores the given list itself, not a copy, and the getter returns that same list,
	 * so changes made through either show up in the bean.
	 */
	@ColumnName("图片")
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * The goods number and name sit on the SKU next to goodsCode; the caller sets them, and
	 * nothing here looks them up from goodsCode.
	 */
	@ColumnName("商品编号")
	private String goodsNo;

	@ColumnName("商品名称")
	private String goodsName;

	/**
	 * A second Integer state, labelled as the shelf state, kept apart from dataState; the two are
	 * set independently.
	 */
	@ColumnName("上架状态")
	private Integer dataOpbillstate;

	/**
	 * Unlike pricesetNprice, the min and max prices are Strings, so they are not compared as
	 * numbers here, and nothing checks that the min is not above the max.
	 */
	@ColumnName("最低价")
	private String pricesetNpriceQmin;

	@ColumnName("最高价")
	private String pricesetNpriceQmax;

	/**
	 * java.util.Date is mutable and the setter keeps the given instance, so changing that Date
	 * object later also changes this bean's value.
	 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getPricesetNpriceQmin() {
		return pricesetNpriceQmin;
	}

	public void setPricesetNpriceQmin(String pricesetNpriceQmin) {
		this.pricesetNpriceQmin = pricesetNpriceQmin;
	}

	public String getPricesetNpriceQmax() {
		return pricesetNpriceQmax;
	}

	public void setPricesetNpriceQmax(String pricesetNpriceQmax) {
		this.pricesetNpriceQmax = pricesetNpriceQmax;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
