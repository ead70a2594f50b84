/*
 * Holds one channel record as a serializable bean on BaseDomain: id, channel code and name, a
 * channel member code and name, and a tenant code. The accessors only store and return values.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DisChannelDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer channelId;

	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("渠道名称")
	private String channelName;

	/**
	 * The member code property is spelled memberCcode and exposed through getMemberCcode and
	 * setMemberCcode, so any mapping by name must use that exact spelling.
	 */
	@ColumnName("渠道会员代码")
	private String memberCcode;

	@ColumnName("渠道会员名称")
	private String memberName;

	/**
	 * No state field exists here, unlike DdFalgSettingDomain and CtCustrelEmpDomain.
	 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
