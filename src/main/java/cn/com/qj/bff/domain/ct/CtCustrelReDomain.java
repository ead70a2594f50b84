/*
 * Subclasses CtCustrelDomain unchanged, with no fields or accessors of its own.
 */
package cn.com.qj.bff.domain.ct;

import java.io.Serializable;

public class CtCustrelReDomain extends CtCustrelDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
