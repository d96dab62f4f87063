/*
 * Argument checks that throw on failure: checkArgument raises IllegalArgumentException with the
 * caller's message when isValid is false, and checkNotNull raises NullPointerException with a
 * fixed message on null.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preconditions {
    public static void checkArgument(@NonNull final String message, final boolean isValid) {
        if (!isValid) {
            throw new IllegalArgumentException(message);
        }
    }


    @NonNull
    public static void checkNotNull(@Nullable final Object arg) {
        if (null == arg) {
            throw new NullPointerException("Argument must not be null");
        }
    }
}
