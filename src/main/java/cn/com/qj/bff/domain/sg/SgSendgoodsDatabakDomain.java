package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDatabakDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer sendgoodsDatabakId;

	@ColumnName("代码")
	private String sendgoodsDatabakCode;

	@ColumnName("发货单代码")
	private String sendgoodsCode;

	@ColumnName("推送内容")
	private String sendgoodsDataContent;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getSendgoodsDatabakId() {
		return sendgoodsDatabakId;
	}

	public void setSendgoodsDatabakId(Integer sendgoodsDatabakId) {
		this.sendgoodsDatabakId = sendgoodsDatabakId;
	}

	public String getSendgoodsDatabakCode() {
		return sendgoodsDatabakCode;
	}

	public void setSendgoodsDatabakCode(String sendgoodsDatabakCode) {
		this.sendgoodsDatabakCode = sendgoodsDatabakCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getSendgoodsDataContent() {
		return sendgoodsDataContent;
	}

	public void setSendgoodsDataContent(String sendgoodsDataContent) {
		this.sendgoodsDataContent = sendgoodsDataContent;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
