package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgCflowPprocessReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("主键")
	private Integer cflowPprocessId;

	@ColumnName("代码")
	private String cflowPprocessCode;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getCflowPprocessId() {
		return cflowPprocessId;
	}

	public void setCflowPprocessId(Integer cflowPprocessId) {
		this.cflowPprocessId = cflowPprocessId;
	}

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
