/*
 * Records how one promotion applied to one order line: its own id and code, the order, order-line
 * and promotion codes, the original and current prices and amounts, and the discount amount, under
 * a tenant. It stores values only; every money field is a BigDecimal and null until set.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Links are held as code strings (contractBillcode, contractGoodsCode, promotionCode) rather than
 * object references, so callers join these records to orders and promotions by matching codes.
 */
public class OcContractPmGoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("ID")
	private Integer contractPmgoodsId;

	@ColumnName("代码")
	private String contractPmgoodsBillcode;

	@ColumnName("订单商品代码")
	private String contractGoodsCode;

	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("促销代码")
	private String promotionCode;

	/**
	 * The original and current unit prices are separate fields; setting one never changes the
	 * other, and no amount is recomputed from either.
	 */
	@ColumnName("原价")
	private BigDecimal pricesetNprice;

	@ColumnName("价格")
	private BigDecimal contractGoodsPrice;

	/**
	 * BigDecimal.equals also compares scale, so 10.0 and 10.00 differ under equals but are equal
	 * under compareTo; compare amounts with compareTo.
	 */
	@ColumnName("原金额")
	private BigDecimal contractGoodsInmoney;

	@ColumnName("金额")
	private BigDecimal contractGoodsMoney;

	/**
	 * The discount amount is stored as given, not derived here from the other amounts.
	 */
	@ColumnName("优惠金额")
	private BigDecimal contractPmgoodsPmoney;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getContractPmgoodsId() {
		return contractPmgoodsId;
	}

	public void setContractPmgoodsId(Integer contractPmgoodsId) {
		this.contractPmgoodsId = contractPmgoodsId;
	}

	public String getContractPmgoodsBillcode() {
		return contractPmgoodsBillcode;
	}

	public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
		this.contractPmgoodsBillcode = contractPmgoodsBillcode;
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

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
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

	public BigDecimal getContractPmgoodsPmoney() {
		return contractPmgoodsPmoney;
	}

	public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
		this.contractPmgoodsPmoney = contractPmgoodsPmoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
