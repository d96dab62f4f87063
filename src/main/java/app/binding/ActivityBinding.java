/*
 * Binds the four unit labels of a popup layout: inflate creates the layout and optionally adds it
 * to a parent, bind resolves each label by id, and the constructor stores each label twice, once
 * under a unit name and once under an ordinal option name. Both names of a pair refer to the same
 * TextView object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Binding of water_popup_unit, GoalDialog's unit popup. The option listeners read the labels
 * through the *OptionText names: first = fl oz UK, second = fl oz US, third = l, fourth = ml.
 */
public final class ActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llUnit;
    @NonNull
    public final TextView tvMl;
    @NonNull
    public final TextView tvL;
    @NonNull
    public final TextView tvFlUs;
    @NonNull
    public final TextView tvFlUk;
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final TextView secondOptionText;
    @NonNull
    public final TextView thirdOptionText;
    @NonNull
    public final TextView fourthOptionText;

    public ActivityBinding(@NonNull LinearLayout llUnit, @NonNull TextView tvMl, @NonNull TextView tvL,
            @NonNull TextView tvFlUs, @NonNull TextView tvFlUk) {
        this.llUnit = llUnit;
        this.tvMl = tvMl;
        this.tvL = tvL;
        this.tvFlUs = tvFlUs;
        this.tvFlUk = tvFlUk;
        // The option aliases run in reverse of the id order in bind: the first option is the last
        // id looked up (tv_fl_uk) and the fourth is the first (tv_ml).
        this.firstOptionText = tvFlUk;
        this.secondOptionText = tvFlUs;
        this.thirdOptionText = tvL;
        this.fourthOptionText = tvMl;
    }

    @NonNull
    @Override
    public View getRoot() {
        return llUnit;
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params, but inflate itself never attaches the view;
        // attachToParent then adds it explicitly, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.water_popup_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.tv_ml, R.id.tv_l, R.id.tv_fl_us, R.id.tv_fl_uk};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = (TextView) ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to LinearLayout; views[0] to views[3] map to tvMl, tvL, tvFlUs and
        // tvFlUk.
        return new ActivityBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
    }
}
