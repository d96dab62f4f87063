/*
 * Builds the reminder dialog for the water settings screen from the Water stored at the moment of
 * the call, with the caller's save callback attached.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.water.setting

import android.os.Bundle
import app.ui.listeners.DrinkingReminderDialog
import stepcounter.pedometer.stepstracker.calorieburner.model.Water

/**
 * The settings screen's reminder editor: DrinkingReminderDialog on the stored Water (defaults
 * when none was saved); saving calls onSaved instead of continuing the unlock flow.
 */
object ReminderWaterDialog {
    fun getNewInstance(onSaved: () -> Unit): DrinkingReminderDialog {
        // The stored Water is read on every call, so each new dialog reflects the latest save.
        val water = WaterGoalAndCupDialog.storedWater() ?: Water()
        return DrinkingReminderDialog().apply {
            arguments = Bundle().apply { putParcelable("DATA_WATER", water) }
            saveCallback = onSaved
        }
    }
}
