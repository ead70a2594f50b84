/*
 * Declares no fields of its own and carries exactly TmTenantDomain's state and accessors.
 */
package cn.com.qj.bff.domain.tm;

import java.io.Serializable;

public class TmTenantReDomain extends TmTenantDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
