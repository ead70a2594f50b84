/*
 * Holds one goods line of an order as a serializable bean on BaseDomain: order number, a type, an
 * SKU barcode, a consignee name, a quantity and a tenant code. The accessors copy values in and
 * out with no checks.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ContractGoodsBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * Type is a free String, and no allowed values are defined here.
	 */
	@ColumnName("类型")
	private String type;

	@ColumnName("SKU条码")
	private String skuBarcode;

	@ColumnName("收货人")
	private String memberGname;

	/**
	 * Quantity is a BigDecimal, so a fractional amount such as 2.5 is kept exactly, and an unset
	 * quantity reads null, not 0.
	 */
	@ColumnName("数量")
	private BigDecimal goodsCamount;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
