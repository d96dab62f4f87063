package stepcounter.pedometer.stepstracker.calorieburner.alarm;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The periodic work AlarmHelper.schedulePeriodicActivation enqueues: sets all switched-on alarms
 * again through Service_UpdateAlarm, in case the system dropped them.
 */
public class Worker_ActivateAlarms extends Worker {

    public Worker_ActivateAlarms(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!Service_UpdateAlarm.isRunning) {
            ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), Service_UpdateAlarm.class));
        }
        return Result.success();
    }
}
