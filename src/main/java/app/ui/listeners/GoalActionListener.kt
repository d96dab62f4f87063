/*
 * Drives the goal dialog's two buttons. Mode 0 comes from the GoalDialog-first constructor and
 * opens a popup of volume units below the title. Mode 1 comes from the binding-first constructor
 * and reads the typed daily goal. A unit picked in the popup goes through UnitSelectionHandler
 * into GoalDialog.goalUnit, which mode 1 later reads. If tvNext shows the set-label, the goal is
 * written straight into the saved "WATER_DATA" JSON; otherwise a new Water is bundled into an
 * InfoDialog to ask for the cup size next.
 */
package app.ui.listeners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.get
import com.google.gson.Gson
import app.binding.ActivityBinding
import app.binding.GoalDialogBinding
import androidx.core.content.ContextCompat
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water
import data.DataManager
import kotlin.math.roundToInt

/**
 * The two public constructors differ only in argument order, and that order is how callers pick
 * mode 0 or mode 1.
 */
class GoalActionListener private constructor(
    private val goalDialog: GoalDialog,
    private val binding: GoalDialogBinding,
    private val mode: Int
) : View.OnClickListener {
    constructor(goalDialog: GoalDialog, binding: GoalDialogBinding) : this(goalDialog, binding, 0)

    constructor(binding: GoalDialogBinding, goalDialog: GoalDialog) : this(goalDialog, binding, 1)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                with(goalDialog) {
                    dismissPopup()

                    val bindingUnit =
                        ActivityBinding.inflate(goalDialog.layoutInflater, null, false)
                    val root = bindingUnit.root

                    // Highlights the option whose text equals the current goalUnit, so the popup
                    // opens with that unit selected; non-text children stay unselected.
                    for (i in 0 until bindingUnit.llUnit.childCount) {
                        val child = bindingUnit.llUnit[i]
                        child.isSelected = false

                        if (child is TextView) {
                            child.isSelected = (child.text.toString() == goalDialog.goalUnit)
                        }
                    }

                    val onSelect = UnitSelectionHandler(goalDialog)

                    // tvMl and tvFlUs use SubmitClickListener with index 0 and 1, while tvL and
                    // tvFlUk use SecondaryClickListener with the same indices; all four share one
                    // UnitSelectionHandler.
                    bindingUnit.tvMl.setOnClickListener(
                        SubmitClickListener(
                            goalDialog,
                            bindingUnit,
                            onSelect,
                            bindingUnit,
                            0
                        )
                    )
                    bindingUnit.tvL.setOnClickListener(
                        SecondaryClickListener(
                            goalDialog,
                            bindingUnit,
                            onSelect,
                            bindingUnit,
                            0
                        )
                    )

                    bindingUnit.tvFlUs.setOnClickListener(
                        SubmitClickListener(
                            goalDialog,
                            bindingUnit,
                            onSelect,
                            bindingUnit,
                            1
                        )
                    )
                    bindingUnit.tvFlUk.setOnClickListener(
                        SecondaryClickListener(
                            goalDialog,
                            bindingUnit,
                            onSelect,
                            bindingUnit,
                            1
                        )
                    )

                    dismissPopup()

                    root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    popupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow?.height =
                        View.MeasureSpec.makeMeasureSpec(root.measuredHeight, View.MeasureSpec.UNSPECIFIED)
                    popupWindow?.contentView = root

                    // The width is 115% of the unit field, so a 200 px field gives 230 px; the
                    // height wraps the content, and true makes the popup focusable.
                    popupWindow = PopupWindow(
                        root,
                        (binding.viewUnit.width * 1.15).roundToInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    ).apply {
                        // With the background drawable set below, a touch outside the popup
                        // dismisses it.
                        isOutsideTouchable = true
                    }

                    popupWindow?.isFocusable = true
                    popupWindow?.elevation = 20f
                    popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Offsets are measured from the title: x moves right by 1.45 title widths and
                    // y moves up by 0.7 of the unit field's height. A 100 px title and a 60 px
                    // field give 145 and -42.
                    popupWindow?.showAsDropDown(
                        binding.tvTitle,
                        (binding.tvTitle.width * 1.45).roundToInt(),
                        -(binding.viewUnit.height * 0.7).roundToInt()
                    )
                }

                val drawable = ContextCompat.getDrawable(
                    goalDialog.requireActivity(),
                    R.drawable.ic_up_unit_water
                )

                // The unit field shows the up arrow while the popup is open; UnitSelectionHandler
                // switches it back to the down arrow after a choice.
                binding.tvUnit.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
            }

            1 -> {
                if (binding.edtDrinkGoal.text.toString().isNotEmpty()) {
                    // The comma is swapped for a dot below and the value is rounded to a whole
                    // number: "1500" parses as 1500, while "1,5" becomes "1.5" and rounds to 2.
                    val text = binding.edtDrinkGoal.text.toString()

                    // tvNext carries the set-label only when GoalDialog was shown with
                    // onGoalSaved, so this branch edits an existing record.
                    if (binding.tvNext.text.toString() == goalDialog.getString(R.string.string_tracker_water_set)) {
                        val data =
                            DataManager.getInstance(goalDialog.requireActivity()).getWaterData()
                        val water: Water = Gson().fromJson(data, Water::class.java)

                        // Cập nhật đối tượng Water với giá trị mới từ EditText
                        val updatedWater = water.copy(
                            goalWater = text.replace(",", ".").toDouble().roundToInt(),
                            cupUnit = goalDialog.goalUnit,
                            goalUnit = goalDialog.goalUnit
                        )

                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background.
                        DataManager.getInstance(goalDialog.requireActivity()).apply {
                            val waterData = Gson().toJson(updatedWater)

                            val editor = preferences.edit()
                            editor.putString("WATER_DATA", waterData)
                            editor.apply()
                        }

                        goalDialog.onGoalSaved?.invoke()
                        goalDialog.dismiss()
                    } else {
                        // First setup builds a fresh Water with only the goal and both units set;
                        // every other field keeps the Water constructor's default.
                        val water = Water(
                            goalWater = text.replace(",", ".").toDouble().roundToInt(),
                            cupUnit = goalDialog.goalUnit,
                            goalUnit = goalDialog.goalUnit
                        )

                        val data = Bundle()
                        data.putParcelable("DATA_WATER", water)

                        // onCupChanged is handed on, so the InfoDialog, and the reminder dialog it
                        // opens, report back to the same callback.
                        val dialog = InfoDialog().apply {
                            arguments = data
                            onCupChanged = goalDialog.onCupChanged
                        }
                        dialog.show(
                            goalDialog.requireActivity().supportFragmentManager,
                            InfoDialog::class.java.simpleName
                        )

                        goalDialog.dismiss()
                    }
                }
            }
        }
    }
}
