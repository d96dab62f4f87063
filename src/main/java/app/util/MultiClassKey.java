/*
 * Builds a hash key from two required classes and an optional third. equals and hashCode both
 * cover all three, and a null third class counts as a value of its own.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MultiClassKey {
    /**
     * The fields are public and mutable; changing one after the key is stored in a hash map
     * changes its hash, and the entry can no longer be found.
     */
    public Class<?> firstType;
    public Class<?> secondType;
    public Class<?> thirdType;
    /**
     * Leaves every field null, so first and second must be assigned before equals or hashCode is
     * called, or they throw NullPointerException.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(
            @NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third
    ) {
        firstType = first;
        secondType = second;
        thirdType = third;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }

        final MultiClassKey that = (MultiClassKey) o;

        if (!firstType.equals(that.firstType)) {
            return false;
        }
        if (!secondType.equals(that.secondType)) {
            return false;
        }
        return Utils.objectsEqual(thirdType, that.thirdType);

    }


    @Override
    public int hashCode() {
        int result = firstType.hashCode();
        result = 31 * result + secondType.hashCode();
        result = 31 * result + (thirdType != null ? thirdType.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "MultiClassKey{first=" + firstType + ", second=" + secondType + '}';
    }
}
