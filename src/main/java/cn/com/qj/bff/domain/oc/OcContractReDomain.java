/*
 * Widens the order described by OcContractDomain with values gathered for one order: balance and
 * payment mode strings, money and count amounts, erp code, amount and date, a creation time,
 * currency, member and employee codes, and nested lists of SgSendgoodsReDomain,
 * CrpUrechargeReDomain, OrgEmployeeReDomain, RebUpointsReDomain and VdFaccountInfo objects plus
 * one UmUserinfoReDomainBean. Each field is private with a getter and setter that store and return
 * it unchanged; nothing is computed, checked or copied. Fields up to sgSendgoodsReDomainList sit
 * next to their accessors, the rest are declared together and followed by their accessors.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import java.math.BigDecimal;
import java.util.Date;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor of its own, so instances are filled through the setters below.
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {
	/**
	 * Fixed serialVersionUID so streams written before a field was added still read, with that
	 * field coming back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text; the class does no arithmetic on it.
	 */
	@ColumnName("contractBlance")
	private String contractBlance;

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	@ColumnName("contractDelcode")
	private String contractDelcode;

	public String getContractDelcode() {
		return contractDelcode;
	}

	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}

	@ColumnName("contractInmoney")
	private BigDecimal contractInmoney;

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	@ColumnName("contractPmode")
	private String contractPmode;

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	/**
	 * dataBnum is a BigDecimal with no range checked; null means unset.
	 */
	@ColumnName("dataBnum")
	private BigDecimal dataBnum;

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	@ColumnName("departShortname")
	private String departShortname;

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	/**
	 * erpAmt, erpCode and erpDate form a group of three; the date is a String while gmtCreate
	 * below is a Date, so the two are set and read differently.
	 */
	@ColumnName("erpAmt")
	private BigDecimal erpAmt;

	public BigDecimal getErpAmt() {
		return erpAmt;
	}

	public void setErpAmt(BigDecimal erpAmt) {
		this.erpAmt = erpAmt;
	}

	@ColumnName("erpCode")
	private String erpCode;

	public String getErpCode() {
		return erpCode;
	}

	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}

	@ColumnName("erpDate")
	private String erpDate;

	public String getErpDate() {
		return erpDate;
	}

	public void setErpDate(String erpDate) {
		this.erpDate = erpDate;
	}

	@ColumnName("freightSettings")
	private String freightSettings;

	public String getFreightSettings() {
		return freightSettings;
	}

	public void setFreightSettings(String freightSettings) {
		this.freightSettings = freightSettings;
	}

	/**
	 * The getter returns the stored Date itself, so calling setTime on the result changes this
	 * object's creation time too.
	 */
	@ColumnName("gmtCreate")
	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	@ColumnName("goodsAssistweight")
	private BigDecimal goodsAssistweight;

	public BigDecimal getGoodsAssistweight() {
		return goodsAssistweight;
	}

	public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
	}

	/**
	 * memo is declared here as well as in OcContractGoodsDomain; the two classes keep their own
	 * values, and nothing copies one into the other.
	 */
	@ColumnName("memo")
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Held by reference: the list set here is the one returned, and its elements serialize with
	 * this object.
	 */
	@ColumnName("sgSendgoodsReDomainList")
	private List<SgSendgoodsReDomain> sgSendgoodsReDomainList;

	public List<SgSendgoodsReDomain> getSgSendgoodsReDomainList() {
		return sgSendgoodsReDomainList;
	}

	public void setSgSendgoodsReDomainList(List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
		this.sgSendgoodsReDomainList = sgSendgoodsReDomainList;
	}

	/**
	 * From here the fields are declared as one block, with their accessors following in the same
	 * order.
	 */
	@ColumnName("contractInvoice")
	private String contractInvoice;

	@ColumnName("employeeCode")
	private String employeeCode;

	@ColumnName("fchannelCode")
	private String fchannelCode;

	/**
	 * goodsMoney and goodsNum are not totals computed from any goods list; they hold whatever was
	 * set.
	 */
	@ColumnName("goodsMoney")
	private BigDecimal goodsMoney;

	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	/**
	 * memberCcode, memberGcode and memberMcode are separate codes, and memberGname below is not
	 * looked up from memberGcode.
	 */
	@ColumnName("memberCcode")
	private String memberCcode;

	@ColumnName("memberGcode")
	private String memberGcode;

	@ColumnName("memberMcode")
	private String memberMcode;

	/**
	 * Same name as the field in OcContractGoodsReDomain, but a separate order-level value; no line
	 * currency is copied up.
	 */
	@ColumnName("pricesetCurrency")
	private String pricesetCurrency;

	/**
	 * The money amounts are independent: setting contractMoneys to 100 and contractPmoney to 30
	 * leaves contractPmoneyNo null, because no setter subtracts one from the other.
	 */
	@ColumnName("advanceMoney")
	private BigDecimal advanceMoney;

	@ColumnName("contractMoneys")
	private BigDecimal contractMoneys;

	@ColumnName("contractOremoney")
	private BigDecimal contractOremoney;

	@ColumnName("contractPmoney")
	private BigDecimal contractPmoney;

	@ColumnName("contractPmoneyNo")
	private BigDecimal contractPmoneyNo;

	/**
	 * contractSendnum and contractSendnumMoney are likewise stored apart; neither is derived from
	 * the send goods list.
	 */
	@ColumnName("contractSendnum")
	private BigDecimal contractSendnum;

	@ColumnName("contractSendnumMoney")
	private BigDecimal contractSendnumMoney;

	/**
	 * Nested lists from other modules, each null until set and held by the reference the caller
	 * passed.
	 */
	@ColumnName("crpUrechargeReDomainList")
	private List<CrpUrechargeReDomain> crpUrechargeReDomainList;

	/**
	 * Same names as the sums in OcContractGoodsDomain; the order-level values are not added up
	 * from the goods lines here.
	 */
	@ColumnName("goodsNumSumBefore")
	private BigDecimal goodsNumSumBefore;

	@ColumnName("goodsNumSumNo")
	private BigDecimal goodsNumSumNo;

	@ColumnName("goodsSendNumSum")
	private BigDecimal goodsSendNumSum;

	@ColumnName("goodsSendNumSumNo")
	private BigDecimal goodsSendNumSumNo;

	@ColumnName("orgEmployeeReDomainList")
	private List<OrgEmployeeReDomain> orgEmployeeReDomainList;

	@ColumnName("rebUpointsReDomainList")
	private List<RebUpointsReDomain> rebUpointsReDomainList;

	/**
	 * receiptNo and channelClearSeqno are plain strings with no format checked.
	 */
	@ColumnName("receiptNo")
	private String receiptNo;

	/**
	 * A single nested bean rather than a list; null when no user info was attached.
	 */
	@ColumnName("umUserinfoReDomainBean")
	private UmUserinfoReDomainBean umUserinfoReDomainBean;

	@ColumnName("vdFaccountInfoList")
	private List<VdFaccountInfo> vdFaccountInfoList;

	@ColumnName("channelClearSeqno")
	private String channelClearSeqno;

	/**
	 * contractMoneyNo and contractPmoneyNo are two different fields; setting one leaves the other
	 * unchanged.
	 */
	@ColumnName("contractMoneyNo")
	private BigDecimal contractMoneyNo;

	/**
	 * invUrl is a plain String; nothing checks that it is a well-formed URL.
	 */
	@ColumnName("invUrl")
	private String invUrl;

	@ColumnName("memberGname")
	private String memberGname;

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public BigDecimal getAdvanceMoney() {
		return advanceMoney;
	}

	public void setAdvanceMoney(BigDecimal advanceMoney) {
		this.advanceMoney = advanceMoney;
	}

	public BigDecimal getContractMoneys() {
		return contractMoneys;
	}

	public void setContractMoneys(BigDecimal contractMoneys) {
		this.contractMoneys = contractMoneys;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	public BigDecimal getContractPmoney() {
		return contractPmoney;
	}

	public void setContractPmoney(BigDecimal contractPmoney) {
		this.contractPmoney = contractPmoney;
	}

	public BigDecimal getContractPmoneyNo() {
		return contractPmoneyNo;
	}

	public void setContractPmoneyNo(BigDecimal contractPmoneyNo) {
		this.contractPmoneyNo = contractPmoneyNo;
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

	/**
	 * Returns the stored list itself, so elements added through the result appear in this object.
	 */
	public List<CrpUrechargeReDomain> getCrpUrechargeReDomainList() {
		return crpUrechargeReDomainList;
	}

	public void setCrpUrechargeReDomainList(List<CrpUrechargeReDomain> crpUrechargeReDomainList) {
		this.crpUrechargeReDomainList = crpUrechargeReDomainList;
	}

	public BigDecimal getGoodsNumSumBefore() {
		return goodsNumSumBefore;
	}

	public void setGoodsNumSumBefore(BigDecimal goodsNumSumBefore) {
		this.goodsNumSumBefore = goodsNumSumBefore;
	}

	public BigDecimal getGoodsNumSumNo() {
		return goodsNumSumNo;
	}

	public void setGoodsNumSumNo(BigDecimal goodsNumSumNo) {
		this.goodsNumSumNo = goodsNumSumNo;
	}

	public BigDecimal getGoodsSendNumSum() {
		return goodsSendNumSum;
	}

	public void setGoodsSendNumSum(BigDecimal goodsSendNumSum) {
		this.goodsSendNumSum = goodsSendNumSum;
	}

	public BigDecimal getGoodsSendNumSumNo() {
		return goodsSendNumSumNo;
	}

	public void setGoodsSendNumSumNo(BigDecimal goodsSendNumSumNo) {
		this.goodsSendNumSumNo = goodsSendNumSumNo;
	}

	public List<OrgEmployeeReDomain> getOrgEmployeeReDomainList() {
		return orgEmployeeReDomainList;
	}

	public void setOrgEmployeeReDomainList(List<OrgEmployeeReDomain> orgEmployeeReDomainList) {
		this.orgEmployeeReDomainList = orgEmployeeReDomainList;
	}

	public List<RebUpointsReDomain> getRebUpointsReDomainList() {
		return rebUpointsReDomainList;
	}

	public void setRebUpointsReDomainList(List<RebUpointsReDomain> rebUpointsReDomainList) {
		this.rebUpointsReDomainList = rebUpointsReDomainList;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public UmUserinfoReDomainBean getUmUserinfoReDomainBean() {
		return umUserinfoReDomainBean;
	}

	/**
	 * Stores the bean reference as passed; later changes to that bean show through the getter.
	 */
	public void setUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean) {
		this.umUserinfoReDomainBean = umUserinfoReDomainBean;
	}

	public List<VdFaccountInfo> getVdFaccountInfoList() {
		return vdFaccountInfoList;
	}

	public void setVdFaccountInfoList(List<VdFaccountInfo> vdFaccountInfoList) {
		this.vdFaccountInfoList = vdFaccountInfoList;
	}

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public BigDecimal getContractMoneyNo() {
		return contractMoneyNo;
	}

	public void setContractMoneyNo(BigDecimal contractMoneyNo) {
		this.contractMoneyNo = contractMoneyNo;
	}

	public String getInvUrl() {
		return invUrl;
	}

	public void setInvUrl(String invUrl) {
		this.invUrl = invUrl;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

}
