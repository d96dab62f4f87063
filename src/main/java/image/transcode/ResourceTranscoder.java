/*
 * Converts a resource of type Z into a resource of type R; a null result means no conversion was
 * made.
 */
package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.TranscodeOptions;

import resource.Resource;

public interface ResourceTranscoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull TranscodeOptions options);
}
