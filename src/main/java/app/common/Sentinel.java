/*
 * Exposes one shared EmptyHolder, a ResultConsumer that declares no members of its own.
 */
package app.common;

public final class Sentinel<R> {

    public static final EmptyHolder EMPTY = new EmptyHolder<>();

    public static final class EmptyHolder<R> implements ResultConsumer<R> {
    }

}
