/* Stand-in for the platform's date utility (outside code): formatting and parsing through java.text.SimpleDateFormat. */
package com.yqbsoft.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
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
}
