/*
 * Records one event in a shipment's history: which shipment and order it belongs to, a log name,
 * the carrier code and name, the waybill number, the delivery mode and when the event happened.
 * The fields are independent and set one by one through their setters, all null until set, and
 * this class does no validation or lookup.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class SgSendgoodsLogDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * An Integer wrapper, so an unsaved log can carry null here instead of 0.
	 */
	@ColumnName("自增列")
	private Integer sendgoodsLogId;

	@ColumnName("代码")
	private String sendgoodsLogCode;

	/**
	 * The shipment code and the order number are both kept as plain strings, and nothing checks
	 * that they belong together.
	 */
	@ColumnName("发货单代码")
	private String sendgoodsCode;

	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("日志名称")
	private String sendgoodsLogName;

	/**
	 * Carrier code and carrier name are stored separately; setting one does not update the other,
	 * so they can disagree if only one is changed.
	 */
	@ColumnName("快递代码")
	private String expressCode;

	@ColumnName("快递名称")
	private String expressName;

	@ColumnName("运单号")
	private String packageBillno;

	/**
	 * Time the logged event happened, distinct from any record creation time; a Date held by
	 * reference.
	 */
	@ColumnName("发生时间")
	private Date gmtUse;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getSendgoodsLogId() {
		return sendgoodsLogId;
	}

	public void setSendgoodsLogId(Integer sendgoodsLogId) {
		this.sendgoodsLogId = sendgoodsLogId;
	}

	public String getSendgoodsLogCode() {
		return sendgoodsLogCode;
	}

	public void setSendgoodsLogCode(String sendgoodsLogCode) {
		this.sendgoodsLogCode = sendgoodsLogCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSendgoodsLogName() {
		return sendgoodsLogName;
	}

	public void setSendgoodsLogName(String sendgoodsLogName) {
		this.sendgoodsLogName = sendgoodsLogName;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public Date getGmtUse() {
		return gmtUse;
	}

	/**
	 * Keeps the given Date instance rather than a copy, so later changes to that object show up
	 * here.
	 */
	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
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
	 * Declared after the other accessors but behaves like every other field: null until set,
	 * stored as given.
	 */
	@ColumnName("配送方式")
	private String packageMode;

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}
}
