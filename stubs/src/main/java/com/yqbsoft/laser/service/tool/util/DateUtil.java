/* Stand-in for the platform's date helper (outside code): formats with java.text/java.util. */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static String parseDate(Date date) {
        return null == date ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String parseDateTime(Date date) {
        return null == date ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** the date days later (earlier when negative), in pattern */
    public static String getAfterDate(Date date, int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    public static String getDateString(Date date, String pattern) {
        return null == date ? null : new SimpleDateFormat(pattern).format(date);
    }
}
