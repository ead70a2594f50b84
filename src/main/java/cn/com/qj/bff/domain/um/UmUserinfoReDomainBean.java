package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.Map;

import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import java.math.BigDecimal;
import java.io.Serializable;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("资金总额")
	private BigDecimal vdSum;

	@ColumnName("可用资金")
	private BigDecimal vdBasicSum;

	@ColumnName("冻结资金")
	private BigDecimal vdFrozenSum;

	@ColumnName("积分")
	private BigDecimal vdjifenSum;

	@ColumnName("账户")
	private Map<String,VdFaccountInfo> vdFaccountInfoMap;

	public BigDecimal getVdSum() {
		return vdSum;
	}

	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
	}

	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}

	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}

	public Map<String,VdFaccountInfo> getVdFaccountInfoMap() {
		return vdFaccountInfoMap;
	}

	public void setVdFaccountInfoMap(Map<String,VdFaccountInfo> vdFaccountInfoMap) {
		this.vdFaccountInfoMap = vdFaccountInfoMap;
	}
}
