/*
 * Names the pm order goods type under this package, adding no fields or behaviour.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;

import java.io.Serializable;

public class OcContractPmGoodsReDomain extends OcContractPmGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
