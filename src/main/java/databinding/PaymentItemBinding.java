/*
 * Binds one plan row of the payment screen. bind checks nine required child ids in a fixed order
 * and, when all are found, builds the binding around the row's RelativeLayout root. When a child
 * is missing it throws NullPointerException naming the first missing id. The row itself is both
 * the root and rlPlan. Because the constructor is private, bind is the only way to get an
 * instance.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * layout_item_payment: one plan row (title, sale label, price) and the plan detail lines the tab
 * view fills (plan title, price, billing period, weekly price, dividers).
 */
public final class PaymentItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Not looked up by id: it is the same object as rootView, so changes to rlPlan act on the
     * whole row.
     */
    @NonNull
    public final RelativeLayout rlPlan;
    /**
     * topDivider and bottomDivider are bound as plain View, so any widget type in the layout
     * satisfies them.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView tvTitleSubscription;
    @NonNull
    public final TextView tvSale;
    @NonNull
    public final TextView tvPriceSubscription;
    @NonNull
    public final TextView planTitle;
    @NonNull
    public final TextView formattedPriceText;
    @NonNull
    public final TextView billingText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View bottomDivider;

    /**
     * Takes no separate rlPlan argument; the constructor reuses rootView for it.
     */
    private PaymentItemBinding(@NonNull RelativeLayout rootView, @NonNull View topDivider,
            @NonNull TextView tvTitleSubscription, @NonNull TextView tvSale, @NonNull TextView tvPriceSubscription,
            @NonNull TextView planTitle, @NonNull TextView formattedPriceText, @NonNull TextView billingText,
            @NonNull TextView priceText, @NonNull View bottomDivider) {
        this.rootView = rootView;
        // Same reference as rootView, not a child lookup.
        this.rlPlan = rootView;
        this.topDivider = topDivider;
        this.tvTitleSubscription = tvTitleSubscription;
        this.tvSale = tvSale;
        this.tvPriceSubscription = tvPriceSubscription;
        this.planTitle = planTitle;
        this.formattedPriceText = formattedPriceText;
        this.billingText = billingText;
        this.priceText = priceText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the error after the nested checks names the id that
        // failed.
        int id = R.id.top_divider;
        // Lookups go top to bottom through the row. If tv_sale and price_text are both missing,
        // only tv_sale is reported.
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider != null) {
            id = R.id.tv_title_subscription;
            TextView tvTitleSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSubscription != null) {
                id = R.id.tv_sale;
                TextView tvSale = ViewBindings.findChildViewById(rootView, id);
                if (tvSale != null) {
                    id = R.id.tv_price_subscription;
                    TextView tvPriceSubscription = ViewBindings.findChildViewById(rootView, id);
                    if (tvPriceSubscription != null) {
                        id = R.id.plan_title;
                        TextView planTitle = ViewBindings.findChildViewById(rootView, id);
                        if (planTitle != null) {
                            id = R.id.formatted_price_text;
                            TextView formattedPriceText = ViewBindings.findChildViewById(rootView, id);
                            if (formattedPriceText != null) {
                                id = R.id.billing_text;
                                TextView billingText = ViewBindings.findChildViewById(rootView, id);
                                if (billingText != null) {
                                    id = R.id.price_text;
                                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        id = R.id.bottom_divider;
                                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (bottomDivider != null) {
                                            // The cast requires the row's root to be a
                                            // RelativeLayout. Any other root throws
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            return new PaymentItemBinding((RelativeLayout) rootView, topDivider,
                                                    tvTitleSubscription, tvSale, tvPriceSubscription, planTitle,
                                                    formattedPriceText, billingText, priceText, bottomDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with id still set to that view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
