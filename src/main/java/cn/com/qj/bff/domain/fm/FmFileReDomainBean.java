/*
 * Adds the Integer id, labelled ID, to FmFileDomainBean, so this subclass carries both the file
 * details and their identifier.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

public class FmFileReDomainBean extends FmFileDomainBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @ColumnName("ID")
    private Integer fileId;

    public Integer getFileId() { return fileId; }
    public void setFileId(Integer fileId) { this.fileId = fileId; }
}
