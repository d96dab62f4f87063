package app.animation2;

import app.pool.Poolable;
import app.keyframe.FloatKeyframeAnimation;
import app.keyframe.KeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class FloatAnimatableFactory extends BaseKeyframeAnimatable {
    public FloatAnimatableFactory(ArrayList list) {
        super(list, 0);
    }

    @Override
    public final KeyframeAnimation<Float, Float> createAnimation() {
        // Each call returns a new animation built over the keyframe list given to the constructor.
        return new FloatKeyframeAnimation((List) data);
    }

    @Override
    public final Poolable createPooled() {
        // A keyframe factory holds a keyframe list, not a pool, so it has nothing to create.
        throw new UnsupportedOperationException();
    }
}
