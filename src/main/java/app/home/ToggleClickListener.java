/*
 * Click handler that opens the home fragment's weight target dialog, holding only the fragment
 * reference.
 */
package app.home;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ToggleClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.showWeightTargetDialog(fragment);
    }
}
