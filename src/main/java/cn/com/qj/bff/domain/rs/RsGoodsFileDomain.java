/*
 * Records one file attached to goods: an id, the file's location string, the SKU code and goods
 * code it belongs to, and the tenant, held as a plain bean with direct getters and setters.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsFileDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer goodsFileId;

	/**
	 * Stored as given; this class does not parse or check the address format.
	 */
	@ColumnName("文件地址")
	private String goodsFileUrl;

	/**
	 * skuCode and goodsCode are held side by side and set independently, and either may stay null.
	 */
	@ColumnName("SKU代码")
	private String skuCode;

	@ColumnName("商品代码")
	private String goodsCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getGoodsFileId() {
		return goodsFileId;
	}

	public void setGoodsFileId(Integer goodsFileId) {
		this.goodsFileId = goodsFileId;
	}

	public String getGoodsFileUrl() {
		return goodsFileUrl;
	}

	public void setGoodsFileUrl(String goodsFileUrl) {
		this.goodsFileUrl = goodsFileUrl;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
