package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class SgOccontractGoodsReDomain extends SgOccontractGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
