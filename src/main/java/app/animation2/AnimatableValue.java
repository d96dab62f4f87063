/*
 * Contract for a keyframed property that lists its keyframes, reports whether it is static, and
 * builds an animation.
 */
package app.animation2;

import app.keyframe.KeyframeAnimation;
import app.value.Keyframe;

import java.util.List;

public interface AnimatableValue<K, A> {

  KeyframeAnimation<K, A> createAnimation();

  List<Keyframe<K>> getKeyframes();

  boolean isStatic();
}
