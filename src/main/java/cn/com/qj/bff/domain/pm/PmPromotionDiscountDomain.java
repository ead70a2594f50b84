/*
 * Groups a discount code with a list of PmPromotionDiscountlistDomain detail rows. The detail type
 * also has a discountCode field, and nothing here checks that the two agree.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class PmPromotionDiscountDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("代码")
	private String discountCode;

	@ColumnName("明细")
	private List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList;

	public String getDiscountCode() {
		return discountCode;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}

	/**
	 * Returns the stored list itself rather than a copy, and null when no list was set.
	 */
	public List<PmPromotionDiscountlistDomain> getPmPromotionDiscountlistList() {
		return pmPromotionDiscountlistList;
	}

	public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList) {
		this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
	}

}
