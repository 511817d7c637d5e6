/*
 * Lists the purchasable products and passes a rider's choices to the onboarding view model it
 * shares with the activity. The binding is created in onCreateView, wired in onViewCreated and
 * dropped in onDestroyView. Rows call the two public methods, which record a product and then
 * advance or show its details.
 */
package app.onboarding.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.ProductsFragmentBinding
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.purchase.ProductsViewModel
import no.talrebex.jalritia.model.ProductId

class ProductsFragment : ProductsBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, hence the safe calls.
     */
    private var binding: ProductsFragmentBinding? = null
    /**
     * Activity-scoped, so the selection and step state outlive this fragment.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val productsViewModel: ProductsViewModel by viewModels()
    /**
     * Kept across view recreations; rows call back into this fragment.
     */
    private val adapter: ProductsAdapter = ProductsAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val generatedBinding = ProductsFragmentBinding.inflate(inflater, container, false)
        binding = generatedBinding

        generatedBinding.viewModel = productsViewModel
        // Lets the layout's expressions observe LiveData only while the view exists.
        generatedBinding.setLifecycleOwner(viewLifecycleOwner)
        return generatedBinding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it lets the old RecyclerView be freed.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
            recyclerView.adapter = adapter

            buyButton.setOnClickListener {
                findNavController().navigate(ProductsFragmentDirections.welcome())
            }
            // A signed-in rider choosing a product has no welcome to go to: the button returns to
            // the screen that opened the selection.
            if (requireActivity().intent.getBooleanExtra("key_is_product_selection", false)) {
                // Replaces the listener set above, since a view keeps one click listener.
                buyButton.setOnClickListener { onboardingViewModel.completeReturningUser() }
            }
        }

        productsViewModel.products.observe(viewLifecycleOwner) {
            // Only the second component of each emitted value becomes the list.
            adapter.submitList(it.second)
        }
    }

    /** A product row's details link: the onboarding activity shows that product's details. */
    fun onProductDetailsClicked(productId: ProductId) {
        onboardingViewModel.showProductDetails.value = productId
    }

    /** A product row's buy button: that product is the one the rider pays for next. */
    fun onProductSelected(productId: ProductId) {
        onboardingViewModel.selectedProductId = productId
        // The product is stored first so the next step can read it.
        onboardingViewModel.continueToNextStep()
    }
}
