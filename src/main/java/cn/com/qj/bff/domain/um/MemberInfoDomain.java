/*
 * Carries a member's id, name, points balance and tenant code through plain getters and setters,
 * with a Chinese column caption on each field.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class MemberInfoDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("会员号")
	private String memberId;

	@ColumnName("会员名称")
	private String memberName;

	/**
	 * BigDecimal keeps fractional points exact. Compare values with compareTo, because equals also
	 * compares scale, so 1.0 and 1.00 are not equal under equals.
	 */
	@ColumnName("积分")
	private BigDecimal memberPoints;

	@ColumnName("租户代码")
	private String tenantCode;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public BigDecimal getMemberPoints() {
		return memberPoints;
	}

	public void setMemberPoints(BigDecimal memberPoints) {
		this.memberPoints = memberPoints;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
