/*
 * Sub-account row under an outer account. It holds its own id and code, the parent account number,
 * an amount, a fund type and a tenant code. VdFaccountInfo.subsetList holds instances of this
 * class, and the link to the parent is only the shared faccountOuterNo value. The fundType field
 * is declared after the accessors.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class VdFaccountOuterSubsetDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Auto-increment id (自增列), boxed so unset is null.
	 */
	@ColumnName("自增列")
	private Integer faccountOuterSubsetId;

	/**
	 * Sub-account code (代码), separate from the id.
	 */
	@ColumnName("代码")
	private String faccountOuterSubsetCode;

	/**
	 * Parent account number; it must equal the owning account's faccountOuterNo to belong to it.
	 */
	@ColumnName("账户号")
	private String faccountOuterNo;

	/**
	 * Amount (金额) held by this sub-account; nothing here sums it into the parent's totals.
	 */
	@ColumnName("金额")
	private BigDecimal faccountAmount;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getFaccountOuterSubsetId() {
		return faccountOuterSubsetId;
	}

	public void setFaccountOuterSubsetId(Integer faccountOuterSubsetId) {
		this.faccountOuterSubsetId = faccountOuterSubsetId;
	}

	public String getFaccountOuterSubsetCode() {
		return faccountOuterSubsetCode;
	}

	public void setFaccountOuterSubsetCode(String faccountOuterSubsetCode) {
		this.faccountOuterSubsetCode = faccountOuterSubsetCode;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Fund type (资金类型), matching the same-named field on VdFaccountInfo.
	 */
	@ColumnName("资金类型")
	private String fundType;

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

}
