/*
 * Wallet bill row holding the wallet user, the bill amount, the bill date, a status and a tenant
 * code as plain bean properties.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WalletDillDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Auto-increment id (自增列), boxed so unset is null.
	 */
	@ColumnName("自增列")
	private Integer walletDillId;

	/**
	 * Wallet user (钱包用户) as a String identifier.
	 */
	@ColumnName("钱包用户")
	private String extUserId;

	/**
	 * Bill amount as BigDecimal; compare with compareTo, since equals also checks scale.
	 */
	@ColumnName("账单金额")
	private BigDecimal billAmount;

	/**
	 * Bill date is kept as a String, so no format is parsed or checked here and ordering follows
	 * text, not time.
	 */
	@ColumnName("账单日期")
	private String billDate;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getWalletDillId() {
		return walletDillId;
	}

	public void setWalletDillId(Integer walletDillId) {
		this.walletDillId = walletDillId;
	}

	public String getExtUserId() {
		return extUserId;
	}

	public void setExtUserId(String extUserId) {
		this.extUserId = extUserId;
	}

	public BigDecimal getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(BigDecimal billAmount) {
		this.billAmount = billAmount;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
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
