/*
 * Ties a user to a settlement plan: it copies the plan's code, name and type, and adds the member,
 * the distribution member, the parent distributor code, an invite code, a status and a tenant.
 * Each field is set on its own through a pass-through setter and starts null, so the copied plan
 * values stay as they were set even if the plan changes.
 */
package cn.com.qj.bff.domain.sh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ShShsettlUserDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * An Integer wrapper, so null means not yet stored.
	 */
	@ColumnName("自增列")
	private Integer shsettlUserId;

	/**
	 * Plan code, name and type are copies held as strings, and nothing here keeps them in step
	 * with a ShShsettlDomain record.
	 */
	@ColumnName("结算方案代码")
	private String shsettlCode;

	@ColumnName("结算方案名称")
	private String shsettlName;

	@ColumnName("类型")
	private String shsettlType;

	@ColumnName("会员代码")
	private String memberCode;

	@ColumnName("会员名称")
	private String memberName;

	/**
	 * The distribution member's code and name are independent fields, and setting one leaves the
	 * other untouched.
	 */
	@ColumnName("分销会员代码")
	private String memberBcode;

	@ColumnName("分销会员名称")
	private String memberBname;

	/**
	 * Holds the code of a parent distributor; the class imposes no rule relating it to
	 * memberBcode.
	 */
	@ColumnName("上级分销代码")
	private String memberDiscode;

	/**
	 * An invite code stored as given, with no format or uniqueness check here.
	 */
	@ColumnName("邀请码")
	private String shsettlUserInvite;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getShsettlUserId() {
		return shsettlUserId;
	}

	public void setShsettlUserId(Integer shsettlUserId) {
		this.shsettlUserId = shsettlUserId;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberDiscode() {
		return memberDiscode;
	}

	public void setMemberDiscode(String memberDiscode) {
		this.memberDiscode = memberDiscode;
	}

	public String getShsettlUserInvite() {
		return shsettlUserInvite;
	}

	public void setShsettlUserInvite(String shsettlUserInvite) {
		this.shsettlUserInvite = shsettlUserInvite;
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

	/**
	 * Added after the other accessors, and still null until set like the rest.
	 */
	@ColumnName("代码")
	private String shsettlUserCode;

	public String getShsettlUserCode() {
		return shsettlUserCode;
	}

	public void setShsettlUserCode(String shsettlUserCode) {
		this.shsettlUserCode = shsettlUserCode;
	}
}
