/*
 * Captures the activity's contentLayout as a bitmap, saves it through ShareImageSaver and then
 * offers the saved file. doInBackground does the capture and the save and keeps the result in
 * imageFile. run closes the progress dialog and shows the file dialog.
 */
package app.achievement;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import presenter.AchievementPresenter;

import app.base.BaseActivity;
import app.binding.DetailLevelBinding;
import app.utils.ShareImageSaver;

import stepcounter.pedometer.stepstracker.calorieburner.ui.daily.DailyStepDetailActivity;

public final class ShareScreenshotTask extends AchievementPresenter.BackgroundTask {

    @Nullable
    public File imageFile;

    public final DailyStepDetailActivity activity;

    public ShareScreenshotTask(@NonNull DailyStepDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doInBackground() {
        int level = DailyStepDetailActivity.DEFAULT_VALUE;
        Bitmap bitmap = BaseActivity.createBitmapFromLayout(((DetailLevelBinding) activity.binding).contentLayout);
        if (bitmap != null) {
            imageFile = ShareImageSaver.saveBitmap(bitmap);
        }
    }

    @Override
    public void run() {
        int level = DailyStepDetailActivity.DEFAULT_VALUE;
        activity.dismissProgressDialog();
        // The progress dialog is dismissed before this check, so it closes even while the activity
        // is finishing. The file dialog opens only for a file that was saved and still exists.
        if (activity.isFinishing()) return;
        if (imageFile != null && imageFile.exists()) {
            activity.showDialogForFile(imageFile);
        }
    }
}
