/*
 * Records how one order is settled: an id, a settlement code, the order number, two labelled
 * settlement strings, an amount, an Opno string and the tenant code. Each field is stored and
 * returned unchanged by its getter and setter, with nothing computed between them.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcContractSettlDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer contractSettlId;

	@ColumnName("代码")
	private String contractSettlCode;

	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * The labels call contractSettlBlance the settlement type and contractSettlOpemo the
	 * settlement ratio; both are Strings, so a ratio such as 0.3 arrives as text and any parsing
	 * is up to the reader.
	 */
	@ColumnName("结算类型")
	private String contractSettlBlance;

	@ColumnName("结算比例")
	private String contractSettlOpemo;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getContractSettlId() {
		return contractSettlId;
	}

	public void setContractSettlId(Integer contractSettlId) {
		this.contractSettlId = contractSettlId;
	}

	public String getContractSettlCode() {
		return contractSettlCode;
	}

	public void setContractSettlCode(String contractSettlCode) {
		this.contractSettlCode = contractSettlCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Not computed from the ratio: with a ratio of 0.3 and an order total of 100, this stays null
	 * rather than 30 until its setter runs.
	 */
	@ColumnName("contractSettlGmoney")
	private BigDecimal contractSettlGmoney;

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	@ColumnName("contractSettlOpno")
	private String contractSettlOpno;

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

}
