/*
 * Key that writes no bytes into a disk-cache digest, so using it leaves the digest unchanged.
 * equals is not overridden, so equality is by identity, and the one static instance is the object
 * to share.
 */
package app.cachekeys;

import androidx.annotation.NonNull;

import b4.Key;

import java.security.MessageDigest;

public final class EmptySignature
        implements Key {
    public final static EmptySignature instance = new EmptySignature();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
