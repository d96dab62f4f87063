/*
 * Checks WeekActivity against step records written through StepRecords: the seven-day list, its
 * total and average, deleting past days, resetting today, the trend menu, and the result it
 * returns on back. Records load asynchronously, so every check first waits with StepRecords.await
 * on dataList or on view state. clickDelete lays out the RecyclerView so the requested row is
 * bound, then confirms in the latest dialog. The second test reaches the same screen from Home's
 * week row and checks that today's count survives a delete.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.week;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.ReminderLayoutBinding;
import app.home.HomeHostActivity;
import db.AlarmDao;
import db.StepRecords;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;

@RunWith(RobolectricTestRunner.class)
public class WeekActivityTest {

    private static void clickDelete(WeekActivity activity, int position) {
        // Robolectric does no layout pass by itself, and findViewHolderForAdapterPosition returns
        // null for rows that were never bound, so the list is measured and laid out first.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 480, 1600);
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.mImgDelete).performClick();
        // The latest dialog is the confirmation opened by the delete icon; its OK button carries
        // out the delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.mTvOK).performClick();
    }

    @Test
    public void lastSevenDaysWithTotalAverageDeleteResetAndTrend() {
        Context context = RuntimeEnvironment.getApplication();
        StepRecords.saveProfile(context);
        StepRecords.insert(context, StepRecords.daysFromToday(0), 3000);
        StepRecords.insert(context, StepRecords.daysFromToday(-1), 5000);
        StepRecords.insert(context, StepRecords.daysFromToday(-3), 8000);
        // Ten days back lies outside the window, so three rows are expected.
        StepRecords.insert(context, StepRecords.daysFromToday(-10), 9000);

        ActivityController<WeekActivity> controller = Robolectric.buildActivity(WeekActivity.class).setup();
        WeekActivity activity = controller.get();
        StepRecords.await(() -> activity.dataList.size() == 3);

        // Today first; the day ten days ago is outside the week. The average divides by the 3 rows.
        assertEquals(StepRecords.daysFromToday(0), activity.dataList.get(0).name);
        // Traced: 3000 + 5000 + 8000 = 16,000, and 16,000 / 3 = 5,333.33 is shown as 5,333, with a
        // grouping separator.
        assertEquals("16,000", activity.totalText.getText().toString());
        assertEquals("5,333", activity.averageText.getText().toString());

        // Deleting yesterday removes its record.
        clickDelete(activity, 1);
        StepRecords.await(() -> activity.dataList.size() == 2);
        assertNull(new AlarmDao(context).getStepRecordByToday(StepRecords.daysFromToday(-1)));
        // Without yesterday's 5000: 3000 + 8000 = 11,000, and 11,000 / 2 = 5,500.
        assertEquals("11,000", activity.totalText.getText().toString());
        assertEquals("5,500", activity.averageText.getText().toString());

        // Today's row asks the step service to reset and shows 0.
        clickDelete(activity, 0);
        // Today's row sends an ACTION_RESET_STEP broadcast instead of deleting; the last broadcast
        // is checked because earlier ones may already be in the list.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("ACTION_RESET_STEP", broadcasts.get(broadcasts.size() - 1).getAction());
        StepRecords.await(() -> activity.dataList.get(0).steps == 0);
        // Only the 8000 from three days ago is left once today reads 0.
        assertEquals("8,000", activity.totalText.getText().toString());

        // The trend menu opens the chart.
        shadowOf(activity).clickMenuItem(R.id.menu_trend);
        assertEquals(ChartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back tells Home to refresh.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void deletingAPastDayFromHomesWeekRowLeavesTodaysSteps() {
        Context context = RuntimeEnvironment.getApplication();
        StepRecords.saveProfile(context);
        StepRecords.insert(context, StepRecords.daysFromToday(0), 3000);
        StepRecords.insert(context, StepRecords.daysFromToday(-1), 5000);
        Robolectric.buildService(TodayStepService.class).create();
        ActivityController<HomeHostActivity> home = Robolectric.buildActivity(HomeHostActivity.class);
        home.get().setTheme(R.style.AppTheme);
        ReminderLayoutBinding b = (ReminderLayoutBinding) home.setup().get().home.binding;
        // Two seconds of virtual time let Home's delayed work fill textEight with today's 3000.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("3000", b.textEight.getText().toString());

        // Home's week row opens this screen; yesterday is deleted, then back.
        b.dataHolder.mViewDay3.performClick();
        ShadowLooper.idleMainLooper();
        // Home opened the week screen for a result; the same intent builds WeekActivity, and
        // receiveResult passes its result code back to Home as the system would.
        ShadowActivity.IntentForResult opened = shadowOf(home.get()).getNextStartedActivityForResult();
        WeekActivity activity = Robolectric.buildActivity(WeekActivity.class, opened.intent).setup().get();
        StepRecords.await(() -> activity.dataList.size() == 2);
        clickDelete(activity, 1);
        StepRecords.await(() -> activity.dataList.size() == 1);
        activity.onBackPressed();
        shadowOf(home.get()).receiveResult(opened.intent, shadowOf(activity).getResultCode(), null);
        ShadowLooper.idleMainLooper();

        // Both the stored record and Home's label still read 3000, so deleting yesterday left
        // today untouched.
        assertEquals(3000L, new AlarmDao(context).getStepRecordByToday(StepRecords.daysFromToday(0)).step);
        assertEquals("3000", b.textEight.getText().toString());
    }

    @Test
    public void aWeekWithoutRecordsShowsZerosAndTheNoDataView() {
        Context context = RuntimeEnvironment.getApplication();
        StepRecords.saveProfile(context);
        // Seven days back also falls outside the window, so the window runs from today back to six
        // days ago.
        StepRecords.insert(context, StepRecords.daysFromToday(-7), 4000);
        WeekActivity activity = Robolectric.buildActivity(WeekActivity.class).setup().get();
        View noData = activity.findViewById(R.id.mViewNoData);
        // The wait is on the no-data view rather than the list, because an empty list is also the
        // state before loading finishes.
        StepRecords.await(() -> noData.getVisibility() == View.VISIBLE);
        assertTrue(activity.dataList.isEmpty());
        assertEquals("0", activity.totalText.getText().toString());
        assertEquals("0", activity.averageText.getText().toString());
    }
}
