/*
 * Stores one setting as a key, a term and a value, all strings, plus an id and a tenant code.
 * CmFchannelBank holds these in its config list.
 */
package cn.com.qj.bff.domain.cm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmFchannelBankconfig extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * No field points back to a bank entry, so the link exists only through the owning
	 * CmFchannelBank's list.
	 */
	@ColumnName("ID")
	private Integer fchannelBankconfigId;

	/**
	 * Key, term and value are free text. Nothing here parses or validates them, so this class
	 * enforces no format rules.
	 */
	@ColumnName("配置属性")
	private String fchannelBankconfigKey;

	@ColumnName("条件")
	private String fchannelBankconfigTerm;

	@ColumnName("值")
	private String fchannelBankconfigValue;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getFchannelBankconfigId() {
		return fchannelBankconfigId;
	}

	public void setFchannelBankconfigId(Integer fchannelBankconfigId) {
		this.fchannelBankconfigId = fchannelBankconfigId;
	}

	public String getFchannelBankconfigKey() {
		return fchannelBankconfigKey;
	}

	public void setFchannelBankconfigKey(String fchannelBankconfigKey) {
		this.fchannelBankconfigKey = fchannelBankconfigKey;
	}

	public String getFchannelBankconfigTerm() {
		return fchannelBankconfigTerm;
	}

	public void setFchannelBankconfigTerm(String fchannelBankconfigTerm) {
		this.fchannelBankconfigTerm = fchannelBankconfigTerm;
	}

	public String getFchannelBankconfigValue() {
		return fchannelBankconfigValue;
	}

	public void setFchannelBankconfigValue(String fchannelBankconfigValue) {
		this.fchannelBankconfigValue = fchannelBankconfigValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
