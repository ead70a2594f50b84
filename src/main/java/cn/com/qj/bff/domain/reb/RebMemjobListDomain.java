/*
 * Holds one entry that ties a named item to a member code, with its own id and code, a state and a
 * tenant code. Only values are stored; getters return what setters stored, or null if never set.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RebMemjobListDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer memjobListId;

	@ColumnName("代码")
	private String memjobListCode;

	@ColumnName("项目名称")
	private String memjobName;

	/**
	 * The member is referenced by memberCode, the same name and type that RebUpointsDomain uses.
	 */
	@ColumnName("会员代码")
	private String memberCode;

	/**
	 * Integer state: null until set and never checked, so unboxing it while unset throws
	 * NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getMemjobListId() {
		return memjobListId;
	}

	public void setMemjobListId(Integer memjobListId) {
		this.memjobListId = memjobListId;
	}

	public String getMemjobListCode() {
		return memjobListCode;
	}

	public void setMemjobListCode(String memjobListCode) {
		this.memjobListCode = memjobListCode;
	}

	public String getMemjobName() {
		return memjobName;
	}

	public void setMemjobName(String memjobName) {
		this.memjobName = memjobName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
