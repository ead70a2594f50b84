package cn.com.qj.bff.domain.pm;

import java.util.List;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("pmPromotionDiscountList")
	private List<PmPromotionDiscountDomain> pmPromotionDiscountList;

	public List<PmPromotionDiscountDomain> getPmPromotionDiscountList() {
		return pmPromotionDiscountList;
	}

	public void setPmPromotionDiscountList(List<PmPromotionDiscountDomain> pmPromotionDiscountList) {
		this.pmPromotionDiscountList = pmPromotionDiscountList;
	}

	@ColumnName("promotionActcode")
	private String promotionActcode;

	public String getPromotionActcode() {
		return promotionActcode;
	}

	public void setPromotionActcode(String promotionActcode) {
		this.promotionActcode = promotionActcode;
	}
}
