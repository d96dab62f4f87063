/*
 * Compound view that inflates a payment item layout into itself, sets its title from an XML
 * attribute and lets callers toggle selection and set the price.
 */
package com.app.paypremium.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PaymentItemBinding
import stepcounter.pedometer.stepstracker.calorieburner.R

class CustomItemPaymentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: PaymentItemBinding

    init {
        // Inflated without attaching, then added by hand, so that the binding is made on the
        // inflated root itself.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_item_payment, this, false)
        addView(root)
        binding = PaymentItemBinding.bind(root)
        val textTitle = context.obtainStyledAttributes(attrs, R.styleable.PaymentLayout).run {
            // Index 0 is the first attribute of the PaymentLayout styleable; getString returns
            // null when it is unset, and the typed array is recycled after the read.
            getString(0).also {
                recycle()
            }
        }
        binding.tvTitleSubscription.text = textTitle
    }

    fun setPlanSelected(isSelected: Boolean) {
        binding.rlPlan.isSelected = isSelected
        // The sale badge is shown only on the selected plan.
        binding.tvSale.visibility = if (isSelected) VISIBLE else GONE
    }

    fun setPrice(price: String) {
        binding.tvPriceSubscription.text = price
    }

}
