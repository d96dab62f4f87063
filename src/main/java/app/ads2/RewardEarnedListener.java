/*
 * Reward callback that AdManager2.showAd passes to RewardedAd.show; its body only reads the
 * AdManager2 singleton field and grants nothing.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(@NonNull RewardItem item) {
        AdManager2 instance = AdManager2.instance;
    }
}
