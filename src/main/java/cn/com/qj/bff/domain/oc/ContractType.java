/*
 * Enumerates order kinds, each bound to a two-digit string code that getCode returns.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 订单类型
 */
public enum ContractType {
	/** 实物订单 */
	CON("00"),
	/** 项目订单 */
	PROJECT("04"),
	/** 赠品兑换订单 */
	GIFTEX("06"),
	/** 赠品订单 */
	GIFT("05");

	private final String code;

	ContractType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
