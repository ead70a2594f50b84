/*
 * Describes a settlement plan: its code and name, a type and a sort string, the member that owns
 * it, a status and a tenant. It is a flat record whose accessors store and return values
 * unchanged, with every field null until set. Other records refer to a plan by its shsettlCode.
 */
package cn.com.qj.bff.domain.sh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ShShsettlDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * An Integer wrapper, so a plan not yet stored can leave this null.
	 */
	@ColumnName("自增列")
	private Integer shsettlId;

	@ColumnName("结算方案代码")
	private String shsettlCode;

	@ColumnName("结算方案名称")
	private String shsettlName;

	/**
	 * Type and sort are free strings; this class defines no allowed values for either.
	 */
	@ColumnName("类型")
	private String shsettlType;

	@ColumnName("分类")
	private String shsettlSort;

	/**
	 * Member code and member name are set separately, so nothing keeps them consistent if one is
	 * changed alone.
	 */
	@ColumnName("会员代码")
	private String memberCode;

	@ColumnName("会员名称")
	private String memberName;

	/**
	 * Null until set, with no range enforced.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getShsettlId() {
		return shsettlId;
	}

	public void setShsettlId(Integer shsettlId) {
		this.shsettlId = shsettlId;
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

	public String getShsettlSort() {
		return shsettlSort;
	}

	public void setShsettlSort(String shsettlSort) {
		this.shsettlSort = shsettlSort;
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
