/*
 * Spring service that sends a PostParamMap to the InternalRouter under the map's API code and
 * reshapes the reply. Every public method goes through invoke, then wraps the reply in an
 * HtmlJsonReBean, renders it as JSON, binds it to one class, or binds it to a list with a total
 * via JsonUtil. Only sendMesReBean catches runtime exceptions, logging the message under the API
 * code and returning an error bean; the other methods let them propagate to the caller.
 */
package cn.com.qj.bff.common.send;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.log.SupperLogUtil;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

/**
 * 服务网关: 将API编码与参数交给路由, 并将应答转为所需类型
 */
@Service("htmlIBaseService")
public class HtmlIBaseService {
    private final SupperLogUtil logger = new SupperLogUtil(HtmlIBaseService.class);
    @Autowired
    private InternalRouter internalRouter;

    private Object invoke(PostParamMap<String, Object> pmap) {
        return internalRouter.inInvoke(pmap.getApiCode(), pmap);
    }

    /**
     * The reply is returned as is when it is null or already of the wanted type; otherwise a
     * String is parsed as JSON, and any other object is first serialized to JSON and then bound to
     * clazz.
     */
    private static <T> T convert(Object value, Class<T> clazz) {
        if (null == value || clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        JsonUtil binder = JsonUtil.buildNormalBinder();
        return binder.getJsonToObject(value instanceof String ? (String) value : binder.toJson(value), clazz);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> convertList(Object value, Class<T> clazz) {
        // A Map reply is treated as a page and only its "list" entry is bound; a Map without
        // "list" yields null, as does a null reply.
        if (value instanceof Map) {
            value = ((Map<String, Object>) value).get("list");
        }
        if (null == value) {
            return null;
        }
        JsonUtil binder = JsonUtil.buildNormalBinder();
        return binder.getJsonToList(value instanceof String ? (String) value : binder.toJson(value), clazz);
    }

    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        try {
            return new HtmlJsonReBean(invoke(pmap));
        } catch (RuntimeException e) {
            logger.error(pmap.getApiCode(), e.getMessage());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
    }

    public String sendMesReJson(PostParamMap<String, Object> pmap) {
        Object result = invoke(pmap);
        return result instanceof String ? (String) result : JsonUtil.buildNormalBinder().toJson(result);
    }

    public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return convert(invoke(pmap), clazz);
    }

    public <T> T sendMes(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return senReObject(pmap, clazz);
    }

    public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return convertList(invoke(pmap), clazz);
    }

    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        Object result = invoke(pmap);
        if (null == result) {
            return null;
        }
        SupQueryResult<T> supQueryResult = new SupQueryResult<T>();
        supQueryResult.setList(convertList(result, clazz));
        Object total = result instanceof Map ? ((Map<?, ?>) result).get("total") : null;
        // The total comes from the reply's "total" entry, parsed from its string form; without one
        // it falls back to the list size, e.g. a list of 3 and no total gives 3.
        supQueryResult.setTotal(null == total ? supQueryResult.getList().size() : Long.parseLong(total.toString()));
        return supQueryResult;
    }
}
