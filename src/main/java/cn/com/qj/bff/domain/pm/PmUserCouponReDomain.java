/*
 * Adds no fields to PmUserCouponDomain; only its serialVersionUID is declared.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmUserCouponReDomain extends PmUserCouponDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
