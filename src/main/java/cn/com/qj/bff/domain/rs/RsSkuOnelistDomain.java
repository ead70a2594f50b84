/*
 * One detail row for RsSkuOneDomain: its own id, the skuOneCode of its header, a SKU number, goods
 * number, quantity and tenant. The fields mirror the header's, and each is set and read directly
 * with no checks.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsSkuOnelistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer skuOnelistId;

	@ColumnName("代码")
	private String skuOneCode;

	@ColumnName("SKU编号")
	private String skuNo;

	@ColumnName("商品编号")
	private String goodsNo;

	/**
	 * The row's quantity is separate from the header's skuOneNum; for example, a header of 5 with
	 * rows of 2 and 2 is neither detected nor corrected here.
	 */
	@ColumnName("数量")
	private BigDecimal skuOneNum;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getSkuOnelistId() {
		return skuOnelistId;
	}

	public void setSkuOnelistId(Integer skuOnelistId) {
		this.skuOnelistId = skuOnelistId;
	}

	public String getSkuOneCode() {
		return skuOneCode;
	}

	public void setSkuOneCode(String skuOneCode) {
		this.skuOneCode = skuOneCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getSkuOneNum() {
		return skuOneNum;
	}

	public void setSkuOneNum(BigDecimal skuOneNum) {
		this.skuOneNum = skuOneNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
