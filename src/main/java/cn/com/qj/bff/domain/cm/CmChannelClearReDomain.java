/*
 * Adds one string, channelClearSeqno, to CmChannelClearDomain and inherits all of its other fields
 * and accessors, while keeping its own serialVersionUID.
 */
package cn.com.qj.bff.domain.cm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class CmChannelClearReDomain extends CmChannelClearDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("channelClearSeqno")
	private String channelClearSeqno;

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}
}
