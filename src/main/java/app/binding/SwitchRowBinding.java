/*
 * Holds a ConstraintLayout root with one CustomSwitch, two RelativeLayouts and an included toolbar
 * kept as a ToolbarBinding. The constructor stores the given references and getRoot returns the
 * root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import stepcounter.pedometer.stepstracker.calorieburner.widget.CustomSwitch;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final CustomSwitch toggleSwitch;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * leftLayout and rightLayout share a type, so the compiler does not check their order. The
   * switch comes first here, although it is declared after them.
   */
  public SwitchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwitch toggleSwitch, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.toggleSwitch = toggleSwitch;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
