/*
 * Holds one raw, untyped ArrayList of entries, empty when created.
 */
package app.registry;

import java.util.ArrayList;

public final class DecoderList {
    public final ArrayList entries = new ArrayList<>();

    public DecoderList() {
    }
}
