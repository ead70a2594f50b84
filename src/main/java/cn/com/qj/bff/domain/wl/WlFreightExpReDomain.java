package cn.com.qj.bff.domain.wl;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WlFreightExpReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("运费模板代码")
	private String freightExpCode;

	@ColumnName("运费模板名称")
	private String freightExpName;

	/**
	 * The default flag is held as a String, not a boolean, and this class places no limit on its
	 * values; null until set.
	 */
	@ColumnName("是否默认")
	private String freightExpDefault;

	/**
	 * Labelled as the seller code. It is a plain String stored exactly as the caller passes it.
	 */
	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode;
	}

	public String getFreightExpName() {
		return freightExpName;
	}

	public void setFreightExpName(String freightExpName) {
		this.freightExpName = freightExpName;
	}

	public String getFreightExpDefault() {
		return freightExpDefault;
	}

	public void setFreightExpDefault(String freightExpDefault) {
		this.freightExpDefault = freightExpDefault;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
