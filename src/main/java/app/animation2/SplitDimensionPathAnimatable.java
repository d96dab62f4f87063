/*
 * Animated point whose x and y come from two separate float keyframe factories. createAnimation
 * builds each axis's animation and combines them into one point animation, and static-ness is
 * judged per axis.
 */
package app.animation2;

import android.graphics.PointF;

import app.keyframe.FloatKeyframeAnimation;
import app.keyframe.KeyframeAnimation;
import app.keyframe.SplitDimensionPathKeyframeAnimation;
import app.value.Keyframe;

import java.util.List;

public final class SplitDimensionPathAnimatable implements AnimatableValue<PointF, PointF>{
    public final FloatAnimatableFactory xAnimation;
    public final FloatAnimatableFactory yAnimation;

    public SplitDimensionPathAnimatable(FloatAnimatableFactory xAnimation, FloatAnimatableFactory yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        // The casts hold because FloatAnimatableFactory.createAnimation returns a
        // FloatKeyframeAnimation.
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) xAnimation.createAnimation(), (FloatKeyframeAnimation) yAnimation.createAnimation());
    }

    /**
     * A split point has no single keyframe list, so callers must use isStatic or createAnimation
     * instead.
     */
    @Override public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public boolean isStatic() {
        // Static only when both axes are static; one animated axis makes the whole point animated.
        return xAnimation.isStatic() && yAnimation.isStatic();
    }
}
