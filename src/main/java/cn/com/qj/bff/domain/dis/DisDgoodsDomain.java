/*
 * Holds a serializable bean on BaseDomain with a code labelled distribution goods rule, a sync
 * marker and a tenant code. It has no id field.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DisDgoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("分销商品规则代码")
	private String dgoodsCode;

	/**
	 * This field is labelled whether synchronized but typed String, so this class does not fix
	 * which values are accepted.
	 */
	@ColumnName("是否同步")
	private String dgoodsSync;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	public String getDgoodsSync() {
		return dgoodsSync;
	}

	public void setDgoodsSync(String dgoodsSync) {
		this.dgoodsSync = dgoodsSync;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
