package app.ui.onboarding

import app.jalritia.state.ResourcesProvider
import app.session.PurchaseRepository
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel

/** The product with this id among those last loaded, or null. */
operator fun PurchaseRepository.get(id: ProductId): Product? =
    productsViewModel.productsList.value?.firstOrNull { it.id == id }

val PhoneAuthViewModel.resourceProvider: ResourcesProvider get() = resourcesProvider
