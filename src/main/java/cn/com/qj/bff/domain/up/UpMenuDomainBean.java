/*
 * Menu record with key, code, name, status and tenant code, exposed as plain bean properties on
 * BaseDomain.
 */
package cn.com.qj.bff.domain.up;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UpMenuDomainBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key (主键); being boxed, an unset id is null.
	 */
	@ColumnName("主键")
	private Integer menuId;

	/**
	 * Menu code, the same 菜单代码 value that UpOpPermissionDomainBean.menuCode carries to tie a
	 * permission to a menu.
	 */
	@ColumnName("菜单代码")
	private String menuCode;

	@ColumnName("菜单名称")
	private String menuName;

	/**
	 * Record status; no values are defined in this class.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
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
