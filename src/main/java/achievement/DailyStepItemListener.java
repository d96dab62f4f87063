/*
 * Row-selection listener for the daily-step list. It ignores the position, so every row shows an
 * ad and then opens the daily-step detail screen, the same route as AchievementButtonListener type
 * 0.
 */
package achievement;

import app.base.ContextRecyclerAdapter;
import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;

public final class DailyStepItemListener implements ContextRecyclerAdapter.OnItemSelectedListener {
    public final AchievementActivity activity;

    public DailyStepItemListener(AchievementActivity achievementActivity) {
        this.activity = achievementActivity;
    }

    @Override // app.base.ContextRecyclerAdapter.OnItemSelectedListener
    public final void onItemSelected(int i) {
        AchievementActivity achievementActivity = this.activity;
        int defaultId = AchievementActivity.DEFAULT_ID;
        achievementActivity.showAd(new AdClosedDetailNavigator(achievementActivity, 0));
    }
}
