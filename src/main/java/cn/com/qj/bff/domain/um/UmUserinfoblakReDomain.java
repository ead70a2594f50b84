/*
 * Declares no fields of its own and carries only UmUserinfoblakDomain's inherited properties.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserinfoblakReDomain extends UmUserinfoblakDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
