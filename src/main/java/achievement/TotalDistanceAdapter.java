/*
 * RecyclerView adapter for the total-distance milestone row. Each Badge becomes one cell whose
 * icon is the drawable id held in badge.color and whose background shows whether the badge is
 * visible. The visible flags are set outside the adapter, so a change appears only after the
 * adapter is notified and its rows are rebound.
 */
package achievement;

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

import alarm.model.Badge;
import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;
import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class TotalDistanceAdapter extends ContextRecyclerAdapter {
    /**
     * The same list instance passed to the constructor, not a copy; the Badge flags are read from
     * it at bind time.
     */
    public final List<Badge> items;
    public final ContextRecyclerAdapter.OnItemSelectedListener listener;

    public final class TotalDistanceViewHolder extends BaseViewHolder {
        public final AppCompatImageView backgroundImage;
        public final AppCompatImageView contentImage;

        /**
         * Looks up the icon and background views once per inflated row, so binding only has to set
         * images.
         */
        public TotalDistanceViewHolder(View view) {
            super(view);
            AppCompatTextView contentText = (AppCompatTextView) view.findViewById(R.id.mTvContent);
            this.contentImage = (AppCompatImageView) view.findViewById(R.id.mImgContent);
            this.backgroundImage = (AppCompatImageView) view.findViewById(R.id.mImgBg);
            view.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 8));
        }
    }

    public TotalDistanceAdapter(@NonNull Context context, ArrayList arrayList, TotalDistanceItemListener totalDistanceItemListener) {
        super(context);
        this.items = arrayList;
        this.listener = totalDistanceItemListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<Badge> list = this.items;
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Badge badge = (Badge) TotalDistanceAdapter.this.items.get(i);
        TotalDistanceViewHolder totalDistanceViewHolder = (TotalDistanceViewHolder) viewHolder;
        // badge.color is used as a drawable resource id and goes straight to setImageResource.
        int contentRes = badge.color;
        totalDistanceViewHolder.contentImage.setImageResource(contentRes);
        // Normal background by default, swapped for the active one when the badge's visible flag
        // is set.
        int backgroundRes = R.drawable.bg_total_distance_normal;
        boolean visible = badge.visible;
        if (visible) {
            backgroundRes = R.drawable.bg_total_distance_active;
        }
        AppCompatImageView appCompatImageView = totalDistanceViewHolder.backgroundImage;
        appCompatImageView.setImageResource(backgroundRes);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the shared achievement cell layout; attachToRoot is false because RecyclerView adds
        // the view itself.
        return new TotalDistanceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_achievement, viewGroup, false));
    }
}
