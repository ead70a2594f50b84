/*
 * Carries a logged-in user's identity together with tenant, company, department, employee, product
 * and group attributes. They are held as a serializable set of nullable fields with plain
 * accessors and no checks.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录用户会话
 */
public class UserSession implements Serializable {
    /**
     * Fixed at 1L, so Java serialization keeps reading stored sessions after fields are added or
     * removed. Fields missing from the stream come back null, and fields no longer declared are
     * skipped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The only non-String field. It is an Integer, so it may be null and must be checked before
     * unboxing.
     */
    private Integer userId;
    private String userCode;
    private String userPcode;
    private String userName;
    private String userNickname;
    private String userPhone;
    private String tenantCode;
    private String userinfoQuality;
    /**
     * The userinfo fields form their own group next to userCode and userPcode; no method here
     * keeps the two groups consistent.
     */
    private String userinfoParentCode;
    private String userinfoParentName;
    private String userinfoOcode;
    private String merberCompname;
    /**
     * The property name is merberCompname exactly as spelled, so any binding by property name,
     * such as JSON or bean copying, must use that spelling.
     */
    private String companyCode;
    /**
     * The code and name pairs here and below, for company, department and group, are set
     * separately and never checked against each other.
     */
    private String companyShortname;
    private String departCode;
    private String departName;
    private String employeeCode;
    /**
     * Same name as the proappCode argument that AuthService takes when it queries menu entries.
     */
    private String proappCode;
    private String groupCode;
    private String groupName;

    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public String getUserCode() { return userCode; }
    public void setUserCode(String userCode) { this.userCode = userCode; }
    public String getUserPcode() { return userPcode; }
    public void setUserPcode(String userPcode) { this.userPcode = userPcode; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserNickname() { return userNickname; }
    public void setUserNickname(String userNickname) { this.userNickname = userNickname; }
    public String getUserPhone() { return userPhone; }
    public void setUserPhone(String userPhone) { this.userPhone = userPhone; }
    public String getTenantCode() { return tenantCode; }
    public void setTenantCode(String tenantCode) { this.tenantCode = tenantCode; }
    public String getUserinfoQuality() { return userinfoQuality; }
    public void setUserinfoQuality(String userinfoQuality) { this.userinfoQuality = userinfoQuality; }
    public String getUserinfoParentCode() { return userinfoParentCode; }
    public void setUserinfoParentCode(String userinfoParentCode) { this.userinfoParentCode = userinfoParentCode; }
    public String getUserinfoParentName() { return userinfoParentName; }
    public void setUserinfoParentName(String userinfoParentName) { this.userinfoParentName = userinfoParentName; }
    public String getUserinfoOcode() { return userinfoOcode; }
    public void setUserinfoOcode(String userinfoOcode) { this.userinfoOcode = userinfoOcode; }
    public String getMerberCompname() { return merberCompname; }
    public void setMerberCompname(String merberCompname) { this.merberCompname = merberCompname; }
    public String getCompanyCode() { return companyCode; }
    public void setCompanyCode(String companyCode) { this.companyCode = companyCode; }
    public String getCompanyShortname() { return companyShortname; }
    public void setCompanyShortname(String companyShortname) { this.companyShortname = companyShortname; }
    public String getDepartCode() { return departCode; }
    public void setDepartCode(String departCode) { this.departCode = departCode; }
    public String getDepartName() { return departName; }
    public void setDepartName(String departName) { this.departName = departName; }
    public String getEmployeeCode() { return employeeCode; }
    public void setEmployeeCode(String employeeCode) { this.employeeCode = employeeCode; }
    public String getProappCode() { return proappCode; }
    public void setProappCode(String proappCode) { this.proappCode = proappCode; }
    public String getGroupCode() { return groupCode; }
    public void setGroupCode(String groupCode) { this.groupCode = groupCode; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
}
