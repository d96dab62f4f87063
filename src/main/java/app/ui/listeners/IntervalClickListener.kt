/*
 * Handles a tap on a reminder interval option: clears the earlier selection, highlights the tapped
 * view and stores the interval in minutes in the dialog's Water.
 */
package app.ui.listeners

import android.view.View
import android.widget.TextView
import androidx.core.view.get
import app.binding.WaterBinding
import stepcounter.pedometer.stepstracker.calorieburner.R

class IntervalClickListener(
    private val dialog: DrinkingReminderDialog,
    private val binding: WaterBinding,
    private val intervalIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(dialog) {
            resetIntervalSelection()

            /// Highlight
            view?.isSelected = true

            val text = (binding.clInterval[intervalIndex] as TextView).text.toString().split(" ")

            // If the second word matches string_reminder_min, the number is taken as minutes;
            // otherwise it is read as hours, so "1,5" becomes 1.5 × 60 = 90.
            val intervalMinutes = if (getString(R.string.string_reminder_min) == text[1]) {
                text[0].toInt()
            } else {
                (text[0].replace(",", ".").toDouble() * 60).toInt()
            }

            water = water?.copy(
                timeInterval = intervalMinutes
            )
        }
    }
}
