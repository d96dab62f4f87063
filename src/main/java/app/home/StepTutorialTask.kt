/*
 * Runs one of two home-screen steps, chosen by mode, wherever this Runnable is executed. Mode 0
 * dismisses the progress dialog, starts the step-counting service, swaps the header shoe images
 * and re-arms the fragment's poll handler. Every other mode builds a single spotlight target over
 * the water cups and hands it to AlarmHelper, along with an overlay, duration, interpolator and
 * the activity's decor view. It then fades that overlay in and wires the tutorial view's touch and
 * drink buttons to the same helper.
 */
package app.home

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.PointF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.utils.LanguageHelper
import app.shape.SpotlightPoint
import app.spotlight.AlarmHelper
import app.spotlight.SpotlightListener
import app.spotlight.SpotlightOverlay
import app.spotlight.SpotlightTarget
import com.applovin.impl.a.a.b_2
import java.util.Locale
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService

/**
 * run() reads mode only to pick a branch, so any value other than 0 takes the spotlight path.
 */
class StepTutorialTask(val fragment: HomeFragment, val mode: Int) :
    Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.listener?.dismissProgressDialog()
                val startIntent = Intent(fragment.activity, TodayStepService::class.java)
                // startForegroundService exists only from API 26 (O), so older devices call
                // startService directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        fragment.activity.startForegroundService(startIntent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()

                        // Fall back to a plain service start if the foreground start is refused
                        try {
                            fragment.activity.startService(startIntent)
                        } catch (ex2: Exception) {
                            ex2.printStackTrace()
                        }

                    }

                } else {
                    fragment.activity.startService(startIntent)
                }
                fragment.binding.imageFour.visibility = View.GONE
                fragment.binding.imageFive.visibility = View.VISIBLE
                fragment.binding.imageThree.setImageResource(R.drawable.ic_shoe_on)
                // Clearing pending message 0 before posting again keeps repeated runs from
                // stacking polls, leaving one delayed message due 3000 ms later.
                fragment.pollHandler.removeMessages(0)
                fragment.pollHandler.sendEmptyMessageDelayed(
                    0, 3000L
                )


            }
            else -> {
                showSpotLight()
            }
        }

    }

    // Shows a spotlight overlay centred on the water card's cups
    private fun showSpotLight() {
        val targets: ArrayList<SpotlightTarget> = ArrayList<SpotlightTarget>()
        val frameLayout = FrameLayout(fragment.requireActivity())
        // Inflating into the new FrameLayout attaches the layout to it and returns that
        // FrameLayout, so the views found below are searched inside it and it becomes the target's
        // view.
        val inflate: View = fragment.layoutInflater.inflate(R.layout.layout_target, frameLayout)
        // When the saved language comes back as "ar", the content box gets the right-side
        // background instead of the layout's own.
        if (LanguageHelper.getSavedLanguage(fragment.activity, Locale.getDefault().language)
                .equals("ar")
        ) {
            inflate.findViewById<LinearLayout>(R.id.ll_content_target)
                ?.setBackground(
                    ContextCompat.getDrawable(
                        fragment.activity,
                        R.drawable.bg_union_right
                    )
                )
        }

        val builder = SpotlightTarget.SpotlightTargetBuilder()
        val v = fragment.binding.header.llCup
        val l = IntArray(2)
        // getLocationInWindow fills l with the cups' left and top edges in window pixels, in that
        // order.
        v.getLocationInWindow(l)
        // Window coordinates of the cups' centre, e.g. cups at (100, 200) sized 300x300 give (250,
        // 350).
        val x = l[0] + (v.width / 2.0f)
        val y = l[1] + (v.height / 2.0f)
        builder.center = PointF(x, y)
        // Height is used for both sides, so the cups' width never affects the spotlight size.
        builder.size = SpotlightPoint(
            fragment.binding.header.llCup.height,
            fragment.binding.header.llCup.height
        )
        builder.view = inflate
        // builder.shape is not assigned here, so the target takes whatever shape the builder holds
        // by default.
        val spotlightTarget = SpotlightTarget(
            builder.center, builder.size, builder.shape, builder.view
        )
        targets.add(spotlightTarget)
        val builderS = AlarmHelper.SpotlightBuilder(fragment.requireActivity())
        require(targets.isNotEmpty()) { "targets should not be empty. " }
        builderS.targets = targets.toTypedArray()
        // The 1000 ms duration and the decelerate curve go both to AlarmHelper and to the fade-in
        // animator below, so the two run with the same timing.
        builderS.duration = 1000L
        builderS.color = ContextCompat.getColor(builderS.activity, R.color.spotlightBackground)
        builderS.interpolator = DecelerateInterpolator(2f)
        val spotlightOverlay = SpotlightOverlay(builderS.activity, builderS.color)
        val mTargets = builderS.targets ?: throw IllegalArgumentException("targets should not be null. ")
        val target = AlarmHelper(
            spotlightOverlay,
            mTargets,
            builderS.duration,
            builderS.interpolator,
            builderS.activity.window.decorView as ViewGroup
        )
        val anim: SpotlightListener = SpotlightListener(target)

        val animAa: ObjectAnimator =
            ObjectAnimator.ofFloat(spotlightOverlay, "alpha", 0f, 1f).apply {
                duration =
                    builderS.duration
                interpolator =
                    builderS.interpolator
                addListener(anim)
                start()
            }

        // Both the content-area touch handler and the drink-button click handler are built around
        // the same AlarmHelper, so either one acts on the spotlight now showing.
        inflate.findViewById<View>(R.id.mViewContent)?.setOnTouchListener(
            TouchFeedbackListener(target)
        )

        inflate.findViewById<View>(R.id.tv_drink)?.setOnClickListener(
            b_2(
                target, 20
            )
        )
    }


}
