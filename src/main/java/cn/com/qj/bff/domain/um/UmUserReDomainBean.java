/*
 * Extends the full user bean with sex, birthday, email, a CA code and a role name, all plain
 * strings behind getters and setters.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("性别")
	private String userSex;

	/**
	 * Birthday is free text; no date format is checked.
	 */
	@ColumnName("生日")
	private String userBirthday;

	@ColumnName("邮箱")
	private String userEmial;

	@ColumnName("CA代码")
	private String userCacode;

	/**
	 * Role name that goes with the inherited roleCode; the two are set independently and nothing
	 * here keeps them matched.
	 */
	@ColumnName("角色名称")
	private String userRoleName;

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserBirthday() {
		return userBirthday;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}

	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}

	public String getUserRoleName() {
		return userRoleName;
	}

	public void setUserRoleName(String userRoleName) {
		this.userRoleName = userRoleName;
	}

}
