/*
 * Holds two RelativeLayouts and two AppCompatTextViews under a ConstraintLayout root, and exposes
 * each of those four under a second name. Each pair of names is final and assigned from one
 * argument, so both names refer to the same object for the binding's lifetime. getRoot returns the
 * root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final AppCompatTextView leftTitle;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final AppCompatTextView rightTitle;

  /** The names BodyFragment uses for the same views (fragment_body ids). */
  public final AppCompatTextView mTvHeightValue;
  public final AppCompatTextView mTvWeightValue;
  public final RelativeLayout mViewHeight;
  public final RelativeLayout mViewWeight;

  /**
   * The mapping is leftTitle to mTvHeightValue, rightTitle to mTvWeightValue, leftLayout to
   * mViewHeight and rightLayout to mViewWeight. Swapping the two texts or the two layouts here
   * flips both names at once.
   */
  public TextPairBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftTitle, @NonNull AppCompatTextView rightTitle,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout) {
    this.rootView = rootView;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.mTvHeightValue = leftTitle;
    this.mTvWeightValue = rightTitle;
    this.mViewHeight = leftLayout;
    this.mViewWeight = rightLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
