/*
 * Binds the premium purchase screen: a close button, three plan rows, and the subscribe, privacy
 * and terms texts. inflate creates the tree and attaches it only when asked. bind checks the seven
 * required ids one after another and returns a binding only when all are present, so a caller
 * never gets a binding with a missing view. Because the constructor is private, inflate and bind
 * are the only ways to get an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.paypremium.utils.CustomItemPaymentLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/** activity_pay_premium: the three plan rows, the subscribe button, close, privacy and terms. */
public final class ActivityPayPremiumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    /**
     * The plan rows are CustomItemPaymentLayout views, so the layout must declare that class for
     * each of them.
     */
    @NonNull
    public final CustomItemPaymentLayout weekPlan;
    @NonNull
    public final CustomItemPaymentLayout monthPlan;
    @NonNull
    public final CustomItemPaymentLayout yearPlan;
    @NonNull
    public final TextView subscribeView;
    @NonNull
    public final TextView privacyView;
    @NonNull
    public final TextView termsView;

    /**
     * Private: an instance always comes from bind, after every lookup has succeeded.
     */
    private ActivityPayPremiumBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull CustomItemPaymentLayout weekPlan, @NonNull CustomItemPaymentLayout monthPlan,
            @NonNull CustomItemPaymentLayout yearPlan, @NonNull TextView subscribeView,
            @NonNull TextView privacyView, @NonNull TextView termsView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.weekPlan = weekPlan;
        this.monthPlan = monthPlan;
        this.yearPlan = yearPlan;
        this.subscribeView = subscribeView;
        this.privacyView = privacyView;
        this.termsView = termsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the root stays the layout's own root; addView below attaches it
        // when requested.
        View root = inflater.inflate(R.layout.activity_pay_premium, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayPremiumBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup fails, it still holds that view's id
        // for the error message.
        int id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.week_plan;
            CustomItemPaymentLayout weekPlan = ViewBindings.findChildViewById(rootView, id);
            if (weekPlan != null) {
                id = R.id.month_plan;
                CustomItemPaymentLayout monthPlan = ViewBindings.findChildViewById(rootView, id);
                if (monthPlan != null) {
                    id = R.id.year_plan;
                    CustomItemPaymentLayout yearPlan = ViewBindings.findChildViewById(rootView, id);
                    if (yearPlan != null) {
                        // The lookups run in a fixed order, and only the first missing view is
                        // reported. If both privacy_view and terms_view are absent, the message
                        // names privacy_view.
                        id = R.id.subscribe_view;
                        TextView subscribeView = ViewBindings.findChildViewById(rootView, id);
                        if (subscribeView != null) {
                            id = R.id.privacy_view;
                            TextView privacyView = ViewBindings.findChildViewById(rootView, id);
                            if (privacyView != null) {
                                id = R.id.terms_view;
                                TextView termsView = ViewBindings.findChildViewById(rootView, id);
                                if (termsView != null) {
                                    // The root is cast to LinearLayout, so a layout whose root is
                                    // another ViewGroup throws ClassCastException.
                                    return new ActivityPayPremiumBinding((LinearLayout) rootView, closeButton,
                                            weekPlan, monthPlan, yearPlan, subscribeView, privacyView, termsView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reachable when one of the nested checks failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
