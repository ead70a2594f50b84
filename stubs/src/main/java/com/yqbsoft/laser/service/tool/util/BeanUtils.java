/* Stand-in for the platform's bean utility (outside code): copies same-named properties through Jackson, reads fields by reflection. */
package com.yqbsoft.laser.service.tool.util;

import java.lang.reflect.Field;
import java.util.Map;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class BeanUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static void copyAllPropertys(Object dest, Object orig) throws Exception {
        copy(dest, orig, false);
    }

    public static void copyAllPropertysNotNull(Object dest, Object orig) throws Exception {
        copy(dest, orig, true);
    }

    @SuppressWarnings("unchecked")
    private static void copy(Object dest, Object orig, boolean notNull) throws Exception {
        if (null == dest || null == orig) {
            return;
        }
        Map<String, Object> values = MAPPER.convertValue(orig, Map.class);
        if (notNull) {
            values.values().removeIf(v -> null == v);
        }
        MAPPER.readerForUpdating(dest).readValue(MAPPER.writeValueAsString(values));
    }

    public static Object forceGetProperty(Object object, String propertyName) {
        if (null == object || null == propertyName) {
            return null;
        }
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(propertyName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    public static Object newForceGetProperty(Object object, String propertyName) {
        return forceGetProperty(object, propertyName);
    }
}
