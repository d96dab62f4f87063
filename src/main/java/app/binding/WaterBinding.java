/*
 * Binds the reminder dialog's layout: inflate inflates it and optionally adds it to a parent, and
 * bind looks up five child views by id and passes them, with the root, to the constructor. The
 * root is not searched for but cast to ConstraintLayout directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Binding of water_dialog_reminder: start and end time, the interval options and the set/skip
 * buttons of DrinkingReminderDialog.
 */
public final class WaterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final LinearLayout clInterval;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvSet;
    @NonNull
    public final TextView tvSkip;

    public WaterBinding(@NonNull ConstraintLayout clRoot, @NonNull LinearLayout clInterval,
            @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull TextView tvSet,
            @NonNull TextView tvSkip) {
        this.clRoot = clRoot;
        this.clInterval = clInterval;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvSet = tvSet;
        this.tvSkip = tvSkip;
    }

    @NonNull
    @Override
    public View getRoot() {
        return clRoot;
    }

    @NonNull
    public static WaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false in the inflate call so that the returned root is the dialog view
        // itself; attachToParent then adds it to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.water_dialog_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaterBinding bind(@NonNull View rootView) {
        // ids[0] must stay the interval container because bind casts views[0] to LinearLayout; the
        // remaining four are TextViews in the order start, end, set, skip.
        int[] ids = {R.id.cl_interval, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_set, R.id.tv_skip};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id back into its name, so the message names the
                // absent view, for example one ending in id/tv_skip.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new WaterBinding((ConstraintLayout) rootView, (LinearLayout) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
