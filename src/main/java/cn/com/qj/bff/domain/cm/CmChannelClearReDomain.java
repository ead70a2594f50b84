package cn.com.qj.bff.domain.cm;

import java.io.Serializable;

public class CmChannelClearReDomain extends CmChannelClearDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
