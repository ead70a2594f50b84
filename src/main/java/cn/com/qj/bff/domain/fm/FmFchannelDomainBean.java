/*
 * Holds the settings of one file channel record as a serializable bean on BaseDomain: name, file
 * category, an Integer type, an address, a user, a path and a tenant code. The id exists only in
 * FmFchannelReDomainBean, so instances of this base class carry no identifier. Each accessor reads
 * or writes one field with no checks.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

/**
 * 文件导入导出记录
 */
public class FmFchannelDomainBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
    @ColumnName("名称")
    private String fchannelName;
    @ColumnName("文件分类")
    private String fileSort;
    /**
     * Type is an Integer while the file category is a String, and an unset type reads null, not 0.
     */
    @ColumnName("类型")
    private Integer fchannelType;
    /**
     * Address, user and path are kept as separate Strings, and nothing here joins them into one
     * location.
     */
    @ColumnName("地址")
    private String fchannelUrl;
    @ColumnName("用户")
    private String fchannelUser;
    @ColumnName("路径")
    private String fchannelPath;
    @ColumnName("租户代码")
    private String tenantCode;

    public String getFchannelName() { return fchannelName; }
    public void setFchannelName(String fchannelName) { this.fchannelName = fchannelName; }
    public String getFileSort() { return fileSort; }
    public void setFileSort(String fileSort) { this.fileSort = fileSort; }
    public Integer getFchannelType() { return fchannelType; }
    public void setFchannelType(Integer fchannelType) { this.fchannelType = fchannelType; }
    public String getFchannelUrl() { return fchannelUrl; }
    public void setFchannelUrl(String fchannelUrl) { this.fchannelUrl = fchannelUrl; }
    public String getFchannelUser() { return fchannelUser; }
    public void setFchannelUser(String fchannelUser) { this.fchannelUser = fchannelUser; }
    public String getFchannelPath() { return fchannelPath; }
    public void setFchannelPath(String fchannelPath) { this.fchannelPath = fchannelPath; }
    public String getTenantCode() { return tenantCode; }
    public void setTenantCode(String tenantCode) { this.tenantCode = tenantCode; }
}
