package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VdFaccountOuterDtDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer faccountOuterDtId;

	@ColumnName("账户号")
	private String faccountOuterNo;

	@ColumnName("交易类型")
	private String orderDc;

	@ColumnName("交易金额")
	private BigDecimal orderAmount;

	@ColumnName("交易前金额")
	private BigDecimal faccountBfamount;

	@ColumnName("交易后金额")
	private BigDecimal faccountAfamount;

	@ColumnName("流水号")
	private String faccountOuterDtSqeno;

	@ColumnName("原流水号")
	private String faccountOuterDtOsqeno;

	@ColumnName("备注")
	private String paymentOrderMemo;

	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getFaccountOuterDtId() {
		return faccountOuterDtId;
	}

	public void setFaccountOuterDtId(Integer faccountOuterDtId) {
		this.faccountOuterDtId = faccountOuterDtId;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getFaccountBfamount() {
		return faccountBfamount;
	}

	public void setFaccountBfamount(BigDecimal faccountBfamount) {
		this.faccountBfamount = faccountBfamount;
	}

	public BigDecimal getFaccountAfamount() {
		return faccountAfamount;
	}

	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		this.faccountAfamount = faccountAfamount;
	}

	public String getFaccountOuterDtSqeno() {
		return faccountOuterDtSqeno;
	}

	public void setFaccountOuterDtSqeno(String faccountOuterDtSqeno) {
		this.faccountOuterDtSqeno = faccountOuterDtSqeno;
	}

	public String getFaccountOuterDtOsqeno() {
		return faccountOuterDtOsqeno;
	}

	public void setFaccountOuterDtOsqeno(String faccountOuterDtOsqeno) {
		this.faccountOuterDtOsqeno = faccountOuterDtOsqeno;
	}

	public String getPaymentOrderMemo() {
		return paymentOrderMemo;
	}

	public void setPaymentOrderMemo(String paymentOrderMemo) {
		this.paymentOrderMemo = paymentOrderMemo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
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
