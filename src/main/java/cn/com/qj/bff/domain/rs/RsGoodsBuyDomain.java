/*
 * Declares no fields or methods of its own beyond the serialization id; all state comes from
 * BaseDomain.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsBuyDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
