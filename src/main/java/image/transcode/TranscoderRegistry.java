/*
 * Holds registered conversion entries and answers, for a resource class and a target class, which
 * output classes can be reached; results are Class objects, not transcoders.
 */
package image.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass,
                               @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }

    public final ArrayList entries = new ArrayList<>();

    @NonNull
    public final synchronized ArrayList getTranscoders(@NonNull Class resourceClass,
                                                       @NonNull Class transcodeClass) {
        ArrayList transcoders = new ArrayList<>();
        // A resource already of the target type needs no conversion, e.g. a BitmapDrawable asked
        // for as Drawable returns [Drawable] without scanning the entries.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcoders.add(transcodeClass);
            return transcoders;
        }
        ArrayList current = entries;
        for (Iterator iterator = current.iterator(); iterator.hasNext(); ) {
            TranscoderEntry entry = (TranscoderEntry) iterator.next();
            // An entry matches when its input type accepts the resource class and its output is
            // the target class or a subtype.
            if ((entry.fromClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.toClass))) {
                // Several matching entries with the same output class yield it once; no match
                // gives an empty list, never null.
                if (!transcoders.contains(entry.toClass)) {
                    transcoders.add(entry.toClass);
                }
            }
        }
        return transcoders;
    }
}
