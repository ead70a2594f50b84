/*
 * Holds per-tenant settings for an order type: the type itself, two flags for ordering by
 * organization and checking the sales representative, and balance and payment-mode strings.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TypeBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单类型")
	private String contractType;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The flags are Strings, not booleans, so their on and off values are whatever text the caller
	 * stores.
	 */
	@ColumnName("按组织下单")
	private String orgFlag;

	public String getOrgFlag() {
		return orgFlag;
	}

	public void setOrgFlag(String orgFlag) {
		this.orgFlag = orgFlag;
	}

	@ColumnName("校验销售代表")
	private String orgempFlag;

	public String getOrgempFlag() {
		return orgempFlag;
	}

	public void setOrgempFlag(String orgempFlag) {
		this.orgempFlag = orgempFlag;
	}

	/**
	 * These two use their field names as labels, unlike the Chinese labels above.
	 */
	@ColumnName("blance")
	private String blance;

	@ColumnName("pmode")
	private String pmode;

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}
}
