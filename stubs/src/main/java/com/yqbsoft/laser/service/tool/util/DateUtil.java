/* Stand-in for the platform's date utility (outside code): formats through java.text. */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.text.ParseException;
import java.util.Date;

public class DateUtil {
    public static String parseDateTime(Date date) {
        return null == date ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
    /** the date cut to the given pattern (null stays null) */
    public static Date dateToDate(Date date, String pattern) {
        if (null == date) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(format.format(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String parseDate(Date date) {
        return null == date ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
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
