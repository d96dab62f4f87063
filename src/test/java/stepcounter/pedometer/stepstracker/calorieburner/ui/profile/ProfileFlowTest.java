/*
 * Follows a person's profile from entry to display. enterFemale30With8000Steps165cm60kg is the
 * shared setup: it fills the gender page through the listener objects the dialogs report to and
 * advances the pager. It then sets the body values, presses Done, and polls until a profile is
 * stored. Other tests save a Position straight through DataManager and open one screen. Across the
 * tests, the checks cover metric and imperial display, the home and notification numbers,
 * automatic versus hand-set step length, and how the height wheels convert centimetres to feet and
 * inches.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import alarm.model.Position;
import app.binding.ReminderLayoutBinding;
import app.dialog.HeightConversion;
import app.dialog.HeightPickerDialog;
import app.home.HomeHostActivity;
import data.DataManager;
import db.AlarmDao;
import db.DateKeyHelper;
import db.StepRecords;
import steplength.StepLengthCallback;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService;
import stepcounter.pedometer.stepstracker.calorieburner.ui.length.StepLengthActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;
import ui.setup.AgeValueListener;
import ui.setup.BodyFragment;
import ui.setup.GenderFragment;
import ui.setup.MultiEventListener;
import ui.setup.UserDataChangeCallback;

/**
 * The onboarding pages save the person, the personal screen shows them in cm/kg or ft-in/lbs,
 * and the step length screen keeps a hand-set length.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFlowTest {

    /** The profile pages, as a user fills them in: female, 30, 8000 steps, 165 cm, 60 kg; returns the saved profile. */
    private static Position enterFemale30With8000Steps165cm60kg() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Pager fragments are read by index: 0 is the gender page and 1 the body page.
        GenderFragment gender = (GenderFragment) activity.pagerAdapter.fragments.get(0);
        gender.binding.mViewFemale.performClick();
        // What the age and step goal dialogs report when the user picks 30 and 8000.
        new AgeValueListener(gender).onAgeSelected(30);
        new MultiEventListener(gender, 0).onGoalSelected(8000);
        activity.findViewById(R.id.mTvDone).performClick();
        ShadowLooper.idleMainLooper();
        // Done on the first page must advance the pager to page 1.
        assertEquals(1, activity.viewPager.getCurrentItem());

        BodyFragment body = (BodyFragment) activity.pagerAdapter.fragments.get(1);
        // The body fragment's own userInfo is edited and passed back through its height callback,
        // which must update the height label at once.
        Position picked = body.userInfo;
        picked.tileY = 165;
        picked.longitude = 60;
        new UserDataChangeCallback(body).onHeightChanged(picked);
        assertEquals("165 cm", body.binding.mTvHeightValue.getText().toString());
        // Done on the body page starts the save that the loop below waits for.
        activity.findViewById(R.id.mTvDone).performClick();

        Context context = RuntimeEnvironment.getApplication();
        Position saved = null;
        // The save is not finished when the click returns; up to 50 rounds of a 100 ms sleep and a
        // looper idle (about 5 s) stop at the first stored profile. If none appears, null is
        // returned and callers fail on it.
        for (int i = 0; i < 50 && saved == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            saved = DataManager.getInstance(context).getProfile();
        }
        return saved;
    }

    @Test
    public void profilePagesSaveFemale30With8000Steps165cm60kg() throws Exception {
        Position saved = enterFemale30With8000Steps165cm60kg();
        // The entered values land in these fields: zoom 1 for female, tileX the age, accuracy the
        // goal, tileY the height and longitude the weight. A delta of 0 makes the float checks
        // exact.
        assertEquals(1, saved.zoom);
        assertEquals(30, saved.tileX);
        assertEquals(8000, saved.accuracy, 0);
        assertEquals(165, saved.tileY);
        assertEquals(60, saved.longitude, 0);

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The personal screen reads the stored profile: height as a whole number of cm, and weight
        // with one decimal in kg.
        assertEquals("165 cm", ((TextView) personal.findViewById(R.id.mTvHeight)).getText().toString());
        assertEquals("60.0 kg", ((TextView) personal.findViewById(R.id.mTvWeight)).getText().toString());
        assertEquals("30", ((TextView) personal.findViewById(R.id.mTvAgeValue)).getText().toString());
        assertEquals("8000", ((TextView) personal.findViewById(R.id.mTvStepGoalValue)).getText().toString());
    }

    @Test
    public void homeAndTheStepNotificationUseTheSavedPerson() throws Exception {
        enterFemale30With8000Steps165cm60kg();
        Context context = RuntimeEnvironment.getApplication();
        // 5000 steps today. Step length 165 × 0.4 = 66 cm: 5000 × 66 / 100000 = 3.30 km;
        // 60 × 0.708 × 66 / 100000 × 5000 = 140.184 kcal, shown "140.2"; 5000 of the 8000 goal is 62 %.
        ContentValues today = new ContentValues();
        // The row is written straight into TodayStepData under today's key from DateKeyHelper.
        today.put("today", DateKeyHelper.formatToday());
        today.put("date", System.currentTimeMillis());
        today.put("step", 5000L);
        AlarmDao dao = new AlarmDao(context);
        dao.getWritableDatabase().insert("TodayStepData", null, today);
        dao.close();

        ActivityController<HomeHostActivity> home = Robolectric.buildActivity(HomeHostActivity.class);
        // The theme is set on the built activity before setup, so the views created during setup
        // use it.
        home.get().setTheme(R.style.AppTheme);
        ReminderLayoutBinding b = (ReminderLayoutBinding) home.setup().get().home.binding;
        // Two seconds of looper time let the delayed work the screen posted run before its texts
        // are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("5000", b.textEight.getText().toString());
        assertEquals("140.2", b.textThree.getText().toString());
        assertEquals("3.30", b.textFour.getText().toString());
        assertEquals(8000, home.get().home.profile.accuracy, 0);
        // 5000 / 8000 is 62.5 %, and the arc must hold 62, with the fraction dropped.
        assertEquals(62, b.progressArc.getProgress());

        // Creating the service posts its ongoing notification, which must show the same numbers as
        // the home screen.
        Robolectric.buildService(TodayStepService.class).create();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        View big = Shadows.shadowOf(manager).getNotification(1000).bigContentView.apply(context, new FrameLayout(context));
        assertEquals("5000", ((TextView) big.findViewById(R.id.mTvSteps)).getText().toString());
        assertEquals("140.2", ((TextView) big.findViewById(R.id.mTvCalories)).getText().toString());
        // Unlike the home text, the notification's distance carries a " Km" suffix.
        assertEquals("3.30 Km", ((TextView) big.findViewById(R.id.mTvDistance)).getText().toString());
        assertEquals(62, ((ProgressBar) big.findViewById(R.id.mProgressBarNotify)).getProgress());
    }

    @Test
    public void imperialUnitsShowTheSamePersonConverted() {
        Context context = RuntimeEnvironment.getApplication();
        Position person = new Position();
        person.tileY = 165;
        person.longitude = 60;
        // 165 cm is 65 in, 5 ft 5 in; 60 kg is 132.3 lbs.
        person.latitude = HeightConversion.cmToFeetInches(165);
        // Pounds are rounded to one decimal: 60 × 2.2046226218 = 132.277…, × 10 = 1322.77, rounded
        // to 1323, ÷ 10 = 132.3.
        person.altitude = Math.round(60 * 2.2046226218 * 10) / 10.0;
        person.accuracy = 8000;
        // With active false, the same person must be shown in feet and inches and in pounds.
        person.active = false;
        DataManager.getInstance(context).saveProfile(person);

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("5 ft 5 in", ((TextView) personal.findViewById(R.id.mTvHeight)).getText().toString());
        assertEquals("132.3 lbs", ((TextView) personal.findViewById(R.id.mTvWeight)).getText().toString());
    }

    @Test
    public void stepLengthIsAutomaticUntilSetByHand() {
        Context context = RuntimeEnvironment.getApplication();
        Position person = new Position();
        person.tileY = 165;
        person.latitude = 5.5;
        person.longitude = 60;
        person.accuracy = 8000;
        // With active true, the lengths below are expected in centimetres.
        person.active = true;
        DataManager.getInstance(context).saveProfile(person);

        StepLengthActivity activity = Robolectric.buildActivity(StepLengthActivity.class).setup().get();
        TextView length = activity.findViewById(R.id.mTvStepLengthValue);
        // The automatic length is the height times 0.4: 165 × 0.4 = 66 cm.
        assertEquals("66 cm", length.getText().toString());

        // Switching automatic off, then OK on 70 cm in the step length dialog.
        activity.findViewById(R.id.mSwitchCompatAuto).performClick();
        new StepLengthCallback(activity).onStepLengthSelected(70);
        assertEquals("70 cm", length.getText().toString());
        // The hand-set length is stored in the profile, so getStepLength returns 70.
        assertEquals(70, DataManager.getInstance(context).getProfile().getStepLength(), 0.001);

        // Automatic again: the length follows the height.
        activity.findViewById(R.id.mSwitchCompatAuto).performClick();
        assertEquals("66 cm", length.getText().toString());
        // Back on automatic, the stored stepLength field is reset to 0, and the screen derives 66
        // cm from the height again.
        assertTrue(DataManager.getInstance(context).getProfile().stepLength == 0);
    }

    /** A tap rows items below (above, when negative) the wheel's centre; the wheel turns there. */
    private static void tapWheel(WheelView wheel, int rows) {
        // Row height is the wheel's height over its visible item count; a 700 px wheel with 7
        // visible items and rows = 2 gives y = 350 + 2 × 100 = 550.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / (float) wheel.getVisibleItemCount();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and spot form a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        // A second of looper time lets the wheel finish turning before its item is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aHeightPickedOnTheStepLengthScreenIsShownAndSentToTheService() {
        Context context = RuntimeEnvironment.getApplication();
        // This saved profile starts the height wheel at 170 cm.
        StepRecords.saveProfile(context);
        StepLengthActivity activity = Robolectric.buildActivity(StepLengthActivity.class).setup().get();
        activity.findViewById(R.id.mViewHeight).performClick();
        ShadowLooper.idleMainLooper();
        HeightPickerDialog height = (HeightPickerDialog) ShadowDialog.getLatestDialog();
        // 170 cm, two rows down: 172 cm, an automatic step of 68.8 cm.
        tapWheel(height.metricPicker, 2);
        height.okButton.performClick();

        assertEquals("172 cm", ((TextView) activity.findViewById(R.id.mTvHeightValue)).getText().toString());
        // The automatic step, 172 × 0.4 = 68.8 cm, is shown rounded as 69 cm.
        assertEquals("69 cm", ((TextView) activity.findViewById(R.id.mTvStepLengthValue)).getText().toString());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be the profile change carrying the new height of 172, so that
        // the service hears of it.
        Intent change = sent.get(sent.size() - 1);
        assertEquals("ACTION_CHANGE_PROFILE", change.getAction());
        assertEquals(172, ((Position) change.getParcelableExtra("PROFILE")).tileY);
    }

    @Test
    public void theHeightWheelsGiveInchesTheyCannotShowToTheNearestTheyDo() {
        Context context = RuntimeEnvironment.getApplication();
        Position person = new Position();
        // 176 cm; the feet and inch wheels hold 5 ft 7 in until the centimetres change.
        person.tileY = 176;
        person.latitude = 5.7;
        person.active = true;
        DataManager.getInstance(context).saveProfile(person);
        StepLengthActivity activity = Robolectric.buildActivity(StepLengthActivity.class).setup().get();
        activity.findViewById(R.id.mViewHeight).performClick();
        ShadowLooper.idleMainLooper();
        HeightPickerDialog height = (HeightPickerDialog) ShadowDialog.getLatestDialog();

        // 178 cm = 70.1 in = 5 ft 10 in: the inch wheel stops at 9, so 5 ft 9 in.
        tapWheel(height.metricPicker, 2);
        // One row down on the unit wheel switches to feet and inches; the tap one row up later
        // switches back to centimetres.
        tapWheel(height.unitPicker, 1);
        // 178 / 2.54 = 70.08 in, and 70 in = 5 ft 10 in. 5 ft 9 in is 1 in away and 6 ft 0 in is 2
        // in away, so the wheels settle on 5 ft 9 in.
        assertEquals(5, height.feetPicker.getCurrentItem());
        assertEquals(9, height.inchesPicker.getCurrentItem());
        // 180 cm = 70.9 in = 5 ft 11 in, which goes up to 6 ft 0 in.
        tapWheel(height.unitPicker, -1);
        // Two more rows down from 178 give 180 cm.
        tapWheel(height.metricPicker, 2);
        tapWheel(height.unitPicker, 1);
        // 180 / 2.54 = 70.87 in rounds to 71 in, which is 5 ft 11 in. Since 9 is the top of the
        // inch wheel, 6 ft 0 in (1 in away) is nearer than 5 ft 9 in (2 in away).
        assertEquals(6, height.feetPicker.getCurrentItem());
        assertEquals(0, height.inchesPicker.getCurrentItem());
    }

    @Test
    public void stepLengthInFeetAndInches() {
        // 68 cm is 26.8 in, shown as 2 ft 3 in.
        assertEquals("2 ft 3 in", StepLengthActivity.formatLength(68, false));
        assertEquals("68 cm", StepLengthActivity.formatLength(68, true));
    }
}
