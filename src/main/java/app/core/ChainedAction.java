/*
 * Abstract base that pairs an immutable type and index with a handle step that subclasses apply to
 * a non-null Request.
 */
package app.core;

import app.net.Request;

import androidx.annotation.NonNull;

public abstract class ChainedAction {
    public final int type;
    public final int index;

    public ChainedAction(int type, int index) {

        this.type = type;
        this.index = index;

    }

    public abstract void handle(@NonNull Request request);
}
