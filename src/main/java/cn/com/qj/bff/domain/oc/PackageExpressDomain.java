/*
 * Carries the shipping details for one package: its integer key, a tracking number and an express
 * code.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PackageExpressDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Refers to the package by its integer key, the same kind of value as OcPackageDomain's
	 * packageId; while null, no package is identified.
	 */
	@ColumnName("包裹主键")
	private Integer packageId;

	@ColumnName("物流单号")
	private String packageBillno;

	@ColumnName("快递代码")
	private String expressCode;

	public Integer getPackageId() {
		return packageId;
	}

	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

}
