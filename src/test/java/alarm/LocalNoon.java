package alarm;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

/** Puts the default time zone at a whole-minute offset where it is now about noon, so alarm times are far from midnight. */
public final class LocalNoon {
    private static final TimeZone ORIGINAL = TimeZone.getDefault();

    public static void apply() {
        int utcMinute = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
        int offsetMinutes = 12 * 60 - utcMinute;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offsetMinutes * 60)));
    }

    public static void restore() {
        TimeZone.setDefault(ORIGINAL);
    }
}
