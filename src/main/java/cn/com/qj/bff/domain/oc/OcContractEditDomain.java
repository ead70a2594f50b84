/*
 * Carries one edit to an order as plain mutable values: order number, old value, new value, a Tbno
 * string and tenant code. Nothing is validated or computed; each field stays null until its setter
 * runs and then holds exactly what was passed.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcContractEditDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单号")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Old and new values are both free text, so a numeric edit such as 5 to 8 travels as the
	 * strings 5 and 8 and any parsing is left to whoever reads them.
	 */
	@ColumnName("contractEditOldvalue")
	private String contractEditOldvalue;

	@ColumnName("contractEditTbno")
	private String contractEditTbno;

	@ColumnName("contractEditValue")
	private String contractEditValue;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getContractEditOldvalue() {
		return contractEditOldvalue;
	}

	public void setContractEditOldvalue(String contractEditOldvalue) {
		this.contractEditOldvalue = contractEditOldvalue;
	}

	public String getContractEditTbno() {
		return contractEditTbno;
	}

	public void setContractEditTbno(String contractEditTbno) {
		this.contractEditTbno = contractEditTbno;
	}

	public String getContractEditValue() {
		return contractEditValue;
	}

	public void setContractEditValue(String contractEditValue) {
		this.contractEditValue = contractEditValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
