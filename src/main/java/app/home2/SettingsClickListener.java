/*
 * Handles taps on the lower Settings tiles and, as the step goal dialog's listener, the goal that
 * dialog returns. onClick checks the host activity, then opens a screen, the goal dialog, an
 * e-mail chooser or the browser by index. Index 2, 6 and any unlisted value reach the default
 * instructions branch. onGoalSelected writes the picked goal into the fragment's profile, saves
 * it, broadcasts it within the package and updates the tile text. The same profile object is
 * therefore shared by the fragment, the dialog and the broadcast.
 */
package app.home2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import alarm.model.Position;
import app.base.BaseActivity;
import app.binding.LevelProgressBinding;
import app.dialog.StepGoalDialog;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.instruction.InstructionsActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.notify.NotificationActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

/**
 * The lower Settings tiles: 0 notification content, 1 add widget, 2 and 6 instructions, 3 step
 * goal, 4 feedback by e-mail, 5 privacy policy in the browser.
 */
public final class SettingsClickListener implements View.OnClickListener, StepGoalDialog.StepGoalListener {
    /**
     * Source of the host activity, the profile (dataModel) and the tile binding.
     */
    public final SettingFragment fragment;
    /**
     * Tile position. Any value without its own case opens the instructions screen.
     */
    public final int index;

    public SettingsClickListener(SettingFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.fragment.listener;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        switch (this.index) {
            case 0:
                this.fragment.startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case 1:
                this.fragment.startActivity(new Intent(activity, WidgetListActivity.class));
                break;
            case 3:
                // With no loaded profile, the dialog gets a fresh default Position rather than
                // null.
                Position profile = this.fragment.dataModel != null ? this.fragment.dataModel : new Position();
                // This listener is passed in, so the dialog's choice comes back to onGoalSelected.
                StepGoalDialog dialog = new StepGoalDialog(activity, profile, this);
                try {
                    // Any exception from show is swallowed, so a dialog that cannot be shown
                    // leaves the screen as it was.
                    dialog.show();
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 4:
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail
                // addresses.
                Intent mail = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", activity.getString(R.string.settings_feedback_email), null));
                mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " - "
                        + activity.getString(R.string.app_version) + " 78");
                mail.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.review_write_problems_suggestions));
                try {
                    // If no app can take the mail, the user sees a toast instead of a crash.
                    this.fragment.startActivity(Intent.createChooser(mail, activity.getString(R.string.review_send_email)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                try {
                    // The privacy link opens in whichever app handles the URL. If there is none,
                    // the tap is ignored.
                    this.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(activity.getString(R.string.settings_privacy_url))));
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
                break;
            default:
                this.fragment.startActivity(new Intent(activity, InstructionsActivity.class));
                break;
        }
    }

    /**
     * The new goal is saved with the profile and sent to the step service, like the goal dialog on
     * the home tab.
     */
    @Override
    public final void onGoalSelected(double goal) {
        BaseActivity activity = this.fragment.listener;
        // The host may be gone by the time the dialog answers. In that case the goal is dropped
        // and nothing is saved.
        if (activity == null) {
            return;
        }
        Position profile = this.fragment.dataModel != null ? this.fragment.dataModel : new Position();
        // accuracy holds the daily step goal, so 8000 steps is stored as 8000.0.
        profile.accuracy = goal;
        // Stored back so that a freshly created profile becomes the fragment's, and later taps see
        // the new goal.
        this.fragment.dataModel = profile;
        DataManager.getInstance(activity).saveProfile(profile);
        Intent intent = new Intent("ACTION_CHANGE_PROFILE");
        // Limits the broadcast to receivers in this app's own package.
        intent.setPackage(activity.getPackageName());
        // The whole profile travels as the PROFILE extra, so receivers get the goal together with
        // the other profile values.
        intent.putExtra("PROFILE", profile);
        activity.sendBroadcast(intent);
        if (this.fragment.binding != null) {
            ((LevelProgressBinding) this.fragment.binding).textTwo.setText(String.valueOf((int) goal));
        }
        Toast.makeText(activity, activity.getString(R.string.settings_goal_saved), Toast.LENGTH_SHORT).show();
    }
}
