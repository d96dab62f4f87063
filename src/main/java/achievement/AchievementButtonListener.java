/*
 * Click handler that sends a button tap through an ad before a detail screen opens. Type 0 leads
 * to the daily-step detail screen and any other type to the total-distance detail screen, both
 * through AdClosedDetailNavigator.
 */
package achievement;

import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;

public final class AchievementButtonListener implements View.OnClickListener {
    public final int type;
    public final AchievementActivity activity;

    public AchievementButtonListener(AchievementActivity achievementActivity, int i) {
        this.type = i;
        this.activity = achievementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is tested, so every other value, negative ones included, takes the default branch
        // and maps to navigator type 1.
        int i = this.type;
        AchievementActivity achievementActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultId = AchievementActivity.DEFAULT_ID;
                achievementActivity.showAd(new AdClosedDetailNavigator(achievementActivity, 0));
                return;
            }
            default: {
                int defaultId = AchievementActivity.DEFAULT_ID;
                achievementActivity.showAd(new AdClosedDetailNavigator(achievementActivity, 1));
                return;
            }
        }
    }
}
