/*
 * A Runnable that sends its four untyped arguments to one of several static handlers, chosen by
 * the integer action and cast to the types that handler needs. A wrong pairing of action and
 * arguments fails with ClassCastException only when run() executes. Action 5 runs an app-event
 * prediction on features of a clicked view and records the predicted label against a path id.
 * Every action other than 0 to 8 goes to the Vungle loader handler.
 */
package com.applovin.exoplayer2.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.impl.adview.AdViewController
import com.applovin.impl.adview.AdViewListener
import com.applovin.impl.sdk.AdLoader
import com.applovin.impl.sdk.AppLovinSdkCore
import com.applovin.impl.sdk.utils.AdViewUtils
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.InternalUtility
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.AdCallback
import com.inmobi.media.AdNetworkListener
import com.inmobi.media.InMobiAdNetwork
import com.inmobi.media.InMobiAdRequest
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.executor.JobExecutor
import com.vungle.ads.internal.load.VungleAdLoader
import com.vungle.ads.internal.util.PathProvider
import events.EventLogConstants
import ml.ModelRunner
import prediction.PredictionFeatures
import prediction.PredictionLogger
import prediction.PredictionTracker
import crash.CrashReporter
import org.json.JSONObject
import java.util.Locale

/**
 * arg2 is the only nullable slot; what each slot holds depends entirely on action.
 */
class DispatchRunnable(
        val target: Any,
        val arg1: Any,
        val arg2: Any?,
        val arg3: Any,
        val action: Int,
    ) : Runnable {
        override fun run() {
            // Any value outside 0 to 8, including negatives, falls to the else branch.
            when (action) {
                0 -> TutorialFragment.Callback.handle(target as TutorialFragment.Callback, arg1 as TutorialFragment, arg2 as Request, arg3 as Response)
                1 -> AdViewController.onAdShown(target as AdViewController, arg1 as AdViewListener, arg2 as Activity, arg3 as String)
                // arg2 is passed without a cast, so null reaches the loader unchanged.
                2 -> AdLoader.dispatch(target as AdLoader, arg1 as AdLoader.Callback, arg2, arg3 as MutableMap<*, *>)
                // Here target is a String rather than the receiving object.
                3 -> ImageViewUtils.loadImage(target as String, arg1 as AppLovinSdkCore, arg2 as ImageView, arg3 as Uri)
                4 -> AdViewUtils.notifyError(target as AppLovinAdViewEventListener, arg1 as AppLovinAd, arg2 as AppLovinAdView, arg3 as AppLovinAdViewDisplayErrorCode)
                5 -> {
                    // Predicts an app event from the clicked view's features; prediction errors are swallowed
                    val viewData = target as JSONObject
                    val buttonText = arg1 as String
                    val tracker = arg2 as PredictionTracker
                    val pathId = arg3 as String
                    // When the crash reporter flags PredictionTracker, the whole prediction is
                    // skipped, so a failing feature stays off.
                    if (!CrashReporter.isCrashing(PredictionTracker::class.java)) {
                        try {
                            // Exceptions end in the inner catch; only non-Exception throwables
                            // such as Errors reach the outer catch and are reported.
                            try {
                                // The app name is lowercased with the default locale and fed to
                                // both the dense and the text features.
                                val appName = (InternalUtility.getAppName(EventLogConstants.getApplicationContext()) as String)
                                    .lowercase(Locale.getDefault())
                                val denseFeatures = PredictionFeatures.extractFeatures(appName, viewData)
                                val textFeature = PredictionFeatures.buildTextFeature(buttonText, tracker.activityName, appName)
                                // Without dense features nothing is predicted or recorded.
                                if (denseFeatures != null) {
                                    val predictions = ModelRunner.predict(
                                        ModelRunner.Task.MTML_APP_EVENT_PREDICTION,
                                        arrayOf(denseFeatures),
                                        arrayOf(textFeature)
                                    )
                                    if (predictions != null) {
                                        // One sample was passed in, so only the first result is
                                        // read.
                                        val predictedEvent = predictions[0]
                                        // Every label is recorded under pathId, including "other".
                                        PredictionLogger.record(pathId, predictedEvent)
                                        // "other" is logged but not processed further.
                                        if (predictedEvent != "other") {
                                            PredictionTracker.Companion.processPrediction(predictedEvent, buttonText, denseFeatures)
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                            }
                        } catch (t: Throwable) {
                            CrashReporter.report(PredictionTracker::class.java, t)
                        }
                    }
                }
                6 -> InMobiAdNetwork.notifyAd(target as InMobiAdRequest, arg1 as AdConfig, arg2 as AdNetworkListener, arg3 as AdCallback)
                7 -> InMobiSdk.completeInitialization(target as Context, arg1 as SdkInitializationListener, arg2 as String, arg3 as JSONObject)
                8 -> LevelPlayNativeAd.notifyAdLoaded(target as LevelPlayNativeAd, arg1 as AdapterNativeAdData, arg2 as AdapterNativeAdViewBinder, arg3 as AdInfo)
                else -> VungleAdLoader.handle(target as VungleAdLoader.Callback, arg1 as PathProvider, arg2 as AssetDownloader, arg3 as JobExecutor)
            }
        }
    }
