/*
 * Holds a screen under a ConstraintLayout root: a WheelView, two image views, two text views and
 * four RelativeLayout rows. Nine of those views are also exposed under a second set of names. The
 * constructor stores each argument under its plain name and again under its alias. Since all
 * fields are final, both names keep pointing at the same object. getRoot returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class WheelPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final RelativeLayout rowFirst;

  @NonNull
  public final RelativeLayout rowFourth;

  @NonNull
  public final RelativeLayout rowSecond;

  @NonNull
  public final RelativeLayout rowThird;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final WheelView wheelView;

  /** The names GenderFragment and its listeners use for the same views (fragment_gender ids). */
  public final AppCompatImageView mImgTickFemale;
  public final AppCompatImageView mImgTickMale;
  public final WheelView mPickerAge;
  public final AppCompatTextView mTvAgeValue;
  public final AppCompatTextView mTvStepGoalValue;
  public final RelativeLayout mViewAge;
  public final RelativeLayout mViewFemale;
  public final RelativeLayout mViewMale;
  public final RelativeLayout mViewStepGoal;

  /**
   * Aliases follow argument position only: iconFirst becomes mImgTickFemale, iconSecond
   * mImgTickMale, rowFirst mViewAge, rowSecond mViewFemale, rowThird mViewMale and rowFourth
   * mViewStepGoal. titleView becomes mTvAgeValue and subtitleView mTvStepGoalValue. Passing
   * rowSecond and rowThird in each other's slots compiles, yet flips both the plain and the alias
   * names.
   */
  public WheelPickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull WheelView wheelView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull RelativeLayout rowFirst, @NonNull RelativeLayout rowSecond,
      @NonNull RelativeLayout rowThird, @NonNull RelativeLayout rowFourth) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.wheelView = wheelView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.mImgTickFemale = iconFirst;
    this.mImgTickMale = iconSecond;
    this.mPickerAge = wheelView;
    this.mTvAgeValue = titleView;
    this.mTvStepGoalValue = subtitleView;
    this.mViewAge = rowFirst;
    this.mViewFemale = rowSecond;
    this.mViewMale = rowThird;
    this.mViewStepGoal = rowFourth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
