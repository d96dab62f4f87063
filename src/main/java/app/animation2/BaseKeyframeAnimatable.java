/*
 * Shared base whose single data field takes one of two forms, chosen by the constructor. One form
 * is a keyframe list read by getKeyframes, isStatic and toString. The other is a pool, either a
 * queue of up to 20 objects or a Registry for variant 3, used by obtainPooled and recycle. Each
 * method casts data to its own form, so list methods and pool methods must not be mixed on one
 * instance.
 */
package app.animation2;

import app.ads2.Registry;
import app.pool.Poolable;
import app.util.Utils;
import app.value.Keyframe;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public abstract class BaseKeyframeAnimatable implements AnimatableValue {

    public final int variant;
    public final Object data;

    public BaseKeyframeAnimatable(Object data, int variant) {
        this.variant = variant;
        this.data = data;
    }

    @Override
    public final List getKeyframes() {
        return (List) data;
    }

    @Override
    public final boolean isStatic() {
        Object data = this.data;
        // Static means no keyframes at all, or exactly one keyframe that is itself static.
        return ((List) data).isEmpty() || ((List) data).size() == 1 && ((Keyframe) ((List) data).get(0)).isStatic();
    }

    public final Poolable obtainPooled() {
        Poolable pooled = (Poolable) ((Queue) data).poll();
        // An empty queue polls null, so a fresh object then comes from createPooled.
        return pooled == null ? createPooled() : pooled;
    }

    public final void recycle(Poolable pooled) {
        Queue queue = (Queue) data;
        // Once 20 objects are queued, further returned objects are simply dropped.
        if (queue.size() < 20) {
            queue.offer(pooled);
        }
    }

    @Override
    public final String toString() {
        // Only variant 0 prints its values, e.g. "values=[a, b]"; an empty list yields an empty
        // string, and other variants use Object.toString.
        switch (variant) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                List values = (List) this.data;
                if (!values.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    // Pool form: a queue of at most 20 entries, or a registry for variant 3.
    public BaseKeyframeAnimatable(int variant) {
        this.variant = variant;
        if (variant != 3) {
            char[] chars = Utils.CHARS;
            data = new ArrayDeque<>(20);
            return;
        }
        data = new Registry();
    }

    public abstract Poolable createPooled();
}
