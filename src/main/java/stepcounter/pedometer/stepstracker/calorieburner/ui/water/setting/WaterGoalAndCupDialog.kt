/*
 * Gives the water settings screen a ready dialog for either the goal or the cup, with the save
 * callback attached. storedWater, which ReminderWaterDialog also uses, parses DataManager's
 * waterData JSON into a Water with Gson and yields null when there is no BaseApplication instance.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.water.setting

import android.os.Bundle
import app.ui.listeners.GoalDialog
import app.ui.listeners.InfoDialog
import app.ui.listeners.UnitDialogBase
import stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication

/**
 * The settings screen's goal and cup editors: type 0 is GoalDialog, any other type InfoDialog, each
 * in its "set" form, which saves into WATER_DATA and then calls onSaved.
 */
object WaterGoalAndCupDialog {
    fun getNewInstance(type: Int, onSaved: () -> Unit): UnitDialogBase {
        if (type == 0) {
            // The goal dialog gets no arguments, unlike the cup dialog below.
            return GoalDialog().apply { onGoalSaved = onSaved }
        }
        // Any type other than 0, negative values included, falls through to the cup dialog.
        return InfoDialog().apply {
            onCupSaved = onSaved
            // Shows the stored cup unit; without stored data the layout's unit stays.
            storedWater()?.let { water ->
                arguments = Bundle().apply { putParcelable("DATA_WATER", water) }
            }
        }
    }

    /** The stored Water, or null when none was saved yet. */
    fun storedWater() = BaseApplication.instance?.let { app ->
        com.google.gson.Gson().fromJson(
            data.DataManager.getInstance(app).waterData,
            stepcounter.pedometer.stepstracker.calorieburner.model.Water::class.java
        )
    }
}
