/*
 * Links a qualification code to a product code under a tenant, with its own id and status. Plain
 * getters and setters carry the values, and each field has a Chinese column caption.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmQualityProappDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("主键")
	private Integer qualityProappId;

	/**
	 * Together with proappCode this forms the link; nothing here stops the same pair from being
	 * stored twice.
	 */
	@ColumnName("资质代码")
	private String qualityCode;

	@ColumnName("产品代码")
	private String proappCode;

	/**
	 * Status is a nullable Integer code.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getQualityProappId() {
		return qualityProappId;
	}

	public void setQualityProappId(Integer qualityProappId) {
		this.qualityProappId = qualityProappId;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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
