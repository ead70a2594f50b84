/*
 * Holds a serializable record on BaseDomain with only three properties: an id labelled
 * auto-increment column, a code and a tenant code. Each accessor reads or writes its field
 * directly, and unset values stay null.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DaOpsumOrderlistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The id is an Integer, so it reads null until set, rather than 0.
	 */
	@ColumnName("自增列")
	private Integer opsumOrderlistId;

	@ColumnName("代码")
	private String opsumOrderlistCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getOpsumOrderlistId() {
		return opsumOrderlistId;
	}

	public void setOpsumOrderlistId(Integer opsumOrderlistId) {
		this.opsumOrderlistId = opsumOrderlistId;
	}

	public String getOpsumOrderlistCode() {
		return opsumOrderlistCode;
	}

	public void setOpsumOrderlistCode(String opsumOrderlistCode) {
		this.opsumOrderlistCode = opsumOrderlistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
