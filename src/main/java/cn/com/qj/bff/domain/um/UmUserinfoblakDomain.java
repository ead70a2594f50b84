/*
 * Blacklist entry for a member. It records who is blocked, why, until when, who placed the block
 * and on which seller's side. It is a flat bean on BaseDomain with plain getters and setters. Each
 * field carries a Chinese @ColumnName label, and nothing in the class validates or derives any
 * value.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class UmUserinfoblakDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Auto-increment key (自增列), held as a boxed Integer so an unset id reads as null rather than
	 * zero.
	 */
	@ColumnName("自增列")
	private Integer userinfoblakId;

	/**
	 * Blacklist type is a free String; this class defines no allowed values for it.
	 */
	@ColumnName("黑名单类型")
	private String userinfoblakType;

	/**
	 * Code of the blocked member (会员代码), kept apart from userCode below, which is a separate user
	 * code (用户代码).
	 */
	@ColumnName("会员代码")
	private String userinfoCode;

	@ColumnName("会员名称")
	private String userinfoCompname;

	/**
	 * Member type as a boxed Integer; null means the type was never set.
	 */
	@ColumnName("会员类型")
	private Integer userinfoType;

	@ColumnName("会员手机号")
	private String userinfoPhone;

	@ColumnName("用户代码")
	private String userCode;

	/**
	 * Reason the member was blacklisted (拉黑原因).
	 */
	@ColumnName("拉黑原因")
	private String userinfoblakRemark;

	/**
	 * End time of the block (截止时间); the getter hands back the stored mutable Date itself, so
	 * changing the returned object changes this entry.
	 */
	@ColumnName("截止时间")
	private Date userinfoblakEdate;

	/**
	 * Operator pair (操作人) records who made the entry, distinct from the seller pair memberScode
	 * and memberSname (卖家).
	 */
	@ColumnName("操作人代码")
	private String memberCode;

	@ColumnName("操作人名称")
	private String memberName;

	@ColumnName("卖家代码")
	private String memberScode;

	@ColumnName("卖家名称")
	private String memberSname;

	/**
	 * Record status as a boxed Integer, separate from any meaning carried by userinfoblakType.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUserinfoblakId() {
		return userinfoblakId;
	}

	public void setUserinfoblakId(Integer userinfoblakId) {
		this.userinfoblakId = userinfoblakId;
	}

	public String getUserinfoblakType() {
		return userinfoblakType;
	}

	public void setUserinfoblakType(String userinfoblakType) {
		this.userinfoblakType = userinfoblakType;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserinfoblakRemark() {
		return userinfoblakRemark;
	}

	public void setUserinfoblakRemark(String userinfoblakRemark) {
		this.userinfoblakRemark = userinfoblakRemark;
	}

	public Date getUserinfoblakEdate() {
		return userinfoblakEdate;
	}

	public void setUserinfoblakEdate(Date userinfoblakEdate) {
		this.userinfoblakEdate = userinfoblakEdate;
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

	public String getMemberScode() {
		return memberScode;
	}

	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
	}

	public String getMemberSname() {
		return memberSname;
	}

	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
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
