/*
 * Click handler that shows an ad and then, through AdClosedNavigator's callback, opens the level
 * detail screen for type 0 or the total-day detail screen for any other type.
 */
package achievement;

import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;

public final class AchievementClickListener implements View.OnClickListener {
    public final int type;
    public final AchievementActivity activity;

    public AchievementClickListener(AchievementActivity achievementActivity, int i) {
        this.type = i;
        this.activity = achievementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AchievementActivity achievementActivity = this.activity;
        // This listener passes only 1 or 2 to AdClosedNavigator, so that class's finish branch is
        // never reached from here.
        switch (i) {
            case 0: {
                int defaultId = AchievementActivity.DEFAULT_ID;
                achievementActivity.showAd(new AdClosedNavigator(achievementActivity, 1));
                return;
            }
            default: {
                int defaultId = AchievementActivity.DEFAULT_ID;
                achievementActivity.showAd(new AdClosedNavigator(achievementActivity, 2));
                return;
            }
        }
    }
}
