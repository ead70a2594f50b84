/*
 * Declares no fields of its own and carries UmQualityProappDomain's state and accessors unchanged.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmQualityProappReDomain extends UmQualityProappDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
