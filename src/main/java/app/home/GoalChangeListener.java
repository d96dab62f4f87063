/*
 * Takes the goal picked in StepGoalDialog and stores it in the fragment's profile. It also flags
 * the stored goal point visible, hands both to DataManager, broadcasts the profile and refreshes
 * the home screen.
 */
package app.home;

import android.content.Intent;
import android.widget.Toast;

import alarm.model.GeoPoint;
import app.dialog.StepGoalDialog;
import data.DataManager;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class GoalChangeListener implements StepGoalDialog.StepGoalListener {
    public final HomeFragment fragment;

    public GoalChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGoalSelected(double d) {
        HomeFragment fr = this.fragment;

        // WeekUpdateTask reads profile.accuracy as each day's goal, so a new value changes the
        // weekly rings on its next run.
        fr.profile.accuracy = d;
        GeoPoint note = DataManager.getInstance(fr.activity).getGoalPoint();
        note.visible = true;
        DataManager.getInstance(fr.activity).saveGeoPoint(note);
        DataManager.getInstance(fr.activity).saveProfile(fr.profile);

        Intent intent = new Intent();
        // setPackage keeps the ACTION_CHANGE_PROFILE broadcast inside this app; the profile
        // travels as the PROFILE extra.
        intent.setPackage(fr.activity.getPackageName());
        intent.setAction("ACTION_CHANGE_PROFILE");
        intent.putExtra("PROFILE", fr.profile);
        fr.activity.sendBroadcast(intent);

        fr.updateTrackerButtons();

        Toast.makeText(fr.activity, fr.getString(R.string.string_profile_done), Toast.LENGTH_SHORT).show();
    }
}
