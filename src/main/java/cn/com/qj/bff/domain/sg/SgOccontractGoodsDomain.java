/*
 * Describes one goods line of an order: line and bill codes, SKU and goods identifiers, warehouse,
 * several quantities, prices and amounts, factory and storage-location strings, state and tenant.
 * Quantities and money are BigDecimal, so fractional amounts survive without rounding; nothing
 * here derives one field from another. SgOccontractReDomain groups these lines under an order
 * header, and SgOccontractGoodsReDomain subclasses this class unchanged.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgOccontractGoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Auto-increment id, null until a value is set.
	 */
	@ColumnName("自增列")
	private Integer contractGoodsId;

	/**
	 * Line code; SgSendgoodsGoodsBean refers back to a line through a field of the same
	 * contractGoodsCode name.
	 */
	@ColumnName("订单商品代码")
	private String contractGoodsCode;

	/**
	 * Order bill code linking the line to its SgOccontractDomain header by value, not by object
	 * reference.
	 */
	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("SKU代码")
	private String skuCode;

	@ColumnName("商品编号")
	private String goodsNo;

	@ColumnName("商品名称")
	private String goodsName;

	@ColumnName("仓库代码")
	private String warehouseCode;

	/**
	 * goodsNum is the quantity requested for delivery and goodsCamount the quantity ordered, per
	 * their labels; e.g. 10 ordered with 4 requested stores goodsCamount 10 and goodsNum 4.
	 */
	@ColumnName("申请发货数量")
	private BigDecimal goodsNum;

	@ColumnName("订购数量")
	private BigDecimal goodsCamount;

	/**
	 * Three unit prices sit side by side: pricesetNprice the original price, contractGoodsPrice
	 * the unit price and contractGoodsPefprice the price after settlement.
	 */
	@ColumnName("原价")
	private BigDecimal pricesetNprice;

	@ColumnName("单价")
	private BigDecimal contractGoodsPrice;

	@ColumnName("结算后单价")
	private BigDecimal contractGoodsPefprice;

	/**
	 * Sent and returned quantities are stored as separate figures; neither is checked against
	 * goodsCamount here.
	 */
	@ColumnName("已发数量")
	private BigDecimal contractGoodsSendnum;

	@ColumnName("已退数量")
	private BigDecimal contractGoodsRefnum;

	/**
	 * goodsAhweight is labelled as the transaction amount and goodsAhnum as the transaction unit
	 * price.
	 */
	@ColumnName("交易金额")
	private BigDecimal goodsAhweight;

	@ColumnName("交易单价")
	private BigDecimal goodsAhnum;

	/**
	 * contractGoodsInmoney is the original-price amount and contractGoodsMoney the line amount;
	 * both are set by callers, not computed from price times quantity here.
	 */
	@ColumnName("原价金额")
	private BigDecimal contractGoodsInmoney;

	@ColumnName("金额")
	private BigDecimal contractGoodsMoney;

	/**
	 * Generic property-style fields with specific labels: goodsSpec2 is labelled as the row
	 * number, goodsProperty2 the factory and goodsProperty3 the storage location.
	 */
	@ColumnName("行号")
	private String goodsSpec2;

	@ColumnName("工厂")
	private String goodsProperty2;

	@ColumnName("库位")
	private String goodsProperty3;

	/**
	 * Integer state code, unchecked here.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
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
