/*
 * Thin static wrappers over platform setters and builders, each passing its arguments straight to
 * one call with no checks or state.
 */
package ui.popup;

import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.VibrationEffect;

import java.time.LocalDateTime;

public final class PlatformCompat {

    public static VibrationEffect createVibrationWaveform(long[] vibrationTiming, int[] vibrationAmplitude) {
        // Repeat index 0 makes the waveform loop from its first entry until cancelled; the two
        // arrays are passed as given.
        return VibrationEffect.createWaveform(vibrationTiming, vibrationAmplitude, 0);
    }

    public static LocalDateTime truncateToMinute(LocalDateTime dateTime) {
        // Only the seconds field is zeroed and nanoseconds remain, so 10:15:42.5 becomes
        // 10:15:00.5, returned as a new value.
        return dateTime.withSecond(0);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder b, boolean isBatteryNotLow) {
        b.setRequiresBatteryNotLow(isBatteryNotLow);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
