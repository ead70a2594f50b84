/*
 * Adds the Integer id, labelled ID, that FmFchannelDomainBean lacks, so this subclass is the form
 * that can identify one channel record.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

public class FmFchannelReDomainBean extends FmFchannelDomainBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @ColumnName("ID")
    private Integer fchannelId;

    public Integer getFchannelId() { return fchannelId; }
    public void setFchannelId(Integer fchannelId) { this.fchannelId = fchannelId; }
}
