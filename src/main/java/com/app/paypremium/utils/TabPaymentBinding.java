/*
 * Typed access to the views of the payment tab layout. bind looks up each required child by id in
 * a fixed order and builds the binding only when all four are found. Otherwise it throws with the
 * resource name of the first missing view. The root must be a LinearLayout.
 */
package com.app.paypremium.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/** layout_tab_payment: the weekly/monthly/yearly tabs and the plan row below them. */
public final class TabPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvWeekly;
    @NonNull
    public final TextView tvMonthly;
    @NonNull
    public final TextView tvYearly;
    @NonNull
    public final CustomItemPaymentLayout rlPlan;

    /**
     * Private: instances come only from bind, so every field is non-null.
     */
    private TabPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeekly,
            @NonNull TextView tvMonthly, @NonNull TextView tvYearly, @NonNull CustomItemPaymentLayout rlPlan) {
        this.rootView = rootView;
        this.tvWeekly = tvWeekly;
        this.tvMonthly = tvMonthly;
        this.tvYearly = tvYearly;
        this.rlPlan = rlPlan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPaymentBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so after a failed lookup it names the view that
        // was not found.
        int id = R.id.tv_weekly;
        TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
        if (tvWeekly != null) {
            id = R.id.tv_monthly;
            TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthly != null) {
                id = R.id.tv_yearly;
                TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
                if (tvYearly != null) {
                    id = R.id.rl_tab_plan;
                    CustomItemPaymentLayout rlPlan = ViewBindings.findChildViewById(rootView, id);
                    if (rlPlan != null) {
                        // Casting the root throws ClassCastException if the layout's root is not a
                        // LinearLayout.
                        return new TabPaymentBinding((LinearLayout) rootView, tvWeekly, tvMonthly, tvYearly, rlPlan);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing tv_monthly leaves id at
        // R.id.tv_monthly, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
