/*
 * Operation-permission record that ties a permission owner to an application code and a menu code,
 * with its own type and state. It is a flat bean on BaseDomain with plain accessors and no checks.
 */
package cn.com.qj.bff.domain.up;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UpOpPermissionDomainBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key (主键), boxed so unset reads as null.
	 */
	@ColumnName("主键")
	private Integer opPermissionId;

	/**
	 * Code of whatever the permission belongs to (权限所属代码); the owner's kind is not fixed here.
	 */
	@ColumnName("权限所属代码")
	private String opPermissionCode;

	/**
	 * Permission type and the following permission state are both boxed Integers with no defined
	 * values in this class.
	 */
	@ColumnName("权限类型")
	private Integer opPermissionType;

	/**
	 * Permission state (权限状态) is a separate field from dataState, so the two can differ on the
	 * same record.
	 */
	@ColumnName("权限状态")
	private Integer opPermissionState;

	/**
	 * Application code (应用代码) scoping the permission.
	 */
	@ColumnName("应用代码")
	private String appmanageIcode;

	/**
	 * Menu code; it carries the same 菜单代码 label as UpMenuDomainBean.menuCode.
	 */
	@ColumnName("菜单代码")
	private String menuCode;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getOpPermissionId() {
		return opPermissionId;
	}

	public void setOpPermissionId(Integer opPermissionId) {
		this.opPermissionId = opPermissionId;
	}

	public String getOpPermissionCode() {
		return opPermissionCode;
	}

	public void setOpPermissionCode(String opPermissionCode) {
		this.opPermissionCode = opPermissionCode;
	}

	public Integer getOpPermissionType() {
		return opPermissionType;
	}

	public void setOpPermissionType(Integer opPermissionType) {
		this.opPermissionType = opPermissionType;
	}

	public Integer getOpPermissionState() {
		return opPermissionState;
	}

	public void setOpPermissionState(Integer opPermissionState) {
		this.opPermissionState = opPermissionState;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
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
