/*
 * Describes one goods line of an order with a wide set of values: identifiers, ordered and sent
 * quantities, prices and amounts, weights with their unit strings, brand, channel, class tree and
 * member codes, running sums and a nested list of OcContractPmGoodsDomain entries. All of it is
 * passive state: each private field has a getter and setter that store and return the value as is,
 * with no checks and no derived values. Fields sit in several groups, some next to their accessors
 * and some apart, which Java ignores, so a new field can go anywhere.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import java.util.List;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializing an instance also serializes the elements of its nested list, so
 * OcContractPmGoodsDomain objects must be serializable as well for that to succeed.
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialVersionUID: Java serialization then accepts streams written before fields such
	 * as goodsState were added, reading any absent field back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The first fields carry Chinese labels (auto-increment column, order goods code, order
	 * number, SKU code, goods name, ordered quantity, unit price, amount, tenant code); fields
	 * further down repeat their own names as labels.
	 */
	@ColumnName("自增列")
	private Integer contractGoodsId;

	@ColumnName("订单商品代码")
	private String contractGoodsCode;

	@ColumnName("订单号")
	private String contractBillcode;

	@ColumnName("SKU代码")
	private String skuCode;

	@ColumnName("商品名称")
	private String goodsName;

	/**
	 * Quantities use BigDecimal, so fractional amounts such as 2.5 are kept exactly, and null
	 * means no value was set, not zero.
	 */
	@ColumnName("订购数量")
	private BigDecimal goodsCamount;

	/**
	 * Scale is kept as given, so 2.5 and 2.50 are both stored as passed; compareTo treats them as
	 * equal while equals does not.
	 */
	@ColumnName("单价")
	private BigDecimal contractGoodsPrice;

	/**
	 * Stored, not derived: a unit price of 2.50 and a quantity of 4 leave this null rather than
	 * 10.00 until setContractGoodsMoney is called.
	 */
	@ColumnName("金额")
	private BigDecimal contractGoodsMoney;

	/**
	 * Plain string with no default; callers set the tenant themselves.
	 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("brandName")
	private String brandName;

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * Brand, channel and class tree come as separate code and name strings; the class never looks
	 * one up from the other, so setting channelCode leaves channelName as it was.
	 */
	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	@ColumnName("channelName")
	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	@ColumnName("classtreeCode")
	private String classtreeCode;

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	@ColumnName("classtreeName")
	private String classtreeName;

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	@ColumnName("contractGoodsGtype")
	private String contractGoodsGtype;

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	/**
	 * contractGoodsInmoney is independent of contractGoodsMoney; changing one leaves the other
	 * untouched.
	 */
	@ColumnName("contractGoodsInmoney")
	private BigDecimal contractGoodsInmoney;

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	@ColumnName("contractGoodsRemark")
	private String contractGoodsRemark;

	public String getContractGoodsRemark() {
		return contractGoodsRemark;
	}

	public void setContractGoodsRemark(String contractGoodsRemark) {
		this.contractGoodsRemark = contractGoodsRemark;
	}

	/**
	 * contractGoodsSendnum and goodsCamount are not compared; a value of 6 against 5 is stored as
	 * given.
	 */
	@ColumnName("contractGoodsSendnum")
	private BigDecimal contractGoodsSendnum;

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	/**
	 * Integer state with no range checked here; null when never set.
	 */
	@ColumnName("dataState")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	@ColumnName("ginfoCode")
	private String ginfoCode;

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	@ColumnName("goodsAhnum")
	private BigDecimal goodsAhnum;

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	@ColumnName("goodsCode")
	private String goodsCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	/**
	 * No setter compares goodsMinnum, goodsNum, goodsTopnum, goodsAhnum or goodsOrdnum, so any
	 * ordering between them is up to callers.
	 */
	@ColumnName("goodsMinnum")
	private BigDecimal goodsMinnum;

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	@ColumnName("goodsNo")
	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * The BigDecimal weights carry no unit of their own; the unit travels separately in
	 * partsnameWeightunit, and counts likewise in partsnameNumunit.
	 */
	@ColumnName("goodsOneweight")
	private BigDecimal goodsOneweight;

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	@ColumnName("goodsOrdnum")
	private BigDecimal goodsOrdnum;

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	/**
	 * Only properties 2, 3 and 5 and spec 5 exist as fields; no other numbered property or spec is
	 * declared in this class.
	 */
	@ColumnName("goodsProperty2")
	private String goodsProperty2;

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	@ColumnName("goodsProperty3")
	private String goodsProperty3;

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	@ColumnName("goodsProperty5")
	private String goodsProperty5;

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	@ColumnName("goodsRemark")
	private String goodsRemark;

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	@ColumnName("goodsSpec5")
	private String goodsSpec5;

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	/**
	 * The supply and top values come as number and weight pairs; a number does not set its weight,
	 * e.g. goodsSupplynum 3 leaves goodsSupplyweight null.
	 */
	@ColumnName("goodsSupplynum")
	private BigDecimal goodsSupplynum;

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	@ColumnName("goodsSupplyweight")
	private BigDecimal goodsSupplyweight;

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	@ColumnName("goodsTopnum")
	private BigDecimal goodsTopnum;

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	@ColumnName("goodsTopweight")
	private BigDecimal goodsTopweight;

	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	/**
	 * memberBcode and memberMcode are just strings; no member lookup happens in this class.
	 */
	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	@ColumnName("memberMcode")
	private String memberMcode;

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	/**
	 * memo, goodsRemark and contractGoodsRemark are three separate free-text fields, each set on
	 * its own.
	 */
	@ColumnName("memo")
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@ColumnName("partsnameNumunit")
	private String partsnameNumunit;

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	@ColumnName("partsnameWeightunit")
	private String partsnameWeightunit;

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	@ColumnName("pntreeName")
	private String pntreeName;

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	/**
	 * Both price fields sit beside contractGoodsPrice without being copied into it; which one a
	 * caller uses is not decided here.
	 */
	@ColumnName("pricesetAsprice")
	private BigDecimal pricesetAsprice;

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	@ColumnName("pricesetNprice")
	private BigDecimal pricesetNprice;

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	/**
	 * skuBarcode, skuName and skuNo are separate from skuCode above; setting one never fills
	 * another.
	 */
	@ColumnName("skuBarcode")
	private String skuBarcode;

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	@ColumnName("skuName")
	private String skuName;

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	@ColumnName("skuNo")
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	@ColumnName("warehouseName")
	private String warehouseName;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	@ColumnName("memberCcode")
	private String memberCcode;

	/**
	 * contractMoneys is a BigDecimal held on each line, not summed from contractGoodsMoney.
	 */
	@ColumnName("contractMoneys")
	private BigDecimal contractMoneys;

	/**
	 * The sums are stored values: with goodsNum 10 and goodsSendNumSum 4, goodsSendNumSumNo still
	 * stays null until its own setter runs.
	 */
	@ColumnName("goodsNumSumBefore")
	private BigDecimal goodsNumSumBefore;

	@ColumnName("goodsNumSumNo")
	private BigDecimal goodsNumSumNo;

	@ColumnName("goodsSendNumSum")
	private BigDecimal goodsSendNumSum;

	@ColumnName("goodsSendNumSumNo")
	private BigDecimal goodsSendNumSumNo;

	@ColumnName("goodsType")
	private String goodsType;

	/**
	 * Nested lines from the pm package; null until set, since this class never creates an empty
	 * list.
	 */
	@ColumnName("ocContractPmGoodsDomainList")
	private List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList;

	/**
	 * contractGoodsOldcode is a separate string from contractGoodsCode; setting one never changes
	 * the other.
	 */
	@ColumnName("contractGoodsOldcode")
	private String contractGoodsOldcode;

	/**
	 * Kept as a String, so no date format is enforced here.
	 */
	@ColumnName("contractPaydate")
	private String contractPaydate;

	/**
	 * goodsContract is a plain string, unrelated in code to contractBillcode.
	 */
	@ColumnName("goodsContract")
	private String goodsContract;

	/**
	 * Integer like dataState, with no range checked.
	 */
	@ColumnName("goodsState")
	private Integer goodsState;

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public BigDecimal getContractMoneys() {
		return contractMoneys;
	}

	public void setContractMoneys(BigDecimal contractMoneys) {
		this.contractMoneys = contractMoneys;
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

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * Returns the held list itself, not a copy, so adding to the result changes this object's
	 * list.
	 */
	public List<OcContractPmGoodsDomain> getOcContractPmGoodsDomainList() {
		return ocContractPmGoodsDomainList;
	}

	/**
	 * Stores the caller's list reference; later changes by the caller show through here.
	 */
	public void setOcContractPmGoodsDomainList(List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList) {
		this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
	}

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	public String getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(String contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public Integer getGoodsState() {
		return goodsState;
	}

	public void setGoodsState(Integer goodsState) {
		this.goodsState = goodsState;
	}

	/**
	 * Labelled as the seller code, separate from memberBcode, memberMcode and memberCcode declared
	 * earlier.
	 */
	@ColumnName("卖家代码")
	private String memberCode;

	/**
	 * The shopping cart goods id and SKU id are boxed, so null stands for unset.
	 */
	@ColumnName("购物车商品ID")
	private Integer shoppingGoodsId;

	@ColumnName("SKU ID")
	private Integer skuId;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}

	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

}
