/*
 * Binds a list of Entry values to RecyclerView rows, one row per entry. Each entry's count is used
 * as the icon's drawable resource, its tag becomes the title text, and its enabled flag picks both
 * the title color and the row background. onCreateViewHolder inflates the row layout,
 * ItemViewHolder looks up the three views once, and onBindViewHolder fills them for each position.
 */
package app.achievement;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import alarm.model.Entry;

import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class AchievementDetailAdapter extends ContextRecyclerAdapter {

    public final List<Entry> items;

    public AchievementDetailAdapter(@NonNull Context context, ArrayList<Entry> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. The list is held by reference, so callers must call
        // notifyDataSetChanged after editing it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder below.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        Entry item = items.get(position);

        viewHolder.iconView.setImageResource(item.count);
        viewHolder.titleText.setText(item.tag);
        // Enabled entries get the normal text color and the active background, and disabled ones
        // get the lock color and the normal background.
        viewHolder.titleText.setTextColor(ContextCompat.getColor(context, item.enabled ? R.color.color_text : R.color.color_text_lock));
        viewHolder.backgroundView.setImageResource(item.enabled ? R.drawable.bg_daily_step_active : R.drawable.bg_daily_step_normal);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_achievement_detail, parent, false);
        return new ItemViewHolder(view);
    }

    public final class ItemViewHolder extends BaseViewHolder {

        public final AppCompatTextView titleText;
        public final AppCompatImageView iconView;
        public final AppCompatImageView backgroundView;

        public ItemViewHolder(@NonNull View view) {
            super(view);

            titleText = view.findViewById(R.id.mTvContent);
            iconView = view.findViewById(R.id.mImgContent);
            backgroundView = view.findViewById(R.id.mImgBg);
        }
    }
}
