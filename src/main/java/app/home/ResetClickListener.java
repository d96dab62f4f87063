/*
 * Click handler that starts the home fragment's profile dialog flow, holding nothing but the
 * fragment reference.
 */
package app.home;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ResetClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.showProfileDialog(this.fragment);
    }
}
