package cn.com.qj.bff.domain.wh;

import java.io.Serializable;

public class WhWarehouseReDomain extends WhWarehouseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
