/*
 * HashMap of request parameters that also carries the API code HtmlIBaseService routes it by; the
 * code is fixed at construction.
 */
package cn.com.qj.bff.common.send;

import java.util.HashMap;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

/**
 * 接口请求参数: API编码 + 参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {
    private static final long serialVersionUID = 1L;
    private final String apiCode;

    public PostParamMap(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    @SuppressWarnings("unchecked")
    public void putParam(String key, Object value) {
        put((K) key, (V) value);
    }

    /**
     * The value is stored serialized to JSON so a structured object travels as one string; a null
     * value is stored as null.
     */
    @SuppressWarnings("unchecked")
    public void putParamToJson(String key, Object value) {
        put((K) key, (V) (null == value ? null : JsonUtil.buildNormalBinder().toJson(value)));
    }
}
