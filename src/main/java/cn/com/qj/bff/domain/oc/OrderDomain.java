/*
 * Carries the data for placing an order: order type and payment mode, the employee, department,
 * company and channel it is booked under, an application code, and a list of packages whose goods
 * lines form the order body. Later field groups add amounts, a type variant, receiver contact
 * details, a balance value, seller and supplier codes and a payment channel. Every field is plain
 * nullable state with a getter and setter. Nothing derives one field from another or checks that
 * they agree, so the code that fills the object decides which fields are required.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrderDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单类型")
	private String contractType;

	/**
	 * The payment mode is a free string and carries the same label as in the promotion check bean.
	 */
	@ColumnName("支付方式")
	private String contractPmode;

	/**
	 * Employee code and name are stored separately, so changing one does not update the other.
	 */
	@ColumnName("员工代码")
	private String employeeCode;

	@ColumnName("员工名称")
	private String employeeName;

	/**
	 * Department and company each have a code and a short name, and these are stored independently
	 * of each other.
	 */
	@ColumnName("部门代码")
	private String departCode;

	@ColumnName("部门简称")
	private String departShortname;

	@ColumnName("公司代码")
	private String companyCode;

	@ColumnName("公司简称")
	private String companyShortname;

	/**
	 * Per the labels, the channel code and name describe the channel; the payment channel is the
	 * separate fchannelCode field.
	 */
	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("渠道名称")
	private String channelName;

	/**
	 * Application code, per its label, stored under the field name appmanageIcode.
	 */
	@ColumnName("应用代码")
	private String appmanageIcode;

	/**
	 * Packages of the order. Each PackageDomain holds its own goods list, which gives an order,
	 * package, goods tree.
	 */
	@ColumnName("包裹")
	private List<PackageDomain> packageList;

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public List<PackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<PackageDomain> packageList) {
		this.packageList = packageList;
	}

	/**
	 * These labels repeat the field names, unlike the Chinese labels above.
	 */
	@ColumnName("contractInmoney")
	private BigDecimal contractInmoney;

	@ColumnName("contractTypepro")
	private String contractTypepro;

	@ColumnName("goodsReceiptMem")
	private String goodsReceiptMem;

	@ColumnName("goodsReceiptPhone")
	private String goodsReceiptPhone;

	/**
	 * Stored as a String rather than a BigDecimal, so no arithmetic is done on it here.
	 */
	@ColumnName("contractBlance")
	private String contractBlance;

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	/**
	 * Seller code and name; unlike the package domain, this class has no buyer code or name
	 * fields.
	 */
	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("卖家名称")
	private String memberName;

	@ColumnName("供应商代码")
	private String goodsSupplierCode;

	/**
	 * Payment channel, per its label; it is separate from the channel code above.
	 */
	@ColumnName("支付渠道")
	private String fchannelCode;

	/**
	 * Order amount and amount payable are separate fields, and neither is computed here from the
	 * other or from the goods. A caller that sets contractMoney to 100 leaves dataBmoney null
	 * until it sets that field too.
	 */
	@ColumnName("订单金额")
	private BigDecimal contractMoney;

	@ColumnName("应付金额")
	private BigDecimal dataBmoney;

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

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
}
