package cn.com.qj.bff.domain.pm;

import java.math.BigDecimal;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionDiscountlistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("主键")
	private Integer discountlistId;

	@ColumnName("促销代码")
	private String promotionCode;

	@ColumnName("优惠商品代码")
	private String discountCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getDiscountlistId() {
		return discountlistId;
	}

	public void setDiscountlistId(Integer discountlistId) {
		this.discountlistId = discountlistId;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getDiscountCode() {
		return discountCode;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("discountAmount")
	private BigDecimal discountAmount;

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	@ColumnName("ppdlOpname")
	private String ppdlOpname;

	public String getPpdlOpname() {
		return ppdlOpname;
	}

	public void setPpdlOpname(String ppdlOpname) {
		this.ppdlOpname = ppdlOpname;
	}
}
