/*
 * Holds one goods line of an order as a flat bean of identifiers, a name, a quantity and a price.
 * No value is computed or checked; each setter stores exactly what it receives, null included, and
 * each getter returns it unchanged.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractGoodsBean extends BaseDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible changes such as
	 * an added field, which reads back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so a line with no stored id yet can carry null instead of zero.
	 */
	@ColumnName("ID")
	private Integer contractGoodsId;

	@ColumnName("订单商品代码")
	private String contractGoodsCode;

	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("SKU代码")
	private String skuCode;

	@ColumnName("SKU编号")
	private String skuNo;

	@ColumnName("商品名称")
	private String goodsName;

	/**
	 * Quantity and price are BigDecimal so decimal values stay exact, e.g. 0.1 plus 0.2 is exactly
	 * 0.3; no total is kept in this bean.
	 */
	@ColumnName("数量")
	private BigDecimal goodsCamount;

	@ColumnName("价格")
	private BigDecimal contractGoodsPrice;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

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

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
