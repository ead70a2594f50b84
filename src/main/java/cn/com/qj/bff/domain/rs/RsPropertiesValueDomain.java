/*
 * Records one property value: an id, the value's own code, the propertiesCode of the property it
 * belongs to, the value text, and the SPU and goods codes it is attached to. It declares no tenant
 * field, and each field is set and read directly.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPropertiesValueDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("自增列")
	private Integer propertiesValueId;

	@ColumnName("属性值代码")
	private String propertiesValueCode;

	@ColumnName("属性代码")
	private String propertiesCode;

	/**
	 * The value is a plain String whatever the property, so every kind of value is held as text
	 * and nothing here parses it.
	 */
	@ColumnName("属性值")
	private String propertiesValueValue;

	@ColumnName("SPU代码")
	private String spuCode;

	@ColumnName("商品代码")
	private String goodsCode;

	public Integer getPropertiesValueId() {
		return propertiesValueId;
	}

	public void setPropertiesValueId(Integer propertiesValueId) {
		this.propertiesValueId = propertiesValueId;
	}

	public String getPropertiesValueCode() {
		return propertiesValueCode;
	}

	public void setPropertiesValueCode(String propertiesValueCode) {
		this.propertiesValueCode = propertiesValueCode;
	}

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public String getPropertiesValueValue() {
		return propertiesValueValue;
	}

	public void setPropertiesValueValue(String propertiesValueValue) {
		this.propertiesValueValue = propertiesValueValue;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

}
