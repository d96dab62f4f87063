/*
 * Stores data-class and Encoder pairs as EncoderEntry items in an ordered list; the generics tie
 * each encoder to the class it was registered for, and no lookup happens here.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import load.Encoder;

public final class EncoderRegistry {
    public final ArrayList<EncoderEntry<?>> entries = new ArrayList<>();

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
