/*
 * Holds direct references to a CalendarView, five AppCompatTextViews and a header RelativeLayout
 * under a ConstraintLayout root. It has no inflate or bind method, so a caller must find each view
 * and pass it to the constructor; after that every field is final.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.haibin.calendarview.CalendarView;

public final class CalendarBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatTextView yearText;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView weekText;

  @NonNull
  public final AppCompatTextView todayText;

  @NonNull
  public final RelativeLayout headerLayout;

  public CalendarBinding(@NonNull ConstraintLayout root,
      @NonNull CalendarView calendarView, @NonNull AppCompatTextView yearText,
      @NonNull AppCompatTextView monthText, @NonNull AppCompatTextView dayText,
      @NonNull AppCompatTextView weekText, @NonNull AppCompatTextView todayText,
      @NonNull RelativeLayout headerLayout) {
    this.root = root;
    this.calendarView = calendarView;
    this.yearText = yearText;
    this.monthText = monthText;
    this.dayText = dayText;
    this.weekText = weekText;
    this.todayText = todayText;
    this.headerLayout = headerLayout;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor, on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
