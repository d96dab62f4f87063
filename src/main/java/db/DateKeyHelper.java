/*
 * Produces yyyy-MM-dd day keys from the current time, giving each thread its own lazily created
 * SimpleDateFormat because that class is not safe to share between threads.
 */
package db;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateKeyHelper {

    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    public static String formatToday() {
        getDateFormat().applyPattern("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return getDateFormat().format(date);
    }

    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat format = dateFormatHolder.get();
        if (format == null) {
            // Created without a pattern; callers set one with applyPattern before formatting.
            format = new SimpleDateFormat();
            dateFormatHolder.set(format);
        }
        return format;
    }
}
