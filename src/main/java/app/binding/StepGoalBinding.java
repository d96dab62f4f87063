/*
 * Binds a step-goal layout whose root is a RelativeLayout by finding its children by id. bind
 * checks an image, a text view and an inner layout in that order. It returns a binding holding the
 * text view, the inner layout and the root, or throws a NullPointerException naming the first id
 * that is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class StepGoalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind sets this to the root itself, so for a binding built that way contentLayout and rootView
   * are one object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout goalLayout;

  @NonNull
  public final AppCompatTextView goalView;

  public StepGoalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView goalView, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout goalLayout) {
    this.rootView = rootView;
    this.goalView = goalView;
    this.contentLayout = contentLayout;
    this.goalLayout = goalLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before each lookup and keeps its value through the break, so the thrown
   * message reports whichever id failed. Example: mImgStepGoal and mTvGoalStep are found and
   * mViewStepGoal is absent, so id is R.id.mViewStepGoal and getResourceName turns it into its
   * full resource name.
   */
  @NonNull
  public static StepGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mImgStepGoal;
      AppCompatImageView mImgStepGoal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImgStepGoal == null) {
        break missingId;
      }

      id = R.id.mTvGoalStep;
      AppCompatTextView goalView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goalView == null) {
        break missingId;
      }

      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.mViewStepGoal;
      RelativeLayout goalLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      return new StepGoalBinding((RelativeLayout) rootView, goalView, contentLayout, goalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
