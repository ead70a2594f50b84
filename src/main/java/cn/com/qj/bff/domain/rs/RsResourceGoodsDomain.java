/*
 * Holds one goods record as a serializable bean that is moved between layers. It extends
 * BaseDomain and carries scalar columns, most tagged with an @ColumnName label. It also carries
 * lists of child records: files, relations, SKUs, spec values, property values, buy, shop,
 * warehouse, price and mprice entries, plus nested records of its own type. All state is plain
 * private or package fields reached through getters and setters. Nothing validates, defaults or
 * derives a value, so every field starts null, and the setters can be called in any order.
 */
package cn.com.qj.bff.domain.rs;

import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * For Java serialization to succeed, every non-transient field value must itself be serializable
 * at the moment of writing. This includes each element of every child list and the List
 * implementation itself. An ArrayList works, but a view returned by ArrayList.subList does not,
 * and writing it throws NotSerializableException.
 */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * The fixed serialVersionUID lets an instance written before fields were added still be read
	 * afterwards. Changing this number makes every previously serialized instance fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6605489222701842527L;
	/**
	 * An Integer rather than an int, so it is null until set. Passing the getter result straight
	 * into an int unboxes it and throws NullPointerException when unset.
	 */
	@ColumnName("自增列")
	private Integer goodsId; // 自增列
	
	@ColumnName("批号")
	private String goodsBillbatch; // 批号
	
	@ColumnName("SPU代码")
	private String spuCode; // SPU代码
	
	@ColumnName("物流模板代码")
	private String freightTemCode; // 物流模板代码
	
	@ColumnName("卖家代码")
	private String memberCode; // 卖家代码
	
	@ColumnName("物权用户代码")
	private String memberMcode; // 物权用户代码
	
	@ColumnName("物权用户名称")
	private String memberMname; // 物权用户名称
	
	/**
	 * The start and end dates are independent fields, and nothing here keeps the start before the
	 * end. A caller that relies on that order must check it itself.
	 */
	@ColumnName("开始时间")
	private Date goodsSdate; // 开始时间
	
	@ColumnName("结束时间")
	private Date goodsEdate; // 结束时间
	
	@ColumnName("下单后多少天预计交货")
	private Date goodsDay;
	
	@ColumnName("预计交货时间说明")
	private String goodsDayinfo; // 预计交货时间说明
	
	@ColumnName("卖家名称")
	private String memberName; // 卖家名称
	
	@ColumnName("供应商代码")
	private String memberCcode; // 供应商代码
	
	@ColumnName("供应商名称")
	private String memberCname; // 供应商名称
	
	@ColumnName("资源类别")
	private String goodsClass; // 资源类别
	
	/**
	 * The quantities, weights and prices use BigDecimal, whose equals also compares scale: new
	 * BigDecimal("1.0").equals(new BigDecimal("1")) is false. Compare these amounts with
	 * compareTo, which returns 0 for that pair.
	 */
	@ColumnName("安全数量")
	private BigDecimal goodsSenum; // 安全数量
	
	@ColumnName("安全重量")
	private BigDecimal goodsSeweight; // 安全重量
	
	@ColumnName("指定买家")
	private String memberBcode;
	
	@ColumnName("指定卖家")
	private String memberBname;
	
	/**
	 * The channel is held as a String code, so a comparison must use the string "1" or "2". The
	 * int 1 never equals the String "1" under equals.
	 */
	@ColumnName("销售渠道1上线2线下")
	private String saleChannel; // 销售渠道
	
	@ColumnName("商品代码")
	private String goodsCode; // 商品代码
	
	@ColumnName("老商品代码")
	private String goodsOldcode; // 老商品代码
	
	/**
	 * The state is an Integer, so compare it with equals or after a null check. The == operator
	 * only happens to work for small values held in the Integer cache, -128 to 127, and fails for
	 * larger boxed values.
	 */
	@ColumnName("业务状态(0未上架1上架)")
	private Integer dataOpbillstate;
	
	@ColumnName("下级业务状态")
	private Integer dataOpnextbillstate;
	
	@ColumnName("商品名称")
	private String goodsName;
	
	@ColumnName("定时上架时间")
	private Date goodsThdate;
	
	@ColumnName("有效日期")
	private Date goodsOdate;
	
	@ColumnName("挂牌日期")
	private Date goodsHdate;
	
	/**
	 * The origin codes are strings, and several of them share leading characters, for example "1"
	 * and "10", or "1" and "15". Match them with equals on the whole value, never with startsWith,
	 * or "10" would be taken as "1".
	 */
	@ColumnName("资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
	private String goodsOrigin;
	
	@ColumnName("是否标品0不是1是")
	private String goodsSp;
	
	@ColumnName("资源属性0普通1虚拟")
	private String goodsPro;
	
	/**
	 * The type codes are two-character strings with a leading zero, such as "04" or "07". A value
	 * built from an int, such as String.valueOf(4), gives "4", which will not equal "04".
	 */
	@ColumnName("资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
	private String goodsType;
	
	@ColumnName("品类代码")
	private String pntreeCode;
	
	@ColumnName("大类")
	private String pntreeName;
	
	@ColumnName("分类代码")
	private String classtreeCode;
	
	@ColumnName("商品分类名称")
	private String classtreeName;
	
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
	
	private String classtreeShopname;
	
	@ColumnName("品名")
	private String partsnameName;
	
	@ColumnName("产地")
	private String productareaName;
	
	@ColumnName("材质")
	private String goodsMaterial;
	
	@ColumnName("显示商品名称")
	private String goodsShowname;
	
	@ColumnName("渠道名称")
	private String channelName;
	
	@ColumnName("显示货号/商品编码")
	private String goodsShowno;
	
	@ColumnName("规格")
	private String goodsSpec;
	
	@ColumnName("规格1")
	private String goodsSpec1;
	
	@ColumnName("规格2")
	private String goodsSpec2;
	
	@ColumnName("规格3")
	private String goodsSpec3;
	
	@ColumnName("规格4")
	private String goodsSpec4;
	
	@ColumnName("规格5")
	private String goodsSpec5;
	
	@ColumnName("物资属性(标题)")
	private String goodsProperty;
	
	@ColumnName("物资属性1")
	private String goodsProperty1;
	
	@ColumnName("物资属性2")
	private String goodsProperty2;
	
	@ColumnName("物资属性3")
	private String goodsProperty3;
	
	@ColumnName("物资属性4")
	private String goodsProperty4;
	
	@ColumnName("物资属性5")
	private String goodsProperty5;
	
	/**
	 * The minimum purchase amount is stored on its own. Nothing here compares it with goodsNum or
	 * goodsSupplynum, so a minimum larger than the supply is accepted as is.
	 */
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;
	
	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
	
	@ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum;
	
	@ColumnName("挂牌申请重量")
	private BigDecimal goodsAhweight;
	
	@ColumnName("品牌CODE")
	private String brandCode;
	
	@ColumnName("品牌名称")
	private String brandName;
	
	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum;
	
	@ColumnName("挂牌重量")
	private BigDecimal goodsHangweight;
	
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;
	
	@ColumnName("团购上限重量")
	private BigDecimal goodsTopweight;
	
	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum;
	
	@ColumnName("订货重量")
	private BigDecimal goodsOrdweight;
	
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	/**
	 * The prices are independent BigDecimal fields with no scale or rounding applied. A value such
	 * as 12.5 keeps scale 1 and 12.50 keeps scale 2 exactly as set, so any rounding to a currency
	 * scale has to happen before the setter is called.
	 */
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;
	
	@ColumnName("市场价")
	private BigDecimal pricesetMakeprice;
	
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	
	/**
	 * This display flag is a String, so "0" and "1" must be compared as strings. A null value
	 * matches neither.
	 */
	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;
	
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	
	/**
	 * The sale mode is a String code like the display flag above it. A null pricesetType matches
	 * neither "0" nor "1".
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
	
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
	
	@ColumnName("地区代码")
	private String areaCode;
	
	@ColumnName("地区名称")
	private String areaName;
	
	@ColumnName("频道名称")
	private String mschannelName;
	
	@ColumnName("频道代码")
	private String mschannelCode;
	
	@ColumnName("仓库代码")
	private String warehouseCode;
	
	@ColumnName("仓库名称")
	private String warehouseName;
	
	@ColumnName("采购合同号")
	private String goodsContract;
	
	@ColumnName("图片地址URL")
	private String dataPic;
	
	@ColumnName("图片物理地址")
	private String dataPicpath;
	
	@ColumnName("联系人")
	private String memberContact;
	
	@ColumnName("联系人电话")
	private String memberContactPhone;
	
	@ColumnName("联系人QQ")
	private String memberContactQq;
	
	/**
	 * The tenant code is a plain String with no default. A record built without calling
	 * setTenantCode keeps null here.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	@ColumnName("appcode")
	private String appmanageIcode;
	
	@ColumnName("销售渠道代码")
	private String channelCode;
	
	/**
	 * The sort key is a nullable Integer. Sorting with Integer's natural order through a
	 * Comparator throws NullPointerException on an unset value unless nulls are handled first.
	 */
	@ColumnName("排序")
	private Integer goodsSort;
	
	@ColumnName("商家商品编码")
	private String goodsNo;
	
	@ColumnName("招标、竞价、团购等业务代号")
	private String  ginfoCode;
	
	@ColumnName("外系统代码")
	private String goodsEocode;
	
	@ColumnName("原始商品代码")
	private String goodsCodeOld;
	
	/**
	 * Both version numbers are nullable Integer fields. Incrementing them with channelVer + 1
	 * unboxes the value and throws NullPointerException while the field is still null.
	 */
	@ColumnName("版本号")
	private Integer channelVer;
	
	@ColumnName("三方同步版本号")
	private Integer channelTver;
	
	private String pricesetCurrency;

	 @ColumnName("辅币种")
	private String pricesetCurrency1;

	@ColumnName("资源描述")
	private String goodsRemark;
	
	@ColumnName("资源描述")
	private String goodsWebremark;
	
	
	@ColumnName("商品条码")
	private String skuBarcode;

	/**
	 * This accessor reads goodsList, which is declared further down. A Java method body may refer
	 * to a field declared later in the class, so the order has no effect.
	 */
	public List<RsResourceGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<RsResourceGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	private String skuCode;
	
	private Integer skuId;

	/**
	 * Each child list stays null until its setter runs. Callers that iterate one must check for
	 * null first, because no empty list is created here.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	
	private List<RsGoodsRelDomain> rsGoodsRelDomainList;
	
	/**
	 * This list holds records of this same class, so a record can nest others to any depth.
	 * Serializing the outer record also walks every nested record and each of their child lists.
	 */
	private List<RsResourceGoodsDomain> goodsList;
	
	private List<RsSkuDomain> rsSkuDomainList;
	
	private List<RsSpecValueDomain> rsSpecValueDomainList;
	
	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;
	
	/**
	 * Holds the SKU ids as boxed Integer values. A null list and an empty list are kept distinct
	 * here, and both pass through unchanged.
	 */
	private List<Integer> delSkuId;
	/**
	 * showWeight and showNum carry no annotation and have no link to goodsWeight or goodsNum.
	 * Nothing here copies or computes one from the other.
	 */
	private BigDecimal showWeight;
	private BigDecimal showNum;
	
	
	

	public BigDecimal getShowWeight() {
		return showWeight;
	}

	public void setShowWeight(BigDecimal showWeight) {
		this.showWeight = showWeight;
	}

	public BigDecimal getShowNum() {
		return showNum;
	}

	public void setShowNum(BigDecimal showNum) {
		this.showNum = showNum;
	}

	public String getFileFlg() {
		return fileFlg;
	}

	public void setFileFlg(String fileFlg) {
		this.fileFlg = fileFlg;
	}

	/**
	 * The field is declared after its accessors, which Java allows. It holds a plain String with
	 * no set of accepted values enforced.
	 */
	private String fileFlg;
	public List<RsGoodsBuyDomain> getRsGoodsBuyDomainList() {
		return rsGoodsBuyDomainList;
	}

	public void setRsGoodsBuyDomainList(
			List<RsGoodsBuyDomain> rsGoodsBuyDomainList) {
		this.rsGoodsBuyDomainList = rsGoodsBuyDomainList;
	}

	/**
	 * Like the other child lists, this one is null until setRsGoodsBuyDomainList is called with a
	 * value.
	 */
	private List<RsGoodsBuyDomain> rsGoodsBuyDomainList;
	
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;
	private List<RsGoodsWhDomain> rsGoodsWhDomainList;
	
	private String freightTemName;
	private String  skuNo;
	
	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	public void setRsGoodsShopDomainList(
			List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

	public List<RsGoodsWhDomain> getRsGoodsWhDomainList() {
		return rsGoodsWhDomainList;
	}

	public void setRsGoodsWhDomainList(List<RsGoodsWhDomain> rsGoodsWhDomainList) {
		this.rsGoodsWhDomainList = rsGoodsWhDomainList;
	}

	public String getFreightTemName() {
		return freightTemName;
	}

	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public List<Integer> getDelSkuId() {
		return delSkuId;
	}

	public void setDelSkuId(List<Integer> delSkuId) {
		this.delSkuId = delSkuId;
	}

	/**
	 * The getter returns the stored list itself, not a copy. Adding to or removing from the
	 * returned list changes this record's contents directly.
	 */
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(
			List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
		return rsGoodsRelDomainList;
	}

	public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
		this.rsGoodsRelDomainList = rsGoodsRelDomainList;
	}

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	public List<RsSpecValueDomain> getRsSpecValueDomainList() {
		return rsSpecValueDomainList;
	}

	public void setRsSpecValueDomainList(
			List<RsSpecValueDomain> rsSpecValueDomainList) {
		this.rsSpecValueDomainList = rsSpecValueDomainList;
	}

	public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
		return rsPropertiesValueDomainList;
	}

	public void setRsPropertiesValueDomainList(
			List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
		this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
	}

	/**
	 * Returns the boxed id, which may be null. See the unboxing note on the field.
	 */
	public Integer getGoodsId() {
		return goodsId;
	}
	
	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsBillbatch() {
		return goodsBillbatch;
	}

	public void setGoodsBillbatch(String goodsBillbatch) {
		this.goodsBillbatch = goodsBillbatch;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	/**
	 * The stored Date object is returned directly, and Date is mutable. Calling setTime on the
	 * returned value changes this record's start date as well.
	 */
	public Date getGoodsSdate() {
		return goodsSdate;
	}

	/**
	 * The caller's Date reference is kept as is. Changing that Date object after calling this
	 * setter also changes the value stored here.
	 */
	public void setGoodsSdate(Date goodsSdate) {
		this.goodsSdate = goodsSdate;
	}

	public Date getGoodsEdate() {
		return goodsEdate;
	}

	public void setGoodsEdate(Date goodsEdate) {
		this.goodsEdate = goodsEdate;
	}

	public Date getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}

	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

	public BigDecimal getGoodsSeweight() {
		return goodsSeweight;
	}

	public void setGoodsSeweight(BigDecimal goodsSeweight) {
		this.goodsSeweight = goodsSeweight;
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

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Date getGoodsThdate() {
		return goodsThdate;
	}

	public void setGoodsThdate(Date goodsThdate) {
		this.goodsThdate = goodsThdate;
	}

	public Date getGoodsOdate() {
		return goodsOdate;
	}

	public void setGoodsOdate(Date goodsOdate) {
		this.goodsOdate = goodsOdate;
	}

	public Date getGoodsHdate() {
		return goodsHdate;
	}

	public void setGoodsHdate(Date goodsHdate) {
		this.goodsHdate = goodsHdate;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public BigDecimal getGoodsHangnum() {
		return goodsHangnum;
	}

	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}

	public BigDecimal getGoodsHangweight() {
		return goodsHangweight;
	}

	public void setGoodsHangweight(BigDecimal goodsHangweight) {
		this.goodsHangweight = goodsHangweight;
	}

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public BigDecimal getGoodsOrdweight() {
		return goodsOrdweight;
	}

	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	/**
	 * Returns the stored BigDecimal unchanged, keeping whatever scale it had when set.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}

	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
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

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getGoodsSort() {
		return goodsSort;
	}

	public void setGoodsSort(Integer goodsSort) {
		this.goodsSort = goodsSort;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsCodeOld() {
		return goodsCodeOld;
	}

	public void setGoodsCodeOld(String goodsCodeOld) {
		this.goodsCodeOld = goodsCodeOld;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public Integer getChannelTver() {
		return channelTver;
	}

	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}

	/**
	 * This setter comes before its getter, unlike most pairs in the class. The order of
	 * declarations has no effect on behaviour.
	 */
	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}
	
	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}
	/**
	 * This field has no access modifier, so it is package-private. Any class in
	 * cn.com.qj.bff.domain.rs can read or replace it without going through the accessors below.
	 */
	List<RsGoodsPriceDomain> rsGoodsPriceDomainList;

	public List<RsGoodsPriceDomain> getRsGoodsPriceDomainList() {
		return rsGoodsPriceDomainList;
	}

	public void setRsGoodsPriceDomainList(List<RsGoodsPriceDomain> rsGoodsPriceDomainList) {
		this.rsGoodsPriceDomainList = rsGoodsPriceDomainList;
	}

	/**
	 * The element type comes from the mpr package. It must be serializable too, or writing a
	 * record with this list filled throws NotSerializableException.
	 */
	private List<MpMpriceReDomain> mpMpriceReDomainList;

	public List<MpMpriceReDomain> getMpMpriceReDomainList() {
		return mpMpriceReDomainList;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show up
	 * in this record.
	 */
	public void setMpMpriceReDomainList(List<MpMpriceReDomain> mpMpriceReDomainList) {
		this.mpMpriceReDomainList = mpMpriceReDomainList;
	}

	
}
