/*
 * Bottom-sheet dialog where the user sets a daily water goal and its unit. On view creation it
 * sets goalUnit to the ml string and fills the fields from the stored Water JSON. It then wires
 * the unit field and the next button to GoalActionListener in its two modes. goalUnit and
 * popupWindow are shared with the listeners, which update them and read them back.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.gson.Gson
import app.binding.GoalDialogBinding
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water
import data.DataManager

class GoalDialog : UnitDialogBase() {
    companion object {
        const val DEFAULT_KIND = 0
    }

    lateinit var binding: GoalDialogBinding

    /**
     * Set by the caller before the dialog is shown; a non-null value relabels tvNext, which
     * switches GoalActionListener to saving directly.
     */
    var onGoalSaved: (() -> Unit)? = null
    @JvmField
    var onCupChanged: (() -> Unit)? = null


    var goalUnit: String = ""

    var popupWindow: PopupWindow? = null

    /**
     * Dismisses the popup if it is showing and always drops the reference, so a second call does
     * nothing.
     */
    fun dismissPopup() {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }

            popupWindow = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GoalDialogBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        goalUnit = getString(R.string.ml)

        if (onGoalSaved != null) {
            binding.tvNext.text = getString(R.string.string_tracker_water_set)
        }


        val data = DataManager.getInstance(requireActivity()).getWaterData()
        val water: Water? = Gson().fromJson(data, Water::class.java)


        water?.let {
            // Cập nhật giao diện với dữ liệu từ đối tượng Water
            binding.edtDrinkGoal.setText(it.goalWater.toString())
            binding.tvUnitCustom.text = it.goalUnit
            binding.tvUnit.text = it.goalUnit
        }



        binding.viewUnit.setOnClickListener(GoalActionListener(this, binding))

        binding.contentLayout.setOnClickListener(MultiActionClickListener(this, 0))

        binding.tvNext.setOnClickListener(GoalActionListener(binding, this))
    }
}
