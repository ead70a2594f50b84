/*
 * Declares no fields of its own and carries only VdFaccountOuterSubsetDomain's inherited
 * properties.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

public class VdFaccountOuterSubsetReDomain extends VdFaccountOuterSubsetDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
