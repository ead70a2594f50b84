/*
 * Describes one file as a serializable bean on BaseDomain: name, type, category, suffix, size,
 * owner, parent file code, relation code, remark, root path, raw content, channel code, file code,
 * URL, a goods number and a tenant code. It can carry the file bytes themselves in fileContext
 * alongside the URL and path fields. The id is added only by FmFileReDomainBean, and the accessors
 * copy values in and out without checks.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class FmFileDomainBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
    @ColumnName("文件名称")
    private String fileName;
    @ColumnName("文件类型")
    private String fileType;
    @ColumnName("文件分类")
    private String fileSort;
    @ColumnName("文件后缀")
    private String fileCtype;
    /**
     * Size is an Integer, so it cannot exceed 2,147,483,647 in whatever unit it is given, and an
     * unset size reads null.
     */
    @ColumnName("文件大小")
    private Integer fileSize;
    @ColumnName("所有者")
    private String fileOwner;
    /**
     * The parent file is referenced by a String code rather than an object, so following the chain
     * means resolving each code in turn.
     */
    @ColumnName("上级文件")
    private String filePcode;
    @ColumnName("关联编码")
    private String relationCode;
    @ColumnName("备注")
    private String fileRemark;
    @ColumnName("根路径")
    private String rootPath;
    /**
     * The array is stored and returned as the same reference, so changes made through the caller's
     * array or the returned array are visible in this object. The bytes also go into Java
     * serialization along with the rest of the bean.
     */
    @ColumnName("文件内容")
    private byte[] fileContext;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("文件代码")
    private String fileCode;
    @ColumnName("文件地址")
    private String fileUrl;
    @ColumnName("货品编号")
    private String fileOpcode1;
    @ColumnName("租户代码")
    private String tenantCode;

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getFileSort() { return fileSort; }
    public void setFileSort(String fileSort) { this.fileSort = fileSort; }
    public String getFileCtype() { return fileCtype; }
    public void setFileCtype(String fileCtype) { this.fileCtype = fileCtype; }
    public Integer getFileSize() { return fileSize; }
    public void setFileSize(Integer fileSize) { this.fileSize = fileSize; }
    public String getFileOwner() { return fileOwner; }
    public void setFileOwner(String fileOwner) { this.fileOwner = fileOwner; }
    public String getFilePcode() { return filePcode; }
    public void setFilePcode(String filePcode) { this.filePcode = filePcode; }
    public String getRelationCode() { return relationCode; }
    public void setRelationCode(String relationCode) { this.relationCode = relationCode; }
    public String getFileRemark() { return fileRemark; }
    public void setFileRemark(String fileRemark) { this.fileRemark = fileRemark; }
    public String getRootPath() { return rootPath; }
    public void setRootPath(String rootPath) { this.rootPath = rootPath; }
    public byte[] getFileContext() { return fileContext; }
    public void setFileContext(byte[] fileContext) { this.fileContext = fileContext; }
    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }
    public String getFileCode() { return fileCode; }
    public void setFileCode(String fileCode) { this.fileCode = fileCode; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getFileOpcode1() { return fileOpcode1; }
    public void setFileOpcode1(String fileOpcode1) { this.fileOpcode1 = fileOpcode1; }
    public String getTenantCode() { return tenantCode; }
    public void setTenantCode(String tenantCode) { this.tenantCode = tenantCode; }
}
