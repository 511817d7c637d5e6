/*
 * Shows one product's details. The product id comes from the fragment arguments and is handed to
 * the view model, whose view state gives the toolbar title. The repository's product stream is
 * mapped to a pricing state for each vehicle category. Each product emission rebuilds the pricing
 * area from scratch: a row of selectable category items above a single pricing view, with the
 * first category picked at once. The binding lives only between onCreateView and onDestroyView, so
 * every later use goes through the nullable field.
 */
package app.onboarding.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.pricing.SelectableItemView
import app.pricing.VehicleCategoryPricingViewState
import app.pricing.VehiclePricingView
import app.ui.HiltScreenFragment
import app.ui.binding.ProductDetailsBinding
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.ui.purchase.ProductDetailsViewModel

/**
 * A product's details (fragment_product_details), opened from a product row's details link: its
 * name, price and description, and its prices for each vehicle category, one category at a time
 * as the rider picks it.
 */
class ProductDetailsFragment : HiltScreenFragment() {

    private val viewModel: ProductDetailsViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so late observers or clicks find null and
     * do nothing instead of touching a destroyed view.
     */
    private var binding: ProductDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ProductDetailsBinding>(inflater, R.layout.fragment_product_details, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Makes the binding expressions evaluate now, before the first frame, rather than at the
        // next scheduled rebind.
        binding.invalidateAll()
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_back)
            navigationContentDescription = getString(R.string.accessibility_navigate_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The arguments must carry ARG_PRODUCT_ID; without it the !! throws and the screen fails
        // to open.
        val productId = ProductId(requireArguments().getString(ARG_PRODUCT_ID)!!)
        viewModel.productId.value = productId
        viewModel.viewState.observe(viewLifecycleOwner) { binding?.titleView?.text = it.productName }
        viewModel.productRepository.observeProduct(productId).observe(viewLifecycleOwner) { product ->
            // The mapper gives a category once a matrix (reservation and trip): each is picked once.
            showPricing(viewModel.mapToVehicleCategoryPricingViewState(product).distinctBy { it.vehicleCategoryName })
        }
    }

    /** A selectable item a category above one pricing view, which shows the picked category's prices. */
    private fun showPricing(categories: List<VehicleCategoryPricingViewState>) {
        val layout = binding?.layout ?: return
        // Cleared first so each new product emission replaces the previous selector and pricing
        // view instead of stacking below them; an empty list leaves the area blank.
        layout.removeAllViews()
        if (categories.isEmpty()) return
        val selector = LinearLayout(requireContext())
        val pricing = VehiclePricingView(requireContext())
        val items = categories.map { category ->
            SelectableItemView(requireContext()).apply {
                findViewById<ImageView>(R.id.image).setImageResource(category.vehicleCategoryIconResId)
                findViewById<TextView>(R.id.text).text = category.vehicleCategoryName
                minimumHeight = resources.getDimensionPixelSize(R.dimen.products_selectable_item_height)
            }
        }
        items.forEachIndexed { index, item ->
            item.setOnClickListener {
                items.forEach { it.isSelected = it == item }
                pricing.setViewState(categories[index])
            }
            // Zero width with weight 1 splits the row evenly, e.g. three categories get a third of
            // the width each.
            selector.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        layout.addView(selector)
        layout.addView(pricing)
        // Selects the first category and fills the pricing view through the same listener a tap
        // uses.
        items.first().performClick()
    }

    companion object {
        const val ARG_PRODUCT_ID = "productId"
    }
}
