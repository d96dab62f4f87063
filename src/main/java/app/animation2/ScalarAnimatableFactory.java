/*
 * Keyframe factory for single-number properties that picks an indexed or a plain scalar animation
 * from the type code fixed at construction, handing it the keyframe list.
 */
package app.animation2;

import app.pool.Poolable;
import app.keyframe.IndexedKeyframeAnimation;
import app.keyframe.KeyframeAnimation;
import app.keyframe.ScalarKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class ScalarAnimatableFactory extends BaseKeyframeAnimatable {
    /**
     * Codes 0 and 1 build an indexed animation with that same index; any other value builds a
     * scalar animation.
     */
    public final int type;

    public ScalarAnimatableFactory(ArrayList list, int type) {
        super(list, 0);
        this.type = type;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        int type = this.type;
        Object data = this.data;
        // For example, type 1 gives IndexedKeyframeAnimation(list, 1), while type 7 gives
        // ScalarKeyframeAnimation(list).
        switch (type) {
            case 0:
                return new IndexedKeyframeAnimation((List) data, 0);
            case 1:
                return new IndexedKeyframeAnimation((List) data, 1);
            default:
                return new ScalarKeyframeAnimation((List) data);
        }
    }

    @Override
    public final Poolable createPooled() {
        // A keyframe factory holds a keyframe list, not a pool, so it has nothing to create.
        throw new UnsupportedOperationException();
    }
}
