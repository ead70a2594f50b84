/*
 * Holds one list entry for settlement: its own code, a settlement type and the distribution
 * member's code, plus a tenant. The fields are independent strings and an Integer id with
 * pass-through accessors.
 */
package cn.com.qj.bff.domain.sh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ShShsettlListDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer shsettlListId;

	@ColumnName("代码")
	private String shsettlListCode;

	/**
	 * A plain string with no link to any plan object; matching it to a plan type is left to the
	 * reader.
	 */
	@ColumnName("类型")
	private String shsettlType;

	/**
	 * Identifies the distribution member by code only, with no name or check here.
	 */
	@ColumnName("分销会员代码")
	private String memberBcode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getShsettlListId() {
		return shsettlListId;
	}

	public void setShsettlListId(Integer shsettlListId) {
		this.shsettlListId = shsettlListId;
	}

	public String getShsettlListCode() {
		return shsettlListCode;
	}

	public void setShsettlListCode(String shsettlListCode) {
		this.shsettlListCode = shsettlListCode;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
