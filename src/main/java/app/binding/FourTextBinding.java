/*
 * Stores four AppCompatTextView references and their ConstraintLayout root, all supplied by the
 * caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FourTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView mTvTabHistory;

  @NonNull
  public final AppCompatTextView mTvTabHome;

  @NonNull
  public final AppCompatTextView mTvTabReport;

  @NonNull
  public final AppCompatTextView mTvTabSetting;

  /**
   * Arguments map by position: textOne to mTvTabHistory, textTwo to mTvTabHome, textThree to
   * mTvTabReport and textFour to mTvTabSetting; the parameter names differ from the fields, and
   * all four share one type, so only this order decides where each view lands.
   */
  public FourTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour) {
    this.root = root;
    this.mTvTabHistory = textOne;
    this.mTvTabHome = textTwo;
    this.mTvTabReport = textThree;
    this.mTvTabSetting = textFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
