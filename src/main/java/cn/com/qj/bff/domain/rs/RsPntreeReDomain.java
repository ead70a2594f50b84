/*
 * Holds a pntree's code, name and type along with the tenant code, as plain properties read and
 * written directly through getters and setters.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPntreeReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("类目代码")
	private String pntreeCode;

	@ColumnName("类目名称")
	private String pntreeName;

	/**
	 * The type is a free String; any value, including null, is stored as given, with no check
	 * against a fixed set of values.
	 */
	@ColumnName("类目类型")
	private String pntreeType;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPntreeType() {
		return pntreeType;
	}

	public void setPntreeType(String pntreeType) {
		this.pntreeType = pntreeType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
