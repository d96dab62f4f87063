/*
 * Binds one item_this_week row per ParcelableStats in items, the list the activity passes in by
 * reference, so its size and order are the adapter's. Each row shows a day label, the formatted
 * steps, and two figures derived from the steps and the profile's tileY and longitude. It also
 * shows an estimated active time and a star once steps reach profile.accuracy. If no profile was
 * supplied, it is fetched from DataManager on the first bind. Row and delete-icon taps go to
 * listeners attached in the view holder.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.week;

import app.ui.listeners.MultiActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;

import app.base.ContextRecyclerAdapter;
import app.base.BaseViewHolder;

import alarm.model.Position;
import alarm.model.ParcelableStats;

import data.DataManager;
import db.DateKeyHelper;

public final class WeekAdapter extends ContextRecyclerAdapter {

    public final List<ParcelableStats> items;
    public final ItemListener listener;
    public Position profile;

    public WeekAdapter(@NonNull Context context, Position profile, ArrayList<ParcelableStats> items,
            WeekActivityItemListener listener) {
        super(context);
        this.items = items;
        this.profile = profile;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates WeekViewHolder.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((WeekViewHolder) holder).bindData(items.get(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_this_week, parent, false);

        return new WeekViewHolder(view);
    }

    /**
     * WeekActivityItemListener implements this; the constructor takes that class and stores it
     * under this type.
     */
    public interface ItemListener extends OnItemSelectedListener {
    }

    public final class WeekViewHolder extends BaseViewHolder {

        public final TextView dayText;
        public final AppCompatTextView stepsText;
        public final AppCompatTextView caloriesText;
        public final AppCompatTextView timeText;
        public final AppCompatTextView distanceText;
        public final AppCompatImageView starIcon;

        public WeekViewHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.mTvDay);
            stepsText = view.findViewById(R.id.mTvTotalStep);
            distanceText = view.findViewById(R.id.mTvDistance);
            caloriesText = view.findViewById(R.id.mTvCalories);
            timeText = view.findViewById(R.id.mTvTime);
            starIcon = view.findViewById(R.id.mImgStar);
            // Looked up only to attach its listener, so the layout must contain mImgDelete or
            // setOnClickListener throws.
            AppCompatImageView deleteIcon = view.findViewById(R.id.mImgDelete);
            view.setOnClickListener(new MultiActionClickListener(this, 2));
            deleteIcon.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 27));
        }

        void bindData(ParcelableStats step) {
            SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // step.name is a year-month-day key; EEE gives the short weekday name in the
                // default locale, replaced by the today string when the key equals
                // DateKeyHelper.formatToday().
                Date date = fm.parse(step.name);
                SimpleDateFormat fm2 = new SimpleDateFormat("EEE");
                String strDate = fm2.format(date.getTime());
                String currentDate = DateKeyHelper.formatToday();
                boolean today = step.name.equals(currentDate);
                if (today) {
                    dayText.setText(context.getText(R.string.string_home_today));
                } else {
                    dayText.setText(strDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Whole steps with grouping; for example, 12345.0 becomes 12,345 in an English locale.
            DecimalFormat formatter = new DecimalFormat("###,###,##0");
            String yourFormattedString = formatter.format(step.steps);
            stepsText.setText(yourFormattedString);
            long steps = (long) step.steps;
            // Loaded on demand so rows still bind when the adapter was built without a profile,
            // and the assignment carries over to later binds.
            if (profile == null) {
                profile = DataManager.getInstance(context).getProfile();
            }

            DecimalFormat df = new DecimalFormat("0.0");
            // Worked example: longitude 70, tileY 170 and 1000 steps give 70 × 0.708 × 68 / 100000
            // × 1000 ≈ 33.7, written to caloriesText with one decimal and any comma turned into a
            // dot.
            double distance = (float) profile.longitude * 0.708 * (float) (profile.tileY * 0.4) / 100000.0 * steps;
            final String distanceDisplay = df.format(distance).replace(",", ".");
            caloriesText.setText(distanceDisplay);
            steps = (long) step.steps;
            if (profile == null) {
                profile = DataManager.getInstance(context).getProfile();
            }
            // Per-step factor tileY × 0.4 / 100000; with tileY 170 it is 0.00068, so 1000 steps
            // show 0.68 in distanceText, with two decimals and a dot separator.
            float distance2 = ((float) ((float) (profile.tileY * 0.4) / 100000.0)) + 0;
            String value = String.format(Locale.getDefault(), "%.2f", steps * distance2).replace(",", ".");
            distanceText.setText(value);

            // One minute per 100 steps, truncated: 7550 steps give 75 minutes, shown as 1h 15m;
            // under 60 minutes the hour is 0 and the minute is the whole count.
            int durationTmp = (int) ((long) step.steps / 100L);
            int hour = durationTmp / 60;
            final int minute = hour > 0 ? durationTmp % 60 : durationTmp;
            String time = String.format(Locale.getDefault(), "%sh %sm ", hour, minute);

            timeText.setText(time);

            // INVISIBLE keeps the icon's layout space when steps fall below profile.accuracy.
            starIcon.setVisibility(step.steps >= profile.accuracy ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
