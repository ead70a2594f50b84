/*
 * Describes one channel bank entry, tied to a payment channel by fchannelCode, that holds a nested
 * list of CmFchannelBankconfig settings. All fields are nullable and have plain accessors.
 */
package cn.com.qj.bff.domain.cm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class CmFchannelBank extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("ID")
	private Integer fchannelBankId;

	@ColumnName("代码")
	private String fchannelBankCode;

	@ColumnName("支付渠道代码")
	private String fchannelCode;

	/**
	 * A plain string that ColumnName labels as the receiving account; nothing here checks its
	 * format.
	 */
	@ColumnName("收款账号")
	private String bankCode;

	/**
	 * The setter stores the list reference itself, so later edits to the caller's list show
	 * through here. Null and empty are distinct states, and callers must handle both.
	 */
	@ColumnName("收款账号配置")
	private List<CmFchannelBankconfig> cmFchannelBankconfigList;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getFchannelBankId() {
		return fchannelBankId;
	}

	public void setFchannelBankId(Integer fchannelBankId) {
		this.fchannelBankId = fchannelBankId;
	}

	public String getFchannelBankCode() {
		return fchannelBankCode;
	}

	public void setFchannelBankCode(String fchannelBankCode) {
		this.fchannelBankCode = fchannelBankCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public List<CmFchannelBankconfig> getCmFchannelBankconfigList() {
		return cmFchannelBankconfigList;
	}

	public void setCmFchannelBankconfigList(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		this.cmFchannelBankconfigList = cmFchannelBankconfigList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
