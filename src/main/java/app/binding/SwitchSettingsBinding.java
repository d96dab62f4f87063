/*
 * Groups four CustomSwitch views, a label text and an included toolbar under a ConstraintLayout
 * root. No listener or checked state is set. The constructor stores the references and getRoot
 * returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import stepcounter.pedometer.stepstracker.calorieburner.widget.CustomSwitch;

public final class SwitchSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final CustomSwitch switchFirst;

  @NonNull
  public final CustomSwitch switchFourth;

  @NonNull
  public final CustomSwitch switchSecond;

  @NonNull
  public final CustomSwitch switchThird;

  /**
   * The switch arguments run First to Fourth, while the fields are declared First, Fourth, Second,
   * Third. Any swap among them compiles, so match this order.
   */
  public SwitchSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwitch switchFirst, @NonNull CustomSwitch switchSecond,
      @NonNull CustomSwitch switchThird, @NonNull CustomSwitch switchFourth,
      @NonNull AppCompatTextView labelView, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.switchFourth = switchFourth;
    this.labelView = labelView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
