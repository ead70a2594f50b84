/*
 * Role record holding an auto-increment id, role code, role name and tenant code as plain bean
 * properties.
 */
package cn.com.qj.bff.domain.up;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UpRoleDomainBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Auto-increment id (自增列), boxed so unset is null.
	 */
	@ColumnName("自增列")
	private Integer roleId;

	/**
	 * Role code; unlike the menu and permission beans, this class has no dataState field.
	 */
	@ColumnName("角色代码")
	private String roleCode;

	@ColumnName("角色名称")
	private String roleName;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
