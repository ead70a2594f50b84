/*
 * Links a coupon record, identified by its own id and code, to a promotion code and a buyer member
 * code under a tenant. It holds values only; getters return what setters stored, or null.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmUserCouponDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer usercouponId;

	@ColumnName("代码")
	private String usercouponCode;

	/**
	 * The promotion is referenced only by code, with the same name and type as
	 * PmPromotionDomain.promotionCode; no object link is kept.
	 */
	@ColumnName("促销代码")
	private String promotionCode;

	/**
	 * Same field name and type as OrgUserBean.memberBcode.
	 */
	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getUsercouponId() {
		return usercouponId;
	}

	public void setUsercouponId(Integer usercouponId) {
		this.usercouponId = usercouponId;
	}

	public String getUsercouponCode() {
		return usercouponCode;
	}

	public void setUsercouponCode(String usercouponCode) {
		this.usercouponCode = usercouponCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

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

}
