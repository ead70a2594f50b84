/*
 * Adds no fields or methods to WhStoreGoodsDomain and only declares its own serialVersionUID.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;

public class WhStoreGoodsReDomain extends WhStoreGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
