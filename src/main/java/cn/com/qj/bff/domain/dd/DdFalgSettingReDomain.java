/*
 * Subclasses DdFalgSettingDomain without adding fields, so it carries exactly the parent's
 * properties.
 */
package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class DdFalgSettingReDomain extends DdFalgSettingDomain implements Serializable {
	private static final long serialVersionUID = 1L;

}
