package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class SgSendgoodsGoodsReDomain extends SgSendgoodsGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("买家手机")
	private String memberMname;

	@ColumnName("买家名称")
	private String memberName;

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

}
