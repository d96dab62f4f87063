/*
 * Pins the achievement tables AppHelper builds. Each test walks one table in order, checks that an
 * entry's code or id matches its position, and collects the thresholds to compare with the full
 * expected list. On these model classes the threshold sits in timestamp, or in level for distance
 * badges.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alarm.model.Badge;
import alarm.model.Entry;
import alarm.model.Notice;
import alarm.model.Ticket;

/** The badge thresholds of the app's tables, in order, each at its own position. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTablesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dailyStepThresholds() {
        List<Long> values = new ArrayList<>();
        for (Entry entry : AppHelper.getDailyStepAchievements(context)) {
            // Codes are zero-based and follow list order, so the first entry, 3,000 steps, must
            // have code 0.
            assertEquals(values.size(), entry.code);
            values.add(entry.timestamp);
        }
        assertEquals(Arrays.asList(3000L, 5000L, 7000L, 10000L, 14000L, 20000L, 30000L, 40000L, 60000L, 80000L, 90000L), values);
    }

    @Test
    public void totalDayThresholdsAndLabels() {
        List<Long> values = new ArrayList<>();
        for (Ticket ticket : AppHelper.getTotalDayAchievements(context)) {
            assertEquals(values.size(), ticket.code);
            // The label is the threshold followed by " days", for example "3 days" for the first
            // entry.
            assertEquals(ticket.timestamp + " days", ticket.tag);
            values.add(ticket.timestamp);
        }
        assertEquals(Arrays.asList(3L, 7L, 15L, 30L, 60L, 90L, 100L, 180L, 365L, 450L, 540L, 720L), values);
    }

    @Test
    public void totalDistanceThresholds() {
        List<Integer> values = new ArrayList<>();
        for (Badge badge : AppHelper.getTotalDistanceAchievements(context)) {
            assertEquals(values.size(), badge.code);
            values.add(badge.level);
        }
        assertEquals(Arrays.asList(5, 15, 30, 40, 60, 90, 100, 220, 440, 880, 2000, 6400), values);
    }

    @Test
    public void levelThresholds() {
        List<Long> values = new ArrayList<>();
        for (Notice notice : AppHelper.getLevelList()) {
            // Level ids start at 1, unlike the zero-based codes of the other tables, and the text
            // is "L" plus the id, so the first entry is L1 with threshold 1.
            assertEquals(values.size() + 1, notice.id);
            assertEquals("L" + notice.id, notice.text);
            values.add(notice.timestamp);
        }
        assertEquals(Arrays.asList(1L, 10000L, 50000L, 100000L, 170000L, 220000L, 330000L, 440000L, 550000L,
                660000L, 770000L, 880000L, 990000L, 1100000L, 1200000L, 1300000L, 1400000L, 1500000L), values);
    }
}
