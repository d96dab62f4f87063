/*
 * Drives both rating screens under Robolectric and classifies the intent each one starts.
 * rateInDialog and rateInReviewScreen reset REVIEW_FIRST to 0, make the user's choice, flush the
 * main looper, assert that the flag became 1, and return the next started activity. isMail and
 * isStore then tell which branch ran.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.RateDialog;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/** Both rating flows: under four stars an e-mail to the developer, four or more the store page. */
@RunWith(RobolectricTestRunner.class)
public class RatingFlowTest {

    private Intent rateInDialog(int stars) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because the AppCompat views are created during setup and
        // need an AppCompat theme at that point.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        DataManager.getInstance(activity).putInt("REVIEW_FIRST", 0);
        RateDialog dialog = new RateDialog(activity);
        dialog.show();
        dialog.ratingBar.setRating(stars);
        dialog.rateButton.performClick();
        // Runs any work the click posted, so the flag and the started intent are read only after
        // it has run.
        ShadowLooper.idleMainLooper();
        assertEquals(1, DataManager.getInstance(activity).getInt("REVIEW_FIRST", 0));
        // The dialog's start is read from the application's shadow, whereas rateInReviewScreen
        // reads the activity's.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    private static boolean isMail(Intent started) {
        // A mail is a chooser that wraps an ACTION_SENDTO intent; if the EXTRA_INTENT extra is
        // missing, the cast result is null and getAction throws instead of returning false.
        return Intent.ACTION_CHOOSER.equals(started.getAction())
                && Intent.ACTION_SENDTO.equals(((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    private static boolean isStore(Intent started) {
        // A store page is an ACTION_VIEW intent whose URI contains "details?id=".
        return Intent.ACTION_VIEW.equals(started.getAction()) && started.getData().toString().contains("details?id=");
    }

    @Test
    public void dialogStarThreshold() {
        // Three stars must lead to mail and four or five to the store, so the threshold lies
        // between 3 and 4; each call builds a fresh activity and dialog.
        assertEquals(true, isMail(rateInDialog(3)));
        assertEquals(true, isStore(rateInDialog(4)));
        assertEquals(true, isStore(rateInDialog(5)));
    }

    private Intent rateInReviewScreen(int faceId, int buttonId) {
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        DataManager.getInstance(activity).putInt("REVIEW_FIRST", 0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(faceId).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, DataManager.getInstance(activity).getInt("REVIEW_FIRST", 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void reviewScreenGoodLeadsToMailAndExcellentToStore() {
        assertEquals(true, isMail(rateInReviewScreen(R.id.imgGood, R.id.btnSend)));
        assertEquals(true, isStore(rateInReviewScreen(R.id.imgExcellent, R.id.btnGive)));
    }
}
