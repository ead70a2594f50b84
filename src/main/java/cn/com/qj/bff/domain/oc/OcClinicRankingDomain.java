/*
 * Holds one row of a clinic ranking: the sales total and order count for a clinic, with its
 * province, city, staff member and distributor, and a chartData series of OcClinckDataDomain
 * points. It has the same fields as OcBusinessDimensionDomain without the doctor,
 * registration-date and first-sale-date fields. The two classes share no supertype beyond
 * BaseDomain, so a change to one is not reflected in the other.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OcClinicRankingDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * This class holds no ordering logic, so any ranking by salesAmount is done outside it.
	 */
	@ColumnName("销售额")
	private BigDecimal salesAmount;

	@ColumnName("省")
	private String province;

	@ColumnName("市")
	private String city;

	@ColumnName("诊所")
	private String clinic;

	@ColumnName("员工")
	private String staff;

	@ColumnName("分销商")
	private String distributor;

	/**
	 * Boxed Integer, null until set.
	 */
	@ColumnName("订单数")
	private Integer orderTotal;

	@ColumnName("图表")
	private List<OcClinckDataDomain> chartData;

	public BigDecimal getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(BigDecimal salesAmount) {
		this.salesAmount = salesAmount;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getClinic() {
		return clinic;
	}

	public void setClinic(String clinic) {
		this.clinic = clinic;
	}

	public String getStaff() {
		return staff;
	}

	public void setStaff(String staff) {
		this.staff = staff;
	}

	public String getDistributor() {
		return distributor;
	}

	public void setDistributor(String distributor) {
		this.distributor = distributor;
	}

	public Integer getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(Integer orderTotal) {
		this.orderTotal = orderTotal;
	}

	public List<OcClinckDataDomain> getChartData() {
		return chartData;
	}

	public void setChartData(List<OcClinckDataDomain> chartData) {
		this.chartData = chartData;
	}

}
