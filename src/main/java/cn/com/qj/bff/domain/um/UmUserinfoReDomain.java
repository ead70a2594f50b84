/*
 * Adds no fields to UmUserinfoDomain, only its own serialVersionUID.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserinfoReDomain extends UmUserinfoDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
