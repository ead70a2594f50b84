/*
 * Inherits every PteBalanceamtDomain field and accessor and adds nothing.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;

public class PteBalanceamtReDomain extends PteBalanceamtDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
