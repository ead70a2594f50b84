/*
 * Transaction line extended with holder details: company name, user number and two user-info
 * beans. The bean fields have different types but share the 用户信息 label, and each is filled only
 * through its own setter.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class VdFaccountOuterDtReDomain extends VdFaccountOuterDtDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("公司名称")
	private String userinfoCompname;

	@ColumnName("用户编号")
	private String userOcode;

	/**
	 * Written with its full package name because it comes from the um package, which this file
	 * does not import.
	 */
	@ColumnName("用户信息")
	private cn.com.qj.bff.domain.um.UmUserinfoReDomainBean userinfoReDomainBean;

	/**
	 * The vd-package UmUserinfoDomainBean, a different type from userinfoReDomainBean above.
	 */
	@ColumnName("用户信息")
	private UmUserinfoDomainBean umUserinfoReDomainBean;

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public cn.com.qj.bff.domain.um.UmUserinfoReDomainBean getUserinfoReDomainBean() {
		return userinfoReDomainBean;
	}

	public void setUserinfoReDomainBean(cn.com.qj.bff.domain.um.UmUserinfoReDomainBean userinfoReDomainBean) {
		this.userinfoReDomainBean = userinfoReDomainBean;
	}

	public UmUserinfoDomainBean getUmUserinfoReDomainBean() {
		return umUserinfoReDomainBean;
	}

	public void setUmUserinfoReDomainBean(UmUserinfoDomainBean umUserinfoReDomainBean) {
		this.umUserinfoReDomainBean = umUserinfoReDomainBean;
	}

}
