/*
 * Exposes a public int constant that the static initializer sets to zero when the class loads.
 */
package app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds a shared constant.
 */
public final class DateConfig {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new SimpleDateFormat("yyyy年MM月dd日");
        Calendar.getInstance();
    }

}
