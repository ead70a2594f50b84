/*
 * Subclass that adds no fields, so it carries exactly the parent's data under another type.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

public class OcContractSubReDomain extends OcContractSubDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
