/*
 * Reports the actual shipped quantity and weight for one order goods line, keyed by the order bill
 * code and the line's contractGoodsCode; SgSendgoodsBean collects these in a list.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgSendgoodsGoodsBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * Matches contractGoodsCode on SgOccontractGoodsDomain, which identifies the order line being
	 * shipped.
	 */
	@ColumnName("订单商品代码")
	private String contractGoodsCode;

	/**
	 * Actual shipped quantity and weight are BigDecimal, so partial units such as 2.5 keep their
	 * scale; nothing checks them against the ordered amount.
	 */
	@ColumnName("实发数量")
	private BigDecimal sendgoodsGoodsCamount;

	@ColumnName("实发重量")
	private BigDecimal sendgoodsGoodsCweight;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public BigDecimal getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}

}
