package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {
	private static final long serialVersionUID = 1L;
	@ColumnName("角色名称")
	private String userRoleName;

	@ColumnName("会员名称")
	private String userinfoCompname;

	public String getUserRoleName() {
		return userRoleName;
	}

	public void setUserRoleName(String userRoleName) {
		this.userRoleName = userRoleName;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

}
