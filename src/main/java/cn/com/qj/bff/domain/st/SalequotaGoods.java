/*
 * Groups goods entries for one buyer and tenant, together with a purchase-limit flag, in a single
 * request record. The goods list is held by reference and each field is null until set.
 */
package cn.com.qj.bff.domain.st;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class SalequotaGoods extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * A Boolean wrapper, so it has three states, null, true or false, and callers must handle null
	 * before unboxing.
	 */
	@ColumnName("限购标志")
	private Boolean quotaflag;

	/**
	 * Stores the caller's list object, so changes made through that reference appear here, and
	 * null stays distinct from an empty list.
	 */
	@ColumnName("商品")
	private List<GoodsDomain> goodsDomainList;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Boolean getQuotaflag() {
		return quotaflag;
	}

	public void setQuotaflag(Boolean quotaflag) {
		this.quotaflag = quotaflag;
	}

	public List<GoodsDomain> getGoodsDomainList() {
		return goodsDomainList;
	}

	public void setGoodsDomainList(List<GoodsDomain> goodsDomainList) {
		this.goodsDomainList = goodsDomainList;
	}

}
