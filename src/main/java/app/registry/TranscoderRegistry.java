/*
 * Groups transcoder entries into lists under string keys and remembers the keys in first-use
 * order. getOrAddEntries hands out the live list for a key, creating and registering it on first
 * request. getTranscodeClasses walks the keys in that order to gather matching result classes.
 * Both methods lock on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TranscoderRegistry {
    public final ArrayList<String> resourceClassKeys = new ArrayList<>();
    public final HashMap<String, List<TranscoderEntry<?, ?>>> transcoders = new HashMap<>();

    /**
     * Keeps each entry whose dataClass accepts decodedClass and whose resourceClass is a
     * transcodedClass, adding each class once. For Bitmap to Drawable, a Bitmap-to-BitmapDrawable
     * entry adds BitmapDrawable and a Bitmap-to-byte[] entry adds nothing. Keys without a list are
     * skipped.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> ArrayList<Class<R>> getTranscodeClasses(@NonNull Class<Z> decodedClass, @NonNull Class<R> transcodedClass) {
        ArrayList<Class<R>> result = new ArrayList<>();
        for (String key : resourceClassKeys) {
            List<TranscoderEntry<?, ?>> entries = transcoders.get(key);
            if (entries == null) {
                continue;
            }

            for (TranscoderEntry<?, ?> entry : entries) {
                if (entry.dataClass.isAssignableFrom(decodedClass)
                        && transcodedClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }

        return result;
    }

    /**
     * Entries added to the returned list show up in later lookups, since the map holds that same
     * list.
     */
    @NonNull
    public synchronized List<TranscoderEntry<?, ?>> getOrAddEntries(
            @NonNull String key) {
        if (!resourceClassKeys.contains(key)) {
            resourceClassKeys.add(key);
        }

        List<TranscoderEntry<?, ?>> entries = transcoders.get(key);
        if (entries != null) {
            return entries;
        }

        entries = new ArrayList<>();
        transcoders.put(key, entries);

        return entries;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<Z, R> transcoder;

        public TranscoderEntry(
                @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass, ResourceDecoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }
}
