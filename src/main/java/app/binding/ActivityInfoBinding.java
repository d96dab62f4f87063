/*
 * Holds final references to the views of one screen under a ConstraintLayout root, plus a nested
 * FourTextBinding for an included section. The constructor looks nothing up and runs no null check
 * at run time, so a caller must find each view first and pass it in. getRoot hands back the root,
 * as the ViewBinding interface requires.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FourTextBinding contentBinding;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Argument order differs from field order, so callers must follow this list. An
   * AppCompatTextView is also a TextView, so a title view passed in the subtitle slot still
   * compiles.
   */
  public ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull AppCompatTextView titleView,
      @NonNull TextView subtitleView, @NonNull LottieAnimationView animationView,
      @NonNull FourTextBinding contentBinding, @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.animationView = animationView;
    this.contentBinding = contentBinding;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
