/*
 * Serializable carrier pairing a proappCode with a channel code through plain getters and setters,
 * with no checks, so any value, null included, is stored as given.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

/**
 * 租户产品环境(缓存 TmProappEnv-tenant-ProappCode)
 */
public class TmProappEnv implements Serializable {
    private static final long serialVersionUID = 1L;
    private String proappCode;
    private String channelCode;

    public String getProappCode() { return proappCode; }
    public void setProappCode(String proappCode) { this.proappCode = proappCode; }
    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }
}
