/*
 * Describes one shipping package: its id and code, a tracking number and express code, the tenant,
 * the owning order number, the goods lines packed in it, two money amounts, buyer and seller codes
 * and names, and a mode string. Fields are declared in two groups, before and after the first
 * accessors, but all are plain nullable state with getters and setters. The goods-list setter
 * stores the list reference it is given, so later changes to that list show through the getter.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;
import java.math.BigDecimal;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcPackageDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer packageId;

	@ColumnName("包裹代码")
	private String packageCode;

	/**
	 * Tracking number, per its label; it is paired with the express code field below.
	 */
	@ColumnName("物流单号")
	private String packageBillno;

	@ColumnName("快递代码")
	private String expressCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getPackageId() {
		return packageId;
	}

	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Links the package back to its order by order number rather than by the order's id.
	 */
	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * Goods lines in this package. The setter keeps the caller's list itself rather than a copy,
	 * and null is allowed.
	 */
	@ColumnName("contractGoodsList")
	private List<OcContractGoodsDomain> contractGoodsList;

	/**
	 * Two amounts labelled only by their field names. Nothing here derives them from the goods
	 * list, so they must be set alongside it.
	 */
	@ColumnName("goodsInmoney")
	private BigDecimal goodsInmoney;

	@ColumnName("goodsMoney")
	private BigDecimal goodsMoney;

	@ColumnName("expressName")
	private String expressName;

	/**
	 * Per the labels, the buyer fields are the B-suffixed names and the seller fields are the
	 * plain ones; swapping them would report buyer and seller the wrong way round.
	 */
	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("买家名称")
	private String memberBname;

	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("卖家名称")
	private String memberName;

	@ColumnName("packageMode")
	private String packageMode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public BigDecimal getGoodsInmoney() {
		return goodsInmoney;
	}

	public void setGoodsInmoney(BigDecimal goodsInmoney) {
		this.goodsInmoney = goodsInmoney;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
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

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}
}
