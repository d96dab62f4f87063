/*
 * Wraps the reminder editor layout in typed fields: inflate inflates it without a parent, and the
 * private constructor looks up each view by id through the generic find helper, failing on the
 * first absent id. The toolbar is wrapped in a nested ToolbarBinding whose two arguments are the
 * same Toolbar view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Views of activity_create_alarm, the reminder editor of AlarmCreateActivity: toolbar, time,
 * a label and a check box per weekday (Monday first), type, title, description and Done.
 */
public final class CreateAlarmBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final ToolbarBinding mViewToolbar;
  @NonNull public final TimePicker mTimePicker;
  /**
   * The label and check box for the same weekday share a suffix, and the pairs run Monday to
   * Sunday.
   */
  @NonNull public final AppCompatTextView mTvMonday, mTvTuesday, mTvWednesday, mTvThursday, mTvFriday, mTvSaturday, mTvSunday;
  @NonNull public final CheckBox mChbMonday, mChbTuesday, mChbWednesday, mChbThursday, mChbFriday, mChbSaturday, mChbSunday;
  @NonNull public final Spinner mSpinnerAlarmType;
  @NonNull public final AppCompatEditText mEdtTitle;
  @NonNull public final AppCompatEditText mEdtDes;
  @NonNull public final AppCompatTextView mTvSave;

  /**
   * Lookups run in field order, so when several ids are absent the exception names the toolbar
   * first, then the time picker, then the weekday labels.
   */
  private CreateAlarmBinding(@NonNull View rootView) {
    this.rootView = rootView;
    Toolbar toolbar = find(rootView, R.id.mViewToolbar);
    this.mViewToolbar = new ToolbarBinding(toolbar, toolbar);
    this.mTimePicker = find(rootView, R.id.mTimePicker);
    this.mTvMonday = find(rootView, R.id.mTvMonday);
    this.mTvTuesday = find(rootView, R.id.mTvTuesday);
    this.mTvWednesday = find(rootView, R.id.mTvWednesday);
    this.mTvThursday = find(rootView, R.id.mTvThursday);
    this.mTvFriday = find(rootView, R.id.mTvFriday);
    this.mTvSaturday = find(rootView, R.id.mTvSaturday);
    this.mTvSunday = find(rootView, R.id.mTvSunday);
    this.mChbMonday = find(rootView, R.id.mChbMonday);
    this.mChbTuesday = find(rootView, R.id.mChbTuesday);
    this.mChbWednesday = find(rootView, R.id.mChbWednesday);
    this.mChbThursday = find(rootView, R.id.mChbThursday);
    this.mChbFriday = find(rootView, R.id.mChbFriday);
    this.mChbSaturday = find(rootView, R.id.mChbSaturday);
    this.mChbSunday = find(rootView, R.id.mChbSunday);
    this.mSpinnerAlarmType = find(rootView, R.id.mSpinnerAlarmType);
    this.mEdtTitle = find(rootView, R.id.mEdtTitle);
    this.mEdtDes = find(rootView, R.id.mEdtDes);
    this.mTvSave = find(rootView, R.id.mTvSave);
  }

  @SuppressWarnings("unchecked")
  private static <V extends View> V find(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // A missing id aborts construction, so a CreateAlarmBinding never holds a null view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return (V) view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and the caller must attach the
    // returned root itself.
    return new CreateAlarmBinding(inflater.inflate(R.layout.activity_create_alarm, null, false));
  }
}
