package cn.com.qj.bff.domain.wh;

import java.io.Serializable;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;

public class WhWarehouseReDomain extends WhWarehouseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer warehouseId;

	@ColumnName("仓库代码")
	private String warehouseCode;

	@ColumnName("仓库名称")
	private String warehouseName;

	@ColumnName("仓库业务类型")
	private String warehouseBtype;

	@ColumnName("仓库类型")
	private String warehouseCtype;

	@ColumnName("地区")
	private String areaName;

	@ColumnName("电话")
	private String warehousePhone;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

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

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getWarehousePhone() {
		return warehousePhone;
	}

	public void setWarehousePhone(String warehousePhone) {
		this.warehousePhone = warehousePhone;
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
