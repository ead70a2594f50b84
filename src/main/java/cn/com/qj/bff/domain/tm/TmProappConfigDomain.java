/*
 * Describes one configuration entry for a product: its code, type, name and free-text content, a
 * version number, and the product, channel and member it belongs to, plus a status and a tenant.
 * Every field is independent and null until set, and the accessors store and return values without
 * checks.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TmProappConfigDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * An Integer wrapper, so null means not yet stored.
	 */
	@ColumnName("主键")
	private Integer proappConfigId;

	@ColumnName("配置代码")
	private String proappConfigCode;

	@ColumnName("配置类型")
	private String proappConfigType;

	@ColumnName("配置名称")
	private String proappConfigName;

	/**
	 * Free text of any length or format; this class does not parse it.
	 */
	@ColumnName("配置内容")
	private String proappConfigContent;

	/**
	 * An Integer that this class never increments or compares; any value, including null, is
	 * accepted.
	 */
	@ColumnName("版本")
	private Integer proappConfigVer;

	/**
	 * Refers to a product by the same code value that TmProappDomain holds in proappCode; only the
	 * string is kept.
	 */
	@ColumnName("产品代码")
	private String proappCode;

	/**
	 * Channel code and channel name are set separately, as are member code and member name, so
	 * each pair can disagree.
	 */
	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("渠道名称")
	private String channelName;

	@ColumnName("会员代码")
	private String memberCode;

	@ColumnName("会员名称")
	private String memberName;

	/**
	 * Null until set, with no allowed values enforced.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getProappConfigId() {
		return proappConfigId;
	}

	public void setProappConfigId(Integer proappConfigId) {
		this.proappConfigId = proappConfigId;
	}

	public String getProappConfigCode() {
		return proappConfigCode;
	}

	public void setProappConfigCode(String proappConfigCode) {
		this.proappConfigCode = proappConfigCode;
	}

	public String getProappConfigType() {
		return proappConfigType;
	}

	public void setProappConfigType(String proappConfigType) {
		this.proappConfigType = proappConfigType;
	}

	public String getProappConfigName() {
		return proappConfigName;
	}

	public void setProappConfigName(String proappConfigName) {
		this.proappConfigName = proappConfigName;
	}

	public String getProappConfigContent() {
		return proappConfigContent;
	}

	public void setProappConfigContent(String proappConfigContent) {
		this.proappConfigContent = proappConfigContent;
	}

	public Integer getProappConfigVer() {
		return proappConfigVer;
	}

	public void setProappConfigVer(Integer proappConfigVer) {
		this.proappConfigVer = proappConfigVer;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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
