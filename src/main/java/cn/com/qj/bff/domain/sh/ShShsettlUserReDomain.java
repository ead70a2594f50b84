/*
 * Subtype of ShShsettlUserDomain with no members of its own.
 */
package cn.com.qj.bff.domain.sh;

import java.io.Serializable;

public class ShShsettlUserReDomain extends ShShsettlUserDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
