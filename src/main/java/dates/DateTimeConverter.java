/*
 * Trims an alarm's date-time to a whole second.
 */
package dates;

import java.time.LocalDateTime;

/**
 * Normalises an alarm's date-time.
 */
public final class DateTimeConverter {

    /** Drops the nanoseconds, so an alarm time that already has zero seconds is on the whole minute. */
    public static LocalDateTime convert(LocalDateTime dateTime) {
        // Only nanoseconds are cleared; seconds are kept. 07:30:15.5 becomes 07:30:15, not 07:30.
        return dateTime.withNano(0);
    }
}
