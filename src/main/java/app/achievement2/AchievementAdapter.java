/*
 * Shows a list of Badge objects as RecyclerView rows inflated from item_list_achievement_detail,
 * one row per list element. onCreateViewHolder builds an ItemViewHolder that looks up the title,
 * icon and background views once. onBindViewHolder then fills those views from the badge at that
 * position, choosing the background drawable and title colour from the badge's visible flag. The
 * adapter keeps the list it was given, so changes made to that list elsewhere appear after the
 * adapter is notified.
 */
package app.achievement2;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import alarm.model.Badge;

import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class AchievementAdapter extends ContextRecyclerAdapter {
	
	public final List<Badge> items;

    /**
     * Keeps a reference to the caller's list rather than copying it; a null list gives zero rows
     * through getItemCount.
     */
    public AchievementAdapter(@NonNull Context context, ArrayList<Badge> achievements) {
        super(context);
        items = achievements;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_achievement_detail, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder item = (ItemViewHolder) holder;
        final Badge badge = items.get(position);

        // The badge's color field is used as a drawable resource id for the icon, not as a colour
        // value.
        item.icon.setImageResource(badge.color);
        // visible chooses the unlocked look, with the active background and the normal text
        // colour; otherwise the row gets the locked background and the lock text colour.
        item.background.setImageResource(badge.visible ? R.drawable.bg_total_distance_active : R.drawable.bg_total_distance_normal);
        item.title.setText(badge.label);
        item.title.setTextColor(ContextCompat.getColor(context, badge.visible ? R.color.color_text : R.color.color_text_lock));
    }

    public final class ItemViewHolder extends BaseViewHolder {

        public final AppCompatTextView title;
        public final AppCompatImageView icon;
        public final AppCompatImageView background;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mTvContent);
            icon = itemView.findViewById(R.id.mImgContent);
            background = itemView.findViewById(R.id.mImgBg);
        }
    }
}
