/*
 * Reuses SgOccontractGoodsDomain as a serializable subtype, adding no fields.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

public class SgOccontractGoodsReDomain extends SgOccontractGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
