/*
 * Holds one order log entry as a serializable bean on BaseDomain: id, log code, a document number,
 * a state and a tenant code, each behind a plain accessor. It extends BaseDomain directly rather
 * than another domain class.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DaOrderLogReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer orderLogId;

	@ColumnName("日志代码")
	private String logCode;

	/**
	 * The property is contractBillCode with a capital C, while ContractGoodsBean uses
	 * contractBillcode. Copying by property name between the two beans therefore does not match
	 * these fields.
	 */
	@ColumnName("单号")
	private String contractBillCode;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getOrderLogId() {
		return orderLogId;
	}

	public void setOrderLogId(Integer orderLogId) {
		this.orderLogId = orderLogId;
	}

	public String getLogCode() {
		return logCode;
	}

	public void setLogCode(String logCode) {
		this.logCode = logCode;
	}

	public String getContractBillCode() {
		return contractBillCode;
	}

	public void setContractBillCode(String contractBillCode) {
		this.contractBillCode = contractBillCode;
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
