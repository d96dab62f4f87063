/*
 * Draws the activity's content layout into a bitmap in the background, saves it to a file, then
 * has the activity show a dialog for that file. If no bitmap can be made, doInBackground leaves
 * imageFile null and run shows no dialog.
 */
package app.achievement2;

import android.graphics.Bitmap;

import java.io.File;

import app.base.BaseActivity;

import app.utils.ShareImageSaver;

import presenter.AchievementPresenter;

import stepcounter.pedometer.stepstracker.calorieburner.ui.distance.TotalDistanceDetailActivity;

public final class ShareImageTask extends AchievementPresenter.BackgroundTask {

    public final TotalDistanceDetailActivity activity;
    public File imageFile;

    public ShareImageTask(TotalDistanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doInBackground() {
        final Bitmap bitmap = BaseActivity.createBitmapFromLayout(activity.binding.contentLayout);
        if (bitmap != null) {
            imageFile = ShareImageSaver.saveBitmap(bitmap);
        }
    }

    @Override
    public final void run() {
        // The progress dialog is dismissed before the finishing check, so it closes even when the
        // activity is going away.
        activity.dismissProgressDialog();
        if (!activity.isFinishing()) {
            if (imageFile != null && imageFile.exists()) {
                activity.showDialogForFile(imageFile);
            }
        }
    }
}
