/*
 * Subclasses CrpUrechargeDomain without adding fields, keeping the same properties and accessors.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;

public class CrpUrechargeReDomain extends CrpUrechargeDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
