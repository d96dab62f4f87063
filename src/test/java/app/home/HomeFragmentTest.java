/*
 * Drives HomeFragment inside HomeHostActivity under Robolectric. Each test saves a profile through
 * DataManager, and sometimes a row of today's steps, then starts the host and reads the fragment's
 * binding views. Taps and OK clicks on the dialogs returned by ShadowDialog.getLatestDialog stand
 * in for a user. Assertions check the stored profile and goal, the broadcasts sent and the
 * activities started. The main looper is idled after starts and clicks so posted work, broadcasts
 * and queued starts have run before anything is read.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import alarm.model.GeoPoint;
import alarm.model.Position;
import app.binding.ReminderLayoutBinding;
import app.dialog.CountWheelListener;
import app.dialog.HeightPickerDialog;
import app.dialog.MetricSecondaryListener;
import app.dialog.StepGoalDialog;
import app.dialog.ImperialWholeListener;
import app.dialog.WeightPickerDialog;
import app.dialog.WeightTargetDialog;
import data.DataManager;
import db.AlarmDao;
import db.DateKeyHelper;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.Touch;
import stepcounter.pedometer.stepstracker.calorieburner.ui.day.TotalDayDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.daily.DailyStepDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.distance.TotalDistanceDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.instruction.InstructionsActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.level.LevelDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.review.ReviewActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The Robolectric application; its shadow records the broadcasts sent and the activities
     * started that the tests inspect.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a profile from the fields the tests vary: active as the metric flag, tileY as
     * centimetres, longitude as kilograms, altitude as pounds and accuracy as the step goal;
     * latitude is always 5.7.
     */
    private static Position profile(boolean metric, int cm, double kg, double lbs, double goal) {
        Position p = new Position();
        p.active = metric;
        p.tileY = cm;
        p.longitude = kg;
        p.altitude = lbs;
        p.latitude = 5.7;
        p.accuracy = goal;
        return p;
    }

    /**
     * Inserts one TodayStepData row keyed by DateKeyHelper.formatToday, which home shows as
     * today's count when it starts, so it must run before startHome.
     */
    private void saveTodaySteps(long steps) {
        ContentValues values = new ContentValues();
        values.put("today", DateKeyHelper.formatToday());
        values.put("date", System.currentTimeMillis());
        values.put("step", steps);
        AlarmDao dao = new AlarmDao(app);
        dao.getWritableDatabase().insert("TodayStepData", null, values);
        dao.close();
    }

    private HomeHostActivity startHome() {
        ActivityController<HomeHostActivity> controller = Robolectric.buildActivity(HomeHostActivity.class);
        // The theme goes on before setup so the AppCompat views inflate.
        controller.get().setTheme(R.style.AppTheme);
        HomeHostActivity activity = controller.setup().get();
        // Advancing the main looper two seconds runs the work posted during start, delayed posts
        // included.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    private static ReminderLayoutBinding views(HomeHostActivity activity) {
        // The fragment's binding is cast to its layout type to reach the card views.
        return (ReminderLayoutBinding) activity.home.binding;
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    private Intent nextStarted() {
        // Idling first lets a start posted by the click happen; the result is null when nothing
        // was started.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTodaysStepsKcalKmAndDurationFromTheRecordAndTheStepBroadcast() {
        DataManager.getInstance(app).saveProfile(profile(true, 170, 70.0, 154.3, 8000));
        saveTodaySteps(4500);
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = views(activity);

        // 4500 steps of 68 cm: 3.06 km, 45 minutes; 70 × 0.708 × 68 / 100000 × 4500 ≈ 151.7 kcal.
        assertEquals("4500", text(b.textEight));
        assertEquals("3.06", text(b.textFour));
        // The duration text carries a trailing space after the minutes.
        assertEquals("0h 45m ", text(b.textOne));
        assertEquals("151.7", text(b.textThree));

        // The step service's broadcast, as StepReceiver gets it.
        Intent intent = new Intent("ACTION_NEW_STEP_DETECT");
        // Setting the package limits delivery to this app's receivers.
        intent.setPackage(app.getPackageName());
        intent.putExtra("STEP_CURRENT", 7450L);
        app.sendBroadcast(intent);
        // Idling delivers the broadcast before the views are read.
        ShadowLooper.idleMainLooper();

        // 7450 steps: 5066 m is 5.07 km, 74.5 minutes shows as 1h 14m, and 0.0337 kcal per step ×
        // 7450 ≈ 251.1.
        assertEquals("7450", text(b.textEight));
        assertEquals("5.07", text(b.textFour));
        assertEquals("1h 14m ", text(b.textOne));
        assertEquals("251.1", text(b.textThree));
    }

    @Test
    public void stepGoalCardSavesTheGoalAndTellsTheService() {
        DataManager.getInstance(app).saveProfile(profile(true, 170, 70.0, 154.3, 6000));
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = views(activity);
        // Before a goal is confirmed, the first block shows the goal card.
        assertEquals(View.VISIBLE, b.blockOne.contentLayout.getVisibility());

        Touch.tap(activity, b.blockOne.contentLayout);
        StepGoalDialog dialog = (StepGoalDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The wheel is skipped; OK reports whatever selectedSteps holds.
        dialog.selectedSteps = 9000;
        dialog.findViewById(R.id.mTvOK).performClick();

        assertEquals(9000.0, DataManager.getInstance(app).getProfile().accuracy, 0.0);
        // Confirming marks the goal point visible and swaps the goal card for the second block.
        assertTrue(DataManager.getInstance(app).getGoalPoint().visible);
        assertEquals(View.GONE, b.blockOne.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, b.blockTwo.contentLayout.getVisibility());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The first ACTION_CHANGE_PROFILE broadcast, or null when none was sent; its PROFILE extra
        // must carry the new goal.
        Intent change = sent.stream().filter(i -> "ACTION_CHANGE_PROFILE".equals(i.getAction())).findFirst().orElse(null);
        assertNotNull(change);
        assertEquals(9000.0, ((Position) change.getParcelableExtra("PROFILE")).accuracy, 0.0);
    }

    @Test
    public void lockedBmiCardMeasures170cmAnd65kgAsNormal() {
        DataManager.getInstance(app).saveProfile(profile(true, 170, 65.0, 143.3, 8000));
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = views(activity);
        assertEquals(View.VISIBLE, b.layoutOne.containerLayout.getVisibility());

        // Unlock through the rewarded ad, then confirm height and weight.
        Touch.tap(activity, b.layoutOne.containerLayout);
        HeightPickerDialog height = (HeightPickerDialog) ShadowDialog.getLatestDialog();
        height.findViewById(R.id.mImgOK).performClick();
        WeightPickerDialog weight = (WeightPickerDialog) ShadowDialog.getLatestDialog();
        weight.findViewById(R.id.mImgOK).performClick();

        // 65 / 1.70² = 65 / 2.89 ≈ 22.49, formatted in the default locale so the decimal separator
        // matches the card's text.
        assertEquals(String.format(java.util.Locale.getDefault(), "%.2f", 22.49F), text(b.layoutOne.valueOne));
        assertEquals(app.getString(R.string.string_bmi_normal), text(b.layoutOne.valueTwo));
        // Once the BMI is worked out, the seek bar and the edit view valueThree appear.
        assertEquals(View.VISIBLE, b.layoutOne.seekBarOne.getVisibility());
        assertEquals(View.VISIBLE, b.layoutOne.valueThree.getVisibility());
        // This is the flag the imperial test sets by hand so that valueThree opens the pickers.
        assertTrue(DataManager.getInstance(app).getBoolean("PROFILE_IS_CAL_BMI"));
    }

    @Test
    public void theSamePersonInFeetInchesAndPoundsGetsTheSameBmi() {
        // An imperial profile; BMI was already worked out once, so mTvEdit opens the pickers.
        DataManager.getInstance(app).saveProfile(profile(false, 150, 50.0, 110.2, 8000));
        DataManager.getInstance(app).putBoolean("PROFILE_IS_CAL_BMI", true);
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = views(activity);

        Touch.tap(activity, b.layoutOne.valueThree);
        HeightPickerDialog height = (HeightPickerDialog) ShadowDialog.getLatestDialog();
        // 5 ft 7 in on the feet and inch wheels.
        height.feetPicker.setDefaultValue(5);
        height.inchesPicker.setDefaultValue(7);
        // The listener is called directly with the current inch position so the dialog takes up
        // both wheel values before OK.
        new MetricSecondaryListener(height).onItemChanged(height.inchesPicker, height.inchesPicker.getCurrentPosition());
        height.findViewById(R.id.mImgOK).performClick();

        WeightPickerDialog weight = (WeightPickerDialog) ShadowDialog.getLatestDialog();
        // 143.3 lbs on the pound wheels.
        weight.lbsPicker.setDefaultValue(143);
        weight.lbsDecimalPicker.setDefaultValue(3);
        // Same for the pound wheels: 143 plus the decimal wheel at 3 gives 143.3.
        new CountWheelListener(weight).onItemChanged(weight.lbsDecimalPicker, weight.lbsDecimalPicker.getCurrentPosition());
        weight.findViewById(R.id.mImgOK).performClick();

        Position saved = DataManager.getInstance(app).getProfile();
        // 5 ft 7 in is 67 in × 2.54 = 170.18 cm, saved as 170.
        assertEquals(170, saved.tileY);
        assertEquals(143.3, saved.altitude, 0.001);
        // 143.3 lbs is about 65 kg, so the BMI equals the metric case.
        assertEquals(String.format(java.util.Locale.getDefault(), "%.2f", 22.49F), text(b.layoutOne.valueOne));
        assertEquals(app.getString(R.string.string_bmi_normal), text(b.layoutOne.valueTwo));
    }

    @Test
    public void bmiBandsFollowTheWhoThresholds() {
        DataManager.getInstance(app).saveProfile(profile(true, 200, 80.0, 176.4, 8000));
        HomeHostActivity activity = startHome();
        HomeFragment home = activity.home;
        ReminderLayoutBinding b = views(activity);
        // Height 2 m, so BMI = kg / 4.
        double[] kg = {73.9, 74.0, 99.9, 100.0, 119.9, 120.0, 139.9, 140.0, 159.9, 160.0};
        int[] band = {R.string.string_bmi_under, R.string.string_bmi_normal, R.string.string_bmi_normal,
                R.string.string_bmi_over, R.string.string_bmi_over, R.string.string_bmi_obe_class_1,
                R.string.string_bmi_obe_class_1, R.string.string_bmi_obe_class_2, R.string.string_bmi_obe_class_2,
                R.string.string_bmi_obe_class_3};
        for (int i = 0; i < kg.length; i++) {
            // The weight goes straight into the fragment's profile, bypassing the dialogs and
            // storage, before the category is recomputed.
            home.profile.longitude = kg[i];
            home.updateBmiCategory();
            // The message names the BMI of a failing case.
            assertEquals("BMI " + kg[i] / 4, app.getString(band[i]), text(b.layoutOne.valueTwo));
        }
    }

    @Test
    public void powerMenuResetAsksThenSendsResetStep() {
        DataManager.getInstance(app).saveProfile(profile(true, 170, 70.0, 154.3, 8000));
        saveTodaySteps(1200);
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = views(activity);

        // The image button opens the power menu.
        Touch.tap(activity, b.imageButton);
        assertTrue(activity.home.powerMenu.isShowing());
        // Item 1 is reset; the listener is called with a null view.
        activity.home.powerMenuListener.onItemClick(1, null);
        // Idling lets the menu close and the confirm dialog appear.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(activity.home.powerMenu.isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.mTvOK).performClick();

        // Confirming sends ACTION_RESET_STEP, scoped to this app's package.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "ACTION_RESET_STEP".equals(i.getAction()) && app.getPackageName().equals(i.getPackage())));
    }

    @Test
    public void powerMenuEntriesOpenTheirScreens() {
        DataManager.getInstance(app).saveProfile(profile(true, 170, 70.0, 154.3, 8000));
        HomeHostActivity activity = startHome();
        HomeFragment home = activity.home;

        // Items are chosen by position: 0 week, 2 instructions, 3 review, 4 off. Each start is
        // read before the next click so it pairs with its item.
        home.powerMenuListener.onItemClick(0, null);
        assertEquals(WeekActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.powerMenuListener.onItemClick(2, null);
        assertEquals(InstructionsActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.powerMenuListener.onItemClick(3, null);
        assertEquals(ReviewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The counter is not running, so turning it off closes the screen.
        home.powerMenuListener.onItemClick(4, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weekRowAchievementAndWidgetCardsOpenTheirScreens() {
        DataManager.getInstance(app).saveProfile(profile(true, 170, 70.0, 154.3, 8000));
        // Widget pin requests are reported as supported before home starts.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        // A count equal to the 8000 goal is what fills today's ring.
        saveTodaySteps(8000);
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = views(activity);
        // WeekUpdateTask loads off the main thread, then fills the row.
        for (int i = 0; i < 50 && text(b.dataHolder.mTvDay7).isEmpty(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // A real sleep gives the background load time to finish, and idling then runs what it
            // posted to the main thread; the loop stops once mTvDay7 has text, after at most 50
            // rounds.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertFalse(text(b.dataHolder.mTvDay7).isEmpty());
        // Today met its 8000-step goal: full ring and star.
        assertEquals(100f, b.dataHolder.mCircularProgressBarDay7.getProgress(), 0f);
        assertEquals(View.VISIBLE, b.dataHolder.mImgStarDay7.getVisibility());

        // Tapping a day cell of the week row opens WeekActivity.
        Touch.tap(activity, b.dataHolder.mViewDay3);
        assertEquals(WeekActivity.class.getName(), nextStarted().getComponent().getClassName());

        Touch.tap(activity, b.relayoutOne);
        List<String> details = Arrays.asList(LevelDetailActivity.class.getName(), DailyStepDetailActivity.class.getName(),
                TotalDistanceDetailActivity.class.getName(), TotalDayDetailActivity.class.getName());
        // The achievement card may open any of four detail screens, so the test accepts each of
        // them.
        assertTrue(details.contains(nextStarted().getComponent().getClassName()));

        Touch.tap(activity, b.blockThree.rightLayout);
        assertEquals(WidgetListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void weightGoalShowsOnTheCard() {
        DataManager.getInstance(app).saveProfile(profile(true, 170, 70.0, 154.3, 8000));
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = views(activity);
        // With no weight target yet, the setup card shows and the content is hidden.
        assertEquals(View.VISIBLE, b.relayoutThree.getVisibility());
        assertEquals(View.GONE, b.constraintContent.getVisibility());

        // The goal card: confirm 70.0 kg, then 65 kg (wheel index 50 of 15..300) as the target.
        Touch.tap(activity, b.relayoutThree);
        ((WeightPickerDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.mImgOK).performClick();
        // The first dialog confirms the current weight, and the target dialog follows it.
        WeightTargetDialog target = (WeightTargetDialog) ShadowDialog.getLatestDialog();
        target.kgPicker.setDefaultValue(65);
        new ImperialWholeListener(target).onItemChanged(target.kgPicker, target.kgPicker.getCurrentPosition());
        target.findViewById(R.id.mImgOK).performClick();

        GeoPoint goal = DataManager.getInstance(app).getGoalPoint();
        assertTrue(goal.enabled);
        // The goal point holds the target as 65 kg in latitude and as 143.3 lbs in longitude.
        assertEquals(65.0, goal.latitude, 0.0);
        assertEquals(143.3, goal.longitude, 0.0);
        assertEquals(View.GONE, b.relayoutThree.getVisibility());
        assertEquals(View.VISIBLE, b.constraintContent.getVisibility());
        assertEquals(String.valueOf(70.0), text(b.textEleven));
        assertEquals("kg", text(b.textTwelve));
        // 70.0 − 65.0 = 5.0 kg left, so the success line stays hidden.
        assertEquals(String.valueOf(5.0), text(b.textFourteen));
        assertEquals("kg " + app.getString(R.string.string_setup_weight_target_left), text(b.textFifteen));
        assertEquals(View.GONE, b.textThirteen.getVisibility());

        // Updating the target to the current 70.0 kg: reached.
        Touch.tap(activity, b.relayoutFour);
        ((WeightPickerDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.mImgOK).performClick();
        ((WeightTargetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.mImgOK).performClick();
        // Confirming both dialogs unchanged sets the target to the current 70.0 kg.
        assertEquals(70.0, DataManager.getInstance(app).getGoalPoint().latitude, 0.0);
        // With nothing left, the remaining text is cleared and the success line shows.
        assertEquals("", text(b.textFourteen));
        assertEquals(View.VISIBLE, b.textThirteen.getVisibility());
        assertTrue(text(b.textThirteen).endsWith(app.getString(R.string.string_setup_weight_target_success)));
    }
}
