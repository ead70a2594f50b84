package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * Declares no fields of its own and carries UmGroupListDomain's state and accessors unchanged.
 */
public class UmGroupListReDomain extends UmGroupListDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
