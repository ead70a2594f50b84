/*
 * Holds one product environment record: id, product code, name, type, category, channel code,
 * status and tenant code. Each value sits in a private field behind a plain getter and setter that
 * store and return it unchanged. Every field carries a @ColumnName caption in Chinese naming its
 * column, for example 主键 (primary key) or 产品代码 (product code). The class extends BaseDomain and is
 * Serializable.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TmProappEnvDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Integer rather than int, so an id not yet assigned reads as null, not 0.
	 */
	@ColumnName("主键")
	private Integer proappEnvId;

	@ColumnName("产品代码")
	private String proappCode;

	@ColumnName("产品名称")
	private String proappEnvName;

	@ColumnName("产品类型")
	private String proappEnvType;

	@ColumnName("产品分类")
	private String proappSort;

	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getProappEnvId() {
		return proappEnvId;
	}

	public void setProappEnvId(Integer proappEnvId) {
		this.proappEnvId = proappEnvId;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappEnvName() {
		return proappEnvName;
	}

	public void setProappEnvName(String proappEnvName) {
		this.proappEnvName = proappEnvName;
	}

	public String getProappEnvType() {
		return proappEnvType;
	}

	public void setProappEnvType(String proappEnvType) {
		this.proappEnvType = proappEnvType;
	}

	public String getProappSort() {
		return proappSort;
	}

	public void setProappSort(String proappSort) {
		this.proappSort = proappSort;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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
