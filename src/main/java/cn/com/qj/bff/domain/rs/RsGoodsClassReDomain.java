/*
 * Describes one goods class node in a tree: id, code, name, parent code, a last-level flag, state
 * and tenant. Children sit in childList as objects of the same type, so a class hierarchy nests
 * from one root and is read by recursing into each childList. goodsClassParentcode points back up
 * by code only.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsGoodsClassReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer goodsClassId;

	@ColumnName("分类代码")
	private String goodsClassCode;

	@ColumnName("分类名称")
	private String goodsClassName;

	@ColumnName("上级代码")
	private String goodsClassParentcode;

	/**
	 * A String flag labelled as whether this is the last level; it is not checked against
	 * childList, so a node may carry children and this flag independently.
	 */
	@ColumnName("是否末级")
	private String goodsClassLast;

	/**
	 * Stays null unless set, so code that walks the tree must handle a null list as well as an
	 * empty one.
	 */
	@ColumnName("下级")
	private List<RsGoodsClassReDomain> childList;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getGoodsClassId() {
		return goodsClassId;
	}

	public void setGoodsClassId(Integer goodsClassId) {
		this.goodsClassId = goodsClassId;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}

	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
	}

	public String getGoodsClassLast() {
		return goodsClassLast;
	}

	public void setGoodsClassLast(String goodsClassLast) {
		this.goodsClassLast = goodsClassLast;
	}

	public List<RsGoodsClassReDomain> getChildList() {
		return childList;
	}

	public void setChildList(List<RsGoodsClassReDomain> childList) {
		this.childList = childList;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
