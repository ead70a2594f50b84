/*
 * Serializable holder of a user's id, code, name and tenant code, with plain accessors and no
 * logic.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Integer rather than int, so it stays null until set; unboxing it to int without a check
     * throws NullPointerException.
     */
    private Integer userId;
    private String userCode;
    private String userName;
    private String tenantCode;

    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public String getUserCode() { return userCode; }
    public void setUserCode(String userCode) { this.userCode = userCode; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTenantCode() { return tenantCode; }
    public void setTenantCode(String tenantCode) { this.tenantCode = tenantCode; }
}
