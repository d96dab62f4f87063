/*
 * Seeds a profile and four days of steps through StepRecords, opens ChartActivity and waits until
 * its progress bar is gone. It then checks the bar values in entries, the total and average texts,
 * and the bars actually drawn at a fixed 700 by 400 size. Each tab switch recomputes entries from
 * the same week of rows, and the menu finally opens the achievements screen.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import db.StepRecords;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

    /** Bar tops as the chart draws them (one rounded rect per bar). */
    private static List<Float> drawnBarTops(ChartActivity activity) {
        List<Float> tops = new ArrayList<>();
        // An exact measure and layout give the chart a real size without a window, so draw
        // produces bars.
        activity.barChart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        activity.barChart.layout(0, 0, 700, 400);
        // The Canvas subclass records each rounded rect's top instead of drawing it, so the list
        // length is the bar count.
        activity.barChart.draw(new Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
                tops.add(top);
            }
        });
        return tops;
    }

    private static List<Float> values(ChartActivity activity) {
        List<Float> values = new ArrayList<>();
        // entries holds the current tab's bars, oldest day first.
        for (BarEntry entry : activity.entries) {
            values.add(entry.getY());
        }
        return values;
    }

    private static void switchTab(ChartActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Half a second of looper time lets the tab's reload finish before values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void eachTabDrawsOneBarPerDayOfTheWeek() {
        Context context = RuntimeEnvironment.getApplication();
        StepRecords.saveProfile(context);
        StepRecords.insert(context, StepRecords.daysFromToday(-5), 4000);
        StepRecords.insert(context, StepRecords.daysFromToday(-2), 8000);
        StepRecords.insert(context, StepRecords.daysFromToday(0), 2000);
        StepRecords.insert(context, StepRecords.daysFromToday(-9), 9999);

        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class).setup().get();
        StepRecords.await(() -> activity.progressBar.getVisibility() == View.GONE);

        // Steps, oldest first; the day nine days ago is outside the week.
        assertEquals(List.of(4000f, 8000f, 2000f), values(activity));
        assertEquals("14,000", activity.totalText.getText().toString());
        // 14,000 over the three days with steps is 4,666.67, shown rounded as "4,667".
        assertEquals("4,667", activity.averageText.getText().toString());
        List<Float> tops = drawnBarTops(activity);
        assertEquals(3, tops.size());
        // The axis runs from 0 to 8,010 (rounded to 8,010), so heights follow the steps: 8,000 is twice 4,000.
        float base = 400f - activity.barChart.getPaddingBottom();
        // Pixel height is base minus top, and 8,000 over 4,000 gives a ratio of 2 within 0.05.
        assertEquals(2f, (base - tops.get(1)) / (base - tops.get(0)), 0.05f);

        // Distance: 0.68 m per step.
        switchTab(activity, R.id.mViewDistance);
        List<Float> km = values(activity);
        assertEquals(3, km.size());
        // 4,000 × 0.68 m = 2,720 m = 2.72 km; likewise 5.44 and 1.36, for a total of 9.52.
        assertEquals(2.72f, km.get(0), 0.001f);
        assertEquals(5.44f, km.get(1), 0.001f);
        assertEquals(1.36f, km.get(2), 0.001f);
        assertEquals("9.52", activity.totalText.getText().toString());
        assertEquals(3, drawnBarTops(activity).size());

        // Calories: 70 kg * 0.708 * 68 / 100000 per step.
        switchTab(activity, R.id.mViewCalories);
        List<Float> kcal = values(activity);
        // Per step the rate is 70 × 0.708 × 68 / 100000 = 0.0337008 kcal. So 4,000 steps give
        // 134.80, 8,000 give 269.60, 2,000 give 67.40, and 14,000 give 471.81, shown as "471.8".
        assertEquals(134.8f, kcal.get(0), 0.1f);
        assertEquals(269.6f, kcal.get(1), 0.1f);
        assertEquals(67.4f, kcal.get(2), 0.1f);
        assertEquals("471.8", activity.totalText.getText().toString());
        assertEquals(3, drawnBarTops(activity).size());

        // Back to steps.
        switchTab(activity, R.id.mViewStep);
        assertEquals(List.of(4000f, 8000f, 2000f), values(activity));

        // The menu opens the achievements.
        shadowOf(activity).clickMenuItem(R.id.menu_achievement);
        assertEquals(AchievementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
