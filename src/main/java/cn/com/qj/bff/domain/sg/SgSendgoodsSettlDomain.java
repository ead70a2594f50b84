/*
 * Links a settlement entry to a shipment: it holds the shipment code, a settlement type, a
 * settlement ratio, a status and a tenant code. Every value passes through its getter and setter
 * unchanged, and each field is null until set.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsSettlDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * An Integer wrapper, so null means not yet assigned.
	 */
	@ColumnName("自增列")
	private Integer sendgoodsSettlId;

	@ColumnName("代码")
	private String sendgoodsSettlCode;

	@ColumnName("发货单代码")
	private String sendgoodsCode;

	/**
	 * Both settlement values are Strings; no parsing or range check happens here, so any text,
	 * including a non-numeric ratio, is accepted as-is.
	 */
	@ColumnName("结算类型")
	private String contractSettlBlance;

	@ColumnName("结算比例")
	private String contractSettlOpemo;

	/**
	 * Null until set, with no allowed values enforced.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getSendgoodsSettlId() {
		return sendgoodsSettlId;
	}

	public void setSendgoodsSettlId(Integer sendgoodsSettlId) {
		this.sendgoodsSettlId = sendgoodsSettlId;
	}

	public String getSendgoodsSettlCode() {
		return sendgoodsSettlCode;
	}

	public void setSendgoodsSettlCode(String sendgoodsSettlCode) {
		this.sendgoodsSettlCode = sendgoodsSettlCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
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
