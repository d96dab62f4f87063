/*
 * Runs one of three deferred actions picked by kind, with arg1 and arg2 cast to the types that
 * action needs. Kind 9 shows a power menu as a drop-down under an anchor view. Kind 15 switches
 * off the alarm whose id a snooze service holds in its extras. Kind 16, or any other value,
 * publishes the update service's active alarms through an AtomicReference. Arguments of other
 * types throw ClassCastException.
 */
package app.dispatch;

import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

import alarm.model.Alarm;

import db.AlarmDatabase;
import db.AlarmDao;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_SnoozeAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_UpdateAlarm;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object arg2;

    public final Object arg1;

    public DispatchRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;

        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                AbstractPowerMenu menu = (AbstractPowerMenu) arg1;
                View anchor = (View) arg2;
                menu.showAsDropDown(anchor);
                break;
            }
            case 15: {
                Service_SnoozeAlarm service = (Service_SnoozeAlarm) arg1;
                // arg2 is cast to AlarmDatabase here and to AlarmDao below, so the object passed
                // must be both.
                AlarmDatabase database = (AlarmDatabase) arg2;
                Alarm alarm = new Alarm();
                // A fresh Alarm carrying only the stored id and alarmOn=false is written, so the
                // update turns that alarm off by id.
                alarm.oldAlarmId = service.extras.getInt("com.example.alarmclock.OLD_ALARM_ID");
                alarm.alarmOn = false;
                ((AlarmDao) database).updateAlarmOn(alarm);
                break;
            }
            case 16:
            default: {
                Service_UpdateAlarm service = (Service_UpdateAlarm) arg1;
                AtomicReference reference = (AtomicReference) arg2;
                // The alarms are copied into a new ArrayList, so whoever reads the reference gets
                // its own list; set is the last step, so a reader sees either the old value or the
                // full copy.
                reference.set(new ArrayList<>(service.database.getActiveAlarms()));
            }
        }
    }
}
