/*
 * Shows one vehicle category's pricing through a data-binding layout that is inflated and attached
 * in the constructor. setViewState pushes the icon, name and two visibility flags into the
 * binding. It then rebuilds the reservation and trip sections, clearing each container and adding
 * one PriceMatrixLineView per line. Every call replaces whatever the previous call showed.
 */
package app.pricing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import app.state.DistanceUtils
import app.ui.binding.PriceMatrixBinding
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.PriceMatrixLine
import no.talrebex.jalritia.model.PriceMatrixToVehicleCategory

class VehiclePricingView(context: Context) : LinearLayout(context, null, 0) {
    private val binding: PriceMatrixBinding

    init {
        val view = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout is added to this view at once and needs
        // no separate addView.
        binding = androidx.databinding.DataBindingUtil.inflate<PriceMatrixBinding>(view, R.layout.view_vehicle_category_pricing_details, this, true, null) as PriceMatrixBinding
        orientation = VERTICAL
        // Only a top padding of 8 dp is set, converted to pixels for this context. Start, end and
        // bottom stay 0.
        setPaddingRelative(0, DistanceUtils.dpToPx(8, context), 0, 0)
    }

    /**
     * Rebuilds one price section from scratch. Ordinal 1 fills the reservation lines and 0 the
     * trip lines, so this depends on the enum's declaration order; any other type returns without
     * touching the view.
     */
    private fun showPriceMatrix(
        list: ArrayList<PriceMatrixLine>,
        connectionPriceMatrixType: PriceMatrixToVehicleCategory.ConnectionPriceMatrixType
    ) {
        val viewGroup: ViewGroup?
        val ordinal = connectionPriceMatrixType.ordinal
        val binding = binding
        val viewGroup2 = when (ordinal) {
            1 -> {
                viewGroup = binding.reservationPriceLines
                viewGroup
            }
            0 -> {
                viewGroup = binding.tripPriceLines
                viewGroup
            }
            else -> null
        } ?: return
        // Clearing first means each call replaces the section's rows. An empty list leaves the
        // section empty rather than keeping old rows.
        viewGroup2.removeAllViews()
        for (priceMatrixLine in list) {
            val priceMatrixLineView = PriceMatrixLineView(context)
            priceMatrixLineView.bindPriceMatrixLine(priceMatrixLine)
            val layoutParams = LinearLayout.LayoutParams(-1, -2)
            // Every line gets the same fixed colour and medium text size, applied to all three of
            // its text views.
            priceMatrixLineView.setTextColor(R.color.outdoor_gray_700)
            priceMatrixLineView.setTextSize(R.dimen.text_size_medium)
            viewGroup2.addView(priceMatrixLineView, layoutParams)
        }
    }

    fun setViewState(viewState: VehicleCategoryPricingViewState) {
        val binding = binding
        // Each binding variable is stored, flagged dirty and announced before a rebind is requested.
        val vehicleCategoryIconResId = viewState.vehicleCategoryIconResId
        binding.vehicleCategoryIcon = vehicleCategoryIconResId
        synchronized(binding) {
            // OR keeps the bits set by earlier steps. After the icon and name steps the flags hold
            // 4 | 1 = 5, and after all four steps they hold 15, plus any bits already set.
            binding.dirtyFlags = binding.dirtyFlags or 4L
        }
        binding.notifyPropertyChanged(38)
        binding.requestRebind()
        val vehicleCategoryName = viewState.vehicleCategoryName
        binding.vehicleName = vehicleCategoryName
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 1L
        }
        binding.notifyPropertyChanged(39)
        binding.requestRebind()
        val isReservationPricingVisible = viewState.isReservationPricingVisible
        binding.reservationSectionVisible = isReservationPricingVisible
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 2L
        }
        binding.notifyPropertyChanged(22)
        binding.requestRebind()
        val isTripPricingLabelVisible = viewState.isTripPricingLabelVisible
        binding.tripSectionVisible = isTripPricingLabelVisible
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 8L
        }
        binding.notifyPropertyChanged(33)
        binding.requestRebind()
        // Both lists must be ArrayList instances at runtime, because the casts throw
        // ClassCastException otherwise. Reservation lines are rebuilt before trip lines.
        showPriceMatrix(viewState.reservationPriceMatrixLines as ArrayList<PriceMatrixLine>, PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.RESERVATION)
        showPriceMatrix(viewState.tripPriceMatrixLines as ArrayList<PriceMatrixLine>, PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.TRIP)
    }
}
