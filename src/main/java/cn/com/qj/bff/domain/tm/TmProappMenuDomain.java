/*
 * Holds one menu or directory entry of a product: id, its own code, a parent code, name, url, sort
 * order, product code, status and tenant code, each exposed through a plain getter and setter. The
 * parent code lets entries be linked into a tree by matching one entry's code against another
 * entry's parent code. The shown code only stores these values and does no linking itself. Each
 * field carries a Chinese column caption.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class TmProappMenuDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("主键")
	private Integer proappMenuId;

	@ColumnName("目录代码")
	private String proappMenuCode;

	/**
	 * Refers to another entry's proappMenuCode; nothing here checks that such an entry exists or
	 * that following parents never loops back.
	 */
	@ColumnName("上级目录代码")
	private String proappMenuPcode;

	@ColumnName("目录名称")
	private String proappMenuName;

	@ColumnName("目录地址")
	private String proappMenuUrl;

	/**
	 * Integer, so an entry without an order reads null; any sorting by this value has to handle
	 * null.
	 */
	@ColumnName("排序")
	private Integer proappMenuOrder;

	@ColumnName("产品代码")
	private String proappCode;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getProappMenuId() {
		return proappMenuId;
	}

	public void setProappMenuId(Integer proappMenuId) {
		this.proappMenuId = proappMenuId;
	}

	public String getProappMenuCode() {
		return proappMenuCode;
	}

	public void setProappMenuCode(String proappMenuCode) {
		this.proappMenuCode = proappMenuCode;
	}

	public String getProappMenuPcode() {
		return proappMenuPcode;
	}

	public void setProappMenuPcode(String proappMenuPcode) {
		this.proappMenuPcode = proappMenuPcode;
	}

	public String getProappMenuName() {
		return proappMenuName;
	}

	public void setProappMenuName(String proappMenuName) {
		this.proappMenuName = proappMenuName;
	}

	public String getProappMenuUrl() {
		return proappMenuUrl;
	}

	public void setProappMenuUrl(String proappMenuUrl) {
		this.proappMenuUrl = proappMenuUrl;
	}

	public Integer getProappMenuOrder() {
		return proappMenuOrder;
	}

	public void setProappMenuOrder(Integer proappMenuOrder) {
		this.proappMenuOrder = proappMenuOrder;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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
