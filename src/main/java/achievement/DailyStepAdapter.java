/*
 * RecyclerView adapter for the daily-step milestone row. Each Entry becomes one cell whose icon is
 * the drawable id held in entry.count and whose background shows whether the entry is enabled. The
 * enabled flags are set outside the adapter, so a change appears only after the adapter is
 * notified and its rows are rebound.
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

import alarm.model.Entry;
import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;
import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class DailyStepAdapter extends ContextRecyclerAdapter {
    /**
     * The same list instance passed to the constructor, not a copy; the Entry flags are read from
     * it at bind time.
     */
    public final List<Entry> items;
    public final ContextRecyclerAdapter.OnItemSelectedListener listener;

    public final class DailyStepViewHolder extends BaseViewHolder {
        public final AppCompatImageView backgroundImage;
        public final AppCompatImageView contentImage;

        /**
         * Looks up the icon and background views once per inflated row, so binding only has to set
         * images.
         */
        public DailyStepViewHolder(View view) {
            super(view);
            AppCompatTextView contentText = (AppCompatTextView) view.findViewById(R.id.mTvContent);
            this.contentImage = (AppCompatImageView) view.findViewById(R.id.mImgContent);
            this.backgroundImage = (AppCompatImageView) view.findViewById(R.id.mImgBg);
            view.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 7));
        }
    }

    public DailyStepAdapter(@NonNull Context context, ArrayList arrayList, DailyStepItemListener dailyStepItemListener) {
        super(context);
        this.items = arrayList;
        this.listener = dailyStepItemListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<Entry> list = this.items;
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Entry entry = (Entry) DailyStepAdapter.this.items.get(i);
        DailyStepViewHolder dailyStepViewHolder = (DailyStepViewHolder) viewHolder;
        // entry.count is used as a drawable resource id and goes straight to setImageResource.
        int contentRes = entry.count;
        dailyStepViewHolder.contentImage.setImageResource(contentRes);
        // Normal background by default, swapped for the active one when the entry is enabled.
        int backgroundRes = R.drawable.bg_daily_step_normal;
        boolean enabled = entry.enabled;
        if (enabled) {
            backgroundRes = R.drawable.bg_daily_step_active;
        }
        AppCompatImageView appCompatImageView = dailyStepViewHolder.backgroundImage;
        appCompatImageView.setImageResource(backgroundRes);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the shared achievement cell layout; attachToRoot is false because RecyclerView adds
        // the view itself.
        return new DailyStepViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_achievement, viewGroup, false));
    }
}
