/*
 * Holds one member profile record as a mutable bean. Each field is a nullable wrapper or reference
 * type with a plain getter and setter, and carries a @ColumnName annotation whose Chinese text
 * labels it; for example, userinfoPhone is labelled "手机号", phone number. No method validates,
 * converts or links fields, so each value starts as null and stays exactly as last set.
 * UmUserinfoReDomainBean extends this class, so every field here also appears in that richer view.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.Date;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UmUserinfoDomainBean extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L; standard Java serialization rejects a stream whose stored value differs, so
	 * changing it breaks reading instances written before the change.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Integer rather than int, so a record not yet stored can leave the identifier null; the label
	 * marks it as an auto-increment column.
	 */
	@ColumnName("自增列")
	private Integer userinfoId;

	/**
	 * Labelled user code; userCode further down carries the same label, but the two are separate
	 * fields and setting one leaves the other untouched.
	 */
	@ColumnName("用户代码")
	private String userinfoCode;

	@ColumnName("用户名称")
	private String userinfoName;

	/**
	 * Member phone, kept apart from userinfoConPhone (labelled contact phone); nothing copies one
	 * into the other.
	 */
	@ColumnName("手机号")
	private String userinfoPhone;

	/**
	 * Channel code and the following channel name are stored independently, and no code keeps the
	 * name consistent with the code.
	 */
	@ColumnName("渠道代码")
	private String userinfoChannelcode;

	@ColumnName("渠道名称")
	private String userinfoChannelname;

	/**
	 * Parent code and parent name form another independent code/name pair; userinfoDiscode
	 * (labelled parent distribution code) is a third, unrelated field.
	 */
	@ColumnName("上级代码")
	private String userinfoParentCode;

	@ColumnName("上级名称")
	private String userinfoParentName;

	/**
	 * Status as an Integer; this class defines no allowed values, so any number or null is
	 * accepted.
	 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Tenant code, repeated as its own field in every record type of this package rather than
	 * shared.
	 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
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
	 * Role code is declared in a later block than the fields above, but it behaves exactly like
	 * them.
	 */
	@ColumnName("角色代码")
	private String roleCode;

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	/**
	 * Labelled user number; userinfoCode, userCode and userinfoUcode in UmUserinfoReDomainBean are
	 * each separate fields with their own values.
	 */
	@ColumnName("用户编号")
	private String userinfoOcode;

	@ColumnName("公司名称")
	private String userinfoCompname;

	/**
	 * Labelled balance. As a BigDecimal it keeps exact decimal amounts, but equals also compares
	 * scale (2.0 is not equal to 2.00), so numeric comparisons need compareTo;
	 * UmUserinfoReDomainBean adds another field, balance, with the same label.
	 */
	@ColumnName("余额")
	private BigDecimal userinfoPaybalance;

	@ColumnName("部门代码")
	private String departCode;

	@ColumnName("部门名称")
	private String departName;

	/**
	 * Province, city and area names; the matching codes are declared further down, and no code
	 * derives a name from its code or checks that they agree.
	 */
	@ColumnName("省")
	private String provinceName;

	@ColumnName("市")
	private String cityName;

	@ColumnName("区")
	private String areaName;

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public BigDecimal getUserinfoPaybalance() {
		return userinfoPaybalance;
	}

	public void setUserinfoPaybalance(BigDecimal userinfoPaybalance) {
		this.userinfoPaybalance = userinfoPaybalance;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@ColumnName("会员资质")
	private String userinfoQuality;

	/**
	 * Member type as an Integer, while userinfoLevel (member level) is a String; neither has a
	 * defined set of values here.
	 */
	@ColumnName("会员类型")
	private Integer userinfoType;

	@ColumnName("用户代码")
	private String userCode;

	@ColumnName("邮箱")
	private String userinfoEmail;

	@ColumnName("业务员代码")
	private String userinfoOpcode;

	@ColumnName("上级分销代码")
	private String userinfoDiscode;

	/**
	 * Legal representative, followed by that person's ID number, both free-form Strings.
	 */
	@ColumnName("法人")
	private String userinfoCorp;

	@ColumnName("法人证件号")
	private String userinfoCoid;

	@ColumnName("省代码")
	private String provinceCode;

	@ColumnName("市代码")
	private String cityCode;

	@ColumnName("区代码")
	private String areaCode;

	/**
	 * Company address, kept separate from the province, city and area fields; nothing joins them.
	 */
	@ColumnName("公司地址")
	private String companyAddress;

	@ColumnName("联系电话")
	private String userinfoConPhone;

	/**
	 * Labelled tax number; like the other identifiers here it is not checked for format or length.
	 */
	@ColumnName("税号")
	private String userinfoTaun;

	/**
	 * Certificate number. cert1No and cert2No (certificate 1 and 2 numbers) and userinfoCert1No
	 * and userinfoCert2No (ID document numbers 1 and 2) are four more distinct fields, each
	 * needing its own setter call.
	 */
	@ColumnName("证照号")
	private String userinfoCertNo;

	@ColumnName("证照1号")
	private String cert1No;

	@ColumnName("证照2号")
	private String cert2No;

	/**
	 * Certificate addresses are plain Strings; the class does not check that they are well-formed
	 * links or that they exist.
	 */
	@ColumnName("证照地址")
	private String userinfoCertUrl;

	@ColumnName("证照1")
	private String cert1Url;

	@ColumnName("证照2")
	private String cert2Url;

	/**
	 * Labelled creation time; gmtCreate near the end of the class carries the same label, but it
	 * is a separate field, so a reader must know which one the data source fills.
	 */
	@ColumnName("创建时间")
	private Date userinfoEdate;

	@ColumnName("修改时间")
	private Date gmtModified;

	/**
	 * Order count as an Integer, null until set; no code here counts orders.
	 */
	@ColumnName("订单数")
	private Integer userinfoOrder;

	/**
	 * Login flag held as a String, not a boolean; the class defines no accepted values.
	 */
	@ColumnName("登录标志")
	private String userinfoLoginf;

	/**
	 * Qualification type code; UmUserinfoReDomainBean adds the matching name in qualityQtypeName.
	 */
	@ColumnName("资质类型")
	private String qualityQtypeCode;

	@ColumnName("备注")
	private String memo;

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}

	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoTaun() {
		return userinfoTaun;
	}

	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getCert1No() {
		return cert1No;
	}

	public void setCert1No(String cert1No) {
		this.cert1No = cert1No;
	}

	public String getCert2No() {
		return cert2No;
	}

	public void setCert2No(String cert2No) {
		this.cert2No = cert2No;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getCert1Url() {
		return cert1Url;
	}

	public void setCert1Url(String cert1Url) {
		this.cert1Url = cert1Url;
	}

	public String getCert2Url() {
		return cert2Url;
	}

	public void setCert2Url(String cert2Url) {
		this.cert2Url = cert2Url;
	}

	/**
	 * Returns the stored Date object itself, and java.util.Date is mutable, so calling a setter
	 * method on the returned value also changes this bean's creation time.
	 */
	public Date getUserinfoEdate() {
		return userinfoEdate;
	}

	public void setUserinfoEdate(Date userinfoEdate) {
		this.userinfoEdate = userinfoEdate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getUserinfoOrder() {
		return userinfoOrder;
	}

	public void setUserinfoOrder(Integer userinfoOrder) {
		this.userinfoOrder = userinfoOrder;
	}

	public String getUserinfoLoginf() {
		return userinfoLoginf;
	}

	public void setUserinfoLoginf(String userinfoLoginf) {
		this.userinfoLoginf = userinfoLoginf;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Block of ID document numbers and photos labelled 1 and 2, parallel to the cert1/cert2 fields
	 * above but stored separately.
	 */
	@ColumnName("证件号1")
	private String userinfoCert1No;

	@ColumnName("证件号2")
	private String userinfoCert2No;

	@ColumnName("证件照1")
	private String userinfoCert1Url;

	@ColumnName("证件照2")
	private String userinfoCert2Url;

	/**
	 * Membership level as a String, unrelated to userinfoType.
	 */
	@ColumnName("会员等级")
	private String userinfoLevel;

	@ColumnName("创建时间")
	private Date gmtCreate;

	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}

	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}

	public String getUserinfoLevel() {
		return userinfoLevel;
	}

	public void setUserinfoLevel(String userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}

	/**
	 * Same shared-reference behaviour as getUserinfoEdate: the caller receives the bean's own Date
	 * instance.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
