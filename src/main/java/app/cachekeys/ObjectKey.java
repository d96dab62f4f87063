/*
 * Cache key wrapping any non-null object. Equality and hashing go to the wrapped value, while the
 * disk-cache digest is fed the value's toString bytes. Two equal values should also print the same
 * text, or memory and disk lookups for them disagree.
 */
package app.cachekeys;

import androidx.annotation.NonNull;

import b4.Key;

import java.security.MessageDigest;

import app.util.Preconditions;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(@NonNull Object object) {
        Preconditions.checkNotNull(object);
        this.value = object;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from the Key interface. Values that are not equal but print the same text
        // feed identical bytes.
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) o;
            return value.equals(objectKey.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + value + '}';
    }
}
