package app.animation2;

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
}
