/*
 * Records a shipped quantity for one order goods line, identified by the line's code together with
 * the order number and tenant code. It is a plain serializable BaseDomain bean with accessors
 * only.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsSendNumBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单商品代码")
	private String contractGoodsCode;

	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * Shipped quantity as a BigDecimal; nothing here compares it with the ordered quantity or
	 * rejects null or negative values.
	 */
	@ColumnName("发货数量")
	private BigDecimal goodsSendnum;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getGoodsSendnum() {
		return goodsSendnum;
	}

	public void setGoodsSendnum(BigDecimal goodsSendnum) {
		this.goodsSendnum = goodsSendnum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
