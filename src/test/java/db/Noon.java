/*
 * Shifts the JVM default time zone for the step and alarm tests; apply and restore must be paired
 * because the change is global.
 */
package db;

import java.time.ZoneOffset;
import java.util.TimeZone;

/**
 * Puts the default time zone, at a whole-minute offset, where it is now about noon: inside the step
 * service's counting window and far from midnight for alarm times.
 */
public final class Noon {
    private static final TimeZone ORIGINAL = TimeZone.getDefault();

    public static void apply() {
        // Minutes since UTC midnight; at 15:45 UTC this is 945, and an offset of 720 − 945 = −225
        // minutes puts local time at 12:00.
        long utcMinute = System.currentTimeMillis() % 86_400_000L / 60_000L;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (12 * 60 - utcMinute) * 60)));
        // The cached date format is dropped so it is rebuilt with the new zone.
        DateKeyHelper.dateFormatHolder.remove();
    }

    public static void restore() {
        TimeZone.setDefault(ORIGINAL);
        DateKeyHelper.dateFormatHolder.remove();
    }
}
