/*
 * Adds only a serialVersionUID; all state and accessors come from TmProappDomain.
 */
package cn.com.qj.bff.domain.tm;

import java.io.Serializable;

public class TmProappReDomain extends TmProappDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
