/*
 * Each productId value switches which product the repository is observed for, and each product it
 * emits becomes a new ProductDetailsViewState. Until productId is set, viewState holds no value.
 */
package no.talrebex.jalritia.ui.purchase

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.onboarding.redeem.ProductDetailsViewState
import app.session.FeatureToggleRepository
import app.session.PurchaseRepository
import app.state.CurrencyFormatter
import common.ProductCache
import no.talrebex.jalritia.model.ProductId

/**
 * One product's name, description and price, for the product details screen.
 */
class ProductDetailsViewModel(
    val productRepository: PurchaseRepository,
    val featureToggleRepository: FeatureToggleRepository,
    val currencyFormatter: CurrencyFormatter,
    val productCache: ProductCache,
    scheduler: SchedulerProvider,
) : ViewModel() {
    /**
     * The resources helper is built once, from the scheduler's context, when the view model is
     * created.
     */
    val schedulerProvider = ResourcesProvider(scheduler.context)
    val productId = MutableLiveData<ProductId>()
    /** Free products show no price. */
    @JvmField val viewState = MediatorLiveData<ProductDetailsViewState>().apply {
        // switchMap drops the previous product's source whenever productId changes, so only the
        // latest id's product reaches viewState.
        addSource(productId.switchMap { productRepository.observeProduct(it) }) { product ->
            value = product?.let {
                // A null product gives the default state. The last flag is an exact comparison
                // with 0.0: a price of 49.0 gives true, and a price of 0.0 gives false.
                ProductDetailsViewState(it.name, it.description.orEmpty(), currencyFormatter.format(it.price), it.price != 0.0)
            } ?: ProductDetailsViewState()
        }
    }
}
