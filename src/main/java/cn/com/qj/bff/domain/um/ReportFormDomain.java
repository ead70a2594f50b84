/*
 * Carries three store counts for a report: total stores, stores settled in today and stores
 * settled in yesterday, each an Integer with a getter and setter.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ReportFormDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The counts are boxed, so a count that was never filled in reads null rather than 0.
	 */
	@ColumnName("门店总数")
	private Integer allStore;

	@ColumnName("今日入驻")
	private Integer todayStore;

	@ColumnName("昨日入驻")
	private Integer yesterdayStore;

	public Integer getAllStore() {
		return allStore;
	}

	public void setAllStore(Integer allStore) {
		this.allStore = allStore;
	}

	public Integer getTodayStore() {
		return todayStore;
	}

	public void setTodayStore(Integer todayStore) {
		this.todayStore = todayStore;
	}

	public Integer getYesterdayStore() {
		return yesterdayStore;
	}

	public void setYesterdayStore(Integer yesterdayStore) {
		this.yesterdayStore = yesterdayStore;
	}

}
