/*
 * Carries one set of order statistics as a serializable bean on BaseDomain: store counts,
 * repurchase and single-store counts, order counts, valid distribution counts, two proportions,
 * average prices, totals, discounts and GIV. Most figures come in three forms, overall, supply and
 * non-supply, each in its own field. The class only stores what it is given: no field is computed
 * from another, and nothing ties a supply and non-supply pair to its overall value.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ContractStatisticsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Counts are Integer, so an unset count reads null, while an unset average or overall total
	 * reads 0.0. A missing average therefore looks the same as a true zero.
	 */
	@ColumnName("门店数")
	private Integer storeNum;

	/**
	 * For example, buyBackStore can be set to 5 with buyBackSupStore 3 and buyBackNotSupStore 1;
	 * the setters accept this even though 3 plus 1 is not 5.
	 */
	@ColumnName("复购门店数")
	private Integer buyBackStore;

	@ColumnName("供货复购门店数")
	private Integer buyBackSupStore;

	@ColumnName("非供货复购门店数")
	private Integer buyBackNotSupStore;

	@ColumnName("单店订单数")
	private Integer singleStoreNum;

	@ColumnName("单店供货订单数")
	private Integer singleStoreSupNum;

	@ColumnName("单店非供货订单数")
	private Integer singleStoreNotSupNum;

	@ColumnName("订单数")
	private Integer orderNum;

	@ColumnName("供货订单数")
	private Integer orderSupNum;

	@ColumnName("非供货订单数")
	private Integer orderNotSupNum;

	@ColumnName("有效铺货")
	private Integer distributionValid;

	@ColumnName("供货有效铺货")
	private Integer distributionSupValid;

	@ColumnName("非供货有效铺货")
	private Integer distributionNotSupValid;

	/**
	 * Both proportions are Integer and hold no fraction, so a ratio such as 3 single-order stores
	 * out of 8 (0.375) must be scaled or rounded by whoever sets it.
	 */
	@ColumnName("单店占比")
	private Integer singleStoreProportion;

	@ColumnName("复购占比")
	private Integer buyBackStoreProportion;

	/**
	 * The three averages and the overall total are primitive double: they default to 0.0, cannot
	 * be null, and hold binary approximations, so 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	@ColumnName("平均单价")
	private double averagePrice;

	@ColumnName("供货平均单价")
	private double averageSupPrice;

	@ColumnName("非供货平均单价")
	private double averageNotSupPrice;

	/**
	 * contractAllMoney is a double, while contractMoney and the supply and non-supply amounts are
	 * BigDecimal. Combining them needs a conversion, for example
	 * BigDecimal.valueOf(contractAllMoney).
	 */
	@ColumnName("订单总金额")
	private double contractAllMoney;

	/**
	 * getGIV and setGIV map to the JavaBeans property GIV in capitals, because the standard
	 * decapitalizing rule leaves names that start with two capitals unchanged. The supply and
	 * non-supply versions are the lower-case properties givSup and givNotSup.
	 */
	@ColumnName("GIV")
	private BigDecimal GIV;

	@ColumnName("折扣金额")
	private BigDecimal discountPrice;

	@ColumnName("订单金额")
	private BigDecimal contractMoney;

	@ColumnName("供货订单金额")
	private BigDecimal orderSupMoney;

	/**
	 * orderNotSupMoney and contractNotSupMoney are distinct fields, labelled non-supply order
	 * amount and non-supply amount, and setting one leaves the other unchanged.
	 */
	@ColumnName("非供货订单金额")
	private BigDecimal orderNotSupMoney;

	@ColumnName("供货金额")
	private BigDecimal contractSupMoney;

	@ColumnName("非供货金额")
	private BigDecimal contractNotSupMoney;

	/**
	 * The supply and non-supply discounts sit beside the overall discountPrice, and as with the
	 * other pairs, nothing sums them into it.
	 */
	@ColumnName("供货折扣")
	private BigDecimal discountSupPrice;

	@ColumnName("非供货折扣")
	private BigDecimal discountNotSupPrice;

	@ColumnName("供货GIV")
	private BigDecimal givSup;

	@ColumnName("非供货GIV")
	private BigDecimal givNotSup;

	public Integer getStoreNum() {
		return storeNum;
	}

	public void setStoreNum(Integer storeNum) {
		this.storeNum = storeNum;
	}

	public Integer getBuyBackStore() {
		return buyBackStore;
	}

	public void setBuyBackStore(Integer buyBackStore) {
		this.buyBackStore = buyBackStore;
	}

	public Integer getBuyBackSupStore() {
		return buyBackSupStore;
	}

	public void setBuyBackSupStore(Integer buyBackSupStore) {
		this.buyBackSupStore = buyBackSupStore;
	}

	public Integer getBuyBackNotSupStore() {
		return buyBackNotSupStore;
	}

	public void setBuyBackNotSupStore(Integer buyBackNotSupStore) {
		this.buyBackNotSupStore = buyBackNotSupStore;
	}

	public Integer getSingleStoreNum() {
		return singleStoreNum;
	}

	public void setSingleStoreNum(Integer singleStoreNum) {
		this.singleStoreNum = singleStoreNum;
	}

	public Integer getSingleStoreSupNum() {
		return singleStoreSupNum;
	}

	public void setSingleStoreSupNum(Integer singleStoreSupNum) {
		this.singleStoreSupNum = singleStoreSupNum;
	}

	public Integer getSingleStoreNotSupNum() {
		return singleStoreNotSupNum;
	}

	public void setSingleStoreNotSupNum(Integer singleStoreNotSupNum) {
		this.singleStoreNotSupNum = singleStoreNotSupNum;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getOrderSupNum() {
		return orderSupNum;
	}

	public void setOrderSupNum(Integer orderSupNum) {
		this.orderSupNum = orderSupNum;
	}

	public Integer getOrderNotSupNum() {
		return orderNotSupNum;
	}

	public void setOrderNotSupNum(Integer orderNotSupNum) {
		this.orderNotSupNum = orderNotSupNum;
	}

	public Integer getDistributionValid() {
		return distributionValid;
	}

	public void setDistributionValid(Integer distributionValid) {
		this.distributionValid = distributionValid;
	}

	public Integer getDistributionSupValid() {
		return distributionSupValid;
	}

	public void setDistributionSupValid(Integer distributionSupValid) {
		this.distributionSupValid = distributionSupValid;
	}

	public Integer getDistributionNotSupValid() {
		return distributionNotSupValid;
	}

	public void setDistributionNotSupValid(Integer distributionNotSupValid) {
		this.distributionNotSupValid = distributionNotSupValid;
	}

	public Integer getSingleStoreProportion() {
		return singleStoreProportion;
	}

	public void setSingleStoreProportion(Integer singleStoreProportion) {
		this.singleStoreProportion = singleStoreProportion;
	}

	public Integer getBuyBackStoreProportion() {
		return buyBackStoreProportion;
	}

	public void setBuyBackStoreProportion(Integer buyBackStoreProportion) {
		this.buyBackStoreProportion = buyBackStoreProportion;
	}

	public double getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(double averagePrice) {
		this.averagePrice = averagePrice;
	}

	public double getAverageSupPrice() {
		return averageSupPrice;
	}

	public void setAverageSupPrice(double averageSupPrice) {
		this.averageSupPrice = averageSupPrice;
	}

	public double getAverageNotSupPrice() {
		return averageNotSupPrice;
	}

	public void setAverageNotSupPrice(double averageNotSupPrice) {
		this.averageNotSupPrice = averageNotSupPrice;
	}

	public double getContractAllMoney() {
		return contractAllMoney;
	}

	public void setContractAllMoney(double contractAllMoney) {
		this.contractAllMoney = contractAllMoney;
	}

	public BigDecimal getGIV() {
		return GIV;
	}

	public void setGIV(BigDecimal GIV) {
		this.GIV = GIV;
	}

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getOrderSupMoney() {
		return orderSupMoney;
	}

	public void setOrderSupMoney(BigDecimal orderSupMoney) {
		this.orderSupMoney = orderSupMoney;
	}

	public BigDecimal getOrderNotSupMoney() {
		return orderNotSupMoney;
	}

	public void setOrderNotSupMoney(BigDecimal orderNotSupMoney) {
		this.orderNotSupMoney = orderNotSupMoney;
	}

	public BigDecimal getContractSupMoney() {
		return contractSupMoney;
	}

	public void setContractSupMoney(BigDecimal contractSupMoney) {
		this.contractSupMoney = contractSupMoney;
	}

	public BigDecimal getContractNotSupMoney() {
		return contractNotSupMoney;
	}

	public void setContractNotSupMoney(BigDecimal contractNotSupMoney) {
		this.contractNotSupMoney = contractNotSupMoney;
	}

	public BigDecimal getDiscountSupPrice() {
		return discountSupPrice;
	}

	public void setDiscountSupPrice(BigDecimal discountSupPrice) {
		this.discountSupPrice = discountSupPrice;
	}

	public BigDecimal getDiscountNotSupPrice() {
		return discountNotSupPrice;
	}

	public void setDiscountNotSupPrice(BigDecimal discountNotSupPrice) {
		this.discountNotSupPrice = discountNotSupPrice;
	}

	public BigDecimal getGivSup() {
		return givSup;
	}

	public void setGivSup(BigDecimal givSup) {
		this.givSup = givSup;
	}

	public BigDecimal getGivNotSup() {
		return givNotSup;
	}

	public void setGivNotSup(BigDecimal givNotSup) {
		this.givNotSup = givNotSup;
	}

}
