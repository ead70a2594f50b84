/*
 * Groups delivery data for one order: bill code, warehouse name, weight, shipped goods lines,
 * settlement entries and tenant. It pairs with SgSendgoodsGoodsBean, whose entries carry the
 * per-line shipped quantity and weight, and reuses SgSendgoodsSettlDomain for settlement.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SgSendgoodsBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("仓库名称")
	private String warehouseName;

	/**
	 * Total weight as BigDecimal; nothing checks it against the line weights in
	 * sgSendgoodsGoodsBeanList, e.g. lines of 1.5 and 2.0 need not give 3.5 here.
	 */
	@ColumnName("重量")
	private BigDecimal goodsCweight;

	/**
	 * Both list fields are stored and returned by reference and are null until set.
	 */
	@ColumnName("发货商品")
	private List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;

	@ColumnName("结算信息")
	private List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public List<SgSendgoodsGoodsBean> getSgSendgoodsGoodsBeanList() {
		return sgSendgoodsGoodsBeanList;
	}

	public void setSgSendgoodsGoodsBeanList(List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList) {
		this.sgSendgoodsGoodsBeanList = sgSendgoodsGoodsBeanList;
	}

	public List<SgSendgoodsSettlDomain> getSgSendgoodsSettlDomainList() {
		return sgSendgoodsSettlDomainList;
	}

	public void setSgSendgoodsSettlDomainList(List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList) {
		this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
