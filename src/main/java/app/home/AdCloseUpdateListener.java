/*
 * Ad-close callback for AdManager that shows the home fragment's edit dialog once the ad is
 * closed.
 */
package app.home;

import app.ads2.AdManager;

public final class AdCloseUpdateListener implements AdManager.AdClosedCallback {
    public final HomeFragment fragment;

    public AdCloseUpdateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        HomeFragment.showEditDialog(this.fragment);
    }
}
