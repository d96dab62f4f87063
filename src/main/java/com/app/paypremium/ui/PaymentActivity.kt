/*
 * Shows the premium purchase screen and runs a BillingClient for it. attachBaseContext applies the
 * stored language before any view exists. onCreate builds the client, starts its connection
 * through BillingSetupListener and attaches click listeners that all receive this activity.
 * updatePlanSelection and onPurchasesUpdated both read selectedPlan: it picks the highlighted plan
 * card and the time added to the saved expiry. Purchase results arrive in onPurchasesUpdated,
 * which stores an expiry in preferences and acknowledges completed purchases.
 */
package com.app.paypremium.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.app.paypremium.utils.AppPreferencesImpl
import java.util.Locale
import payment.BillingSetupListener
import app.payment.PaymentClickListener
import app.payment.ProductClickListener
import databinding.ActivityPayPremiumBinding
import preferences.PreferencesStore

class PaymentActivity: AppCompatActivity(), PurchasesUpdatedListener {

    val preferences: PreferencesStore by lazy {
        AppPreferencesImpl(this)
    }

    /**
     * The value must equal one of the three plan strings matched below. Any other value highlights
     * no card and adds 0 ms to the expiry.
     */
    @JvmField var selectedPlan: String = "subscription_yearly"

    lateinit var billingClient: BillingClient

    lateinit var queryProductDetailsParams: QueryProductDetailsParams


    override fun attachBaseContext(newBase: Context) {

        // Reads the saved language, falling back to the device default. It writes the result back,
        // so the key exists after the first launch.
        var languageCode: String? = Locale.getDefault().language
        languageCode = newBase.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(newBase), MODE_PRIVATE)
            .getString("Selected_Language", languageCode)

        var editor =
            newBase.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(newBase), MODE_PRIVATE).edit()
        editor.putString("Selected_Language", languageCode)
        editor.apply()

        // The locale becomes the process default and goes into a configuration context before
        // super.attachBaseContext, so this activity's resources resolve in it.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val config = newBase.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        val context: Context = newBase.createConfigurationContext(config)

        super.attachBaseContext(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // apply stores the binding before root is taken, so the rest of onCreate can use binding.
        setContentView(ActivityPayPremiumBinding.inflate(layoutInflater).apply { binding = this }.root)

        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        // enablePendingPurchases lets purchases arrive in the PENDING state, which
        // onPurchasesUpdated handles separately.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()

        BillingSetupListener(this).let { listener ->
            billingClient.startConnection(listener)
        }

        binding.apply {
            // The integer passed with each listener tells views apart. The numbers repeat across
            // the two listener classes, so the class and the number together identify a view.
            subscribeView.setOnClickListener(PaymentClickListener(this@PaymentActivity, DEFAULT_FLAG))
            weekPlan.setOnClickListener(ProductClickListener(this@PaymentActivity, DEFAULT_FLAG))
            monthPlan.setOnClickListener(PaymentClickListener(this@PaymentActivity, 1))
            yearPlan.setOnClickListener(ProductClickListener(this@PaymentActivity, 1))
            closeButton.setOnClickListener(PaymentClickListener(this@PaymentActivity, 2))
            privacyView.setOnClickListener(ProductClickListener(this@PaymentActivity, 2))
            termsView.setOnClickListener(PaymentClickListener(this@PaymentActivity, 3))
        }

        updatePlanSelection()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Clearing all three cards first leaves exactly one highlighted for a known plan and none for
     * any other value.
     */
    fun updatePlanSelection() {
        binding.weekPlan.setPlanSelected(false)
        binding.monthPlan.setPlanSelected(false)
        binding.yearPlan.setPlanSelected(false)

        when (selectedPlan) {
            "subscription_weekly" -> binding.weekPlan.setPlanSelected(true)
            "subscription_monthly" -> binding.monthPlan.setPlanSelected(true)
            "subscription_yearly" -> binding.yearPlan.setPlanSelected(true)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // Response code 0 is BillingResponseCode.OK. Failed or cancelled updates, and updates with
        // a null list, change nothing.
        if (billingResult.responseCode == 0 && list != null) {
            // One non-pending purchase is enough to move the expiry. For example, the monthly plan
            // adds 2,592,000,000 ms, which is 30 days, to the current time. Weekly adds 7 days and
            // yearly adds 365.
            if (list.any { it.purchaseState != Purchase.PurchaseState.PENDING }) {
                var expiryMs = System.currentTimeMillis()
                expiryMs += when (selectedPlan) {
                    "subscription_weekly" -> 604800000L
                    "subscription_monthly" -> 2592000000L
                    "subscription_yearly" -> 31536000000L
                    else -> 0L
                }
                preferences.setPurchaseTime(expiryMs)
            }
            for (purchase in list) {
                // Only completed purchases that are not yet acknowledged get acknowledged. Pending
                // ones are left for a later update.
                var acknowledged = purchase.purchaseState != Purchase.PurchaseState.PENDING
                if (acknowledged && !purchase.isAcknowledged) {
                    var purchaseToken = purchase.purchaseToken
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val builder = AcknowledgePurchaseParams.newBuilder()
                    builder.setPurchaseToken(purchaseToken)
                    var listener = AcknowledgePurchaseResponseListener { }

                    billingClient.acknowledgePurchase(builder.build(), listener)
                }
            }
        }
    }

    /**
     * This is set during onCreate's inflate. updatePlanSelection and the click setup depend on it
     * being assigned first.
     */
    lateinit var binding: ActivityPayPremiumBinding
}
