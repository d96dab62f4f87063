/*
 * Sends a tap on one of the upper Settings tiles to its screen, chosen by the index fixed at
 * construction. Each tile gets its own listener holding the fragment and that index. onClick reads
 * the fragment's host activity at tap time, so a missing or finishing host ends the tap silently.
 * Most tiles start an activity through the fragment. The reminder tile switches tabs in
 * MainActivity instead, and the last tile opens a share chooser.
 */
package app.home2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.app.paypremium.ui.PaymentActivity;

import app.base.BaseActivity;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguageHomeActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.border.LanguageHomeBorderActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.review.ReviewActivity;

/**
 * The upper Settings tiles: 0 personal info, 1 premium, 2 reminders (the Reminder tab),
 * 3 achievements, 4 language, 5 rate us, 6 share the app.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Supplies the host activity (its listener) and the startActivity used to open screens.
     */
    public final SettingFragment fragment;
    /**
     * Tile position. Any value outside 0 to 5 falls through to the share branch.
     */
    public final int index;

    public MenuClickListener(SettingFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Read on each tap rather than stored, since the host can change or go away while this
        // listener lives.
        BaseActivity activity = this.fragment.listener;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        switch (this.index) {
            case 0:
                this.fragment.startActivity(new Intent(activity, PersonalActivity.class));
                break;
            case 1:
                this.fragment.startActivity(new Intent(activity, PaymentActivity.class));
                break;
            case 2:
                // In any host other than MainActivity the reminder tile does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).navigateToTab(2);
                }
                break;
            case 3:
                this.fragment.startActivity(new Intent(activity, AchievementActivity.class));
                break;
            case 4:
                // The same choice as the first-run language screen: the border look while event_pre is 1.
                this.fragment.startActivity(new Intent(activity, BaseActivity.getEventPreValue() == 1
                        ? LanguageHomeBorderActivity.class : LanguageHomeActivity.class));
                break;
            case 5:
                this.fragment.startActivity(new Intent(activity, ReviewActivity.class));
                break;
            default:
                // The store link is built from the running package name, so it follows whichever
                // application id is installed.
                String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                // The link fills the format argument of settings_share_text.
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.settings_share_text, link));
                try {
                    // The chooser lets the user pick an app. If no app handles ACTION_SEND, the
                    // exception is caught and the tap does nothing.
                    this.fragment.startActivity(Intent.createChooser(share, activity.getString(R.string.settings_share)));
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
                break;
        }
    }
}
