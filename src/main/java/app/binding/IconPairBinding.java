/*
 * Holds a ConstraintLayout root with an icon, a badge image and two FrameLayout slots. The
 * constructor only stores the references it receives, and getRoot returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final FrameLayout leadingFrame;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout trailingFrame;

  /**
   * iconView may be any ImageView, while badgeView must be an AppCompatImageView. The two
   * FrameLayout arguments share a type, so the compiler does not check their order.
   */
  public IconPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull AppCompatImageView badgeView, @NonNull FrameLayout leadingFrame,
      @NonNull FrameLayout trailingFrame) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.leadingFrame = leadingFrame;
    this.trailingFrame = trailingFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
