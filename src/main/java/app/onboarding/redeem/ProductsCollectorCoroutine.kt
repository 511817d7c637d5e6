package app.onboarding.redeem

import no.talrebex.jalritia.ui.purchase.ProductsViewModel

// Loads the products through the view model's repository.
suspend fun collectProducts(productsViewModel: ProductsViewModel, ) {
    // Suspends the caller until the repository's load returns or throws.
    productsViewModel.purchaseRepository.load()
}
