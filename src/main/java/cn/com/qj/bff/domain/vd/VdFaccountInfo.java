package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class VdFaccountInfo extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer faccountOuterId;

	@ColumnName("账户号")
	private String faccountOuterNo;

	@ColumnName("账户类型")
	private String faccountType;

	@ColumnName("会员代码")
	private String merchantCode;

	@ColumnName("资金明细")
	private List<VdFaccountOuterSubsetDomain> subsetList;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getFaccountOuterId() {
		return faccountOuterId;
	}

	public void setFaccountOuterId(Integer faccountOuterId) {
		this.faccountOuterId = faccountOuterId;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public List<VdFaccountOuterSubsetDomain> getSubsetList() {
		return subsetList;
	}

	public void setSubsetList(List<VdFaccountOuterSubsetDomain> subsetList) {
		this.subsetList = subsetList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("自增列")
	private Integer faccountId;

	@ColumnName("会员代码")
	private String memberCode;

	public Integer getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(Integer faccountId) {
		this.faccountId = faccountId;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
}
