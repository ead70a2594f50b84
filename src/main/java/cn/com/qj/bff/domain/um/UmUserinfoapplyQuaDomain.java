/*
 * Holds one qualification key/value line submitted with a membership application, tagged with an
 * app code (appmanageIcode), the member's code and name, and a tenant. It has the same key, value
 * and second-value shape as UmUserinfoQuaReDomain but no dataState field. It holds no
 * userinfoapplyCode, so nothing in the record itself ties it to one UmUserinfoapplyDomain; only
 * the list that contains it does.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoapplyQuaDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Nullable Integer identifier labelled auto-increment column.
	 */
	@ColumnName("自增列")
	private Integer userinfoapplyQuaId;

	/**
	 * Labelled app code; it is unrelated to userinfoapplyCode on the application.
	 */
	@ColumnName("应用代码")
	private String appmanageIcode;

	@ColumnName("会员代码")
	private String userinfoCode;

	@ColumnName("会员名称")
	private String userinfoCompname;

	/**
	 * Qualification key; the value and the second value below are both free-form Strings with no
	 * format checks.
	 */
	@ColumnName("资质键")
	private String userinfoapplyQuaKey;

	@ColumnName("资质值")
	private String userinfoapplyQuaVaule;

	@ColumnName("资质值1")
	private String userinfoapplyQuaVaule1;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUserinfoapplyQuaId() {
		return userinfoapplyQuaId;
	}

	public void setUserinfoapplyQuaId(Integer userinfoapplyQuaId) {
		this.userinfoapplyQuaId = userinfoapplyQuaId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getUserinfoapplyQuaKey() {
		return userinfoapplyQuaKey;
	}

	public void setUserinfoapplyQuaKey(String userinfoapplyQuaKey) {
		this.userinfoapplyQuaKey = userinfoapplyQuaKey;
	}

	public String getUserinfoapplyQuaVaule() {
		return userinfoapplyQuaVaule;
	}

	public void setUserinfoapplyQuaVaule(String userinfoapplyQuaVaule) {
		this.userinfoapplyQuaVaule = userinfoapplyQuaVaule;
	}

	public String getUserinfoapplyQuaVaule1() {
		return userinfoapplyQuaVaule1;
	}

	public void setUserinfoapplyQuaVaule1(String userinfoapplyQuaVaule1) {
		this.userinfoapplyQuaVaule1 = userinfoapplyQuaVaule1;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
