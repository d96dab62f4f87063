/*
 * Handles three click actions in the water setup flow, picked by mode. Mode 0 opens the start-time
 * picker of a DrinkingReminderDialog. Mode 1 marks the reminder as set, saves it and posts a
 * MultiActionRunnable 200 ms later. Any other mode takes the cup size typed into an InfoDialog. It
 * then either writes that size straight into the stored "WATER_DATA" JSON or passes the updated
 * Water to a new DrinkingReminderDialog.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import app.binding.SearchFieldBinding
import app.binding.WaterBinding
import androidx.core.content.ContextCompat
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water
import data.DataManager
import app.dispatch.MultiActionRunnable

/**
 * first and second must match the mode: (DrinkingReminderDialog, WaterBinding) for 0 and 1, and
 * (SearchFieldBinding, InfoDialog) otherwise; a mismatched pair throws ClassCastException at the
 * first cast.
 */
class DialogClickListener(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val dialog = first as DrinkingReminderDialog
                val binding = second as WaterBinding

                with(dialog) {

                    // Puts the up-arrow icon in the end slot of the start-time field while the
                    // picker is open; the other three slots are cleared.
                    binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ic_up_unit_water
                        ),
                        null
                    )

                    showTimePicker(WaterEndTimeMode.START_TIME)
                }
            }

            1 -> {
                val dialog = first as DrinkingReminderDialog
                val binding = second as WaterBinding

                with(dialog) {
                    // water is nullable, so with no Water loaded the copy is skipped and saveWater
                    // runs with water still null.
                    water = water?.copy(isSetReminder = true)

                    saveWater()

                    Handler(Looper.getMainLooper()).postDelayed(
                        MultiActionRunnable(26, binding, dialog),
                        200L
                    )
                }
            }

            else -> {
                val binding = first as SearchFieldBinding
                val dialog = second as InfoDialog

                val cup = binding.inputEdit

                if (cup.text.toString().isNotEmpty()) {
                    // textOne carries the set-label only when onCupSaved was given (see
                    // InfoDialog.onViewCreated), which selects saving into the existing record
                    // instead of continuing setup.
                    if (binding.textOne.text.toString() == dialog.getString(R.string.string_tracker_water_set)) {
                        val data = DataManager.getInstance(dialog.requireActivity()).getWaterData()
                        val water: Water = Gson().fromJson(data, Water::class.java)

                        // The input is parsed as a decimal and truncated to whole units: "250"
                        // stays 250, while "0,5" becomes "0.5" and is stored as 0.
                        val updatedWater = water.copy(
                            cupWater = cup.text.toString().replace(",", ".").toDouble().toInt(),
                        )
                        DataManager.getInstance(dialog.requireActivity()).apply {
                            val waterData = Gson().toJson(updatedWater)

                            val editor = preferences.edit()
                            editor.putString("WATER_DATA", waterData)
                            editor.apply()
                        }


                        dialog.onCupSaved?.invoke()
                        dialog.dismiss()
                    } else {
                        // In the setup path the cup size goes into the Water passed through
                        // arguments; the !! below throws if none was passed.
                        dialog.water =
                            dialog.water?.copy(cupWater = cup.text.toString().replace(",", ".").toDouble().toInt())

                        val data = dialog.water!!
                        val dataBundle = Bundle()
                        dataBundle.putParcelable("DATA_WATER", data)

                        (DrinkingReminderDialog().apply {
                            arguments = dataBundle
                            // The callback that started the chain becomes the reminder dialog's
                            // onCupSaved.
                            onCupSaved = dialog.onCupChanged
                        }).run {
                            show(
                                dialog.requireActivity().supportFragmentManager,
                                DrinkingReminderDialog::class.java.simpleName
                            )
                        }

                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
