/*
 * Carries two counters for a report, the shelved-order count and the failed-order count, as boxed
 * Integers.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgReportData extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed, so an unset count reads as null rather than 0; treat null before adding counts
	 * together.
	 */
	@ColumnName("上架订单")
	private Integer shelveOrder;

	@ColumnName("异常订单")
	private Integer failOrder;

	public Integer getShelveOrder() {
		return shelveOrder;
	}

	public void setShelveOrder(Integer shelveOrder) {
		this.shelveOrder = shelveOrder;
	}

	public Integer getFailOrder() {
		return failOrder;
	}

	public void setFailOrder(Integer failOrder) {
		this.failOrder = failOrder;
	}

}
