/*
 * Declares no fields or methods, so an instance can be serialized but carries no data.
 */
package app.time;

import java.io.Serializable;

public final class SerializableMarker implements Serializable {
}
