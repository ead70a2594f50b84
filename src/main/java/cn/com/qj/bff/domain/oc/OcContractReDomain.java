package cn.com.qj.bff.domain.oc;

import java.util.Date;
import java.math.BigDecimal;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;

import java.io.Serializable;
import java.util.List;

public class OcContractReDomain extends OcContractDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("订单商品")
	private List<OcContractGoodsDomain> goodsList;

	@ColumnName("结算信息")
	private List<OcContractSettlDomain> ocContractSettlList;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	@ColumnName("contractBbillcode")
	private String contractBbillcode;

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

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

	@ColumnName("contractPayamoney")
	private BigDecimal contractPayamoney;

	public BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}

	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}

	@ColumnName("contractPmode")
	private String contractPmode;

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	@ColumnName("dataBmoney")
	private BigDecimal dataBmoney;

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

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

	@ColumnName("memo")
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@ColumnName("sgSendgoodsReDomainList")
	private List<SgSendgoodsReDomain> sgSendgoodsReDomainList;

	public List<SgSendgoodsReDomain> getSgSendgoodsReDomainList() {
		return sgSendgoodsReDomainList;
	}

	public void setSgSendgoodsReDomainList(List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
		this.sgSendgoodsReDomainList = sgSendgoodsReDomainList;
	}
}
