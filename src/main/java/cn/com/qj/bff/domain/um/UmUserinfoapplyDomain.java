/*
 * Holds one membership application: the applicant (userinfoapplyUser, userinfoapplyUname), the
 * member and user account it concerns, a qualification and role code, a review memo and a list of
 * submitted qualification lines. Fields such as userinfoCode, userinfoPhone, userinfoType, the
 * channel pair and userinfoParentCode repeat those of UmUserinfoDomainBean as separate copies.
 * Changing a member bean therefore does not change an application built from it. Each field is a
 * nullable plain value with a getter and setter.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Nullable Integer identifier labelled auto-increment column.
	 */
	@ColumnName("自增列")
	private Integer userinfoapplyId;

	/**
	 * Application code, distinct from the member code in userinfoCode.
	 */
	@ColumnName("申请代码")
	private String userinfoapplyCode;

	/**
	 * Application type as an Integer; this class defines no allowed values.
	 */
	@ColumnName("申请类型")
	private Integer userinfoapplyType;

	@ColumnName("申请说明")
	private String userinfoapplyRemark;

	@ColumnName("申请人代码")
	private String userinfoapplyUser;

	@ColumnName("申请人名称")
	private String userinfoapplyUname;

	/**
	 * Application time stored as a String, unlike the Date fields of the member bean; the format
	 * is not fixed here, so text comparison orders times correctly only if every writer uses one
	 * zero-padded format.
	 */
	@ColumnName("申请时间")
	private String userinfoapplyDate;

	@ColumnName("会员代码")
	private String userinfoCode;

	/**
	 * Labelled member name here, although the field with the same name in UmUserinfoDomainBean is
	 * labelled company name.
	 */
	@ColumnName("会员名称")
	private String userinfoCompname;

	@ColumnName("会员电话")
	private String userinfoPhone;

	@ColumnName("会员类型")
	private Integer userinfoType;

	/**
	 * Labelled member status, yet typed String and named like a date; the label is what states its
	 * meaning.
	 */
	@ColumnName("会员状态")
	private String userinfoDate;

	@ColumnName("渠道代码")
	private String userinfoChannelcode;

	@ColumnName("渠道名称")
	private String userinfoChannelname;

	/**
	 * The user account's code, nickname and phone, held apart from the member's own userinfoPhone.
	 */
	@ColumnName("用户代码")
	private String userCode;

	@ColumnName("用户昵称")
	private String userNickname;

	@ColumnName("用户手机号")
	private String userPhone;

	/**
	 * Qualification code and name copied into the application as plain Strings; nothing checks
	 * them against UmUserinfoQuaDomain entries.
	 */
	@ColumnName("资质代码")
	private String qualityCode;

	@ColumnName("资质名称")
	private String qualityName;

	@ColumnName("角色代码")
	private String roleCode;

	/**
	 * Labelled review opinion here, while memo in the member bean is labelled remark.
	 */
	@ColumnName("审核意见")
	private String memo;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Submitted qualification lines; null until set, and the getter returns the stored list
	 * itself.
	 */
	@ColumnName("资质明细")
	private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;

	public Integer getUserinfoapplyId() {
		return userinfoapplyId;
	}

	public void setUserinfoapplyId(Integer userinfoapplyId) {
		this.userinfoapplyId = userinfoapplyId;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	public Integer getUserinfoapplyType() {
		return userinfoapplyType;
	}

	public void setUserinfoapplyType(Integer userinfoapplyType) {
		this.userinfoapplyType = userinfoapplyType;
	}

	public String getUserinfoapplyRemark() {
		return userinfoapplyRemark;
	}

	public void setUserinfoapplyRemark(String userinfoapplyRemark) {
		this.userinfoapplyRemark = userinfoapplyRemark;
	}

	public String getUserinfoapplyUser() {
		return userinfoapplyUser;
	}

	public void setUserinfoapplyUser(String userinfoapplyUser) {
		this.userinfoapplyUser = userinfoapplyUser;
	}

	public String getUserinfoapplyUname() {
		return userinfoapplyUname;
	}

	public void setUserinfoapplyUname(String userinfoapplyUname) {
		this.userinfoapplyUname = userinfoapplyUname;
	}

	public String getUserinfoapplyDate() {
		return userinfoapplyDate;
	}

	public void setUserinfoapplyDate(String userinfoapplyDate) {
		this.userinfoapplyDate = userinfoapplyDate;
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

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoDate() {
		return userinfoDate;
	}

	public void setUserinfoDate(String userinfoDate) {
		this.userinfoDate = userinfoDate;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityName() {
		return qualityName;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public List<UmUserinfoapplyQuaDomain> getUmUserinfoapplyQuaList() {
		return umUserinfoapplyQuaList;
	}

	public void setUmUserinfoapplyQuaList(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList) {
		this.umUserinfoapplyQuaList = umUserinfoapplyQuaList;
	}

	/**
	 * Parent code is declared after the accessors above, but like the other fields it is
	 * independent of the member record.
	 */
	@ColumnName("上级代码")
	private String userinfoParentCode;

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}
}
