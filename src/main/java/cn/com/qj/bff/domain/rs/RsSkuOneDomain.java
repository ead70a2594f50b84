/*
 * Holds one record keyed by skuOneCode, with a SKU number, goods number, quantity and tenant, plus
 * a list of RsSkuOnelistDomain detail rows. The detail class repeats skuOneCode, skuNo, goodsNo,
 * skuOneNum and tenantCode, so each row has its own copy of those fields. Nothing here copies
 * header values into the rows or sums their quantities.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RsSkuOneDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer skuOneId;

	@ColumnName("代码")
	private String skuOneCode;

	@ColumnName("SKU编号")
	private String skuNo;

	@ColumnName("商品编号")
	private String goodsNo;

	@ColumnName("数量")
	private BigDecimal skuOneNum;

	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Stored by reference and left null until set; code that walks the details must allow for null
	 * as well as an empty list.
	 */
	@ColumnName("明细")
	private List<RsSkuOnelistDomain> rsSkuOnelistDomainList;

	public Integer getSkuOneId() {
		return skuOneId;
	}

	public void setSkuOneId(Integer skuOneId) {
		this.skuOneId = skuOneId;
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

	public List<RsSkuOnelistDomain> getRsSkuOnelistDomainList() {
		return rsSkuOnelistDomainList;
	}

	public void setRsSkuOnelistDomainList(List<RsSkuOnelistDomain> rsSkuOnelistDomainList) {
		this.rsSkuOnelistDomainList = rsSkuOnelistDomainList;
	}

}
