/*
 * Declares no fields of its own, so it carries TmProappEnvDomain's state and accessors unchanged.
 */
package cn.com.qj.bff.domain.tm;

import java.io.Serializable;

public class TmProappEnvReDomain extends TmProappEnvDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
