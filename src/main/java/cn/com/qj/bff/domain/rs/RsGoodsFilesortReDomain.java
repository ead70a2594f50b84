/*
 * Holds a file sort's code and name, a pntreeCode labelled as a category code, and the tenant, as
 * plain properties with getters and setters that store and return values unchanged.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsFilesortReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("文件分类代码")
	private String goodsFilesortCode;

	@ColumnName("文件分类名称")
	private String goodsFilesortName;

	/**
	 * Ties this file sort to a category by code only; no category object is held here, and the
	 * value is not validated.
	 */
	@ColumnName("类目代码")
	private String pntreeCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getGoodsFilesortCode() {
		return goodsFilesortCode;
	}

	public void setGoodsFilesortCode(String goodsFilesortCode) {
		this.goodsFilesortCode = goodsFilesortCode;
	}

	public String getGoodsFilesortName() {
		return goodsFilesortName;
	}

	public void setGoodsFilesortName(String goodsFilesortName) {
		this.goodsFilesortName = goodsFilesortName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
