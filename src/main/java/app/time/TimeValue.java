/*
 * Holds an hour, minute and second in a serializable form and turns them into a time on the
 * current day.
 */
package app.time;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

public final class TimeValue implements Serializable {
    public int hour;
    public int minute;
    public int second;

    /**
     * No range check is made; the values go straight into the fields.
     */
    public static TimeValue fromHms(int hour, int minute, int second) {
        TimeValue calendar = new TimeValue();
        calendar.hour = hour;
        calendar.minute = minute;
        calendar.second = second;
        return calendar;
    }

    /**
     * Starts from the current date and time, replaces only the time-of-day fields, and returns
     * epoch millis. Because Calendar is lenient by default, a minute of 75 rolls over into the
     * next hour.
     */
    public final long toMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @NonNull
    @Override
    public final String toString() {
        // Fields are not zero-padded, so 7, 5 and 0 print as 7:5:0.
        return hour + ":" + minute + ":" + second;
    }
}
