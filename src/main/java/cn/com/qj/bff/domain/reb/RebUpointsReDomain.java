/*
 * Extends RebUpointsDomain with one more field, labelled as the member's phone number, which is
 * read and written through a plain getter and setter.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class RebUpointsReDomain extends RebUpointsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("会员手机号")
	private String userinfoPhone;

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

}
