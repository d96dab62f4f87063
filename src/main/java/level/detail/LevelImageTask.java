/*
 * Renders the level screen's content layout to a bitmap and saves it to a file in doInBackground.
 * run then closes the progress dialog and offers the file through a dialog if it was written and
 * the activity is open.
 */
package level.detail;

import android.graphics.Bitmap;

import java.io.File;

import app.base.BaseActivity;

import app.utils.ShareImageSaver;

import presenter.AchievementPresenter;

import stepcounter.pedometer.stepstracker.calorieburner.ui.level.LevelDetailActivity;

public final class LevelImageTask extends AchievementPresenter.BackgroundTask {
    public final LevelDetailActivity activity;
    public File image;

    public LevelImageTask(LevelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doInBackground() {
        Bitmap bitmap = BaseActivity.createBitmapFromLayout(
                activity.binding.contentLayout);
        // A null bitmap leaves image null, so run shows no dialog.
        if (bitmap != null) {
            image = ShareImageSaver.saveBitmap(bitmap);
        }
    }

    @Override
    public final void run() {
        activity.dismissProgressDialog();
        LevelDetailActivity mLevelDetailActivity = activity;
        if (!mLevelDetailActivity.isFinishing() && image != null && image.exists()) {
            mLevelDetailActivity.showDialogForFile(image);
        }
    }
}
