/*
 * Stores step-count records and alarms in one SQLite database file, created at version 1 by a
 * single open helper whose onCreate builds both tables. Step rows are keyed by a yyyy-MM-dd string
 * in the today column, and the single-record day lookups return the row with the largest step
 * value for that key. Alarms become ContentValues through alarmToValues and are rebuilt by
 * cursorToAlarm, with booleans kept as 1 or 0. Every instance method that reads or writes rows is
 * synchronized on the helper, so calls on one instance run one at a time.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import alarm.model.Alarm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AlarmDao extends SQLiteOpenHelper implements AlarmDatabase {

    public AlarmDao(Context context) {
        // SQLiteOpenHelper compares this version number with the stored database to decide whether
        // onCreate or onUpgrade runs.
        super(context, "TodayStepCounterDB.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // id is assigned by SQLite; today holds the day key, date a millisecond time and step the
        // count.
        String createStepTableSql = "CREATE TABLE IF NOT EXISTS TodayStepData (id INTEGER PRIMARY KEY AUTOINCREMENT, today TEXT, date long, step long);";
        db.execSQL(createStepTableSql);

        // Only id has a declared type, so SQLite keeps the other values with whatever type they
        // were written with; repeatDays receives Alarm.label.
        String createAlarmTableSql = "CREATE TABLE IF NOT EXISTS Alarm(id integer primary key, alarmTitle, alarmMinutes, alarmHour, alarmDay, alarmMonth, alarmYear, alarmMessage, alarmType, alarmVolume, isAlarmOn, repeatDays, isRepeatOn)";
        db.execSQL(createAlarmTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int i2) {
    }

    /**
     * id is not put here, so an update with these values leaves the row's key as it was.
     */
    public static ContentValues alarmToValues(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put("alarmTitle", alarm.title);
        values.put("alarmMinutes", alarm.minutes);
        values.put("alarmHour", alarm.hour);
        values.put("alarmDay", alarm.day);
        values.put("alarmMonth", alarm.month);
        values.put("alarmYear", alarm.year);
        values.put("alarmMessage", alarm.message);
        values.put("isAlarmOn", alarm.alarmOn ? 1 : 0);
        values.put("alarmType", alarm.alarmType);
        values.put("alarmVolume", alarm.volume);
        values.put("repeatDays", alarm.label);
        values.put("isRepeatOn", alarm.repeatOn ? 1 : 0);
        return values;
    }

    /**
     * Changes only isAlarmOn on the row whose id equals alarm.oldAlarmId; if no row has that id,
     * nothing changes.
     */
    public final synchronized void updateAlarmOn(Alarm alarm) {
        Long id = alarm.oldAlarmId;
        ContentValues values = new ContentValues();
        values.put("isAlarmOn", alarm.alarmOn ? 1 : 0);
        getWritableDatabase().update("Alarm", values, "id = ?", new String[] { id.toString() });
    }

    public final synchronized void updateAlarm(Alarm alarm) {
        Long id = alarm.oldAlarmId;
        ContentValues values = alarmToValues(alarm);
        getWritableDatabase().update("Alarm", values, "id = ?", new String[] { id.toString() });
    }

    public final synchronized void deleteAlarm(long id) {
        getWritableDatabase().delete("Alarm", "id = ?", new String[]{String.valueOf(id)});
    }

    public final synchronized void deleteStepRecord(DailyRecord record) {
        long id = record.id;
        this.getWritableDatabase().delete("TodayStepData", "id  = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Returns every step row in the order SQLite yields them, or an empty list for an empty table.
     */
    public final synchronized ArrayList getAllStepRecords() {
        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT * FROM TodayStepData", new String[0]);
        ArrayList<DailyRecord> records = new ArrayList<>();
        DailyRecord record;
        while (cursor.moveToNext()) {
            record = cursorToStepRecord(cursor);
            records.add(record);
        }
        cursor.close();
        return records;
    }


    public final synchronized DailyRecord getStepRecordByToday(String today) {
        // Sorting by step descending and keeping the first row picks the highest count when
        // several rows share a day key; for example, rows of 300 and 1200 give the 1200 row. With
        // no match the result is null.
        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT * FROM TodayStepData WHERE today = ? ORDER BY step DESC", new String[]{today});
        DailyRecord record = null;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                record = cursorToStepRecord(cursor);
                break;
            }
        }
        cursor.close();
        return record;
    }

    public final synchronized DailyRecord getStepRecordByDate(long date) {
        Cursor cursor;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // The format is per thread and may carry another caller's pattern, so the pattern is set
        // again here; the day is computed in the default time zone.
        SimpleDateFormat dateFormat = DateKeyHelper.getDateFormat();
        dateFormat.applyPattern("yyyy-MM-dd");
        String[] args = {dateFormat.format(new Date(date))};
        cursor = readableDatabase.rawQuery("SELECT * FROM TodayStepData WHERE today = ? ORDER BY step DESC", args);
        DailyRecord record = null;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                record = cursorToStepRecord(cursor);
                break;
            }
        }
        cursor.close();
        return record;
    }

    public final synchronized ArrayList getStepRecordsByDay(String day) {
        // Unlike the single-record lookups, this returns every row for the day key, unsorted, or
        // an empty list.
        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT * FROM TodayStepData WHERE today = ?", new String[]{day});
        DailyRecord record;
        ArrayList<DailyRecord> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            record = cursorToStepRecord(cursor);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * An empty table returns the empty list early; otherwise only rows whose isAlarmOn is 1 are
     * kept.
     */
    public final synchronized ArrayList getActiveAlarms() {
        ArrayList<Alarm> activeAlarms = new ArrayList<>();
        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT * FROM Alarm", new String[0]);
        if (cursor.getCount() == 0) {
            cursor.close();
            return activeAlarms;
        }

        if (cursor.moveToFirst()) {
            do {
                int isAlarmOn = cursor.getInt(cursor.getColumnIndex("isAlarmOn"));
                if (isAlarmOn == 1) {
                    Alarm alarm = cursorToAlarm(cursor);
                    activeAlarms.add(alarm);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return activeAlarms;
    }

    public final synchronized Alarm getAlarmById(Long id) {
        // id is the primary key, so at most one row matches; null when none does.
        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT * FROM Alarm WHERE id = ?", new String[]{id.toString()});
        Alarm alarm = null;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                alarm = cursorToAlarm(cursor);
                break;
            }
        }
        cursor.close();
        return alarm;
    }

    /**
     * Columns are found by name, so the cursor must include id, today, date and step, as the
     * SELECT * queries here do.
     */
    public static DailyRecord cursorToStepRecord(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex("id"));
        String today = cursor.getString(cursor.getColumnIndex("today"));
        long date = cursor.getLong(cursor.getColumnIndex("date"));
        long step = cursor.getLong(cursor.getColumnIndex("step"));
        DailyRecord record = new DailyRecord();
        record.id = id;
        record.today = today;
        record.date = date;
        record.step = step;
        return record;
    }

    public static Alarm cursorToAlarm(Cursor cursor) {
        // The id read here goes into oldAlarmId, which updateAlarm and updateAlarmOn use as the
        // row key.
        int alarmId = cursor.getInt(cursor.getColumnIndex("id"));
        int alarmMinutes = cursor.getInt(cursor.getColumnIndex("alarmMinutes"));
        int alarmHour = cursor.getInt(cursor.getColumnIndex("alarmHour"));
        int alarmDay = cursor.getInt(cursor.getColumnIndex("alarmDay"));
        int alarmMonth = cursor.getInt(cursor.getColumnIndex("alarmMonth"));
        int alarmYear = cursor.getInt(cursor.getColumnIndex("alarmYear"));
        int alarmType = cursor.getInt(cursor.getColumnIndex("alarmType"));
        int alarmVolume = cursor.getInt(cursor.getColumnIndex("alarmVolume"));
        int isRepeatOn = cursor.getInt(cursor.getColumnIndex("isRepeatOn"));
        String alarmTitle = cursor.getString(cursor.getColumnIndex("alarmTitle"));
        String alarmMessage = cursor.getString(cursor.getColumnIndex("alarmMessage"));
        String repeatDays = cursor.getString(cursor.getColumnIndex("repeatDays"));
        int isAlarmOn = cursor.getInt(cursor.getColumnIndex("isAlarmOn"));
        Alarm entity = new Alarm();
        entity.oldAlarmId = alarmId;
        entity.title = alarmTitle;
        entity.minutes = alarmMinutes;
        entity.hour = alarmHour;
        entity.day = alarmDay;
        entity.month = alarmMonth;
        entity.year = alarmYear;
        entity.alarmType = alarmType;
        entity.volume = alarmVolume;
        entity.message = alarmMessage;
        // Only a stored 1 becomes true; any other number becomes false.
        entity.repeatOn = isRepeatOn == 1;
        entity.label = repeatDays;
        entity.alarmOn = isAlarmOn == 1;
        return entity;
    }
}
