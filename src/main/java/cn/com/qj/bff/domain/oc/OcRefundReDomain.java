package cn.com.qj.bff.domain.oc;

import java.util.List;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class OcRefundReDomain extends OcRefundDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("ocRefundGoodsList")
	private List<OcRefundGoodsDomain> ocRefundGoodsList;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
}
