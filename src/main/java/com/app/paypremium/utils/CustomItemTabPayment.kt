/*
 * Shows a three-tab subscription picker (weekly, monthly, yearly) above a plan panel priced from
 * Play Billing product details. The public typePaymentSelected holds the chosen product id.
 * updateTabSelection highlights the matching tab and then redraws the panel through
 * updatePlanViews, and setProductDetails adds products and redraws as well. The panel is left
 * untouched until a product whose id matches the selection, with an offer and a pricing phase, has
 * been supplied.
 */
package com.app.paypremium.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import stepcounter.pedometer.stepstracker.calorieburner.R

class CustomItemTabPayment @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    private val productDetailsList = mutableListOf<ProductDetails>()
    /**
     * Assigning this alone redraws nothing; callers must follow it with updateTabSelection.
     */
    var typePaymentSelected: String = "subscription_yearly"
    private lateinit var binding: TabPaymentBinding

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_tab_payment, this, false)
        this@CustomItemTabPayment.addView(view)
        binding = TabPaymentBinding.bind(view)
        // No products exist yet at this point, so this only highlights the yearly tab and the plan
        // lookup returns early.
        updateTabSelection()

        binding.tvWeekly.setOnClickListener(TabClickListener(this, DEFAULT_INDEX))
        binding.tvMonthly.setOnClickListener(MonthlyClickListener(this, DEFAULT_INDEX))
        binding.tvYearly.setOnClickListener(TabClickListener(this, 1))
    }

    private fun updatePlanViews() {
        val productDetails = productDetailsList.firstOrNull { it.productId == typePaymentSelected }
        // Only the first offer and its first pricing phase are read, so an offer with several
        // phases is priced by its opening phase.
        val pricingPhase = productDetails?.subscriptionOfferDetails?.get(DEFAULT_INDEX)
            ?.pricingPhases?.pricingPhaseList?.get(DEFAULT_INDEX)

        if (productDetails == null || pricingPhase == null) return

        val productId = productDetails.productId
        val productLayout = binding.rlPlan

        val layoutView = productLayout.binding
        val priceMicros = pricingPhase.priceAmountMicros
        val priceDouble = priceMicros / 1_000_000
        when {
            productId == "subscription_yearly" -> {
                // details year plan
                layoutView.topDivider.visibility = VISIBLE
                layoutView.planTitle.text = productLayout.context.getString(R.string.string_yearly_plan)
                layoutView.formattedPriceText.text = "${pricingPhase.formattedPrice} "
                layoutView.billingText.text = layoutView.root.context.getString(R.string.string_bill_year)
                // Lấy số lượng tuần trong 1 years
                val numberOfWeeks = Calendar.getInstance(Locale.getDefault()).getActualMaximum(Calendar.WEEK_OF_YEAR)
                // The week count comes from the default locale's calendar, typically 52 or 53, so
                // the yearly price is spread over however many weeks the current year has.
                val averageWeeklyCost = priceDouble.div(numberOfWeeks)
                val formatCurrency = NumberFormat.getCurrencyInstance(Locale.getDefault())
                // Layout follows the device locale, while the currency symbol comes from the
                // billing price.
                formatCurrency.currency = Currency.getInstance(pricingPhase.priceCurrencyCode)
                val formatPrice = formatCurrency.format(averageWeeklyCost)
                layoutView.priceText.text = formatPrice
                layoutView.bottomDivider.visibility = VISIBLE
            }

            productId == "subscription_monthly" -> {
                // details month plan
                layoutView.topDivider.visibility = VISIBLE
                layoutView.planTitle.text = productLayout.context.getString(R.string.string_month_plan)
                layoutView.formattedPriceText.text = "${pricingPhase.formattedPrice} "
                layoutView.billingText.text =
                    layoutView.root.context.getString(R.string.string_bill_month)
                // Count the Sunday-based weeks that the current month spans
                val calendar = Calendar.getInstance()
                calendar.firstDayOfWeek = Calendar.SUNDAY
                val currentMonth = calendar.get(Calendar.MONTH)
                val currentYear = calendar.get(Calendar.YEAR)
                calendar.set(currentYear, currentMonth, 1)
                // Days between the start of the week and the first day of the month
                val startOffset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
                // Example: a month starting on Wednesday gives (4 - 1 + 7) % 7 = 3 leading days,
                // and with 31 days (3 + 31 + 6) / 7 = 5 weeks. A 31-day month starting on Saturday
                // gives offset 6 and 6 weeks.
                val numberOfWeeks = (startOffset + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7
                // Tính giá trị trung bình mỗi tuần
                val averageWeeklyCost = priceDouble.div(numberOfWeeks)

                val formatCurrency = NumberFormat.getCurrencyInstance(Locale.getDefault())
                formatCurrency.currency = Currency.getInstance(pricingPhase.priceCurrencyCode)
                val formatPrice = formatCurrency.format(averageWeeklyCost)
                // Hiển thị giá trị tính được lên view
                layoutView.priceText.text = formatPrice
                // Ẩn đi divider savePercentageText
                layoutView.bottomDivider.visibility = GONE
            }

            else -> {
                // Any id other than yearly or monthly lands here and shows the full formatted
                // price with no per-week split.
                layoutView.topDivider.visibility = GONE
                layoutView.planTitle.text = productLayout.context.getString(R.string.string_weekly_plan)
                layoutView.priceText.text = pricingPhase.formattedPrice
                // Ẩn đi divider savePercentageText
                layoutView.bottomDivider.visibility = GONE
            }
        }
    }

    /**
     * All three tabs are cleared first so that at most one stays selected. An id outside the three
     * known ones leaves none selected, and the panel is redrawn either way.
     */
    fun updateTabSelection() {
        binding.tvWeekly.isSelected = false
        binding.tvMonthly.isSelected = false
        binding.tvYearly.isSelected = false

        when (typePaymentSelected) {
            "subscription_weekly" -> binding.tvWeekly.isSelected = true
            "subscription_monthly" -> binding.tvMonthly.isSelected = true
            "subscription_yearly" -> binding.tvYearly.isSelected = true
        }
        updatePlanViews()
    }

    fun setProductDetails(productDetails: List<ProductDetails>) {
        // This appends rather than replaces, so on a repeated id the lookup in updatePlanViews
        // keeps using the first-added entry.
        this@CustomItemTabPayment.productDetailsList.addAll(productDetails)
        updatePlanViews()
    }

    companion object {
        /**
         * Serves both as the index of the first offer and pricing phase and as the index given to
         * the weekly and monthly listeners.
         */
        const val DEFAULT_INDEX = 0
    }
}
