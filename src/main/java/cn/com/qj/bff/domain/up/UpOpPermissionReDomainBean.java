/*
 * Declares no fields of its own and carries only UpOpPermissionDomainBean's inherited properties.
 */
package cn.com.qj.bff.domain.up;

import java.io.Serializable;

public class UpOpPermissionReDomainBean extends UpOpPermissionDomainBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
