/*
 * Holds one group definition: id, group code, name, type, sort value, the code and name of the
 * member the group belongs to, status and tenant code. Each is a private field with a plain getter
 * and setter and a Chinese column caption.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmGroupDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer groupId;

	@ColumnName("群组代码")
	private String groupCode;

	@ColumnName("群组名称")
	private String groupName;

	/**
	 * Type is free text; no allowed values are enforced here.
	 */
	@ColumnName("群组类型")
	private String groupType;

	/**
	 * The sort value is a String, so ordering by it is textual and "10" sorts before "9" unless a
	 * caller parses it first.
	 */
	@ColumnName("排序")
	private String groupSort;

	/**
	 * memberScode and memberSname are separate copies of the owner's code and name; setting one
	 * does not update the other.
	 */
	@ColumnName("所属会员代码")
	private String memberScode;

	@ColumnName("所属会员名称")
	private String memberSname;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public String getGroupSort() {
		return groupSort;
	}

	public void setGroupSort(String groupSort) {
		this.groupSort = groupSort;
	}

	public String getMemberScode() {
		return memberScode;
	}

	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
	}

	public String getMemberSname() {
		return memberSname;
	}

	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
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
