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
import androidx.preference.PreferenceManager
import b9.y_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.app.paypremium.utils.AppPreferencesImpl
import com.google.android.gms.internal.play_billing.zzb
import java.util.Locale
import r3.j_2
import r3.k_2
import r3.n_2
import r3.o_2
import r3.v_2
import r3.w_2
import payment.BillingSetupListener
import app.payment.PaymentClickListener
import app.payment.ProductClickListener
import databinding.ActivityPayPremiumBinding
import preferences.PreferencesStore

class PaymentActivity: h.d_2(0), j_2 {

    val preferences: PreferencesStore by lazy {
        AppPreferencesImpl(this)
    }

    var selectedPlan: String = "subscription_yearly"

    lateinit var billingClient: r3.b_2

    var purchaseListener: k_2? = null


    override fun attachBaseContext(newBase: Context) {

        var languageCode: String? = Locale.getDefault().language
        languageCode = newBase.getSharedPreferences(PreferenceManager.a(newBase), MODE_PRIVATE)
            .getString("Selected_Language", languageCode)

        var editor =
            newBase.getSharedPreferences(PreferenceManager.a(newBase), MODE_PRIVATE).edit()
        editor.putString("Selected_Language", languageCode)
        editor.apply()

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
        setContentView(ActivityPayPremiumBinding.inflate(layoutInflater).apply { binding = this }.root)

        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        billingClient = r3.b_2(y_2(), this, this)

        BillingSetupListener(this).let { listener ->
            if (billingClient.P()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
                val getConnectionState: Int = 6
                billingClient.X(w_2.b(getConnectionState))
                listener.a(b_2.i)
                return@let
            }
            if (billingClient.a == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                val getConnectionState: a_2 = b_2.d
                billingClient.W(w_2.a(37, 6, getConnectionState))
                listener.a(getConnectionState)
                return@let
            }
            if (billingClient.a == 3) {
                zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                val getConnectionState: a_2 = b_2.j
                billingClient.W(w_2.a(38, 6, getConnectionState))
                listener.a(getConnectionState)
                return@let
            }
            billingClient.a = 1
            zzb.zzj("BillingClient", "Starting in-app billing setup.")
            billingClient.h = v_2(billingClient, listener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val queryIntentServices: MutableList<ResolveInfo>? = billingClient.e.packageManager.queryIntentServices(intent, 0)
            val errorCode: Int
            if (queryIntentServices != null && queryIntentServices.isNotEmpty()) {
                val serviceInfo = queryIntentServices[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val className = serviceInfo.name
                    if ("com.android.vending" == packageName && className != null) {
                        // service available to handle that Intent
                        val newIntent = Intent(intent)
                        newIntent.component = ComponentName(packageName, className)
                        newIntent.putExtra("playBillingLibraryVersion", billingClient.b)
                        if (billingClient.e.bindService(newIntent, billingClient.h, Context.BIND_AUTO_CREATE)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.")
                            return@let
                        }
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                        errorCode = 39
                    } else {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                        errorCode = 40
                    }
                } else {
                    errorCode = 1
                }
            } else {
                errorCode = 41
            }
            billingClient.a = 0
            zzb.zzj("BillingClient", "Billing service unavailable on device.")
            val getConnectionState: a_2 = b_2.c
            billingClient.W(w_2.a(errorCode, 6, getConnectionState))
            listener.a(getConnectionState)
        }

        binding.apply {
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

    override fun q(billingResult: a_2, list: MutableList<Purchase>?) {
        if (billingResult.a == 0 && list != null) {
            if (list.any { it.c.optInt("purchaseState", 1) != 4 }) {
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
                var acknowledged = purchase.c.optInt("purchaseState", 1) != 4
                if (acknowledged && !purchase.c.optBoolean("acknowledged", true)) {
                    var purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val builder = n7.a_2()
                    builder.a = purchaseToken
                    var listener = com.google.firebase.components.a_2(this, 1)

                    if (!billingClient.P()) {
                        val dispose = b_2.j
                        billingClient.W(w_2.a(2, 3, dispose))
                        listener.f(dispose)
                        continue
                    }
                    if (TextUtils.isEmpty(builder.a)) {
                        zzb.zzk("BillingClient", "Please provide a valid purchase token.")
                        val purchaseToken = b_2.g
                        billingClient.W(w_2.a(26, 3, purchaseToken))
                        listener.f(purchaseToken)
                        continue
                    }
                    if (!billingClient.l) {
                        val consumePurchaseAsync = b_2.b
                        billingClient.W(w_2.a(27, 3, consumePurchaseAsync))
                        listener.f(consumePurchaseAsync)
                        continue
                    }
                    if (billingClient.V(o_2(billingClient, builder, listener, 2), 30000L, n_2(billingClient, listener, 2), billingClient.R()) == null) {
                        val purchaseToken = billingClient.T()
                        billingClient.W(w_2.a(25, 3, purchaseToken))
                        listener.f(purchaseToken)
                    }
                }
            }
        }
    }

    lateinit var binding: ActivityPayPremiumBinding
}
