/*
 * Models a delivery note: id and code, warehouse, member, channel and buyer, the source order's
 * bill code, type, pickup and delivery modes, supplier, weight and money totals, a remark, a flow
 * state and a currency field, plus nested goods lines and settlement entries. Values pass through
 * the accessors as given, with no checks, defaults or derived totals. Its property names match the
 * keys ExcelExportTemplate uses for the delivery-note export, so a renamed field needs the
 * matching key renamed there too.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;
import java.math.BigDecimal;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Integer key, null until set.
	 */
	@ColumnName("主键")
	private Integer sendgoodsId;

	@ColumnName("发货单代码")
	private String sendgoodsCode;

	@ColumnName("仓库代码")
	private String warehouseCode;

	/**
	 * memberCode is labelled simply as member code, while memberName holds the seller name and
	 * memberBcode and memberBname the buyer.
	 */
	@ColumnName("会员代码")
	private String memberCode;

	@ColumnName("渠道代码")
	private String channelCode;

	/**
	 * Record state, separate from dataOpnextbillstate further down, which holds the flow state;
	 * the two are set independently.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getSendgoodsId() {
		return sendgoodsId;
	}

	public void setSendgoodsId(Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	/**
	 * Shares the contractBillcode name with the order beans, so a delivery note can be matched to
	 * its order by value.
	 */
	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * Order type and the two mode fields are free Strings; no set of allowed values is enforced
	 * here.
	 */
	@ColumnName("订单类型")
	private String contractType;

	/**
	 * Pickup mode, held apart from tranType, the delivery mode.
	 */
	@ColumnName("提货方式")
	private String contractPumode;

	@ColumnName("配送方式")
	private String tranType;

	@ColumnName("卖家名称")
	private String memberName;

	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("买家名称")
	private String memberBname;

	/**
	 * Supplier code and name are stored separately; nothing keeps the name in step with the code.
	 */
	@ColumnName("供应商代码")
	private String goodsSupplierCode;

	@ColumnName("供应商名称")
	private String goodsSupplierName;

	@ColumnName("仓库名称")
	private String warehouseName;

	/**
	 * Weight as BigDecimal; SgSendgoodsBean carries a value with the same label under
	 * goodsCweight, so mapping between the two needs an explicit step.
	 */
	@ColumnName("重量")
	private BigDecimal goodsWeight;

	/**
	 * Goods amount and order amount are stored independently; neither is derived from the goods
	 * lines, so a caller that changes a line must update them itself.
	 */
	@ColumnName("商品金额")
	private BigDecimal goodsMoney;

	@ColumnName("订单金额")
	private BigDecimal contractMoney;

	@ColumnName("备注")
	private String sendgoodsRemark;

	/**
	 * Boxed Integer, null until the flow state is set.
	 */
	@ColumnName("流程状态")
	private Integer dataOpnextbillstate;

	/**
	 * Goods lines typed as SgSendgoodsGoodsDomain, not the SgSendgoodsGoodsBean used by
	 * SgSendgoodsBean; the list is returned by reference and is null until set.
	 */
	@ColumnName("发货商品")
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

	/**
	 * Same element type SgSendgoodsBean uses for settlement, so one list can be handed between
	 * them.
	 */
	@ColumnName("结算信息")
	private List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList;

	/**
	 * Held as a String and stored as given, without parsing.
	 */
	@ColumnName("汇率")
	private String pricesetCurrency;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getTranType() {
		return tranType;
	}

	public void setTranType(String tranType) {
		this.tranType = tranType;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getSendgoodsRemark() {
		return sendgoodsRemark;
	}

	public void setSendgoodsRemark(String sendgoodsRemark) {
		this.sendgoodsRemark = sendgoodsRemark;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	public List<SgSendgoodsSettlDomain> getSgSendgoodsSettlDomainList() {
		return sgSendgoodsSettlDomainList;
	}

	public void setSgSendgoodsSettlDomainList(List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList) {
		this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

}
