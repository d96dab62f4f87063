/*
 * Forwards any click on the view it is set on to HomeFragment.showProfileDialog with its fragment.
 */
package app.home;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.showProfileDialog(this.fragment);
    }
}
