/*
 * Declares no fields of its own and carries only UpMenuDomainBean's inherited properties.
 */
package cn.com.qj.bff.domain.up;

import java.io.Serializable;

public class UpMenuReDomainBean extends UpMenuDomainBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
