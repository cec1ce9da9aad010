// Stand-in for the maker's base library (com.ants.theantsgo): timestamp and date text conversions.
package com.ants.theantsgo.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {
    private static final String DEFAULT = "yyyy-MM-dd HH:mm:ss";

    public static String timestampToStrTime(String timestamp) {
        return timestampToStrTime(timestamp, DEFAULT);
    }

    /** 10 digits are seconds, 13 are milliseconds; "" on bad input. */
    public static String timestampToStrTime(String timestamp, String pattern) {
        try {
            String t = timestamp.trim();
            long v = Long.parseLong(t);
            if (t.length() <= 10) v *= 1000;
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(v));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** seconds to text; a null or empty format means yyyy-MM-dd HH:mm:ss. */
    public static String timeStamp2Date(String seconds, String format) {
        if (format == null || format.isEmpty()) format = DEFAULT;
        try {
            long v = Long.parseLong(seconds.trim()) * 1000;
            return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(v));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** yyyy-MM-dd HH:mm:ss to milliseconds; 0 on failure. */
    public static long date2TimeStamp(String date) {
        try {
            return new SimpleDateFormat(DEFAULT, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }
}
