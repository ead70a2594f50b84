/*
 * Holds one balance entry: its id and code, the owning user code, a BigDecimal total amount and a
 * tenant code. It stores values without checks, and each getter returns the last value set or
 * null.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PteBalanceamtDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer balanceamtId;

	@ColumnName("代码")
	private String balanceamtCode;

	@ColumnName("用户代码")
	private String userinfoCode;

	/**
	 * The amount is kept exactly as given, so its scale and sign are whatever the caller set;
	 * compare amounts with compareTo, since equals also compares scale (5.0 is not equal to 5.00).
	 */
	@ColumnName("金额")
	private BigDecimal balanceAllamount;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getBalanceamtId() {
		return balanceamtId;
	}

	public void setBalanceamtId(Integer balanceamtId) {
		this.balanceamtId = balanceamtId;
	}

	public String getBalanceamtCode() {
		return balanceamtCode;
	}

	public void setBalanceamtCode(String balanceamtCode) {
		this.balanceamtCode = balanceamtCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public BigDecimal getBalanceAllamount() {
		return balanceAllamount;
	}

	public void setBalanceAllamount(BigDecimal balanceAllamount) {
		this.balanceAllamount = balanceAllamount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
