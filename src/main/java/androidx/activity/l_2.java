/*
 * Stateless helper: the value is boxed with Integer.valueOf before the add, and current + step
 * wraps silently on int overflow.
 */
package androidx.activity;

import java.util.List;

/**
 * Loop helper written from its one call site (HomeFragment's list of "achieved" percentages):
 * adds value to list and returns the next counter, current + step.
 */
public final class l_2 {
    private l_2() {
    }

    public static int d(int value, List list, int current, int step) {
        list.add(Integer.valueOf(value));
        return current + step;
    }
}
