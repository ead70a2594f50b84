/*
 * Holds a person's profile as plain strings: name, certificate number, sex, birthday, phone, email
 * and company short name, each with a getter, a setter and a Chinese column caption.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PersonalInfoBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("姓名")
	private String name;

	@ColumnName("证件号")
	private String userinfoCertNo;

	/**
	 * Sex is free text; this class enforces no allowed set of values.
	 */
	@ColumnName("性别")
	private String userSex;

	/**
	 * Birthday is kept as a String, so no date format is checked here; whatever text is set is
	 * returned as it is.
	 */
	@ColumnName("生日")
	private String userBirthday;

	@ColumnName("手机号")
	private String userPhone;

	/**
	 * The field and its accessors use the spelling userEmial, and JavaBean property mapping
	 * derives the property name from exactly that spelling.
	 */
	@ColumnName("邮箱")
	private String userEmial;

	@ColumnName("公司简称")
	private String companyShortname;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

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

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

}
