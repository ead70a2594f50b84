/*
 * Holds one tenant record: numeric id, tenant code, tenant name and status, each a private field
 * with a plain getter and setter and a Chinese @ColumnName caption.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TmTenantDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("主键")
	private Integer tenantId;

	@ColumnName("租户代码")
	private String tenantCode;

	@ColumnName("租户名称")
	private String tenantName;

	/**
	 * Boxed Integer, so an unset status is null, and unboxing it to int then throws
	 * NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getTenantId() {
		return tenantId;
	}

	public void setTenantId(Integer tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTenantName() {
		return tenantName;
	}

	public void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
