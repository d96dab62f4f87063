/*
 * Callback run when an ad closes. It marks the achievement activity as redirected and starts a
 * detail screen: the daily-step detail for type 0, the total-distance detail for any other type.
 */
package achievement;

import android.content.Intent;

import app.ads2.AdManager;
import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.daily.DailyStepDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.distance.TotalDistanceDetailActivity;

public final class AdClosedDetailNavigator implements AdManager.AdClosedCallback {
    public final int type;
    public final AchievementActivity activity;

    public AdClosedDetailNavigator(AchievementActivity achievementActivity, int i) {
        this.type = i;
        this.activity = achievementActivity;
    }

    @Override // app.ads2.AdManager.AdClosedCallback
    public final void onAdClosed() {
        int i = this.type;
        AchievementActivity achievementActivity = this.activity;
        switch (i) {
            case 0:
                // Both branches set redirected before startActivity, so the flag is already true
                // when the new screen is launched.
                achievementActivity.redirected = true;
                achievementActivity.startActivity(new Intent(achievementActivity, DailyStepDetailActivity.class));
                return;
            default:
                achievementActivity.redirected = true;
                achievementActivity.startActivity(new Intent(achievementActivity, TotalDistanceDetailActivity.class));
                return;
        }
    }
}
