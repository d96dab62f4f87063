/*
 * Reads one alarm through service.database and publishes its day list into the shared
 * AtomicReference for whoever holds that reference. Nothing is set when the alarm is missing or
 * its label is null or empty, so the reference then keeps whatever it held before.
 */
package alarm;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import alarm.model.Alarm;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_UpdateAlarm;

/**
 * Loads the alarm's "#"-separated day numbers, each shifted by one and wrapped to 1 past 7.
 */
public final class AlarmWeekdaysLoader implements Runnable
{
    public final AtomicReference result;
    public final int alarmId;
    public final Service_UpdateAlarm service;

    public AlarmWeekdaysLoader(Service_UpdateAlarm s, int id, AtomicReference ref) {
        this.service = s;
        this.alarmId = id;
        this.result = ref;
    }

    @Override
    public final void run() {
        Alarm alarm = service.database.getAlarmById((long) alarmId);
        if (alarm != null) {
            String label = alarm.label;
            if (label != null && !TextUtils.isEmpty(label)) {
                String label2 = alarm.label;
                String regex = "#";


                Pattern pattern = Pattern.compile(regex);
                // Limit 0 drops trailing empty parts; a leading "#" still gives an empty first
                // part, which the loop skips.
                String[] parts = pattern.split(label2,0);
                List list = Arrays.asList(parts);

                ArrayList s3 = new ArrayList<>();
                for (int x = 0; x < list.size(); x++) {
                    String value = (String) list.get(x);
                    if (value != null && !TextUtils.isEmpty(value)) {
                        // A non-numeric part throws NumberFormatException out of run. Example: the
                        // label "1#4#7" yields [2, 5, 1].
                        int rqCode = Integer.parseInt(value);
                        s3.add(rqCode + 1 <= 7 ? rqCode + 1 : 1);
                    }
                }
                this.result.set(s3);
            }
        }
    }

}
