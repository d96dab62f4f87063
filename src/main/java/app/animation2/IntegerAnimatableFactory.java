/*
 * Keyframe factory for integer-style properties that picks which animation class to build from the
 * type code fixed at construction. It passes its keyframe list straight to the chosen animation.
 */
package app.animation2;

import app.pool.Poolable;
import app.keyframe.ColorKeyframeAnimation;
import app.keyframe.IntegerKeyframeAnimation;
import app.keyframe.KeyframeAnimation;
import app.keyframe.PointKeyframeAnimation;
import app.keyframe.ScaleKeyframeAnimation;

import java.util.List;

public final class IntegerAnimatableFactory extends BaseKeyframeAnimatable {
    /**
     * Animation kind: 0 color, 1 integer, 2 point, and any other value scale.
     */
    public final int type;

    public IntegerAnimatableFactory(List list, int type) {
        super(list, 0);
        this.type = type;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        int type = this.type;
        Object data = this.data;
        // Unknown codes fall through to the scale animation, so an out-of-range type still builds
        // something rather than failing.
        switch (type) {
            case 0:
                return new ColorKeyframeAnimation((List) data);
            case 1:
                return new IntegerKeyframeAnimation((List) data);
            case 2:
                return new PointKeyframeAnimation((List) data);
            default:
                return new ScaleKeyframeAnimation((List) data);
        }
    }

    @Override
    public final Poolable createPooled() {
        // A keyframe factory holds a keyframe list, not a pool, so it has nothing to create.
        throw new UnsupportedOperationException();
    }
}
