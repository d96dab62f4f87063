/*
 * Adds one cup of water each time the screen's data is set up, shows the new running amount
 * against the goal, and after a delay moves on to the completion screen. The cup count lives in
 * DataManager preferences under NUMBER_CUP_WATER, next to the stored water plan JSON.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.water.adding

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import alarm.DelayedAction
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.base.ActivityResultHelper
import app.base.BaseActivity
import com.google.gson.Gson
import data.DataManager
import databinding.ActivityAddingWaterBinding
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water

class AddingWaterActivity : BaseActivity<ViewBinding>() {
  companion object {
    const val DEFAULT_CODE = 0
  }

  /** Opens CompleteAddWaterActivity for a result (DelayedAction), which then closes this screen. */
  @JvmField
  val resultLauncher: ActivityResultHelper<Intent, ActivityResult>? = activityLauncher

  /**
   * setupData casts binding to ActivityAddingWaterBinding, so this must keep returning that type.
   */
  override fun createBinding(): ViewBinding {
    return ActivityAddingWaterBinding.inflate(layoutInflater)
  }

  override fun setupListeners() {
    // NO-OP
  }

  override fun setupViews() {
    // With no looper on this thread nothing follows automatically; otherwise after 3 seconds the
    // completion screen opens, and this one closes when it returns.
    Handler(Looper.myLooper() ?: return).postDelayed({
      DelayedAction(this, 3).run()
    }, 3000L)
  }

  @SuppressLint("SetTextI18n")
  override fun setupData() {
    // The count is stored as count + 1, and that same value is shown. With 200 per cup and 3 cups
    // stored, the count becomes 4 and the text reads "800/2000". CompleteAddWaterActivity later
    // reads this raised count.
    val numberCupWater =
      DataManager.getInstance(this).preferences.getInt("NUMBER_CUP_WATER", 0)
    val waterData = Gson().fromJson(
      DataManager.getInstance(this).waterData,
      Water::class.java
    ) ?: Water(2000, "ml", 200, "ml", true, "09:00 AM", "09:00 PM", 60)
    DataManager.getInstance(this).putInt("NUMBER_CUP_WATER", numberCupWater + 1)
    (binding as ActivityAddingWaterBinding).tvCalWater.text =
      "${waterData.cupWater * (numberCupWater + 1)}/${waterData.goalWater}"
    (binding as ActivityAddingWaterBinding).tvUnitWater.text = waterData.goalUnit
  }

  override fun onPermissionsGranted(requestCode: Int) {
  }

  override fun loadData() {
  }

}
