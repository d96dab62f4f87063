package db;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Puts the default time zone where it is now about noon, inside the service's counting window. */
public final class Noon {
    private static final int OFFSET = (int) (12 * 3600_000L - System.currentTimeMillis() % 86_400_000L);

    private static final TimeZone ORIGINAL = TimeZone.getDefault();

    public static void apply() {
        TimeZone.setDefault(new SimpleTimeZone(OFFSET, "Noon"));
        DateKeyHelper.dateFormatHolder.remove();
    }

    public static void restore() {
        TimeZone.setDefault(ORIGINAL);
        DateKeyHelper.dateFormatHolder.remove();
    }
}
