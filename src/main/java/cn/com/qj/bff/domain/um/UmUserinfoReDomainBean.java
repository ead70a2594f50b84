package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.Map;

import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import java.math.BigDecimal;
import java.io.Serializable;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import java.util.List;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("资金总额")
	private BigDecimal vdSum;

	@ColumnName("可用资金")
	private BigDecimal vdBasicSum;

	@ColumnName("冻结资金")
	private BigDecimal vdFrozenSum;

	@ColumnName("积分")
	private BigDecimal vdjifenSum;

	@ColumnName("账户")
	private Map<String,VdFaccountInfo> vdFaccountInfoMap;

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

	public Map<String,VdFaccountInfo> getVdFaccountInfoMap() {
		return vdFaccountInfoMap;
	}

	public void setVdFaccountInfoMap(Map<String,VdFaccountInfo> vdFaccountInfoMap) {
		this.vdFaccountInfoMap = vdFaccountInfoMap;
	}

	@ColumnName("货款增加")
	private BigDecimal addTo;

	@ColumnName("货款减少")
	private BigDecimal reduce;

	@ColumnName("冻结增加")
	private BigDecimal addToStr;

	@ColumnName("冻结减少")
	private BigDecimal reduceStr;

	@ColumnName("注册审核")
	private String checkRegisterAudit;

	@ColumnName("修改审核")
	private String checkModifyAudit;

	@ColumnName("用户")
	private UmUserReDomainBean umUserReDomainBean;

	@ColumnName("上级会员")
	private UmUserinfoReDomainBean userinfoDomainBean;

	@ColumnName("用户列表")
	private List<UmUserDomain> umUserDomainList;

	@ColumnName("资质申请")
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

	@ColumnName("资质")
	private List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;

	@ColumnName("会员项目")
	private List<RebMemjobListReDomain> rebMemjobListReDomains;

	@ColumnName("地址")
	private List<UmAddressReDomain> umAddressReDomainList;

	public BigDecimal getAddTo() {
		return addTo;
	}

	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}

	public BigDecimal getReduce() {
		return reduce;
	}

	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}

	public BigDecimal getAddToStr() {
		return addToStr;
	}

	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}

	public BigDecimal getReduceStr() {
		return reduceStr;
	}

	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}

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
}
