/*
 * Round-trips one fully populated Alarm through AlarmDao: the row is inserted with alarmToValues,
 * read back field by field with getAlarmById, switched off with updateAlarmOn, edited with
 * updateAlarm and removed with deleteAlarm. Every check re-reads from the database, so what is
 * compared is what was stored, not the object held in memory.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alarm.model.Alarm;

/** An alarm written to the Alarm table reads back the same, switches off, updates and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDaoTest {

    @Test
    public void alarmRoundTrip() {
        // Robolectric gives each test a fresh database, so the Alarm table starts empty and
        // getActiveAlarms can be expected to hold exactly this one row.
        AlarmDao dao = new AlarmDao(RuntimeEnvironment.getApplication());
        Alarm alarm = new Alarm();
        alarm.title = "Walk";
        alarm.message = "Around the park";
        alarm.hour = 7;
        alarm.minutes = 30;
        alarm.day = 12;
        alarm.month = 4;
        alarm.year = 2025;
        alarm.alarmType = 1;
        alarm.volume = 6;
        alarm.alarmOn = true;
        alarm.repeatOn = true;
        alarm.label = "#1#3#5";
        // The insert's row id becomes oldAlarmId, the key every later call uses.
        alarm.oldAlarmId = dao.getWritableDatabase().insert("Alarm", null, AlarmDao.alarmToValues(alarm));

        Alarm read = dao.getAlarmById(alarm.oldAlarmId);
        assertEquals(alarm.oldAlarmId, read.oldAlarmId);
        assertEquals("Walk", read.title);
        assertEquals("Around the park", read.message);
        assertEquals(7, read.hour);
        assertEquals(30, read.minutes);
        assertEquals(12, read.day);
        assertEquals(4, read.month);
        assertEquals(2025, read.year);
        assertEquals(1, read.alarmType);
        assertEquals(6, read.volume);
        // Both flags read back true, so alarmToValues and the read path agree on how booleans are
        // stored.
        assertTrue(read.alarmOn);
        assertTrue(read.repeatOn);
        assertEquals("#1#3#5", read.label);
        assertEquals(1, dao.getActiveAlarms().size());

        read.alarmOn = false;
        dao.updateAlarmOn(read);
        assertFalse(dao.getAlarmById(alarm.oldAlarmId).alarmOn);
        assertTrue(dao.getActiveAlarms().isEmpty());

        read.title = "Run";
        // An empty label must come back empty rather than null, and repeatOn turning false shows
        // flags are written on update as well as on insert.
        read.label = "";
        read.repeatOn = false;
        dao.updateAlarm(read);
        Alarm updated = dao.getAlarmById(alarm.oldAlarmId);
        assertEquals("Run", updated.title);
        assertEquals("", updated.label);
        assertFalse(updated.repeatOn);

        dao.deleteAlarm(alarm.oldAlarmId);
        // After deletion the lookup returns null instead of throwing.
        assertNull(dao.getAlarmById(alarm.oldAlarmId));
    }
}
