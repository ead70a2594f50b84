package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmPromotionRangelistReDomain extends PmPromotionRangelistDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
