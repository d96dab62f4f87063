/*
 * Callback run when an ad closes that either ends the achievement activity or opens a detail
 * screen: 0 finishes the activity, 1 opens the level detail, and any other type opens the
 * total-day detail.
 */
package achievement;

import android.content.Intent;

import app.ads2.AdManager;
import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.day.TotalDayDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.level.LevelDetailActivity;

public final class AdClosedNavigator implements AdManager.AdClosedCallback {
    public final int type;
    public final AchievementActivity activity;

    public AdClosedNavigator(AchievementActivity achievementActivity, int i) {
        this.type = i;
        this.activity = achievementActivity;
    }

    @Override // app.ads2.AdManager.AdClosedCallback
    public final void onAdClosed() {
        int i = this.type;
        AchievementActivity achievementActivity = this.activity;
        switch (i) {
            case 0:
                // The finish branch leaves redirected unchanged; only the two branches that start
                // another screen set it to true.
                achievementActivity.finish();
                return;
            case 1:
                achievementActivity.redirected = true;
                achievementActivity.startActivity(new Intent(achievementActivity, LevelDetailActivity.class));
                return;
            default:
                achievementActivity.redirected = true;
                achievementActivity.startActivity(new Intent(achievementActivity, TotalDayDetailActivity.class));
                return;
        }
    }
}
