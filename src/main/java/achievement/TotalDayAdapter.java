/*
 * RecyclerView adapter for the total-day milestone row. Each Ticket becomes one cell whose icon is
 * the drawable id held in ticket.count and whose background shows whether the ticket is enabled.
 * The enabled flags are set outside the adapter, so a change appears only after the adapter is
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

import alarm.model.Ticket;
import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;
import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class TotalDayAdapter extends ContextRecyclerAdapter {
    /**
     * The same list instance passed to the constructor, not a copy; the Ticket flags are read from
     * it at bind time.
     */
    public final List<Ticket> items;
    public final ContextRecyclerAdapter.OnItemSelectedListener listener;

    public final class TotalDayViewHolder extends BaseViewHolder {
        public final AppCompatImageView backgroundImage;
        public final AppCompatImageView contentImage;

        /**
         * Looks up the icon and background views once per inflated row, so binding only has to set
         * images.
         */
        public TotalDayViewHolder(View view) {
            super(view);
            AppCompatTextView contentText = (AppCompatTextView) view.findViewById(R.id.mTvContent);
            this.contentImage = (AppCompatImageView) view.findViewById(R.id.mImgContent);
            this.backgroundImage = (AppCompatImageView) view.findViewById(R.id.mImgBg);
            view.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 9));
        }
    }

    public TotalDayAdapter(@NonNull Context context, ArrayList arrayList, TotalDayItemListener totalDayItemListener) {
        super(context);
        this.items = arrayList;
        this.listener = totalDayItemListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<Ticket> list = this.items;
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Ticket ticket = (Ticket) TotalDayAdapter.this.items.get(i);
        TotalDayViewHolder totalDayViewHolder = (TotalDayViewHolder) viewHolder;
        // ticket.count is used as a drawable resource id and goes straight to setImageResource.
        int contentRes = ticket.count;
        totalDayViewHolder.contentImage.setImageResource(contentRes);
        // Normal background by default, swapped for the active one when the ticket is enabled.
        int backgroundRes = R.drawable.bg_total_day_normal;
        boolean enabled = ticket.enabled;
        if (enabled) {
            backgroundRes = R.drawable.bg_total_day_active;
        }
        AppCompatImageView appCompatImageView = totalDayViewHolder.backgroundImage;
        appCompatImageView.setImageResource(backgroundRes);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the shared achievement cell layout; attachToRoot is false because RecyclerView adds
        // the view itself.
        return new TotalDayViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_achievement, viewGroup, false));
    }
}
