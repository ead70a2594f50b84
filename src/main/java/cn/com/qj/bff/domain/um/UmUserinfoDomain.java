/*
 * Holds a member record: id, member code, company name, phone, type, a group id and tenant code.
 * Each value is a private field with a plain getter, setter and Chinese column caption.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer userinfoId;

	/**
	 * Carries the same caption 会员代码 as UmUserDomain.userPcode.
	 */
	@ColumnName("会员代码")
	private String userinfoCode;

	@ColumnName("会员名称")
	private String userinfoCompname;

	@ColumnName("会员手机号")
	private String userinfoPhone;

	@ColumnName("会员类型")
	private Integer userinfoType;

	/**
	 * groupId is a String here while UmGroupDomain.groupId is an Integer, so comparing the two
	 * needs a conversion. For example, the text "12" must be parsed before it equals the Integer
	 * 12.
	 */
	@ColumnName("群组ID")
	private String groupId;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
