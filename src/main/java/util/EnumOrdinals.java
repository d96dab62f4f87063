/*
 * Turns the one-based int encoding back into a zero-based ordinal. For example, 3 gives 2.
 */
package util;

/**
 * Enum constants carried as ints (ordinal + 1, so 0 means none): ordinal(value) gives the
 * constant's ordinal back.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            // Zero encodes a missing constant, so it fails the way a null would.
            throw new NullPointerException("no enum constant");
        }
        return value - 1;
    }
}
