/*
 * Wraps a page response as a success flag, a result code, a message and a payload. The two-string
 * constructors derive success from the code. The no-argument and payload-only constructors keep
 * the defaults, success true and code SUCCESSCODE.
 */
package cn.com.qj.bff.core.bean;

import java.io.Serializable;

/**
 * 页面JSON返回对象
 */
public class HtmlJsonReBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String ERRORCODE = "error";
    public static final String SUCCESSCODE = "success";

    private boolean success = true;
    private String sysRecode = SUCCESSCODE;
    private String msg;
    private Object dataObj;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(Object dataObj) {
        this.dataObj = dataObj;
    }

    public HtmlJsonReBean(String sysRecode, String msg) {
        // Example: ("error", "bad input") gives success false; any code other than "success", null
        // included, does the same.
        this.success = SUCCESSCODE.equals(sysRecode);
        this.sysRecode = sysRecode;
        this.msg = msg;
    }

    public HtmlJsonReBean(String sysRecode, String msg, Object dataObj) {
        this(sysRecode, msg);
        this.dataObj = dataObj;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Each setter changes one field, so success and sysRecode can disagree after a setter call.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
