package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

public class OcContractGoodsReDomain extends OcContractGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
