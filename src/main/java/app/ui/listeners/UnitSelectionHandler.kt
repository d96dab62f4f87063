/*
 * Receives the unit chosen in the goal dialog's popup, stores it as goalUnit, shows it in both
 * unit fields, restores the down arrow and closes the popup.
 */
package app.ui.listeners

import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda
import stepcounter.pedometer.stepstracker.calorieburner.R

class UnitSelectionHandler(private val dialog: GoalDialog) : Lambda<Unit>(1),
    OptionSelectedCallback {

    override fun invoke(goalUnit: String): Unit {
        with(dialog) {
            this.goalUnit = goalUnit

            binding.tvUnit.text = this.goalUnit
            binding.tvUnitCustom.text = this.goalUnit

            val drawable = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_down_unit_water
            )
            binding.tvUnit.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
        }

        // Runs after the fields are updated; closing the popup this way also clears GoalDialog's
        // popupWindow reference.
        dialog.dismissPopup()

        return Unit
    }
}
