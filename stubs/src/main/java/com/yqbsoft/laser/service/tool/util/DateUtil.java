/* Stand-in for the platform's date utility (outside code): formats through java.text. */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String parseDateTime(Date date) {
        return null == date ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
