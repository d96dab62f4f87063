/*
 * Converts a drawable resource to bytes by dispatching on the drawable's runtime class.
 * Bitmap-backed drawables are wrapped and passed to the JPEG bitmap transcoder, GIF drawables go
 * to the GIF transcoder, and any other drawable gives null.
 */
package image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.TranscodeOptions;

import resource.Resource;

import pool.BitmapPool;

import bitmap.BitmapResource;

import gif.GifDrawable;

public final class DrawableTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableTranscoder(@NonNull BitmapPool bitmapPool, @NonNull BitmapTranscoder bitmapTranscoder, @NonNull GifTranscoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull TranscodeOptions options) {
        Drawable mDrawable = toTranscode.get();
        if (mDrawable instanceof BitmapDrawable) {
            // The bitmap transcoder recycles this wrapper around the drawable's bitmap after
            // encoding, not the original drawable resource.
            Resource<Bitmap> mDrawableToTranscode = BitmapResource.obtain(((BitmapDrawable) mDrawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(mDrawableToTranscode, options);
        } else if (mDrawable instanceof GifDrawable) {
            // The instanceof check above guarantees the held object is a GifDrawable; the detour
            // through Resource<?> is what lets the compiler accept the generic cast.
            return gifTranscoder.transcode((Resource<GifDrawable>) ((Resource<?>) toTranscode), options);
        }
        return null;
    }
}
