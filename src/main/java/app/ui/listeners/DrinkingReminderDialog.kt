/*
 * Edits a water-drinking reminder in a dialog and saves it as JSON in shared preferences. When
 * arguments hold a Water under "DATA_WATER", onViewCreated shows its start and end text, parses
 * them into startTimeData and endTimeData, adds unit labels to the interval options and marks the
 * one matching the stored interval. showTimePicker records in selectedTimeType which bound is
 * being edited, and onTimePicked reads it to update that bound's TimeValue, the Water copy and its
 * label. saveWater writes the Water to preferences, dismisses the dialog, then runs one callback.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import app.binding.WaterBinding
import app.dispatch.ClickActionListener
import app.time.TimeValue
import com.google.gson.Gson
import data.DataManager
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water
import stepcounter.pedometer.stepstracker.calorieburner.service.TrackerWaterAlarmManager
import stepcounter.pedometer.stepstracker.calorieburner.widget.time_picker.TimePicker
import ui.setup.MultiEventListener

class DrinkingReminderDialog : UnitDialogBase() {

    /**
     * Stays null unless the arguments hold "DATA_WATER"; while null, onTimePicked updates only the
     * labels and saveWater serializes null.
     */
    var water: Water? = null
    lateinit var binding: WaterBinding
    /**
     * Both bounds are assigned only when arguments are non-null, so showTimePicker on a dialog
     * without arguments throws UninitializedPropertyAccessException.
     */
    lateinit var startTimeData: TimeValue
    lateinit var endTimeData: TimeValue
    /**
     * Takes precedence over defaultSaveCallback in saveWater; the default runs only when this is
     * null.
     */
    var saveCallback: (() -> Unit)? = null
    var defaultSaveCallback: (() -> Unit)? = null

    /** The unlock flow's callback, handed on from InfoDialog; runs when no saveCallback is set. */
    var onCupSaved: (() -> Unit)?
        get() = defaultSaveCallback
        set(value) {
            defaultSaveCallback = value
        }
    var selectedTimeType = WaterEndTimeMode.START_TIME

    /**
     * Built on first access, which needs the fragment attached to an activity; later calls reuse
     * the same picker.
     */
    val timePickerDialog: TimePicker by lazy {
        TimePicker(requireActivity())
    }

    val alarmManager: TrackerWaterAlarmManager by lazy {
        TrackerWaterAlarmManager(requireActivity())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WaterBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // 9:00:00 is the fallback when the bundle lacks "DATA_WATER" or holds a null Water.
            startTimeData = TimeValue.fromHms(9, DEFAULT_INDEX, DEFAULT_INDEX)
            endTimeData = TimeValue.fromHms(9, DEFAULT_INDEX, DEFAULT_INDEX)
            if (bundle.containsKey("DATA_WATER")) {
                water = bundle.getParcelable<Water>("DATA_WATER")
                if (water != null) {
                    binding.tvStartTime.text = water!!.startTime
                    binding.tvEndTime.text = water!!.endTime
                    startTimeData = toTimeValue(water!!.startTime)
                    endTimeData = toTimeValue(water!!.endTime)
                    // Every option is cleared first, so only options matching the stored interval
                    // end up selected.
                    resetIntervalSelection()
                    val clInterval = binding.clInterval
                    val count = clInterval.childCount
                    // Every child of clInterval is cast to TextView, so any other view type there
                    // throws ClassCastException.
                    for (index in DEFAULT_INDEX until count) {
                        val mainText = (clInterval[index] as TextView).text.toString()
                        val view = clInterval[index] as TextView
                        val builder = StringBuilder().append(mainText).append(' ')
                        // The hash narrows the case and the string check confirms it: "15" hashes
                        // to 49*31+53 = 1572, and other strings sharing a hash fall back to the
                        // hours label.
                        val hashCode = mainText.hashCode()
                        // Appends the unit label ("1" hour, "15"/"30" minutes, otherwise hours)
                        val str = when (hashCode) {
                            49 -> {
                                if (mainText == "1") {
                                    getString(R.string.string_reminder_hour)
                                } else {
                                    getString(R.string.strings_alarm_hours)
                                }
                            }

                            1572 -> {
                                if (!mainText.equals("15")) {
                                    getString(R.string.strings_alarm_hours)
                                } else {
                                    getString(R.string.string_reminder_min)
                                }
                            }

                            1629 -> {
                                if (!mainText.equals("30")) {
                                    getString(R.string.strings_alarm_hours)
                                } else {
                                    getString(R.string.string_reminder_min)
                                }

                            }

                            else -> {
                                getString(R.string.strings_alarm_hours)
                            }
                        }
                        view.text = builder.append(str).toString()
                        // Splits at the space added above, so split[0] is the number and split[1]
                        // the first word of the unit label.
                        val split = (clInterval[index] as TextView).text.toString().split(" ")
                        // Minute options compare directly, hour options are converted to minutes
                        clInterval[index].isSelected =
                            if (getString(R.string.string_reminder_min) == split[1]) {
                                // Minute options compare directly ("30" matches 30); hour options
                                // are scaled, so "1,5" becomes 1.5*60 = 90.
                                split[0].toInt() == water!!.timeInterval
                            } else {
                                (split[0].replace(",", ".").toDouble() * 60).toInt() == water!!.timeInterval
                            }
                    }
                }
            }
        }
        // Click listeners are attached even when there were no arguments, each one bound to its
        // child's index.
        val clInterval2 = binding.clInterval
        val count2 = clInterval2.childCount
        for (index2 in DEFAULT_INDEX until count2) {
            clInterval2[index2].setOnClickListener(IntervalClickListener(this, binding, index2))
        }
        // Made while attached: the scheduling after "set" runs once the dialog is dismissed.
        alarmManager
        binding.clRoot.setOnClickListener(ReminderClickListener(this, DEFAULT_INDEX))
        binding.tvStartTime.setOnClickListener(DialogClickListener(DEFAULT_INDEX, this, binding))
        binding.tvEndTime.setOnClickListener(ClickActionListener(2, this, binding))
        binding.tvSet.setOnClickListener(DialogClickListener(1, this, binding))
        binding.tvSkip.setOnClickListener(ReminderClickListener(this, 1))
    }

    /**
     * Gson serializes water, and apply stores it under "WATER_DATA" without waiting for the disk
     * write.
     */
    fun saveWater() {
        val s =
            Gson().toJson(water)
        val editor = DataManager.getInstance(
            requireActivity()
        ).preferences.edit()
        editor.putString("WATER_DATA", s)
        editor.apply()
        dismiss()
        // A non-null saveCallback returns Unit, so the elvis branch never runs the default after
        // it.
        saveCallback?.invoke() ?: defaultSaveCallback?.invoke()
    }

    fun getTimePicker(): TimePicker {
        return timePickerDialog
    }

    fun showTimePicker(type: WaterEndTimeMode) {
        selectedTimeType = type
        // A picker that is already showing is closed first, so the settings below apply to a fresh
        // show.
        if (getTimePicker().isShowing) {
            getTimePicker().dismiss()
        }
        val layoutParams = getTimePicker().contentView.layoutParams
        // 420 dp converted to pixels, for example 840 px at density 2.0.
        layoutParams.width =
            (420 * getTimePicker().contentView.resources.displayMetrics.density).toInt()
        getTimePicker().contentView.layoutParams = layoutParams
        val wheelLayout = getTimePicker().wheelLayout
        // Bounds run from 0:00:00 to 24:59:59, and no selection is passed yet.
        wheelLayout.setRange(TimeValue.fromHms(DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX), TimeValue.fromHms(24, 59, 59), null as TimeValue?)
        wheelLayout.setTimeMode(2)
        if (selectedTimeType == WaterEndTimeMode.START_TIME) {
            wheelLayout.setDefaultValue(
                startTimeData
            )
        } else {
            wheelLayout.setDefaultValue(
                endTimeData
            )
        }
        wheelLayout.meridiemWheelView.visibleItemCount = 2
        wheelLayout.hourStep = 1
        wheelLayout.minuteStep = 1
        wheelLayout.secondStep = 1
        val minValue = wheelLayout.minValue
        if (minValue != null && wheelLayout.maxValue != null) {
            // Repeats setRange with the same bounds, this time passing the selection set as the
            // default above.
            wheelLayout.setRange(minValue, wheelLayout.maxValue!!, wheelLayout.selectedValue)
        }
        // The picker reports back through a MultiEventListener that holds this dialog and the code
        // 3.
        getTimePicker().listener = MultiEventListener(this, 3)
        getTimePicker().show()
    }

    /**
     * The time wheel's answer (24-hour): stored on the bound being edited as "hh:mm AM" text,
     * e.g. 20:00 becomes "08:00 PM" and 0:30 "12:30 AM"; the arrow turns back down.
     */
    fun onTimePicked(hour: Int, minute: Int) {
        // Locale.US keeps the digits ASCII, and the AM/PM word comes from resources, the same
        // string toTimeValue compares against.
        val text = String.format(
            java.util.Locale.US, "%02d:%02d %s", if (hour % 12 == 0) 12 else hour % 12, minute,
            getString(if (hour < 12) R.string.string_reminder_AM else R.string.string_reminder_PM)
        )
        val down = androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.ic_down_unit_water)
        if (selectedTimeType == WaterEndTimeMode.START_TIME) {
            startTimeData = TimeValue.fromHms(hour, minute, DEFAULT_INDEX)
            // copy leaves water null when none was loaded, but the label still changes.
            water = water?.copy(startTime = text)
            binding.tvStartTime.text = text
            binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null)
        } else {
            endTimeData = TimeValue.fromHms(hour, minute, DEFAULT_INDEX)
            water = water?.copy(endTime = text)
            binding.tvEndTime.text = text
            binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null)
        }
    }

    /** "08:00 PM" → 20:00:00; "12:xx AM" is just after midnight. */
    fun toTimeValue(text: String): TimeValue {
        // Split at the space, then at the colon, so "08:30 PM" gives ["08","30"]; text without a
        // colon throws on hm[1].
        val hm = text.split(" ")[0].split(":")
        val pm = text.split(" ").getOrNull(1) == getString(R.string.string_reminder_PM)
        // 12 is reduced to 0 before the PM offset is added, so "12:00 PM" gives 12:00 and "12:00
        // AM" gives 0:00.
        return TimeValue.fromHms(hm[0].toInt() % 12 + if (pm) 12 else 0, hm[1].toInt(), DEFAULT_INDEX)
    }

    /**
     * Clears the selected state of every interval option.
     */
    fun resetIntervalSelection() {
        val count = binding.clInterval.childCount
        for (i in DEFAULT_INDEX until count) {
            binding.clInterval[i].isSelected = false
        }
    }
}
