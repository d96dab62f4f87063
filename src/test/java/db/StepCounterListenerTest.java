/*
 * Checks how StepCounterListener turns the sensor's running total into today's count, using the
 * offset, current count, date and shutdown flag kept in StepPrefs. storeToday writes those values
 * before a listener is built, since the tests expect the listener to act on them as soon as it is
 * constructed; each onCounterStep then reports today's count through the callback into steps, and
 * each date change increments dateChanges. Noon fixes local time near midday so the real date does
 * not roll over during a test.
 */
package db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepCounterListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> steps = new ArrayList<>();
    private int dateChanges;

    /**
     * Records every reported count and every date change, in order, for the assertions.
     */
    private final StepCallback callback = new StepCallback() {
        @Override public void onStepChanged(int stepCount) {
            steps.add(stepCount);
        }

        @Override public void onDateChanged() {
            dateChanges++;
        }
    };

    @After
    public void tearDown() {
        Noon.restore();
    }

    @Before
    public void setUp() {
        Noon.apply();
    }

    private StepCounterListener listener() {
        StepCounterListener listener = new StepCounterListener(context, callback);
        listener.running = true;
        return listener;
    }

    /**
     * Marks the stored data as today's with clean-step off, so only offset, current count and
     * shutdown decide how the listener resumes.
     */
    private void storeToday(long offset, int current, boolean shutdown) {
        StepPrefs.setLastDate(context, DateKeyHelper.formatToday());
        StepPrefs.setCleanStep(context, false);
        StepPrefs.setStepOffset(context, offset);
        StepPrefs.setCurrStep(context, current);
        StepPrefs.setShutdown(context, shutdown);
    }

    @Test
    public void firstReadingIsTodaysZeroAndLaterTotalsCountFromIt() {
        StepCounterListener listener = listener();
        // With nothing stored, building the listener already counts as a new day.
        assertEquals(1, dateChanges);
        listener.onCounterStep(5000);
        listener.onCounterStep(5120);
        listener.onCounterStep(5120);
        listener.onCounterStep(6500);
        // The first total, 5000, becomes the offset and today reads 0; 5120 − 5000 = 120, the
        // repeated 5120 reports nothing, and 6500 − 5000 = 1500.
        assertEquals(List.of(0, 120, 1500), steps);
        assertEquals(1500f, StepPrefs.getCurrStep(context), 0f);
        assertEquals(5000L, StepPrefs.getStepOffset(context));
    }

    @Test
    public void storedOffsetRules() {
        // the process restarted on the same day: steps the sensor counted meanwhile count
        storeToday(1000, 300, false);
        // The same day after a process restart: 1500 − 1000 = 500 steps.
        listener().onCounterStep(1500);
        // the service was shut down: today goes on from the stored count
        storeToday(1000, 300, true);
        StepCounterListener afterShutdown = listener();
        afterShutdown.onCounterStep(5000);
        afterShutdown.onCounterStep(5010);
        // the device restarted: the total is below the offset, today goes on from the stored count
        storeToday(10000, 300, false);
        StepCounterListener afterReboot = listener();
        // 50 is below the 10000 offset, so the count resumes from 300 and 60 adds 10 to make 310.
        afterReboot.onCounterStep(50);
        afterReboot.onCounterStep(60);
        // within a session a total that drops never lowers today's count
        afterReboot.onCounterStep(5);
        afterReboot.onCounterStep(25);
        assertEquals(List.of(500, 300, 310, 300, 310, 330), steps);
        // Every listener found today's date stored, so none reported a new day.
        assertEquals(0, dateChanges);
    }

    @Test
    public void newDayStartsAgainAtZero() {
        storeToday(1000, 300, false);
        // An old stored date makes construction start a new day at zero, ignoring the stored 300.
        StepPrefs.setLastDate(context, "2000-01-01");
        StepCounterListener listener = listener();
        assertEquals(1, dateChanges);
        assertEquals(0, listener.currentStep);
        listener.onCounterStep(4000);
        listener.onCounterStep(4050);
        // midnight passes while counting
        listener.todayDate = "2000-01-02";
        listener.onCounterStep(4100);
        listener.onCounterStep(4130);
        assertEquals(2, dateChanges);
        assertEquals(List.of(0, 50, 0, 30), steps);
        // The stored step date ends on the real current day.
        assertEquals(DateKeyHelper.formatToday(), StepPrefs.getStepToday(context));
    }
}
