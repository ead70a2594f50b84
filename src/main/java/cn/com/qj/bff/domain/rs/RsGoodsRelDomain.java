/*
 * Links goods to a combination item: the combined goods code, a combination quantity, a plain
 * quantity, and the combined goods record itself as an RsResourceGoodsReDomain. Values go in and
 * out through direct getters and setters.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsGoodsRelDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("组合商品代码")
	private String goodsRelGcode;

	/**
	 * goodsRelNum and goodsNum are separate BigDecimals; nothing here relates them or computes one
	 * from the other, and each keeps its own exact scale.
	 */
	@ColumnName("组合数量")
	private BigDecimal goodsRelNum;

	@ColumnName("数量")
	private BigDecimal goodsNum;

	@ColumnName("组合商品")
	private RsResourceGoodsReDomain rsResourceGoods;

	public String getGoodsRelGcode() {
		return goodsRelGcode;
	}

	public void setGoodsRelGcode(String goodsRelGcode) {
		this.goodsRelGcode = goodsRelGcode;
	}

	public BigDecimal getGoodsRelNum() {
		return goodsRelNum;
	}

	public void setGoodsRelNum(BigDecimal goodsRelNum) {
		this.goodsRelNum = goodsRelNum;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public RsResourceGoodsReDomain getRsResourceGoods() {
		return rsResourceGoods;
	}

	public void setRsResourceGoods(RsResourceGoodsReDomain rsResourceGoods) {
		this.rsResourceGoods = rsResourceGoods;
	}

}
