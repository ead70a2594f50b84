/*
 * Extends the qualification entry with userinfoQuaVaule1, labelled qualification value 1. It is a
 * second String held beside the inherited userinfoQuaVaule.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("资质值1")
	private String userinfoQuaVaule1;

	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}

}
