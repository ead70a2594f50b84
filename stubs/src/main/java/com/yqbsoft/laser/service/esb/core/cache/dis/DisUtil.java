/* Stand-in for the platform's shared cache reader (outside code): reads the same store as SupDisUtil. */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import java.util.List;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

public class DisUtil {
    @SuppressWarnings("unchecked")
    public static <T> List<T> getMapListJson(String cache, String key, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToList(SupDisUtil.getMap(cache, key), clazz);
    }
}
