/*
 * Bottom-sheet dialog for entering the cup size. It takes an optional Water from the "DATA_WATER"
 * argument and shows its cupUnit, falling back to the ml string. When onCupSaved is set it
 * relabels textOne, which tells DialogClickListener to save directly instead of opening the
 * reminder dialog.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SearchFieldBinding
import stepcounter.pedometer.stepstracker.calorieburner.R
import stepcounter.pedometer.stepstracker.calorieburner.model.Water

class InfoDialog : UnitDialogBase() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var binding: SearchFieldBinding

    var onCupChanged: (() -> Unit)? = null
    /**
     * Filled from arguments in onViewCreated; DialogClickListener updates its cupWater and passes
     * it on.
     */
    var water: Water? = null

    var onCupSaved: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFieldBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = arguments
        if (data != null) {
            if (data.containsKey("DATA_WATER")) {
                water = data.getParcelable("DATA_WATER")

                val goalUnit = getString(R.string.ml)
                binding.textTwo.text = water?.cupUnit ?: goalUnit
            }
        }

        if (onCupSaved != null) {
            binding.textOne.text = getString(R.string.string_tracker_water_set)
        }

        binding.contentLayout.setOnClickListener(com.applovin.impl.mediation.debugger.ui.a.i_2(this, 25))
        // The 2 selects DialogClickListener's cup-size branch, the one taken for any mode other
        // than 0 or 1.
        binding.textOne.setOnClickListener(DialogClickListener(2, binding, this))
    }
}
