/*
 * Tests AlarmHelper.nextAlarmTime with a date, a time, a repeat flag and a list of weekdays. Noon
 * sets the clock state before each test and restores it after, so 23:59 is always later today and
 * 00:00 has always passed.
 */
package alarm;

import db.Noon;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;


/** At local noon, the next-time rule of AlarmHelper.nextAlarmTime; repeat days come as Calendar weekdays (Sunday = 1). */
@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {

    @Before
    public void atNoon() {
        Noon.apply();
    }

    @After
    public void restoreZone() {
        Noon.restore();
    }

    private static int calendarDay(LocalDate date) {
        // java.time numbers Monday 1 to Sunday 7. Taking mod 7 and adding 1 gives Calendar's
        // Sunday 1 to Saturday 7. For example, Sunday 7 becomes 0, then 1, and Monday 1 becomes 2.
        return date.getDayOfWeek().getValue() % 7 + 1;
    }

    @Test
    public void repeatingAlarmLaterTodayRingsToday() {
        LocalDate today = LocalDate.now();
        ArrayList<Integer> days = new ArrayList<>(Arrays.asList(calendarDay(today)));
        // Passing a date three days back shows that a repeating alarm is placed from now, not from
        // that date.
        LocalDateTime next = AlarmHelper.nextAlarmTime(today.minusDays(3), LocalTime.of(23, 59), true, days);
        assertEquals(LocalDateTime.of(today, LocalTime.of(23, 59)), next);
    }

    @Test
    public void repeatingAlarmWhoseTimeHasPassedRingsNextWeek() {
        LocalDate today = LocalDate.now();
        ArrayList<Integer> days = new ArrayList<>(Arrays.asList(calendarDay(today)));
        // At noon, midnight today has passed, and today is the only listed day, so the next match
        // is one week later.
        LocalDateTime next = AlarmHelper.nextAlarmTime(today, LocalTime.of(0, 0), true, days);
        assertEquals(LocalDateTime.of(today.plusWeeks(1), LocalTime.MIDNIGHT), next);
    }

    @Test
    public void repeatingAlarmRingsOnTheNextListedDay() {
        LocalDate today = LocalDate.now();
        // Tomorrow and the day after, listed out of order.
        ArrayList<Integer> days = new ArrayList<>(Arrays.asList(calendarDay(today.plusDays(2)), calendarDay(today.plusDays(1))));
        LocalDateTime next = AlarmHelper.nextAlarmTime(today, LocalTime.of(7, 30), true, days);
        // The earliest listed day wins, whatever the list order.
        assertEquals(LocalDateTime.of(today.plusDays(1), LocalTime.of(7, 30)), next);
    }

    @Test
    public void oneTimeAlarmRingsTodayOrElseTomorrow() {
        LocalDate today = LocalDate.now();
        assertEquals(LocalDateTime.of(today, LocalTime.of(23, 59)),
                AlarmHelper.nextAlarmTime(today, LocalTime.of(23, 59), false, null));
        assertEquals(LocalDateTime.of(today.plusDays(1), LocalTime.MIDNIGHT),
                AlarmHelper.nextAlarmTime(today, LocalTime.MIDNIGHT, false, new ArrayList<>()));
    }
}
