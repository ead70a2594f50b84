/*
 * Holds one goods line of a refund: its id and code, the refund code that owns it, a goods number
 * and a tenant code, all nullable with plain accessors.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcRefundGoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("ID")
	private Integer refundGoodsId;

	@ColumnName("代码")
	private String refundGoodsCode;

	/**
	 * Joins the line to its refund by refund code, the same kind of value as the refund record's
	 * refundCode.
	 */
	@ColumnName("退单代码")
	private String refundCode;

	/**
	 * The goods number is a string, so leading zeros or letters are kept unchanged.
	 */
	@ColumnName("商品编号")
	private String goodsNo;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getRefundGoodsId() {
		return refundGoodsId;
	}

	public void setRefundGoodsId(Integer refundGoodsId) {
		this.refundGoodsId = refundGoodsId;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
