/*
 * Represents an order header: id and order number, type and pickup mode, seller, buyer, supplier
 * and warehouse, money figures, payment details, state and tenant. It nests the order's goods
 * lines, two lists of OcContractSettlDomain and a list of packages, so one object can carry a
 * whole order tree. The first block of fields carries Chinese @ColumnName labels, while the later
 * block, declared after the first accessors, is labelled with each field's own name. Like the
 * other beans, it only stores values and derives nothing.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;
import java.util.Date;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer id labelled as an auto-increment column; it may be null.
	 */
	@ColumnName("自增列")
	private Integer contractId;

	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * This is a String, not a ContractType, so any value is accepted here. Matching it against the
	 * enum means comparing it with getCode(); for example, ContractType.CON.getCode() returns
	 * "00".
	 */
	@ColumnName("订单类型")
	private String contractType;

	@ColumnName("提货方式")
	private String contractPumode;

	/**
	 * By their labels, memberCode and memberName describe the seller and memberBcode and
	 * memberBname the buyer. The export headers title memberBname 买家 and memberName 卖家 to match.
	 */
	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("卖家名称")
	private String memberName;

	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("买家名称")
	private String memberBname;

	@ColumnName("供应商代码")
	private String goodsSupplierCode;

	@ColumnName("供应商名称")
	private String goodsSupplierName;

	@ColumnName("仓库代码")
	private String warehouseCode;

	@ColumnName("仓库名称")
	private String warehouseName;

	/**
	 * Order amount. The freight-details export reads dataBmoney instead for its 订单金额 column, so
	 * the two fields are kept separately.
	 */
	@ColumnName("订单金额")
	private BigDecimal contractMoney;

	@ColumnName("备注")
	private String contractRemark;

	/**
	 * State code whose values this class does not enumerate; the order-list export shows it under
	 * the 状态 column.
	 */
	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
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
	 * From here down, fields are labelled with their own property names rather than with Chinese
	 * titles.
	 */
	@ColumnName("goodsLogmoney")
	private BigDecimal goodsLogmoney;

	@ColumnName("contractPayamoney")
	private BigDecimal contractPayamoney;

	/**
	 * java.util.Date is mutable and the getter returns the stored instance, so changing the
	 * returned Date changes this order's payment date.
	 */
	@ColumnName("contractPaydate")
	private Date contractPaydate;

	/**
	 * The freight-details export shows this value as 订单金额, beside goodsLogmoney as 运费.
	 */
	@ColumnName("dataBmoney")
	private BigDecimal dataBmoney;

	/**
	 * The goods lines of this order. The list reference is stored and returned as is, so edits
	 * made through the getter change this object's list.
	 */
	@ColumnName("goodsList")
	private List<OcContractGoodsDomain> goodsList;

	@ColumnName("goodsPmoney")
	private BigDecimal goodsPmoney;

	/**
	 * ocContractSettlList and ocContractproDomainList share the element type OcContractSettlDomain
	 * but are separate lists; filling one leaves the other untouched.
	 */
	@ColumnName("ocContractSettlList")
	private List<OcContractSettlDomain> ocContractSettlList;

	@ColumnName("ocContractproDomainList")
	private List<OcContractSettlDomain> ocContractproDomainList;

	/**
	 * Packages of this order as OcPackageDomain; null until set.
	 */
	@ColumnName("packageList")
	private List<OcPackageDomain> packageList;

	@ColumnName("ptradeSeqno")
	private String ptradeSeqno;

	@ColumnName("contractBbillcode")
	private String contractBbillcode;

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}

	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}

	public Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public List<OcContractSettlDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractSettlDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}
}
