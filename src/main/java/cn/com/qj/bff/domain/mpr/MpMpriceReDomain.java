/*
 * Extends BaseDomain with no fields or accessors, so instances carry only the inherited
 * properties.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class MpMpriceReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
