package stepcounter.pedometer.stepstracker.calorieburner.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import alarm.AlarmHelper;

/**
 * An alarm's time has come (DELIVER_ALARM, set by AlarmManager.setAlarmClock): a snooze of that
 * alarm ends and Service_RingAlarm rings it. After a reboot, a clock or time-zone change or the
 * exact-alarm grant, Service_UpdateAlarm sets all alarms again.
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("in.elradex.shakealarmclock.DELIVER_ALARM".equals(action)) {
            Bundle details = intent.getBundleExtra("in.elradex.shakealarmclock.ALARM_DETAILS_BUNDLE");
            if (details == null) return;
            AlarmHelper.stopAlarmService(details.getInt("com.example.alarmclock.OLD_ALARM_ID"), context);
            Intent ring = new Intent(context, Service_RingAlarm.class)
                    .putExtra("in.elradex.shakealarmclock.ALARM_DETAILS_BUNDLE", details);
            ContextCompat.startForegroundService(context, ring);
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(action)
                || Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)
                || "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED".equals(action)) {
            ContextCompat.startForegroundService(context, new Intent(context, Service_UpdateAlarm.class));
        }
    }
}
