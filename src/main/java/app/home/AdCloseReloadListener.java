/*
 * Rewarded-ad close callback that shows the home fragment's edit dialog once the ad is dismissed.
 */
package app.home;

import app.ads2.AdManager2;

public final class AdCloseReloadListener implements AdManager2.RewardedAdClosedListener {
    public final HomeFragment fragment;

    public AdCloseReloadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        HomeFragment.showEditDialog(this.fragment);
    }
}
