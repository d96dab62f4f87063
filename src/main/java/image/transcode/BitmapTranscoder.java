/*
 * Encodes a bitmap resource as JPEG bytes at full quality (100), releases the source resource, and
 * returns the encoded bytes wrapped in a new byte-array resource.
 */
package image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.TranscodeOptions;

import resource.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;
    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull TranscodeOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // The bitmap is recycled only after compress has finished reading it; the returned bytes
        // do not depend on it.
        toTranscode.recycle();
        return new bytes.ByteArrayResource(os.toByteArray());
    }
}
