/*
 * Shows each stored alarm as a list row with its title, its time as HH:mm, an on/off switch and a
 * summary of its repeat days. It is backed directly by the List handed to its constructor, so when
 * the owner clears and refills that list and notifies the adapter, the rows change with it. Each
 * row's view holder attaches a click listener to the row body and a check-change listener to the
 * switch. Item selections are meant to be passed to the ItemListener given at construction.
 */
package app.reminder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.base.BaseActivity;
import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;
import app.ui.listeners2.ActivityCallbackAdapter;
import alarm.model.Alarm;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.CustomSwitch;

public final class ReminderAdapter extends ContextRecyclerAdapter {
    public final ItemListener itemListener;
    public final List<Alarm> reminders;

    public final class ReminderViewHolder extends BaseViewHolder {
        public final AppCompatTextView daysView;
        public final CustomSwitch enabledSwitch;
        public final AppCompatTextView timeView;
        public final AppCompatTextView titleView;
        /**
         * Gives the row listeners a reference to the owning adapter and, through it, to its list
         * and item listener.
         */
        public final ReminderAdapter adapter = ReminderAdapter.this;

        @SuppressLint({"ClickableViewAccessibility"})
        public ReminderViewHolder(View view) {
            super(view);
            // Used only to attach the click listener, so it is not kept as a field.
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.mViewContent);
            this.titleView = (AppCompatTextView) view.findViewById(R.id.mTvTitle);
            this.timeView = (AppCompatTextView) view.findViewById(R.id.mTvTime);
            this.daysView = (AppCompatTextView) view.findViewById(R.id.mTvDetail);
            this.enabledSwitch = (CustomSwitch) view.findViewById(R.id.mSwitchCompat);
            constraintLayout.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 27));
            this.enabledSwitch.setOnCheckedChangeListener(new ActivityCallbackAdapter(this, 1));
        }
    }

    public interface ItemListener extends ContextRecyclerAdapter.OnItemSelectedListener {
    }

    /**
     * The list is stored as given, without a copy, so later changes the caller makes to it are
     * what the adapter shows.
     */
    public ReminderAdapter(@NonNull BaseActivity baseActivity, ArrayList arrayList, DeleteItemListener deleteItemListener) {
        super(baseActivity);
        this.reminders = arrayList;
        this.itemListener = deleteItemListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<Alarm> list = this.reminders;
        // A null list is shown as zero rows instead of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReminderViewHolder reminderViewHolder = (ReminderViewHolder) viewHolder;
        Alarm alarm = this.reminders.get(i);
        String title = alarm.title;
        reminderViewHolder.titleView.setText(title);
        // Pads both parts to two digits, so 7 and 5 show as "07:05". Locale.getDefault picks the
        // digit characters.
        reminderViewHolder.timeView.setText(String.format(Locale.getDefault(), "%02d:%02d", alarm.hour, alarm.minutes));
        boolean checked = alarm.alarmOn;
        CustomSwitch customSwitch = reminderViewHolder.enabledSwitch;
        // Set on every bind because view holders are reused, so a recycled row must not keep the
        // previous alarm's switch state.
        customSwitch.setChecked(checked);
        String days = alarm.label;
        AppCompatTextView appCompatTextView = reminderViewHolder.daysView;
        // Clears text left in a recycled row when this alarm has no days.
        if (days == null || TextUtils.isEmpty(days)) {
            appCompatTextView.setText("");
            return;
        }
        // Example: a label of "1#2" gives weekdays 2 and 3, shown as the locale's short names for
        // Monday and Tuesday joined by ", ".
        List dayList = Arrays.asList(alarm.label.split("#"));
        StringBuilder sb = new StringBuilder();
        ArrayList weekdays = new ArrayList();
        for (int index = 0; index < dayList.size(); index++) {
            String day = (String) dayList.get(index);
            if (day != null && !TextUtils.isEmpty(day)) {
                // Convert the stored day to a Calendar weekday (1-7)
                int weekday = Integer.parseInt(day) + 1;
                if (Integer.parseInt(day) + 1 > 7) {
                    weekday = 1;
                }
                weekdays.add(Integer.valueOf(weekday));
                // getShortWeekdays is indexed by Calendar weekday constants (1 to 7), which is why
                // the stored value is shifted by one first.
                sb.append(new DateFormatSymbols().getShortWeekdays()[weekday]);
                // The separator depends on the position of the raw entry, not on whether another
                // valid day follows, so an empty last entry leaves a trailing ", ".
                if (index < dayList.size() - 1) {
                    sb.append(", ");
                }
            }
        }
        // The test counts parsed entries, not distinct days, so any seven non-empty entries
        // produce the daily text.
        if (weekdays.size() == 7) {
            appCompatTextView.setText(this.context.getString(R.string.strings_alarm_every_daily));
        } else {
            appCompatTextView.setText(sb.toString());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // attaches the row itself.
        return new ReminderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_reminder, viewGroup, false));
    }
}
