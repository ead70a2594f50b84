/*
 * Extends WhWarehouseDomain with two free Strings labelled as warehouse business type and
 * warehouse type. Each is exposed by a plain getter and setter with no allowed values checked.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;

public class WhWarehouseReDomain extends WhWarehouseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("仓库业务类型")
	private String warehouseBtype;

	@ColumnName("仓库类型")
	private String warehouseCtype;

	public String getWarehouseBtype() {
		return warehouseBtype;
	}

	public void setWarehouseBtype(String warehouseBtype) {
		this.warehouseBtype = warehouseBtype;
	}

	public String getWarehouseCtype() {
		return warehouseCtype;
	}

	public void setWarehouseCtype(String warehouseCtype) {
		this.warehouseCtype = warehouseCtype;
	}

}
