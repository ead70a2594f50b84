/*
 * Subtype of ShShsettlDomain with no members of its own.
 */
package cn.com.qj.bff.domain.sh;

import java.io.Serializable;

public class ShShsettlReDomain extends ShShsettlDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
