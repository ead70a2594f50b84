/*
 * Groups a shopping request: a type string, a list of package entries that each hold goods lines,
 * three order-level amounts, and a seller code and name. Data nests from this object to each
 * package entry and from there to the goods lines, so one request forms a two-level tree. Nothing
 * here totals the amounts from the goods.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OcShoppingDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("shoppingType")
	private String shoppingType;

	/**
	 * Each entry is an OcShoppingpackgeDomain, spelled as that class is; the list is held exactly
	 * as given, null included.
	 */
	@ColumnName("shoppingpackageList")
	private List<OcShoppingpackgeDomain> shoppingpackageList;

	/**
	 * The three amounts, contractMoney, contractInmoney and dataBmoney, are set independently and
	 * are not checked against each other or against the goods.
	 */
	@ColumnName("contractMoney")
	private BigDecimal contractMoney;

	@ColumnName("contractInmoney")
	private BigDecimal contractInmoney;

	@ColumnName("dataBmoney")
	private BigDecimal dataBmoney;

	@ColumnName("memberCode")
	private String memberCode;

	@ColumnName("memberName")
	private String memberName;

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}

	public List<OcShoppingpackgeDomain> getShoppingpackageList() {
		return shoppingpackageList;
	}

	public void setShoppingpackageList(List<OcShoppingpackgeDomain> shoppingpackageList) {
		this.shoppingpackageList = shoppingpackageList;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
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

}
