package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class VdFaccountInfo extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer faccountId;

	@ColumnName("账户类型")
	private String faccountType;

	@ColumnName("会员代码")
	private String memberCode;

	@ColumnName("商户代码")
	private String merchantCode;

	@ColumnName("租户代码")
	private String tenantCode;

	@ColumnName("子账户")
	private List<VdFaccountOuterSubsetDomain> subsetList;

	public Integer getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(Integer faccountId) {
		this.faccountId = faccountId;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<VdFaccountOuterSubsetDomain> getSubsetList() {
		return subsetList;
	}

	public void setSubsetList(List<VdFaccountOuterSubsetDomain> subsetList) {
		this.subsetList = subsetList;
	}

}
