/*
 * Deletes one alarm in two steps. doInBackground removes its row from the Alarm table by
 * oldAlarmId. Unless the screen is finishing, run cancels the scheduled ring if the alarm was on
 * and stops any ring or snooze service for its id. It then closes the screen with a result.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;

import db.AlarmDao;

import alarm.model.Alarm;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmBroadcastReceiver;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmCreateActivity;

import presenter.AchievementPresenter;

public final class AlarmDeleteTask extends AchievementPresenter.BackgroundTask {

    public final AlarmCreateActivity activity;
    public final Alarm alarm;

    public AlarmDeleteTask(AlarmCreateActivity activity, Alarm alarm) {
        this.activity = activity;
        this.alarm = alarm;
    }

    @Override
    public final void doInBackground() {
        Context applicationContext = activity.getApplicationContext();
        SQLiteOpenHelper aldb = new AlarmDao(applicationContext);
        Alarm alarm = this.alarm;
        synchronized (aldb) {
            Long id = alarm.oldAlarmId;
            // The id is bound to the ? as a selection argument rather than joined into the where
            // clause.
            aldb.getWritableDatabase().delete("Alarm", "id  = ?", new String[]{id.toString()});
        }
    }

    @Override
    public final void run() {
        AlarmCreateActivity activity = this.activity;
        if (!activity.isFinishing()) {
            Alarm alarm = this.alarm;

            // An active alarm is cancelled and any running alarm service for it is stopped
            if (alarm.alarmOn) {
                AlarmManager alarmManager = (AlarmManager) activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                // Action, package and receiver match the intent built in
                // AlarmHelper.setAlarmClock, and the request code is the same alarm id, so
                // getBroadcast finds that pending intent. Extras play no part in the match.
                Intent intent = new Intent(activity.getApplicationContext(), AlarmBroadcastReceiver.class)
                        .setAction("in.elradex.shakealarmclock.DELIVER_ALARM").setPackage(activity.getPackageName())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int alarmId = (int) alarm.oldAlarmId;
                PendingIntent pendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), alarmId, intent, 603979776);
                // A null result means there is no matching pending intent to cancel; the service
                // is still stopped either way.
                if (pendingIntent != null) {
                    alarmManager.cancel(pendingIntent);
                }
                AlarmHelper.stopAlarmService(alarmId, activity);
            }

            // Result code -1 is Activity.RESULT_OK, sent back with the intent that started the
            // screen.
            activity.setResult(-1, activity.getIntent());
            activity.finish();
        }
    }

}
