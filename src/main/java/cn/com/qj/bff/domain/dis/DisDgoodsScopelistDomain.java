/*
 * Holds one rule condition as three Strings on BaseDomain: which field to test, how to compare it,
 * and the value to compare against. The accessors only store and return these.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DisDgoodsScopelistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("规则字段")
	private String dgoodsScopelistType;

	@ColumnName("比较条件")
	private String dgoodsScopelistTerm;

	/**
	 * The value is a String whatever the tested field's type, so numeric comparisons need it
	 * parsed first. This class has no id, code or tenant code.
	 */
	@ColumnName("规则值")
	private String dgoodsScopelistValue;

	public String getDgoodsScopelistType() {
		return dgoodsScopelistType;
	}

	public void setDgoodsScopelistType(String dgoodsScopelistType) {
		this.dgoodsScopelistType = dgoodsScopelistType;
	}

	public String getDgoodsScopelistTerm() {
		return dgoodsScopelistTerm;
	}

	public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
		this.dgoodsScopelistTerm = dgoodsScopelistTerm;
	}

	public String getDgoodsScopelistValue() {
		return dgoodsScopelistValue;
	}

	public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
		this.dgoodsScopelistValue = dgoodsScopelistValue;
	}

}
