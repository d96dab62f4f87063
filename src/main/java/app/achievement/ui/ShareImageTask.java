/*
 * Renders the activity's content layout into a bitmap, saves it to a file, and then opens the
 * activity's share dialog for that file. doInBackground does the render and save and leaves
 * shareFile null if no bitmap was produced. run always dismisses the progress dialog first, and
 * opens the dialog only if the activity is still alive and the file exists on disk.
 */
package app.achievement.ui;

import android.graphics.Bitmap;

import java.io.File;

import app.base.BaseActivity;
import app.binding.DetailLevelBinding;
import app.utils.ShareImageSaver;

import presenter.AchievementPresenter;

import stepcounter.pedometer.stepstracker.calorieburner.ui.day.TotalDayDetailActivity;

public final class ShareImageTask extends AchievementPresenter.BackgroundTask
{
    public final TotalDayDetailActivity activity;
    /**
     * Stays null when bitmap creation fails, or if saveBitmap returns null, and run checks for
     * that.
     */
    public File shareFile;

    public ShareImageTask(TotalDayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doInBackground() {
        Bitmap bitmap = BaseActivity.createBitmapFromLayout(((DetailLevelBinding) activity.binding).contentLayout);
        if (bitmap != null) {
            File file1 = ShareImageSaver.saveBitmap(bitmap);
            shareFile = file1;
        }

    }

    @Override
    public void run() {
        // Dismissed before the finishing check, so the progress dialog is closed even when no
        // share dialog follows.
        activity.dismissProgressDialog();
        if (!activity.isFinishing()) {
            if (shareFile != null && shareFile.exists()) {
                activity.showDialogForFile (shareFile);
            }
        }
    }

}
