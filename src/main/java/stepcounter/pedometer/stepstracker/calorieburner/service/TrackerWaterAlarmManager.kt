/*
 * Schedules a repeating wake-up broadcast to TrackerWaterReceiver from the stored water settings.
 * scheduleAlarm reads the saved Water JSON through DataManager, or a built-in default when it
 * parses to null. getTimeComponent turns the start time into a 24-hour hour and a minute, which
 * become today's first trigger. The Water interval in minutes sets the repeat period.
 */
package stepcounter.pedometer.stepstracker.calorieburner.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.gson.Gson
import data.DataManager
import java.util.Calendar
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.alarm.TrackerWaterReceiver
import stepcounter.pedometer.stepstracker.calorieburner.model.Water
import time.TimeField

class TrackerWaterAlarmManager(private val context: Context) {

    var alarmManager: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    var alarmIntent: PendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(context, TrackerWaterReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Expects text shaped like "hh:mm AM". HOUR is the number before the colon modulo 12, so
     * "12:15 AM" gives 0. MINUTE is the number after the colon. Any other field gives 0 when the
     * part after the space matches the AM string resource, and 1 otherwise. Text without a space,
     * or with non-numeric digits, throws.
     */
    fun getTimeComponent(
        startTime: String,
        component: TimeField
    ): Int {
        return startTime.split(" ").let { parts ->
            val timeParts = parts[0].split(":")
            when (component) {
                TimeField.HOUR -> timeParts[0].toInt() % 12
                TimeField.MINUTE -> timeParts[1].toInt()
                else -> {
                    // 0 for AM, 1 for anything else
                    val amPm = parts[1]
                    if (amPm == context.getString(R.string.string_reminder_AM)) 0 else 1
                }
            }
        }
    }

    fun scheduleAlarm() {
        val intent = Intent(context, TrackerWaterReceiver::class.java)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntent = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            alarmIntent = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        alarmIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val waterData = Gson().fromJson(
            DataManager.getInstance(context).waterData,
            Water::class.java
        ) ?: Water(2000, "ml", 200, "ml", true, "09:00 AM", "09:00 PM", 60)
        // PM adds 12 to the modulo-12 hour: "09:00 PM" gives 9 + 12 = 21, "12:30 PM" gives 12, and
        // "12:30 AM" gives 0.
        val hour = if (getTimeComponent(waterData.startTime, TimeField.AM_PM) == 0)
            getTimeComponent(waterData.startTime, TimeField.HOUR)
        else
            getTimeComponent(waterData.startTime, TimeField.HOUR) + 12

        // Only hour and minute change, so today's date and the current seconds stay. A start time
        // already past today still gives a trigger earlier than now.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, getTimeComponent(waterData.startTime, TimeField.MINUTE))
        }

        // The interval is minutes turned into milliseconds: 60 becomes 60 * 60 * 1000 = 3,600,000.
        alarmManager?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            (waterData.timeInterval * 60 * 1000).toLong(),
            alarmIntent
        )
    }

}
