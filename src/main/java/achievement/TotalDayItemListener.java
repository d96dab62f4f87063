/*
 * Row-selection listener for the total-day list. It ignores the position, so every row shows an ad
 * and then opens the total-day detail screen, the same route as AchievementClickListener with a
 * nonzero type.
 */
package achievement;

import app.base.ContextRecyclerAdapter;
import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;

public final class TotalDayItemListener implements ContextRecyclerAdapter.OnItemSelectedListener {
    public final AchievementActivity activity;

    public TotalDayItemListener(AchievementActivity achievementActivity) {
        this.activity = achievementActivity;
    }

    @Override // app.base.ContextRecyclerAdapter.OnItemSelectedListener
    public final void onItemSelected(int i) {
        AchievementActivity achievementActivity = this.activity;
        int defaultId = AchievementActivity.DEFAULT_ID;
        achievementActivity.showAd(new AdClosedNavigator(achievementActivity, 2));
    }
}
