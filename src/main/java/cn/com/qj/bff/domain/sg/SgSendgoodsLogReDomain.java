package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsLogReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("ID")
	private Integer sendgoodsLogId;

	@ColumnName("代码")
	private String sendgoodsLogCode;

	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("快递单号")
	private String packageBillno;

	@ColumnName("快递公司代码")
	private String expressCode;

	@ColumnName("快递公司名称")
	private String expressName;

	@ColumnName("配送方式")
	private String packageMode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getSendgoodsLogId() {
		return sendgoodsLogId;
	}

	public void setSendgoodsLogId(Integer sendgoodsLogId) {
		this.sendgoodsLogId = sendgoodsLogId;
	}

	public String getSendgoodsLogCode() {
		return sendgoodsLogCode;
	}

	public void setSendgoodsLogCode(String sendgoodsLogCode) {
		this.sendgoodsLogCode = sendgoodsLogCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
