package cn.com.qj.bff.domain.org;

import java.io.Serializable;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;

public class OrgCompanyReDomain extends OrgCompanyDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
