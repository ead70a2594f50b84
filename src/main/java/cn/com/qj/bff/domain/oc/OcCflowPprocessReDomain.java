/*
 * Reuses every OcCflowPprocessDomain field unchanged, under a separate serializable type.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

public class OcCflowPprocessReDomain extends OcCflowPprocessDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
