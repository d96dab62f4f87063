/*
 * Binds a list of level entries to RecyclerView rows. onCreateViewHolder inflates a row and its
 * holder finds the child views once; onBindViewHolder then fills them from the entry at that
 * position, with the read flag choosing between reached and locked styling.
 */
package level.detail;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import alarm.model.Notice;

import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class LevelAdapter extends ContextRecyclerAdapter {
    /**
     * The caller's list is stored as given, so later changes to it show up once the adapter is
     * notified.
     */
    public final List<Notice> items;

    public LevelAdapter(@NonNull Context context, ArrayList arrayList) {
        super(context);
        items = arrayList;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LevelViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_list_level_detail, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LevelViewHolder mItemHolder = (LevelViewHolder) viewHolder;
        Notice mItem = items.get(i);
        // The icon is taken as a drawable resource id from the priority field; category likewise
        // supplies the background of reached rows.
        mItemHolder.icon.setImageResource(mItem.priority);
        mItemHolder.background.setImageResource(mItem.read ? mItem.category : R.drawable.bg_level);
        mItemHolder.index.setImageResource(mItem.read ? R.drawable.ic_index_active : R.drawable.ic_index);
        // The connector is hidden on the last item
        mItemHolder.index.setVisibility(i == items.size() - 1 ? View.GONE : View.VISIBLE);
        // The first row always shows the start label instead of a threshold.
        if (i == 0) {
            mItemHolder.title.setText(context.getString(R.string.string_achievement_level_start));
        } else {
            // The threshold is divided by 1000 with integer division: 5500 shows as "5K", 10000 as
            // "10K".
            mItemHolder.title.setText(String.format(Locale.getDefault(), "%sK", Long.valueOf(mItem.timestamp / 1000)));
        }
        mItemHolder.title.setTextColor(
                ContextCompat.getColor(context, mItem.read ? R.color.color_text : R.color.color_text_lock));
        // The step count and lock show only on rows not yet reached; INVISIBLE keeps their space,
        // so every row keeps one layout.
        mItemHolder.step.setVisibility(mItem.read ? View.INVISIBLE : View.VISIBLE);
        mItemHolder.lock.setVisibility(mItem.read ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        List<Notice> list = items;
        // A null list reports zero rows rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the six child views of a row, so each bind avoids searching the view tree.
     */
    public final class LevelViewHolder extends BaseViewHolder {
        public final AppCompatTextView title;
        public final AppCompatImageView icon;
        public final AppCompatImageView background;
        public final AppCompatImageView index;
        public final AppCompatImageView lock;
        public final AppCompatTextView step;

        public LevelViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.mTvContent);
            icon = view.findViewById(R.id.mImgContent);
            background = view.findViewById(R.id.mImgBg);
            index = view.findViewById(R.id.mImgIndex);
            lock = view.findViewById(R.id.mImgLock);
            step = view.findViewById(R.id.mTvStep);
        }
    }
}
