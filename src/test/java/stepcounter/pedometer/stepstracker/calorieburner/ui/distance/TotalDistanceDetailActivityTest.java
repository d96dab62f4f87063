/*
 * Checks the total-distance badge screen and its share action. Both tests seed twelve days, then
 * start the activity through start(), which waits for loading to end. The first test compares the
 * loaded distance, each badge's visibility and the remaining-distance text with the kilometres the
 * fixture reports. The second shares a picture and follows it through the dialog into a chooser
 * intent.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import achievement.AchievementFixture;
import alarm.model.Badge;
import app.dialog.ShareDialog;
import stepcounter.pedometer.stepstracker.calorieburner.R;

@RunWith(RobolectricTestRunner.class)
public class TotalDistanceDetailActivityTest {
    @Test
    public void showsDistanceBadgesReachedAndTheNextOne() {
        // The fixture returns the kilometres it stored, so the expectations follow it rather than
        // a fixed distance.
        float km = AchievementFixture.saveTwelveDays(RuntimeEnvironment.getApplication());
        TotalDistanceDetailActivity activity = start();

        assertEquals(km, activity.totalDistance, 0.001f);
        for (Badge badge : activity.distanceRecords) {
            // A badge is visible only when its level is strictly below the stored km; the label
            // serves as the failure message.
            assertEquals(badge.label, badge.level < km, badge.visible);
        }
        // Remaining km is 90 minus the total, with two decimals in US format; a total of 72.5
        // would read "17.50 Km left to win 90 KM".
        assertEquals(String.format(Locale.US, "%.2f Km left to win 90 KM", 90 - km), activity.binding.leftText.getText().toString());
        assertEquals(R.drawable.ic_total_distance_60, shadowOf(activity.binding.levelImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_total_distance_active, shadowOf(activity.binding.backgroundImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWritesAJpegAndOpensTheShareDialog() throws IOException {
        AchievementFixture.saveTwelveDays(RuntimeEnvironment.getApplication());
        TotalDistanceDetailActivity activity = start();

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // Writing the picture and opening the dialog finish after the click, so the file is read
        // only once ShareDialog is the latest dialog.
        AchievementFixture.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);

        File[] pictures = new File(activity.getFilesDir(), "share_picture").listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith("_steps.jpeg"));
        try (FileInputStream in = new FileInputStream(pictures[0])) {
            // Every JPEG file opens with 0xFF 0xD8, so these two bytes show the contents match the
            // .jpeg name.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // "More" hands the picture to a chooser through the app's FileProvider.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnMore).performClick();
        // Runs what the More click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; the picture URI is that inner
        // intent's EXTRA_STREAM.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("stepcounter.pedometer.stepstracker.calorieburner.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(pictures[0].getName()));
    }

    private static TotalDistanceDetailActivity start() {
        TotalDistanceDetailActivity activity = Robolectric.buildActivity(TotalDistanceDetailActivity.class).setup().get();
        AchievementFixture.await(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        return activity;
    }
}
