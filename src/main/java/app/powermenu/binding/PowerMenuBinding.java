/*
 * View binding for the standard power menu layout, using an androidx CardView. inflate creates the
 * layout with no parent and finds the card and the ListView by id. If either is missing, it throws
 * a NullPointerException naming that id's resource name, because id is set before each lookup. The
 * root view is cast to FrameLayout, which the layout's root must match.
 */
package app.powermenu.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class PowerMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView powerMenuCard;

    @NonNull
    public final ListView powerMenuListView;

    public PowerMenuBinding(@NonNull FrameLayout rootView, @NonNull CardView powerMenuCard,
            @NonNull ListView powerMenuListView) {
        this.rootView = rootView;
        this.powerMenuCard = powerMenuCard;
        this.powerMenuListView = powerMenuListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PowerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the caller must attach getRoot itself.
        View rootView = inflater.inflate(R.layout.layout_power_menu_library_skydoves, null, false);
        int id;
        missingId: {
            id = R.id.power_menu_card;
            CardView powerMenuCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (powerMenuCard == null) {
                // Leaves the labeled block with id still holding the card's id, which the message
                // below reports.
                break missingId;
            }

            id = R.id.power_menu_listView;
            ListView powerMenuListView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (powerMenuListView == null) {
                break missingId;
            }

            return new PowerMenuBinding((FrameLayout) rootView, powerMenuCard, powerMenuListView);
        }
        // Reached only after a break; getResourceName turns the failed id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
