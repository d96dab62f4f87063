/*
 * Builds time interpolators in a static initializer: a linear one published as LINEAR, plus two
 * piecewise-quadratic bounce curves. Each maps an animation fraction from 0 to 1 onto an eased
 * fraction.
 */
package app.animation;

import android.animation.TimeInterpolator;

public final class Easings {
    /**
     * Identity curve: getInterpolation returns its input unchanged, so 0.25 stays 0.25.
     */
    public static final TimeInterpolator LINEAR;

    static {
        LINEAR = new TimeInterpolator() {
            @Override
            public float getInterpolation(float p1) {
                return p1;
            }
        };
        // bounce at the start
        new TimeInterpolator() {
            @Override
            public float getInterpolation(float p2) {
                float v2;
                // Mirrors the end-bounce curve by evaluating it at 1 - p2 and subtracting from 1:
                // p2 = 0 gives v0 = 1, the last segment yields 1, so the result is 0; p2 = 1 gives
                // 1.
                float v0 = 1f - p2;
                if(v0 >= 0.36363637F) {
                    if(v0 >= 0.72727275F) {
                        if(v0 >= 0.90909094F) {
                            v0 -= 0.95454544F;
                            v2 = 0.984375f;
                            return 1f - (7.5625f * v0 * v0 + v2);
                        }

                        v0 -= 0.8181818F;
                        v2 = 0.9375f;
                        return 1f - (7.5625f * v0 * v0 + v2);
                    }

                    v0 -= 0.54545456F;
                    v2 = 0.75f;
                    return 1f - (7.5625f * v0 * v0 + v2);
                }

                return 1f - (7.5625f * v0 * v0);
            }
        };
        // bounce at the end
        new TimeInterpolator() {
            @Override
            public float getInterpolation(float p2) {
                float v0;
                float v2;
                // Four parabola segments are chosen by thresholds on p2, and each later segment
                // adds a larger offset. At p2 = 1 the last segment gives 0.984375 + 7.5625 *
                // 0.04545456^2, which is about 1.0.
                if(p2 >= 0.36363637F) {
                    if(p2 >= 0.72727275F) {
                        if(p2 >= 0.90909094F) {
                            v0 = p2 - 0.95454544F;
                            v2 = 0.984375f;
                            return v2 + (7.5625f * v0 * v0);
                        }

                        v0 = p2 - 0.8181818F;
                        v2 = 0.9375f;
                        return v2 + (7.5625f * v0 * v0);
                    }

                    v0 = p2 - 0.54545456F;
                    v2 = 0.75f;
                    return v2 + (7.5625f * v0 * v0);
                }

                return 7.5625f * p2 * p2;
            }
        };
    }

    public Easings() {
    }
}
