/*
 * Immutable holder for up to four optional keyframe factories, one integer-style and one
 * float-style per axis. Each field is set once in the constructor and may be null, so readers must
 * check a field before calling createAnimation on it.
 */
package app.animation2;

import androidx.annotation.Nullable;

// ----------- DATA CLASS ------------
public final class AnimatableData {

    @Nullable
    public final IntegerAnimatableFactory xAnimation;
    @Nullable
    public final IntegerAnimatableFactory yAnimation;

    @Nullable
    public final FloatAnimatableFactory xFloat;
    @Nullable
    public final FloatAnimatableFactory yFloat;

    public AnimatableData(
            @Nullable IntegerAnimatableFactory xAnimation,
            @Nullable IntegerAnimatableFactory yAnimation,
            @Nullable FloatAnimatableFactory xFloat,
            @Nullable FloatAnimatableFactory yFloat
    ) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        this.xFloat = xFloat;
        this.yFloat = yFloat;
    }
}
