/*
 * Carries one SKU record linked to an order number and a part name. Every field is a private,
 * nullable wrapper or String with a plain getter and setter and a @ColumnName label, so the class
 * only holds values and computes nothing beyond what BaseDomain supplies.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhOpstoreSkuReDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Integer rather than int, so an unset id reads as null instead of 0.
	 */
	@ColumnName("ID")
	private Integer opstoreSkuId;

	@ColumnName("代码")
	private String opstoreSkuCode;

	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("配件名称")
	private String partsnameName;

	@ColumnName("SKU编号")
	private String skuNo;

	/**
	 * Stored as given with no range check; null and any integer are accepted.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getOpstoreSkuId() {
		return opstoreSkuId;
	}

	public void setOpstoreSkuId(Integer opstoreSkuId) {
		this.opstoreSkuId = opstoreSkuId;
	}

	public String getOpstoreSkuCode() {
		return opstoreSkuCode;
	}

	public void setOpstoreSkuCode(String opstoreSkuCode) {
		this.opstoreSkuCode = opstoreSkuCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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
