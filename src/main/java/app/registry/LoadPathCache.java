/*
 * Caches LoadPath objects by MultiClassKey in an ArrayMap, beside an AtomicReference slot that
 * holds a MultiClassKey.
 */
package app.registry;

import app.util.MultiClassKey;
import collection.ArrayMap;
import engine.DecodePath;
import engine.LoadPath;
import image.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>>
            cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    /**
     * Shared constant LoadPath typed Object throughout, holding one DecodePath with an empty
     * decoder list and a UnitTranscoder; as a single static instance it can be compared by
     * reference.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null
                                    )),
                    null
                    );

}
