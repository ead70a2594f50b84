/*
 * Gathers a user's login data and the linked member's company and certificate details into one
 * object. The user part covers id, code, login name, phone, password fields, type and role. The
 * member part covers code, name, type, certificate image addresses, licence and tax numbers,
 * company address, legal person details, distributor and salesperson codes, status, tenant code
 * and a list of qualification applications. A second block of fields lower down adds a nickname
 * and three more certificate image addresses. Every field is a private value with a plain getter,
 * setter and Chinese caption, and no method checks or derives anything.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class UmUserDomainBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed id, so a user that has not been saved reads null rather than 0.
	 */
	@ColumnName("自增列")
	private Integer userId;

	@ColumnName("用户代码")
	private String userCode;

	@ColumnName("登录名")
	private String userName;

	/**
	 * userPcode and userinfoCode are separate fields that carry the same caption 会员代码; setting one
	 * leaves the other unchanged.
	 */
	@ColumnName("会员代码")
	private String userPcode;

	/**
	 * This is the user's own phone; this class holds no separate phone field for the member.
	 */
	@ColumnName("手机号")
	private String userPhone;

	@ColumnName("登录密码")
	private String userPwsswd;

	@ColumnName("支付密码")
	private String userPaywd;

	/**
	 * userType and userinfoType are separate nullable Integer codes, one for the user and one for
	 * the member record.
	 */
	@ColumnName("用户类型")
	private Integer userType;

	/**
	 * Role code as text; the matching role name is added in UmUserReDomainBean as userRoleName.
	 */
	@ColumnName("角色代码")
	private String roleCode;

	@ColumnName("会员代码")
	private String userinfoCode;

	@ColumnName("会员名称")
	private String userinfoCompname;

	@ColumnName("会员类型")
	private Integer userinfoType;

	/**
	 * userinfoCertUrl, cert1Url to cert3Url, and userinfoCert1Url to userinfoCert3Url lower down
	 * are seven independent fields. The captions 证照 and 证件照 tell the two sets apart, and none is
	 * filled from another.
	 */
	@ColumnName("证照地址")
	private String userinfoCertUrl;

	@ColumnName("证照1")
	private String cert1Url;

	@ColumnName("证照2")
	private String cert2Url;

	@ColumnName("证照3")
	private String cert3Url;

	@ColumnName("证照号")
	private String userinfoCertNo;

	/**
	 * Tax number, kept as text so leading zeros and letters are preserved.
	 */
	@ColumnName("税号")
	private String userinfoTaun;

	@ColumnName("公司地址")
	private String companyAddress;

	@ColumnName("法人")
	private String userinfoCorp;

	/**
	 * Certificate number of the legal person named in userinfoCorp; both are free text.
	 */
	@ColumnName("法人证件号")
	private String userinfoCoid;

	/**
	 * Code of the upper-level distributor, stored by value only with no check that it refers to an
	 * existing record.
	 */
	@ColumnName("上级分销代码")
	private String userinfoDiscode;

	@ColumnName("业务员代码")
	private String userinfoOpcode;

	/**
	 * Caption 业务员名称: holds the salesperson name that goes with the code in userinfoOpcode.
	 */
	@ColumnName("业务员名称")
	private String userinfoOpcode1;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Nested list of qualification applications as UmUserinfoapplyDomain. The getter and setter
	 * pass the reference through without copying, so null and empty lists stay distinct.
	 */
	@ColumnName("资质申请")
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserPaywd() {
		return userPaywd;
	}

	public void setUserPaywd(String userPaywd) {
		this.userPaywd = userPaywd;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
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

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getCert1Url() {
		return cert1Url;
	}

	public void setCert1Url(String cert1Url) {
		this.cert1Url = cert1Url;
	}

	public String getCert2Url() {
		return cert2Url;
	}

	public void setCert2Url(String cert2Url) {
		this.cert2Url = cert2Url;
	}

	public String getCert3Url() {
		return cert3Url;
	}

	public void setCert3Url(String cert3Url) {
		this.cert3Url = cert3Url;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoTaun() {
		return userinfoTaun;
	}

	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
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

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}

	/**
	 * Declared after the first block of accessors; where a field sits in the source does not
	 * change what its getter and setter return.
	 */
	@ColumnName("昵称")
	private String userNickname;

	@ColumnName("证件照1")
	private String userinfoCert1Url;

	@ColumnName("证件照2")
	private String userinfoCert2Url;

	@ColumnName("证件照3")
	private String userinfoCert3Url;

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}

	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}

	public String getUserinfoCert3Url() {
		return userinfoCert3Url;
	}

	public void setUserinfoCert3Url(String userinfoCert3Url) {
		this.userinfoCert3Url = userinfoCert3Url;
	}
}
