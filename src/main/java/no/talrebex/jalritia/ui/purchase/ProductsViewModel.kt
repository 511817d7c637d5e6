/*
 * The repository's purchasable products are mapped into list rows and paired with them, and the
 * fee warning is built once from the system metadata. Creating the view model also starts
 * collectProducts in viewModelScope. ProductsViewStateMapper produces both the rows and the
 * warning, chosen by its second argument, and each result is cast to the type its field declares.
 */
package no.talrebex.jalritia.ui.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.onboarding.redeem.ProductListItemUi
import app.onboarding.redeem.ProductsViewStateMapper
import app.onboarding.redeem.RegistrationFeeWarningViewState
import app.onboarding.redeem.collectProducts
import app.session.ConfigRepository
import app.session.PurchaseRepository
import app.session.SystemMetadataRepository
import app.state.CurrencyFormatter
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.Product

/**
 * The products a rider can buy, as rows, with the registration fee warning of the system.
 */
class ProductsViewModel(
    val purchaseRepository: PurchaseRepository,
    val systemRepository: SystemMetadataRepository,
    val accountManager: ConfigRepository,
    val priceFormatter: CurrencyFormatter,
    schedulerProvider: SchedulerProvider,
) : ViewModel() {
    /**
     * The resources helper is built once, from the scheduler's context, when the view model is
     * created.
     */
    val stringProvider = ResourcesProvider(schedulerProvider.context)
    /** The purchasable products together with their rows. */
    @Suppress("UNCHECKED_CAST")
    internal val products: LiveData<Pair<List<Product>, List<ProductListItemUi>>> =
        purchaseRepository.productsViewModel.purchasableProducts.map {
            // Each emitted product list is paired with its mapped rows. The cast to List is
            // checked at runtime, but the element type is not, so a wrong element fails only when
            // a row is read.
            it to ProductsViewStateMapper(this, 0).invoke(it) as List<ProductListItemUi>
        }
    /**
     * The warning is computed once from the metadata present at construction. No source is added
     * to this mediator in this class, so here it does not follow later metadata changes.
     */
    @JvmField val feeWarning = MediatorLiveData(
        ProductsViewStateMapper(this, 1).invoke(systemRepository.metadata) as RegistrationFeeWarningViewState
    )

    init {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { collectProducts(this@ProductsViewModel) }
    }
}
