/*
 * Holds a RoundedBarChart inside a FrameLayout, a ProgressBar, six text views, three
 * RelativeLayouts and two nested bindings, EmptyStateBinding and ToolbarBinding, under a
 * ConstraintLayout root. It is a plain holder: the constructor copies its fifteen arguments into
 * final fields, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import stepcounter.pedometer.stepstracker.calorieburner.widget.RoundedBarChart;

public final class RoundedChartBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedBarChart chart;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView topText;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * A nested binding, so the views it wraps are reached through this field rather than as fields
   * of this class.
   */
  @NonNull
  public final EmptyStateBinding chartPanel;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Plain TextView and AppCompatTextView parameters are mixed; because an AppCompatTextView is a
   * TextView, an argument placed in the wrong TextView slot still compiles, so callers must follow
   * this exact order.
   */
  public RoundedChartBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedBarChart chart, @NonNull FrameLayout chartContainer,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView valueText,
      @NonNull TextView labelText, @NonNull TextView captionText, @NonNull TextView footerText,
      @NonNull AppCompatTextView topText, @NonNull AppCompatTextView bottomText,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull EmptyStateBinding chartPanel, @NonNull RelativeLayout bottomLayout,
      @NonNull ToolbarBinding toolbarBinding) {
    this.root = root;
    this.chart = chart;
    this.chartContainer = chartContainer;
    this.progressBar = progressBar;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.topText = topText;
    this.bottomText = bottomText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.chartPanel = chartPanel;
    this.bottomLayout = bottomLayout;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Returns the outer ConstraintLayout rather than either nested binding's root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
