/*
 * Stand-in for the platform's shared cache (outside code): an in-memory store filled at start from a
 * properties file, the classpath's dis-cache.properties unless the system property dis.cache.file names
 * another file. A line "cache@key=value" is an entry of a named cache; a line
 * "key=value" is a plain remote value (getRemot/set).
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

public class SupDisUtil {
    private static final Map<String, String> STORE = new ConcurrentHashMap<>();

    static {
        String file = System.getProperty("dis.cache.file");
        try (InputStream in = null == file ? SupDisUtil.class.getClassLoader().getResourceAsStream("dis-cache.properties")
                : new FileInputStream(file)) {
            if (null != in) {
                Properties properties = new Properties();
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String name : properties.stringPropertyNames()) {
                    STORE.put(name, properties.getProperty(name));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the cache seed " + file, e);
        }
    }

    public static String getMap(String cache, String key) {
        return STORE.get(cache + "@" + key);
    }

    public static <T> T getMapJson(String cache, String key, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToObject(getMap(cache, key), clazz);
    }


    public static String getRemot(String key) {
        return STORE.get(key);
    }

    public static void set(String key, String value) {
        STORE.put(key, value);
    }
}
