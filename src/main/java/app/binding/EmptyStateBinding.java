/*
 * Builds the binding for an empty-state layout whose root is a ConstraintLayout. bind first
 * verifies that the animation and message children exist, then returns a binding or throws.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  public EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each failed lookup breaks out of the labelled block to one shared throw. Because id still
   * holds the id last tried, the message names the missing view. Example: animation_view is found
   * and mTvNoData is absent, so id is R.id.mTvNoData at the break. A found view or root of another
   * type makes its cast throw ClassCastException.
   */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      AppCompatTextView mTvNoData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvNoData == null) {
        break missingId;
      }

      // The container is the root itself, so container and rootView point at one object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new EmptyStateBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
