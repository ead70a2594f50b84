/*
 * Describes one node of a classification tree: an id, its own code and name, the code of its
 * parent, a flag labelled as whether it is the last level, a pntreeCode labelled as a category
 * code, a state and the tenant. The node holds its children in childList, a list of the same type,
 * so a whole tree nests inside one root object and is walked by recursing into each child's list.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsClasstreeReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer classtreeId;

	@ColumnName("分类代码")
	private String classtreeCode;

	@ColumnName("分类名称")
	private String classtreeName;

	/**
	 * Links upward by code only, while childList links downward by object reference.
	 */
	@ColumnName("上级代码")
	private String classtreeParentcode;

	/**
	 * Kept as a String, not a boolean, so whatever value the source uses is stored unchanged.
	 */
	@ColumnName("是否末级")
	private String classtreeLast;

	@ColumnName("类目代码")
	private String pntreeCode;

	@ColumnName("下级")
	private List<RsClasstreeReDomain> childList;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getClasstreeId() {
		return classtreeId;
	}

	public void setClasstreeId(Integer classtreeId) {
		this.classtreeId = classtreeId;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeParentcode() {
		return classtreeParentcode;
	}

	public void setClasstreeParentcode(String classtreeParentcode) {
		this.classtreeParentcode = classtreeParentcode;
	}

	public String getClasstreeLast() {
		return classtreeLast;
	}

	public void setClasstreeLast(String classtreeLast) {
		this.classtreeLast = classtreeLast;
	}

	public List<RsClasstreeReDomain> getChildList() {
		return childList;
	}

	public void setChildList(List<RsClasstreeReDomain> childList) {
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

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

}
