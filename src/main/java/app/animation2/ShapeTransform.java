/*
 * Immutable model grouping the optional animated properties of a shape transform: placement,
 * rotation, scale, skew and opacities. Every property may be null, meaning it is not set. It
 * produces no drawable content itself, so it contributes only its field values.
 */
package app.animation2;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import app.content.AnchorPointValue;
import app.content.Content;
import app.drawable.SceneDrawable;
import app.layer.BaseLayer;
import app.model.ContentModel;

public final class ShapeTransform implements ContentModel {

  @Nullable
  public final AnchorPointValue anchorPoint;
  /**
   * Typed as the general interface, so it can hold a split x/y animatable as well as a single
   * point factory.
   */
  @Nullable
  public final AnimatableValue<PointF, PointF> position;
  @Nullable
  public final ScalarAnimatableFactory rotation;
  @Nullable
  public final FloatAnimatableFactory scale;
  @Nullable
  public final IntegerAnimatableFactory opacity;
  @Nullable
  public final FloatAnimatableFactory skew;
  @Nullable
  public final FloatAnimatableFactory skewAngle;
  @Nullable
  public final FloatAnimatableFactory startOpacity;
  @Nullable
  public final FloatAnimatableFactory endOpacity;

  /**
   * Leaves every property null, so nothing is set.
   */
  public ShapeTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public ShapeTransform(@Nullable AnchorPointValue anchorPoint, @Nullable AnimatableValue<PointF, PointF> position, @Nullable ScalarAnimatableFactory rotation, @Nullable FloatAnimatableFactory scale, @Nullable IntegerAnimatableFactory opacity, @Nullable FloatAnimatableFactory skew, @Nullable FloatAnimatableFactory skewAngle, @Nullable FloatAnimatableFactory startOpacity, @Nullable FloatAnimatableFactory endOpacity) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.rotation = rotation;
    this.scale = scale;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  /**
   * Returns null, so a transform adds no content to the layer and any caller must cope with a null
   * result.
   */
  @Override
  @Nullable
  public Content createContent(SceneDrawable drawable, BaseLayer layer) {
    return null;
  }

}
