/*
 * Base bottom-sheet class for the unit dialogs, with a shared helper that sets the selection in
 * the unit popup's row.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import app.binding.ActivityBinding

open class UnitDialogBase : BaseBottomSheetDialog() {
    companion object {
        const val DEFAULT_MODE = 0

        // Marks only the given view as selected among the unit options
        @JvmStatic
        fun updateSelection(binding: ActivityBinding, view: View) {
            // Views are compared by reference; if view is not a child of llUnit, every option ends
            // up unselected.
            val llUnit: ViewGroup = binding.llUnit
            for (i in 0 until llUnit.childCount) {
                val child = llUnit[i]
                child.isSelected = (child == view)
            }
        }
    }
}
