/*
 * Binds the two text views of the water-adding layout. bind resolves the ids from a table in order
 * and throws with the name of the first missing view. inflate builds the view tree and then binds
 * it.
 */
package databinding;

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
 * Binding of activity_adding_water: the cup just added and the day total so far.
 */
public final class ActivityAddingWaterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvCalWater;
    @NonNull
    public final TextView tvUnitWater;

    /**
     * Public, unlike the private constructors of the other bindings, so a binding can also be
     * built directly from existing views.
     */
    public ActivityAddingWaterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCalWater, @NonNull TextView tvUnitWater) {
        this.rootView = rootView;
        this.tvCalWater = tvCalWater;
        this.tvUnitWater = tvUnitWater;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddingWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddingWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params. Attaching
        // is then done explicitly below, and bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_adding_water, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddingWaterBinding bind(@NonNull View rootView) {
        // The order of ids matches the views[] indexes used in the constructor call below. Adding
        // a view means keeping both in step.
        int[] ids = {R.id.tv_cal_water, R.id.tv_unit_water};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Fails on the first missing id. For example, a layout without tv_unit_water throws
            // after tv_cal_water was found.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts assume each id is on a view of the listed type. A different widget type, or a
        // root that is not a LinearLayout, throws ClassCastException.
        return new ActivityAddingWaterBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1]);
    }
}
