/*
 * View binding for the Material power menu layout. inflate creates the layout with no parent and
 * looks up the MaterialCardView and the ListView by id. It returns a binding only when both are
 * found. The labeled block is left at the first missing child, and id then still holds that
 * child's id, so the NullPointerException names the resource that was missing. The root is cast to
 * FrameLayout, so the layout's root has to be one.
 */
package app.powermenu.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class MaterialPowerMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialCardView powerMenuCard;

    @NonNull
    public final ListView powerMenuListView;

    public MaterialPowerMenuBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView powerMenuCard,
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
    public static MaterialPowerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root has no layout params from a parent until the
        // caller attaches it.
        View rootView = inflater.inflate(R.layout.layout_material_power_menu_library_skydoves, null, false);
        int id;
        missingId: {
            // id is updated before each lookup so that the throw below can report which lookup
            // failed.
            id = R.id.power_menu_card;
            MaterialCardView powerMenuCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (powerMenuCard == null) {
                break missingId;
            }

            id = R.id.power_menu_listView;
            ListView powerMenuListView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (powerMenuListView == null) {
                break missingId;
            }

            return new MaterialPowerMenuBinding((FrameLayout) rootView, powerMenuCard,
                    powerMenuListView);
        }
        // Reached only through a break, since a successful lookup of both views returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
