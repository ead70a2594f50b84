/*
 * Fixed set of member qualification kinds, each pairing a lowercase code with a Chinese display
 * name; UserComCon copies both onto qualification applications.
 */
package cn.com.qj.bff.common.enumc;

/**
 * 会员资质
 */
public enum MemQua {
    GROUP("group", "团长"),
    MERCHANT("merchant", "商家"),
    SERVICE("service", "服务商"),
    STORE("store", "门店"),
    SUPPLIER("supplier", "供应商"),
    DIS("dis", "分销商"),
    DEALER("dealer", "经销商");

    private final String code;
    private final String name;

    MemQua(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
