package cn.com.qj.bff.domain.dd;

import java.io.Serializable;

public class DdFalgSettingReDomain extends DdFalgSettingDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
