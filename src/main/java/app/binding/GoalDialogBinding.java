/*
 * Binds the goal dialog's layout: the one-argument inflate delegates with no parent, the
 * three-argument inflate inflates and optionally attaches, and bind resolves six ids in order and
 * casts each array slot to its field type. The root itself is not looked up but cast directly to
 * ConstraintLayout, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Binding of water_dialog_goal: the daily goal field, its unit selector and the next/set button
 * of GoalDialog.
 */
public final class GoalDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout viewUnit;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final EditText edtDrinkGoal;
    @NonNull
    public final TextView tvUnitCustom;
    @NonNull
    public final TextView tvNext;

    public GoalDialogBinding(@NonNull ConstraintLayout contentLayout, @NonNull TextView tvTitle,
            @NonNull LinearLayout viewUnit, @NonNull TextView tvUnit, @NonNull EditText edtDrinkGoal,
            @NonNull TextView tvUnitCustom, @NonNull TextView tvNext) {
        this.contentLayout = contentLayout;
        this.tvTitle = tvTitle;
        this.viewUnit = viewUnit;
        this.tvUnit = tvUnit;
        this.edtDrinkGoal = edtDrinkGoal;
        this.tvUnitCustom = tvUnitCustom;
        this.tvNext = tvNext;
    }

    @NonNull
    @Override
    public View getRoot() {
        return contentLayout;
    }

    @NonNull
    public static GoalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root has no parent layout params and must be
        // added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false in the inflate call even when attachToParent is true; adding the view
        // by hand afterwards keeps the returned root the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.water_dialog_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoalDialogBinding bind(@NonNull View rootView) {
        // Each id's position fixes its cast in the constructor call below: index 1 must be the
        // LinearLayout and index 3 the EditText, so reordering one list without the other
        // mis-casts.
        int[] ids = {R.id.tv_title, R.id.view_unit, R.id.tv_unit, R.id.edt_drink_goal, R.id.tv_unit_custom,
                R.id.tv_next};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new GoalDialogBinding((ConstraintLayout) rootView, (TextView) views[0], (LinearLayout) views[1],
                (TextView) views[2], (EditText) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
