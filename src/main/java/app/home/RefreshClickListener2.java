/*
 * Click handler that opens the home fragment's weight target dialog, holding no state beyond the
 * fragment reference.
 */
package app.home;

import android.view.View;

public final class RefreshClickListener2 implements View.OnClickListener {
    public final HomeFragment fragment;

    public RefreshClickListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.showWeightTargetDialog(fragment);
    }
}
