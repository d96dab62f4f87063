/*
 * Holds MainActivity for the exit dialog; it declares no methods, so the callback keeps the
 * interface's methods as they are.
 */
package main;

import host.ExitDialogHost;

import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;

/**
 * MainActivity's exit dialog callback: the dialog's exit button closes the dialog and finishes
 * this activity.
 */
public final class DownloadTask implements ExitDialogHost {
    public final MainActivity activity;

    public DownloadTask(MainActivity activity) {
        this.activity = activity;
    }
}
