/*
 * Adapter for YearMonth items that carries an item height, an item width and the calendarConfig
 * object. Its view holder wraps one YearView and calls setup with the given calendarConfig as soon
 * as the holder is built.
 */
package calendar;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.YearView;

public final class YearListAdapter extends com.haibin.calendarview.a_2<YearMonth> {
    public int itemHeight;
    public int itemWidth;
    public com.haibin.calendarview.f_2 calendarConfig;

    public YearListAdapter(Context context) {
        super(context);
    }

    public static final class YearViewHolder extends RecyclerView.ViewHolder {
        public final YearView yearView;

        public YearViewHolder(YearView yearView, com.haibin.calendarview.f_2 calendarConfig) {
            super(yearView);
            this.yearView = yearView;
            yearView.setup(calendarConfig);
        }
    }
}
