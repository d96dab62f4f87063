/*
 * Holds one static wake lock shared by every caller. refresh is its only entry point and is
 * synchronized, so two callers never interleave the release and the replacement.
 */
package db;

import android.content.Context;
import android.os.PowerManager;

import java.util.Calendar;

/**
 * Keeps the CPU awake for a while when the step listeners resync or start a new day, so the
 * counting that follows is not cut off by the device sleeping. Each refresh drops the previous
 * lock and takes a new, timed one: short at night (23:00–06:59), longer by day.
 */
public final class StepSessionHelper {
    private static PowerManager.WakeLock wakeLock;

    public static synchronized void refresh(Context context) {
        // The old lock is released before it is replaced; otherwise it would stay held until its
        // own timeout.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        PowerManager powerManager = (PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        // Without a power service, the method returns with no lock held.
        if (powerManager == null) {
            return;
        }
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "stepcounter:TodayStepService");
        // Not reference counted, so one release undoes any number of acquires.
        wakeLock.setReferenceCounted(false);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 23 and 0 to 6 give 5000 ms (5 s); any other hour gives 300000 ms (5 min). The
        // timeout releases the lock by itself.
        wakeLock.acquire(hour >= 23 || hour < 7 ? 5000L : 300000L);
    }
}
