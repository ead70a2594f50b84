/*
 * Holds one record keyed by an integer id and a sub code, linking it to an order number, a status
 * and a tenant code; every field is a nullable wrapper with a plain getter and setter and no
 * checks.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcContractSubDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serial version: changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer contractSubId;

	@ColumnName("分账订单代码")
	private String contractSubCode;

	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * Integer rather than int, so an unset status stays null instead of defaulting to zero.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getContractSubId() {
		return contractSubId;
	}

	public void setContractSubId(Integer contractSubId) {
		this.contractSubId = contractSubId;
	}

	public String getContractSubCode() {
		return contractSubCode;
	}

	public void setContractSubCode(String contractSubCode) {
		this.contractSubCode = contractSubCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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
