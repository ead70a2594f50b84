/*
 * Bundles the inputs of a promotion check: promotion channel, application code, tenant, buyer code
 * and name, user name and payment mode. All seven fields are nullable strings with plain accessors
 * and no validation, so callers decide which values must be present.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcPmCheckBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Promotion channel, per its label; it is stored as a free string with no check against
	 * allowed values.
	 */
	@ColumnName("促销渠道")
	private String pmChannel;

	@ColumnName("应用代码")
	private String proappCode;

	@ColumnName("租户代码")
	private String tenantCode;

	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("买家名称")
	private String memberBname;

	@ColumnName("用户名")
	private String userName;

	/**
	 * The payment mode is a plain string, so its codes must match what the code reading this bean
	 * compares against.
	 */
	@ColumnName("支付方式")
	private String contractPmode;

	public String getPmChannel() {
		return pmChannel;
	}

	public void setPmChannel(String pmChannel) {
		this.pmChannel = pmChannel;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

}
