/*
 * Two identical wrappers over System.currentTimeMillis, giving milliseconds since the Unix epoch.
 */
package app.time;

/**
 * Wall-clock time in milliseconds for load stamps and "today" checks.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
