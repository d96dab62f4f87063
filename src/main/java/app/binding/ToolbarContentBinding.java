/*
 * Keeps an image view, two FrameLayouts, a title text view, four RelativeLayouts and a nested
 * ToolbarBinding under a ConstraintLayout root. The caller finds these views and builds the nested
 * binding before calling the constructor; the class itself only stores them and returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarContentBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  /**
   * The two FrameLayouts and the four RelativeLayouts share types among themselves, so the order
   * of those arguments is all that decides which field receives which view.
   */
  public ToolbarContentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout frameOne,
      @NonNull AppCompatTextView titleText, @NonNull FrameLayout frameTwo,
      @NonNull ToolbarBinding toolbar, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3,
      @NonNull RelativeLayout layout4) {
    this.root = root;
    this.imageView = imageView;
    this.frameOne = frameOne;
    this.titleText = titleText;
    this.frameTwo = frameTwo;
    this.toolbar = toolbar;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
  }

  /**
   * Returns the outer ConstraintLayout, not the nested toolbar's root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
