/*
 * Describes one flow-process record tied to an order: a numeric id, its own code, the order
 * number, the flow service code, an integer state and a tenant code. OcCflowPprocessReDomain
 * extends it and adds no fields.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcCflowPprocessDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The id is a boxed Integer labelled as an auto-increment column, so it can be null until
	 * assigned.
	 */
	@ColumnName("自增列")
	private Integer cflowPprocessId;

	@ColumnName("代码")
	private String cflowPprocessCode;

	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("流程服务代码")
	private String cflowPserviceCode;

	/**
	 * The state is a bare Integer; this class does not define what its values mean.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getCflowPprocessId() {
		return cflowPprocessId;
	}

	public void setCflowPprocessId(Integer cflowPprocessId) {
		this.cflowPprocessId = cflowPprocessId;
	}

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getCflowPserviceCode() {
		return cflowPserviceCode;
	}

	public void setCflowPserviceCode(String cflowPserviceCode) {
		this.cflowPserviceCode = cflowPserviceCode;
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
