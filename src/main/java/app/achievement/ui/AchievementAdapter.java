/*
 * RecyclerView adapter that shows one row per Ticket using the item_list_achievement_detail
 * layout. Each row shows an icon, a background and a title, and the Ticket's enabled flag decides
 * whether the row looks active or locked. onCreateViewHolder inflates the row and
 * AchievementViewHolder looks up its three views once; onBindViewHolder then fills them for each
 * position.
 */
package app.achievement.ui;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import alarm.model.Ticket;

import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class AchievementAdapter extends ContextRecyclerAdapter
{
    /**
     * The same list object passed to the constructor is kept, not a copy, so changes the caller
     * makes to it are seen on the next rebind; a null list shows zero rows.
     */
    public final List<Ticket> items;

    public AchievementAdapter(@NonNull Context context, ArrayList items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // without being added to it, since RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_list_achievement_detail, parent, false);
        return new AchievementAdapter.AchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AchievementViewHolder
        // instances.
        AchievementAdapter.AchievementViewHolder viewHolder = (AchievementAdapter.AchievementViewHolder) holder;
        Ticket achievementDBModel = items.get(position);
        // The Ticket's count field is used as a drawable resource id here, and tag is used as the
        // title text.
        viewHolder.imageView.setImageResource(achievementDBModel.count);
        viewHolder.backgroundView.setImageResource(achievementDBModel.enabled ? R.drawable.bg_total_day_active : R.drawable.bg_total_day_normal);
        viewHolder.titleView.setText(achievementDBModel.tag);
        // The enabled flag picks both the background and the text color, so a locked row uses
        // bg_total_day_normal and color_text_lock together.
        viewHolder.titleView.setTextColor (ContextCompat.getColor (context, achievementDBModel.enabled ? R.color.color_text : R.color.color_text_lock));
    }

    public final class AchievementViewHolder extends BaseViewHolder {
        public final AppCompatTextView titleView;
        public final AppCompatImageView imageView;
        public final AppCompatImageView backgroundView;

        public AchievementViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.mTvContent);
            imageView = view.findViewById(R.id.mImgContent);
            backgroundView = view.findViewById(R.id.mImgBg);
        }
    }
}
