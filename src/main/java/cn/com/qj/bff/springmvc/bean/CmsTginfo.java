/*
 * Serializable carrier pairing a channel code with a proappCode through plain getters and setters,
 * with no checks, so any value, null included, is stored as given.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

/**
 * 推广信息(缓存 cms_tginfo_cache)
 */
public class CmsTginfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String channelCode;
    private String proappCode;

    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }
    public String getProappCode() { return proappCode; }
    public void setProappCode(String proappCode) { this.proappCode = proappCode; }
}
