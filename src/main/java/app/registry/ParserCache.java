/*
 * Pairs an ArrayMap from MultiClassKey to lists of classes with an AtomicReference slot holding a
 * MultiClassKey.
 */
package app.registry;

import app.util.MultiClassKey;
import collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ParserCache {
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>>
            cache = new ArrayMap<>();
}
