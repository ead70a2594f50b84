/*
 * Adds nothing to RebMemjobListDomain beyond its serialVersionUID.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

public class RebMemjobListReDomain extends RebMemjobListDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
