/*
 * Identity conversion that hands back the very resource it was given; one shared instance serves
 * any type because nothing type-specific is done.
 */
package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.TranscodeOptions;

import resource.Resource;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    @Override
    @Nullable
    public final Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull TranscodeOptions options) {
        return toTranscode;
    }
}
