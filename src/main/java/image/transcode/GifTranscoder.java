/*
 * Returns the encoded GIF bytes already held by the drawable's decoder as a byte-array resource,
 * reading them from the decoder's data buffer instead of re-encoding any frames.
 */
package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ByteBufferUtil;

import options.TranscodeOptions;

import resource.Resource;

import gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class GifTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull TranscodeOptions options) {
        GifDrawable gifData = toTranscode.get();
        // A read-only view has its own position and limit, so the reads below leave the decoder's
        // buffer untouched.
        ByteBuffer byteBuffer = gifData.state.frameLoader.gifDecoder.getData().asReadOnlyBuffer();
        ByteBufferUtil.BackingArray backingArray;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            backingArray = new ByteBufferUtil.BackingArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            backingArray = null;
        }
        byte[] data;
        // Use the backing array directly only when it covers the whole buffer
        if (backingArray != null && backingArray.offset == 0 && backingArray.limit == backingArray.data.length) {
            data = byteBuffer.array();
        } else {
            ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
            // The position is reset to 0 so the copy spans the whole buffer up to its limit: with
            // limit 1000 and position 400, all 1000 bytes are copied, not 600.
            data = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(data);
        }
        return new bytes.ByteArrayResource(data);
    }
}
