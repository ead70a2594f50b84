/*
 * Extends the member profile bean with ordinary and deposit amount figures, credit figures typed
 * as Object, company details and audit flags. It also holds nested collections of users,
 * applications, qualifications, member projects and addresses. Every addition is a plain field
 * with a getter and setter, and nothing computes one figure from others, so whoever builds the
 * bean must fill each one. userinfoDomainBean has this same type, so a parent member can carry its
 * own parent in turn, to any depth.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.Date;
import java.util.List;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import java.util.Map;

import java.io.Serializable;
import java.math.BigDecimal;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * One combined province/city/area String; nothing builds it from the inherited province, city
	 * and area name or code fields.
	 */
	@ColumnName("省市区")
	private String provinceCity;

	/**
	 * Opening amount. startStr and the other Str-suffixed fields are BigDecimal too, despite the
	 * suffix; their labels mark them as the deposit counterparts.
	 */
	@ColumnName("期初金额")
	private BigDecimal start;

	@ColumnName("定金期初金额")
	private BigDecimal startStr;

	/**
	 * Increase and decrease amounts: nothing here enforces balance = start + addTo − reduce. With
	 * start 100, addTo 30 and reduce 20, the bean holds whatever balance the caller set, not
	 * necessarily 110.
	 */
	@ColumnName("增加金额")
	private BigDecimal addTo;

	@ColumnName("定金增加金额")
	private BigDecimal addToStr;

	@ColumnName("减少金额")
	private BigDecimal reduce;

	@ColumnName("定金减少金额")
	private BigDecimal reduceStr;

	/**
	 * Labelled balance, the same label as the inherited userinfoPaybalance; they are separate
	 * fields.
	 */
	@ColumnName("余额")
	private BigDecimal balance;

	@ColumnName("定金余额")
	private BigDecimal balanceStr;

	/**
	 * For the four totals, the labels rather than the names say what each holds: vdSum is the
	 * balance total, vdBasicSum the increase total, vdFrozenSum the decrease total and vdjifenSum
	 * the opening total.
	 */
	@ColumnName("余额合计")
	private BigDecimal vdSum;

	@ColumnName("增加合计")
	private BigDecimal vdBasicSum;

	@ColumnName("减少合计")
	private BigDecimal vdFrozenSum;

	@ColumnName("期初合计")
	private BigDecimal vdjifenSum;

	/**
	 * Receivable and available amounts, set independently of the balance figures above.
	 */
	@ColumnName("应收金额")
	private BigDecimal receivableAmount;

	@ColumnName("可用金额")
	private BigDecimal availableAmount;

	/**
	 * Typed as Object, like the credit and expense fields that follow, so any value type is
	 * accepted; readers must check the runtime type before casting, or a ClassCastException
	 * follows.
	 */
	@ColumnName("信用账户账面余额")
	private Object creditAccountBlance;

	/**
	 * Labels for the next Object fields read credit limit, used credit, return-order amount,
	 * expense account balance, expense converted to credit, unposted payables, unposted receipts
	 * and open sales orders.
	 */
	@ColumnName("信用额度")
	private Object creditLimit;

	@ColumnName("已用账款额度")
	private Object creditBill;

	@ColumnName("退货单额度")
	private Object creditReturnOrder;

	@ColumnName("费用账户余额")
	private Object expAccountBalance;

	@ColumnName("费用转信用")
	private Object expToCredit;

	@ColumnName("未过账应付账款")
	private Object notPostedPayable;

	@ColumnName("未过账收款")
	private Object notPostedReceipt;

	@ColumnName("未结销售订单")
	private Object openSalesOrders;

	public String getProvinceCity() {
		return provinceCity;
	}

	public void setProvinceCity(String provinceCity) {
		this.provinceCity = provinceCity;
	}

	public BigDecimal getStart() {
		return start;
	}

	public void setStart(BigDecimal start) {
		this.start = start;
	}

	public BigDecimal getStartStr() {
		return startStr;
	}

	public void setStartStr(BigDecimal startStr) {
		this.startStr = startStr;
	}

	public BigDecimal getAddTo() {
		return addTo;
	}

	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}

	public BigDecimal getAddToStr() {
		return addToStr;
	}

	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}

	public BigDecimal getReduce() {
		return reduce;
	}

	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}

	public BigDecimal getReduceStr() {
		return reduceStr;
	}

	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getBalanceStr() {
		return balanceStr;
	}

	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}

	public BigDecimal getVdSum() {
		return vdSum;
	}

	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
	}

	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}

	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}

	public BigDecimal getReceivableAmount() {
		return receivableAmount;
	}

	public void setReceivableAmount(BigDecimal receivableAmount) {
		this.receivableAmount = receivableAmount;
	}

	public BigDecimal getAvailableAmount() {
		return availableAmount;
	}

	public void setAvailableAmount(BigDecimal availableAmount) {
		this.availableAmount = availableAmount;
	}

	public Object getCreditAccountBlance() {
		return creditAccountBlance;
	}

	public void setCreditAccountBlance(Object creditAccountBlance) {
		this.creditAccountBlance = creditAccountBlance;
	}

	public Object getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(Object creditLimit) {
		this.creditLimit = creditLimit;
	}

	public Object getCreditBill() {
		return creditBill;
	}

	public void setCreditBill(Object creditBill) {
		this.creditBill = creditBill;
	}

	public Object getCreditReturnOrder() {
		return creditReturnOrder;
	}

	public void setCreditReturnOrder(Object creditReturnOrder) {
		this.creditReturnOrder = creditReturnOrder;
	}

	public Object getExpAccountBalance() {
		return expAccountBalance;
	}

	public void setExpAccountBalance(Object expAccountBalance) {
		this.expAccountBalance = expAccountBalance;
	}

	public Object getExpToCredit() {
		return expToCredit;
	}

	public void setExpToCredit(Object expToCredit) {
		this.expToCredit = expToCredit;
	}

	public Object getNotPostedPayable() {
		return notPostedPayable;
	}

	public void setNotPostedPayable(Object notPostedPayable) {
		this.notPostedPayable = notPostedPayable;
	}

	public Object getNotPostedReceipt() {
		return notPostedReceipt;
	}

	public void setNotPostedReceipt(Object notPostedReceipt) {
		this.notPostedReceipt = notPostedReceipt;
	}

	public Object getOpenSalesOrders() {
		return openSalesOrders;
	}

	public void setOpenSalesOrders(Object openSalesOrders) {
		this.openSalesOrders = openSalesOrders;
	}

	/**
	 * Display name for the inherited qualityQtypeCode; the two are set separately.
	 */
	@ColumnName("资质类型名称")
	private String qualityQtypeName;

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	@ColumnName("公司简称")
	private String companyShortname;

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	@ColumnName("公司类型")
	private String companyType;

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	/**
	 * Accounts keyed by String; this class does not define what the key is, and the getter returns
	 * the stored map itself, not a copy.
	 */
	@ColumnName("账户")
	private Map<String,VdFaccountInfo> vdFaccountInfoMap;

	public Map<String,VdFaccountInfo> getVdFaccountInfoMap() {
		return vdFaccountInfoMap;
	}

	public void setVdFaccountInfoMap(Map<String,VdFaccountInfo> vdFaccountInfoMap) {
		this.vdFaccountInfoMap = vdFaccountInfoMap;
	}

	/**
	 * Registration and modification audit settings held as Strings with no defined values here.
	 */
	@ColumnName("注册审核")
	private String checkRegisterAudit;

	@ColumnName("修改审核")
	private String checkModifyAudit;

	/**
	 * A single user bean, distinct from umUserDomainList, which holds plain UmUserDomain items.
	 */
	@ColumnName("用户")
	private UmUserReDomainBean umUserReDomainBean;

	/**
	 * Same type as this class, so it carries the parent member's full view, including its own
	 * parent and lists.
	 */
	@ColumnName("上级会员")
	private UmUserinfoReDomainBean userinfoDomainBean;

	@ColumnName("用户列表")
	private List<UmUserDomain> umUserDomainList;

	@ColumnName("资质申请")
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

	/**
	 * Typed with UmUserinfoQuaReDomain, so each item can hold the second value userinfoQuaVaule1,
	 * although the field name says QuaDomain.
	 */
	@ColumnName("资质")
	private List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;

	@ColumnName("会员项目")
	private List<RebMemjobListReDomain> rebMemjobListReDomains;

	@ColumnName("地址")
	private List<UmAddressReDomain> umAddressReDomainList;

	public String getCheckRegisterAudit() {
		return checkRegisterAudit;
	}

	public void setCheckRegisterAudit(String checkRegisterAudit) {
		this.checkRegisterAudit = checkRegisterAudit;
	}

	public String getCheckModifyAudit() {
		return checkModifyAudit;
	}

	public void setCheckModifyAudit(String checkModifyAudit) {
		this.checkModifyAudit = checkModifyAudit;
	}

	public UmUserReDomainBean getUmUserReDomainBean() {
		return umUserReDomainBean;
	}

	public void setUmUserReDomainBean(UmUserReDomainBean umUserReDomainBean) {
		this.umUserReDomainBean = umUserReDomainBean;
	}

	public UmUserinfoReDomainBean getUserinfoDomainBean() {
		return userinfoDomainBean;
	}

	public void setUserinfoDomainBean(UmUserinfoReDomainBean userinfoDomainBean) {
		this.userinfoDomainBean = userinfoDomainBean;
	}

	public List<UmUserDomain> getUmUserDomainList() {
		return umUserDomainList;
	}

	public void setUmUserDomainList(List<UmUserDomain> umUserDomainList) {
		this.umUserDomainList = umUserDomainList;
	}

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}

	public List<UmUserinfoQuaReDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

	public List<RebMemjobListReDomain> getRebMemjobListReDomains() {
		return rebMemjobListReDomains;
	}

	public void setRebMemjobListReDomains(List<RebMemjobListReDomain> rebMemjobListReDomains) {
		this.rebMemjobListReDomains = rebMemjobListReDomains;
	}

	public List<UmAddressReDomain> getUmAddressReDomainList() {
		return umAddressReDomainList;
	}

	public void setUmAddressReDomainList(List<UmAddressReDomain> umAddressReDomainList) {
		this.umAddressReDomainList = umAddressReDomainList;
	}

	/**
	 * Labelled user code number; it is separate from userinfoCode, userinfoOcode and userCode.
	 */
	@ColumnName("用户编码")
	private String userinfoUcode;

	public String getUserinfoUcode() {
		return userinfoUcode;
	}

	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}

}
