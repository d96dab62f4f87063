/*
 * Shows how the stored cup count compares with the water goal, then sends an in-package
 * ACTION_NEW_STEP_DETECT broadcast. setupData picks one of three image and text pairs for
 * showResultMessage. setupViews keeps the ad container, each onResume rebuilds a native ad view
 * inside it, and onDestroy releases that view.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.water.complete_add_water

import android.content.Intent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ads.AdPolicy
import app.base.BaseActivity
import callbacks.NativeAdsCallback
import com.google.gson.Gson
import data.DataManager
import databinding.ActivityCompleteAddWaterBinding
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod

class CompleteAddWaterActivity : BaseActivity<ViewBinding>() {
  companion object {
    const val DEFAULT_CODE = 0
  }

  override fun createBinding(): ViewBinding {
    return ActivityCompleteAddWaterBinding.inflate(layoutInflater)
  }

  override fun setupListeners() {
    // NO-OP
  }

  /**
   * Both stay null until setupViews or onResume assign them. The ?. calls skip the ad work while
   * they are null.
   */
  private var nativeAdsView: NativeAdsMod? = null
  private var adContainer: FrameLayout? = null

  override fun setupViews() {
    adContainer = (binding as ActivityCompleteAddWaterBinding).mNativeAdContainer
  }

  override fun setupData() {
    val numberCupWater =
      DataManager.getInstance(this).preferences.getInt("NUMBER_CUP_WATER", 0)
    val waterData = Gson().fromJson(
      DataManager.getInstance(this).waterData,
      Water::class.java
    )
    // The amount is count times cup size, compared with the goal. With 200 per cup and a 2000
    // goal, 9 cups (1800) shows not enough, 10 (2000) shows enough and 11 (2200) shows over. When
    // the stored JSON yields no Water, no message is set, but the broadcast below still goes out.
    waterData?.let { water ->
      if (numberCupWater * water.cupWater < water.goalWater) {
        val title = getString(R.string.string_complete_water_not_enough1)
        val content = getString(R.string.string_complete_water_not_enough2)
        showResultMessage(
          R.drawable.ic_complete_water_not_enough,
          title,
          content
        )
      } else if (numberCupWater * water.cupWater == water.goalWater) {
        val title = getString(R.string.string_complete_water_enough1)
        val content = getString(R.string.string_complete_water_enough2)
        showResultMessage(
          R.drawable.ic_complete_water_enough,
          title,
          content
        )
      } else {
        val title = getString(R.string.string_complete_water_over1)
        val content = getString(R.string.string_complete_water_over2)
        showResultMessage(
          R.drawable.ic_complete_water_over,
          title,
          content
        )
      }
    }
    // Setting the package limits delivery to receivers in this app.
    sendBroadcast(
      Intent().apply {
        `package` = packageName
        action = "ACTION_NEW_STEP_DETECT"
      }
    )
  }

  override fun onPermissionsGranted(requestCode: Int) {
  }

  override fun loadData() {
    with(binding as ActivityCompleteAddWaterBinding) {
      ivBack.setOnClickListener {
        // DEFAULT_CODE is 0, the same value as Activity.RESULT_CANCELED.
        setResult(DEFAULT_CODE)
        finish()
      }

    }
  }

  override fun onDestroy() {
    nativeAdsView?.destroy()
    super.onDestroy()
  }

  override fun onResume() {
    if (isNativeAdsEnabled()) {
      // Clearing first keeps a single ad layout in the container, even though this runs on every
      // resume.
      adContainer?.removeAllViews()
      layoutInflater.inflate(R.layout.view_native_small_border_button_bellow, null)
        .let { adContainer?.addView(it) }
      nativeAdsView =
        adContainer?.findViewById(R.id.mNativeAdsLoading)
      // The ad layout is placed whenever native ads are enabled. A load is requested only when
      // AdPolicy also allows ads.
      if (AdPolicy.canShowAds(this)) {
        nativeAdsView?.loadAd(
          getString(R.string.g_native),
          NativeAdsCallback(this)
        )
      }
    }
    super.onResume()
  }


  fun showResultMessage(
    imageResId: Int,
    title: String,
    content: String
  ) {
    with(binding as ActivityCompleteAddWaterBinding) {
      ivCompleteWater.setImageDrawable(
        ContextCompat.getDrawable(
          this@CompleteAddWaterActivity,
          imageResId
        )
      )
      tvContent1.text = title
      tvContent2.text = content
    }
  }
}
