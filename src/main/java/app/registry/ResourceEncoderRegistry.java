/*
 * Keeps ResourceEncoder entries in registration order and finds the encoder for a resource class.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import load.ResourceEncoder;

import java.util.ArrayList;

public final class ResourceEncoderRegistry {
    public final ArrayList<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    /**
     * The first match wins, and an entry for a supertype also matches: with Object then Bitmap
     * entries, a Bitmap lookup returns the Object encoder. It returns null when no entry fits, and
     * the lock guards the scan.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = encoders.get(i);
            if (entry.resourceClass.isAssignableFrom(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }

        return null;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(@NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }
}
