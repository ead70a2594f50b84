/*
 * Carries an order header: bill code, buyer and seller codes, paid, order, original and goods
 * amounts, shipped quantity and amount, remark, supplier name and state. Money and quantity fields
 * use BigDecimal, so decimal values keep their exact scale; the class itself does no arithmetic
 * and copies nothing. SgOccontractReDomain extends it with the order's goods and settlement lists.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgOccontractDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Auto-increment id per its label, boxed so it stays null on a new record.
	 */
	@ColumnName("自增列")
	private Integer occontractId;

	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * Held as a String rather than a number; a caller that needs a numeric value must parse it.
	 */
	@ColumnName("白条")
	private String contractBlance;

	/**
	 * memberCode is the seller and memberBcode the buyer; the two names differ by one letter and
	 * are easy to swap.
	 */
	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("买家代码")
	private String memberBcode;

	/**
	 * Amount already paid; with contractMoney a caller can work out what is outstanding, e.g.
	 * 100.00 ordered and 30.00 paid leaves 70.00, but nothing here computes it.
	 */
	@ColumnName("已付金额")
	private BigDecimal contractPaygmoney;

	@ColumnName("数量")
	private BigDecimal goodsNum;

	@ColumnName("订单金额")
	private BigDecimal contractMoney;

	/**
	 * Original-price total, kept as a value separate from contractMoney.
	 */
	@ColumnName("原价金额")
	private BigDecimal contractInmoney;

	@ColumnName("商品金额")
	private BigDecimal goodsMoney;

	/**
	 * dataBnum holds the shipped quantity and dataBmoney the traded amount, as their labels say.
	 */
	@ColumnName("发货数量")
	private BigDecimal dataBnum;

	@ColumnName("交易金额")
	private BigDecimal dataBmoney;

	@ColumnName("交易金额")
	private String goodsPmbillno;

	@ColumnName("备注")
	private String contractRemark;

	@ColumnName("供应商名称")
	private String goodsSupplierName;

	/**
	 * Integer state code with no range check here.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getOccontractId() {
		return occontractId;
	}

	public void setOccontractId(Integer occontractId) {
		this.occontractId = occontractId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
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
