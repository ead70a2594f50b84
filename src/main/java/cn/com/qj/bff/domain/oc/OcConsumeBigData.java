/*
 * Holds one aggregated consumption row for a buyer and seller pair on a date: sums of order
 * amount, received amount and refund amount plus an order count, scoped by tenant code. Buyer and
 * seller each appear as a code and a name. The accessors are declared in a different order from
 * the fields, but each setter writes only its own field. Nothing is summed here; the totals come
 * in through the setters.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcConsumeBigData extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("买家名称")
	private String memberBname;

	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("卖家名称")
	private String memberName;

	/**
	 * The date is held as a string, so whether a row covers a day or a month depends on the value
	 * that is set.
	 */
	@ColumnName("日期")
	private String dataDate;

	@ColumnName("订单金额合计")
	private BigDecimal sumMoney;

	/**
	 * Received and refund sums are separate fields; the class does not derive one from the other
	 * or from sumMoney.
	 */
	@ColumnName("实收金额合计")
	private BigDecimal sumDataBmoney;

	@ColumnName("退款金额合计")
	private BigDecimal sumRefundMoney;

	/**
	 * Order count as a boxed Integer: null, not zero, when never set.
	 */
	@ColumnName("订单数")
	private Integer ocCountTools;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getDataDate() {
		return dataDate;
	}

	public void setDataDate(String dataDate) {
		this.dataDate = dataDate;
	}

	public BigDecimal getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	public BigDecimal getSumDataBmoney() {
		return sumDataBmoney;
	}

	public void setSumDataBmoney(BigDecimal sumDataBmoney) {
		this.sumDataBmoney = sumDataBmoney;
	}

	public BigDecimal getSumRefundMoney() {
		return sumRefundMoney;
	}

	public void setSumRefundMoney(BigDecimal sumRefundMoney) {
		this.sumRefundMoney = sumRefundMoney;
	}

	public Integer getOcCountTools() {
		return ocCountTools;
	}

	public void setOcCountTools(Integer ocCountTools) {
		this.ocCountTools = ocCountTools;
	}

}
