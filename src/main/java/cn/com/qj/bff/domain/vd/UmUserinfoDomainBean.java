/*
 * User-info bean in the vd package holding id, code, name, phone, company name and tenant code. It
 * shares its simple name with cn.com.qj.bff.domain.um.UmUserinfoDomainBean, which WarehouseUtil
 * imports. Code must import by package to get the intended one.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoDomainBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Auto-increment id (自增列), boxed so unset is null.
	 */
	@ColumnName("自增列")
	private Integer userinfoId;

	/**
	 * User code (用户代码); WarehouseUtil matches this kind of code against memberCode.
	 */
	@ColumnName("用户代码")
	private String userinfoCode;

	@ColumnName("用户名称")
	private String userinfoName;

	/**
	 * Phone number kept as a String, so leading zeros and symbols survive unchanged.
	 */
	@ColumnName("手机号")
	private String userinfoPhone;

	/**
	 * Company name, the same 公司名称 value that VdFaccountOuterDtReDomain also carries directly.
	 */
	@ColumnName("公司名称")
	private String userinfoCompname;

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

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
