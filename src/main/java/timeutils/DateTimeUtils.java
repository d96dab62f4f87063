/*
 * Holds static date-time helpers for scheduling. advance adds one calendar day and keeps the time
 * of day.
 */
package timeutils;

import java.time.LocalDateTime;

/**
 * Date-time steps for alarm scheduling.
 */
public final class DateTimeUtils {

    /** The same time one day later: a one-time alarm whose moment has passed rings the next day. */
    public static LocalDateTime advance(LocalDateTime dateTime) {
        // plusDays keeps the local time and rolls the month. For example, 07:30 on the 31st
        // becomes 07:30 on the 1st.
        return dateTime.plusDays(1);
    }
}
