/*
 * Holds one rewarded load callback and one rewarded show callback, each created with the holder;
 * neither subclass overrides anything, so every event goes to the inherited methods.
 */
package app.ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdCallbacks {
    public final RewardedLoadCallback loadCallback = new RewardedLoadCallback();
    public final RewardedCallback rewardedCallback = new RewardedCallback();

    public static final class RewardedCallback extends RewardedAdCallback {
    }

    public static final class RewardedLoadCallback extends RewardedAdLoadCallback {
    }

    public RewardedAdCallbacks() {
    }
}
