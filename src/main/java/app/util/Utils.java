/*
 * Static helpers for main-thread checks, null-tolerant equality, bitmap byte size, copying a set
 * without its nulls, a lazily built main-looper Handler, hash combining and size checks.
 */
package app.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Set;

public final class Utils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] scratchBuffer = new char[64];

    public static void assertMainThread() {
        // A thread with no Looper gets null from myLooper, so it fails this check as well.
        final boolean isOnMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (!isOnMainThread) {
            throw new IllegalArgumentException(
                    "You must call this method on the main thread"
            );
        }
    }

    public static boolean objectsEqual(@Nullable final Object a, @Nullable final Object b) {
        return a == null ? b == null : a.equals(b);
    }


    @TargetApi(19)
    public static int getBitmapByteSize(@NonNull Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "["
                    + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException npe) {
            // Fall back to the row-based size below.
        }

        // The fallback multiplies rows by row bytes: a 100-row bitmap with 400 bytes per row gives
        // 40000.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    @NonNull
    public static <T> ArrayList<T> copyNonNull(@NonNull Set<T> set) {
        // Capacity starts at the set size, so the list never grows. Null members are dropped, so
        // the result can be shorter than the set.
        ArrayList<T> copy = new ArrayList<>(set.size());
        for (T item : set) {
            if (item != null) {
                copy.add(item);
            }
        }
        return copy;
    }

    @Nullable
    public static volatile Handler mainThreadHandler;

    public static Handler getMainHandler() {
        // Double-checked locking: the volatile field lets the unlocked first check see a Handler
        // built on another thread, and the locked second check makes sure only one is ever
        // created.
        if (mainThreadHandler == null) {

            synchronized (Utils.class) {
                if (mainThreadHandler == null) {
                    mainThreadHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainThreadHandler;
    }

    public static int combineHash(int key, @Nullable Object other) {
        // Example: key 1 with a null other gives 31; chaining calls folds in more fields the same
        // way MultiClassKey.hashCode does.
        return 31 * key + (other == null ? 0 : other.hashCode());
    }

    // Integer.MIN_VALUE is accepted as a special size marker.
    public static boolean areValidDimensions(int width, int height) {
        // Example: (100, Integer.MIN_VALUE) passes, while (0, 5) and (-1, 5) fail, since zero and
        // other negative values are rejected.
        return (width > 0 || width == Integer.MIN_VALUE)
                && (height > 0 || height == Integer.MIN_VALUE);
    }
}
