/*
 * On each broadcast, loads the stored water settings JSON, parses it with Gson into Water, and
 * uses defaults when nothing is stored. It then builds today's reminder start and end times from
 * "hh:mm AM/PM" strings using parseTime. It sends a notification that opens MainActivity only if
 * the current moment lies between those times. onReceive must set the context field before
 * parseTime runs, because the AM/PM branch reads localized strings through it.
 */
package stepcounter.pedometer.stepstracker.calorieburner.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import time.TimeField
import data.DataManager
import com.google.gson.Gson
import java.util.Calendar
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water
import stepcounter.pedometer.stepstracker.calorieburner.notify.NotificationHelper
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity

class TrackerWaterReceiver: BroadcastReceiver() {

    lateinit var context: Context

    fun parseTime(string: String, field: TimeField):Int{
        var hour = string.split(" ")[0].split(":")
        return when(field){
            TimeField.HOUR->{
                // `% 12` turns 12 into 0, so after the PM offset "12:30 PM" becomes 0+12=12 and
                // "12:00 AM" becomes 0.
                return hour[0].toInt() % 12
            }
            TimeField.MINUTE->{
                return hour[1].toInt()
            }
            else->{
                // Every field other than HOUR and MINUTE reads the suffix. It returns 0 only when
                // the suffix equals the localized AM string, and 1 otherwise.
                var type = string.split(" ")[1]
                return if (type == context.getString(R.string.string_reminder_AM)) 0 else 1
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        var water = DataManager.getInstance(context).getWaterData()
            .let { Gson().fromJson(it, Water::class.java) as Water? }

        // Gson gives null when no settings are stored, so a default schedule of 09:00 to 21:00 is
        // used instead.
        if(water == null) {
            water = Water(2000, "ml", 200, "ml", true, "09:00 " + context.getString(R.string.string_reminder_AM), "09:00 PM", 60)
        }

        var calendarNow = Calendar.getInstance()
        calendarNow.timeInMillis = System.currentTimeMillis()
        var calendarEnd = Calendar.getInstance()
        calendarEnd.timeInMillis =  System.currentTimeMillis()
        // For "09:00 PM", the hour part is 9 and the AM/PM value is 1, so HOUR_OF_DAY becomes 21.
        // Seconds and milliseconds keep the current time's values.
        calendarEnd.set(Calendar.HOUR_OF_DAY, parseTime(water.endTime, TimeField.HOUR) + if (parseTime(water.endTime, TimeField.AM_PM)==0) 0 else 12)
        calendarEnd.set(Calendar.MINUTE, parseTime(water.endTime, TimeField.MINUTE))

        var calendarStart = Calendar.getInstance()
        calendarStart.timeInMillis =  System.currentTimeMillis()
        calendarStart.set(Calendar.HOUR_OF_DAY, parseTime(water.startTime, TimeField.HOUR) + if (parseTime(water.startTime, TimeField.AM_PM)==0) 0 else 12)
        calendarStart.set(Calendar.MINUTE, parseTime(water.startTime, TimeField.MINUTE))

        // Both bounds are exclusive, so a broadcast that arrives exactly at start or end sends
        // nothing.
        if(calendarNow.after(calendarStart) && calendarNow.before(calendarEnd)){
            NotificationHelper(context).NotificationSender().run {
                hasIntent = true
                title = context.getString(R.string.string_title_tracker_water)
                text = context.getString(R.string.string_content_tracker_water)
                smallIcon = R.mipmap.ic_launcher
                targetActivity = MainActivity::class.java
                send()
            }
        }
    }
}
