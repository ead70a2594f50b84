/*
 * Extends a shipment record with display and summary values and with child lists: goods lines, log
 * entries, and credit, account and points records of other modules. Each list is held by
 * reference: the getter returns the stored list and the setter replaces it, so nothing is copied,
 * merged or filtered, and each list is null until set. Summary amounts such as contractSendnum and
 * contractSendnumMoney are stored, not computed from the goods lines, so whoever fills the record
 * must keep them consistent with the lines.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.math.BigDecimal;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("仓库电话")
	private String pricesetCurrency1;

	/**
	 * dataBnum, and dataBmoney further down, are stored totals; nothing here sums them from the
	 * goods list.
	 */
	@ColumnName("订单数量")
	private BigDecimal dataBnum;

	@ColumnName("实发数")
	private BigDecimal contractSendnum;

	/**
	 * Separate from the same-named fields on each SgSendgoodsGoodsReDomain line; no code here adds
	 * the lines up into this value, e.g. two lines of 30.00 and 20.00 do not set 50.00 here.
	 */
	@ColumnName("实发金额")
	private BigDecimal contractSendnumMoney;

	@ColumnName("差价")
	private BigDecimal contractOremoney;

	@ColumnName("用户资质")
	private String userQuality;

	@ColumnName("所在区域")
	private String areaName;

	@ColumnName("销售人员")
	private String employeeName;

	@ColumnName("门店类型")
	private String appmanageIcode;

	/**
	 * The shipment's goods lines; null until set, and an empty list is stored as given.
	 */
	@ColumnName("发货商品")
	private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;

	/**
	 * Holds SgSendgoodsLogReDomain entries despite the field name, and its accessors use that same
	 * name.
	 */
	@ColumnName("发货日志")
	private List<SgSendgoodsLogReDomain> sgSendgoodsLogDomainList;

	/**
	 * The credit, account and points lists hold types from other modules, and this class only
	 * carries them.
	 */
	@ColumnName("授信")
	private List<CrpUrechargeReDomain> crpUrechargeReDomainList;

	@ColumnName("账户")
	private List<VdFaccountInfo> vdFaccountInfoList;

	@ColumnName("积分")
	private List<RebUpointsReDomain> rebUpointsReDomainList;

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractSendnumMoney() {
		return contractSendnumMoney;
	}

	public void setContractSendnumMoney(BigDecimal contractSendnumMoney) {
		this.contractSendnumMoney = contractSendnumMoney;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	public String getUserQuality() {
		return userQuality;
	}

	public void setUserQuality(String userQuality) {
		this.userQuality = userQuality;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
		return sgSendgoodsGoodsReDomainList;
	}

	/**
	 * Keeps the caller's list object, so later additions or removals through that reference also
	 * appear here.
	 */
	public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
		this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
	}

	public List<SgSendgoodsLogReDomain> getSgSendgoodsLogDomainList() {
		return sgSendgoodsLogDomainList;
	}

	public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogReDomain> sgSendgoodsLogDomainList) {
		this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
	}

	public List<CrpUrechargeReDomain> getCrpUrechargeReDomainList() {
		return crpUrechargeReDomainList;
	}

	public void setCrpUrechargeReDomainList(List<CrpUrechargeReDomain> crpUrechargeReDomainList) {
		this.crpUrechargeReDomainList = crpUrechargeReDomainList;
	}

	public List<VdFaccountInfo> getVdFaccountInfoList() {
		return vdFaccountInfoList;
	}

	public void setVdFaccountInfoList(List<VdFaccountInfo> vdFaccountInfoList) {
		this.vdFaccountInfoList = vdFaccountInfoList;
	}

	public List<RebUpointsReDomain> getRebUpointsReDomainList() {
		return rebUpointsReDomainList;
	}

	public void setRebUpointsReDomainList(List<RebUpointsReDomain> rebUpointsReDomainList) {
		this.rebUpointsReDomainList = rebUpointsReDomainList;
	}

	/**
	 * A BigDecimal stored as given, not computed from any other field.
	 */
	@ColumnName("dataBmoney")
	private BigDecimal dataBmoney;

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	/**
	 * A mutable Date kept by reference, like the other date fields.
	 */
	@ColumnName("gmtCreate")
	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	@ColumnName("packageBillno")
	private String packageBillno;

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	/**
	 * A separate date from gmtCreate, with no ordering between the two enforced here.
	 */
	@ColumnName("sendgoodsGetdate")
	private Date sendgoodsGetdate;

	public Date getSendgoodsGetdate() {
		return sendgoodsGetdate;
	}

	public void setSendgoodsGetdate(Date sendgoodsGetdate) {
		this.sendgoodsGetdate = sendgoodsGetdate;
	}

	/**
	 * A plain code string with no check here.
	 */
	@ColumnName("custrelCode")
	private String custrelCode;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}
}
