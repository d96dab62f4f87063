/*
 * Shows the stored water settings and lets the user change them through dialogs. bindWaterSettings
 * reads the Water JSON from DataManager and fills the goal, cup, time range, interval and reminder
 * rows. It runs once from setupData and again from each dialog callback, so the rows show what is
 * stored after the dialog closes. After the reminder dialog, an in-package ACTION_NEW_STEP_DETECT
 * broadcast is also sent.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.water.setting

import android.annotation.SuppressLint
import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import com.google.gson.Gson
import data.DataManager
import databinding.ActivitySettingTrackerWaterBinding
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water

class SettingTrackerWaterActivity : BaseActivity<ViewBinding>() {
  companion object {
    const val DEFAULT_CODE = 0
  }

  override fun createBinding(): ViewBinding {
    return ActivitySettingTrackerWaterBinding.inflate(layoutInflater)
  }

  override fun setupListeners() {
    // NO-OP
  }

  override fun setupViews() {
    // NO-OP
  }

  override fun setupData() {
    bindWaterSettings()
  }

  override fun onPermissionsGranted(requestCode: Int) {
  }

  override fun loadData() {
    with(binding as ActivitySettingTrackerWaterBinding) {
      tvGoal.setOnClickListener {
        // The same dialog class opens with 0 from the goal row and with 1 from the cup row.
        val dialog =
          WaterGoalAndCupDialog.getNewInstance(0) { bindWaterSettings() }
        dialog.show(supportFragmentManager, dialog.tag)
      }

      tvDefaultCup.setOnClickListener {
        val dialog =
          WaterGoalAndCupDialog.getNewInstance(1) { bindWaterSettings() }
        dialog.show(supportFragmentManager, dialog.tag)
      }

      viewReminder.setOnClickListener {
        val dialog =
          ReminderWaterDialog.getNewInstance {
            bindWaterSettings()
            sendBroadcast(
              Intent().apply {
                `package` = packageName
                action = "ACTION_NEW_STEP_DETECT"
              }
            )
          }
        dialog.show(supportFragmentManager, dialog.tag)
      }

      ivBack.setOnClickListener {
        setResult(DEFAULT_CODE)
        finish()
      }
    }
  }

  @SuppressLint("SetTextI18n")
  fun bindWaterSettings() {
    with(binding as ActivitySettingTrackerWaterBinding) {
      // No default is used here. When the JSON yields null, water is null and the rows keep
      // whatever text they had.
      water = Gson().fromJson(
        DataManager.getInstance(this@SettingTrackerWaterActivity).waterData,
        Water::class.java
      )
      water?.let {
        tvGoal.text = "${it.goalWater} ${it.goalUnit}"
        tvDefaultCup.text = "${it.cupWater} ${it.cupUnit}"
        tvTime.text = "${it.startTime} - ${it.endTime}"
        // Only 15, 30, 60, 90, 120 and 150 minutes have their own labels. Any other value, such as
        // 45, shows as "hour".
        tvTimeInterval.text =
          "${getString(R.string.string_adding_every)} ${
            when (it.timeInterval) {
              15 -> "15 minutes"
              30 -> "30 minutes"
              60 -> "hour"
              90 -> "1.5 hours"
              120 -> "2 hours"
              150 -> "2.5 hours"
              else -> "hour"
            }
          }"
        swSetReminder.isChecked = it.isSetReminder
      }
    }
  }

  /**
   * Written and read only inside bindWaterSettings.
   */
  private var water: Water? = null

}
