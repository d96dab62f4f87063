/*
 * No-op image transformation shared through one INSTANCE. transform returns the given resource
 * unchanged whatever the target size, and updateDiskCache adds nothing to the cache key.
 */
package app.transform;

import androidx.annotation.NonNull;

import app.engine.Resource;
import app.load.Transformation;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public void updateDiskCache(@NonNull MessageDigest messageDigest) { }

    @NonNull
    @Override
    public Resource transform(@NonNull h_2 context, @NonNull Resource resource,
                              int outWidth, int outHeight) {
        return resource;
    }
}
