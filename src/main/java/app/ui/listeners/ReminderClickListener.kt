/*
 * Mode 0 only closes the reminder dialog; any other mode turns the reminder off, saves that state
 * and cancels the pending alarm.
 */
package app.ui.listeners

import android.view.View

class ReminderClickListener(
    private val dialog: DrinkingReminderDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                with(dialog) {
                    dismiss()
                }
            }

            else -> {
                with(dialog) {
                    water = water?.copy(isSetReminder = false)

                    saveWater()

                    // Nothing is cancelled if alarmManager is null.
                    alarmManager.apply {
                        alarmManager?.cancel(alarmIntent)
                    }
                }
            }
        }
    }
}
