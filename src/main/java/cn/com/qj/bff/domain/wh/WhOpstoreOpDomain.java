/*
 * Top level of a stock operation. It holds the operation type, the target warehouse number and
 * name, a total change quantity and a list of goods lines, each of which nests SKU lines. The
 * whole tree is built through setters, and no level computes totals from the levels below it.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WhOpstoreOpDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Operation type (操作类型) as a free String; no values are defined in this class.
	 */
	@ColumnName("操作类型")
	private String handleType;

	/**
	 * Warehouse number identifying the target warehouse; warehouseName is only its display name.
	 */
	@ColumnName("仓库编号")
	private String whNo;

	@ColumnName("仓库名称")
	private String warehouseName;

	/**
	 * Total change quantity, stored as given and not derived from the goods lines.
	 */
	@ColumnName("变动数量")
	private BigDecimal skuChangeNum;

	/**
	 * Goods lines (商品明细); null until set, and the getter returns the same list object.
	 */
	@ColumnName("商品明细")
	private List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList;

	public String getHandleType() {
		return handleType;
	}

	public void setHandleType(String handleType) {
		this.handleType = handleType;
	}

	public String getWhNo() {
		return whNo;
	}

	public void setWhNo(String whNo) {
		this.whNo = whNo;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getSkuChangeNum() {
		return skuChangeNum;
	}

	public void setSkuChangeNum(BigDecimal skuChangeNum) {
		this.skuChangeNum = skuChangeNum;
	}

	public List<WhOpstoreGoodsOpDomain> getWhOpstoreGoodsOpDomainList() {
		return whOpstoreGoodsOpDomainList;
	}

	public void setWhOpstoreGoodsOpDomainList(List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList) {
		this.whOpstoreGoodsOpDomainList = whOpstoreGoodsOpDomainList;
	}

}
