/*
 * Holds the views of the month screen in final fields, each set once by the constructor. It
 * inflates nothing, so the caller must find every view and pass them in the constructor's order.
 * getRoot returns the constraint layout that the screen shows.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;

import app.binding.ToolbarBinding;

/**
 * Views of the month screen (layout activiy_month), in the order MonthActivity.createBinding
 * passes them.
 */
public final class ActivityMonthBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Month calendar from the com.haibin calendarview library.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvKcal;

  @NonNull
  public final AppCompatTextView tvKm;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvTotalStep;

  /**
   * Holds the included toolbar layout's own binding rather than a single view.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  public ActivityMonthBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendarView,
      @NonNull ImageView imgNext, @NonNull ImageView imgPre, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvKcal,
      @NonNull AppCompatTextView tvKm, @NonNull AppCompatTextView tvMonth,
      @NonNull AppCompatTextView tvTotalStep, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
    this.tvKcal = tvKcal;
    this.tvKm = tvKm;
    this.tvMonth = tvMonth;
    this.tvTotalStep = tvTotalStep;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
