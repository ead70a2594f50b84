/*
 * Holds one delivery address of a user: auto-increment id, address code, owning user code,
 * recipient name, phone, detailed address text, status and tenant code. Values pass straight
 * through plain getters and setters with no validation, and each field carries a Chinese column
 * caption.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmAddressDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed id, so it stays null until a value is assigned.
	 */
	@ColumnName("自增列")
	private Integer addressId;

	@ColumnName("地址代码")
	private String addressCode;

	/**
	 * Links the address to a user by code only; nothing here ties the code to an existing user or
	 * limits how many addresses share it.
	 */
	@ColumnName("用户代码")
	private String userCode;

	@ColumnName("收货人")
	private String addressMember;

	@ColumnName("电话")
	private String addressPhone;

	/**
	 * The whole address is one free-text string; no parts such as city or postcode are split out.
	 */
	@ColumnName("详细地址")
	private String addressDetail;

	@ColumnName("状态")
	private Integer dataState;

	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getAddressId() {
		return addressId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAddressMember() {
		return addressMember;
	}

	public void setAddressMember(String addressMember) {
		this.addressMember = addressMember;
	}

	public String getAddressPhone() {
		return addressPhone;
	}

	public void setAddressPhone(String addressPhone) {
		this.addressPhone = addressPhone;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
