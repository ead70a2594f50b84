/*
 * Serializable value bean carrying a channel code, channel name and goods class through plain
 * getters and setters; nothing is validated, so any field may be null.
 */
package cn.com.qj.bff.common.bean;

import java.io.Serializable;

/**
 * 渠道(缓存 DisChannel-memberCode)
 */
public class DisChannel implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable while the field set stays the same.
     */
    private static final long serialVersionUID = 1L;
    private String channelCode;
    private String channelName;
    private String goodsClass;

    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public String getGoodsClass() { return goodsClass; }
    public void setGoodsClass(String goodsClass) { this.goodsClass = goodsClass; }
}
