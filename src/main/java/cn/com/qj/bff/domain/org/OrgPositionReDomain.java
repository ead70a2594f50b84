package cn.com.qj.bff.domain.org;

import java.io.Serializable;

/**
 * Adds nothing to OrgPositionDomain beyond its own serialVersionUID.
 */
public class OrgPositionReDomain extends OrgPositionDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
