/*
 * Extends a menu entry with an enabled flag and a list of child entries of its own type, so
 * entries can nest into a menu tree.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

public class TmProappMenuReDomain extends TmProappMenuDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("是否启用")
	private Boolean enUsed;

	/**
	 * Stored and returned as given, not copied, so a null list and an empty list stay distinct.
	 */
	@ColumnName("下级目录")
	private List<TmProappMenuReDomain> children;

	public Boolean getEnUsed() {
		return enUsed;
	}

	public void setEnUsed(Boolean enUsed) {
		this.enUsed = enUsed;
	}

	public List<TmProappMenuReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<TmProappMenuReDomain> children) {
		this.children = children;
	}

}
