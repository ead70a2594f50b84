/*
 * Carries one statistic row: a label for the item counted and the member count for that item,
 * through plain getters and setters.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoDataReDomin extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("统计项")
	private String dataName;

	/**
	 * Boxed count, so a missing figure is null rather than 0.
	 */
	@ColumnName("会员数")
	private Integer dataNum;

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public Integer getDataNum() {
		return dataNum;
	}

	public void setDataNum(Integer dataNum) {
		this.dataNum = dataNum;
	}

}
