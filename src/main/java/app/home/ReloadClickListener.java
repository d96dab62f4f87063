/*
 * Forwards any click on the view it is set on to HomeFragment.showProfileDialog with its fragment.
 */
package app.home;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ReloadClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.showProfileDialog(this.fragment);
    }
}
