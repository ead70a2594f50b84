/*
 * Holds one chart point: a date string, an order count and a BigDecimal amount. Lists of these
 * fill chartData in OcBusinessDimensionDomain and OcClinicRankingDomain.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcClinckDataDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Because the date is a string, sorting points by it depends on the format of the stored
	 * value.
	 */
	@ColumnName("日期")
	private String date;

	@ColumnName("订单数")
	private Integer total;

	@ColumnName("金额")
	private BigDecimal price;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

}
