/*
 * Binds the water-tracker settings screen: back button, goal and default-cup texts, the reminder
 * row with its time and interval texts, and the on/off switch. inflate builds the tree and
 * optionally attaches it to a parent, then calls bind. bind looks up seven ids from one table in
 * order and throws on the first missing view. The positions in that table decide which view fills
 * which field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Binding of activity_setting_tracker_water: goal, default cup and reminder rows.
 */
public final class ActivitySettingTrackerWaterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvGoal;
    @NonNull
    public final TextView tvDefaultCup;
    /**
     * The reminder row container. tvTime, tvTimeInterval and swSetReminder are looked up
     * separately, so it is bound as a plain LinearLayout.
     */
    @NonNull
    public final LinearLayout viewReminder;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeInterval;
    /**
     * A SwitchCompat, so the layout must use that widget class (or a subclass) or the cast in bind
     * fails.
     */
    @NonNull
    public final SwitchCompat swSetReminder;

    public ActivitySettingTrackerWaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvGoal, @NonNull TextView tvDefaultCup, @NonNull LinearLayout viewReminder, @NonNull TextView tvTime, @NonNull TextView tvTimeInterval, @NonNull SwitchCompat swSetReminder) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvGoal = tvGoal;
        this.tvDefaultCup = tvDefaultCup;
        this.viewReminder = viewReminder;
        this.tvTime = tvTime;
        this.tvTimeInterval = tvTimeInterval;
        this.swSetReminder = swSetReminder;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingTrackerWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingTrackerWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the layout use the parent's layout params
        // without being added to it yet.
        View root = inflater.inflate(R.layout.activity_setting_tracker_water, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingTrackerWaterBinding bind(@NonNull View rootView) {
        // Table order is the contract with the cast list below: index 3 must be the LinearLayout
        // and index 6 the switch.
        int[] ids = {R.id.iv_back, R.id.tv_goal, R.id.tv_default_cup, R.id.view_reminder, R.id.tv_time, R.id.tv_time_interval, R.id.sw_set_reminder};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // No partial binding is ever returned. A missing view stops the loop at once and
            // throws with its resource name.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Casts follow table positions, so reordering ids without reordering the casts puts views
        // in the wrong fields or throws ClassCastException.
        return new ActivitySettingTrackerWaterBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (TextView) views[4], (TextView) views[5], (SwitchCompat) views[6]);
    }
}
