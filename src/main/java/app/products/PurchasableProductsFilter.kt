/*
 * A reusable function that keeps only products whose isPurchasable is true, in their order; the
 * companion's single instance is what LiveData.map receives.
 */
package app.products

import no.talrebex.jalritia.model.Product

class PurchasableProductsFilter : (List<Product>) -> List<Product> {

    override fun invoke(input: List<Product>): List<Product> = input.filter { it.isPurchasable }

    companion object {
        val purchasableFilter = PurchasableProductsFilter()
    }
}
