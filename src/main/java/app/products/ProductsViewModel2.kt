/*
 * Keeps products twice in LiveData: as an ordered list and as a map keyed by id. setProducts
 * replaces both, and purchasableProducts is recomputed from the list through the shared filter.
 * updateProduct writes only to the map, so productsList and purchasableProducts keep their values.
 */
package app.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId

class ProductsViewModel2 {
    private val productsById = MutableLiveData<Map<ProductId, Product>>(emptyMap())
    val productsList = MutableLiveData<List<Product>>(emptyList())
    val purchasableProducts: LiveData<List<Product>> =
        productsList.map(PurchasableProductsFilter.purchasableFilter)

    fun setProducts(products: List<Product>) {
        productsList.value = products
        // associateBy keeps the last product for a repeated id, and LiveData setValue must run on
        // the main thread.
        productsById.value = products.associateBy { it.id }
    }

    fun updateProduct(product: Product) {
        val currentProductsById = productsById.value
        val updated = currentProductsById?.toMutableMap()?.apply { this[product.id] = product }
            ?: mutableMapOf(product.id to product)
        productsById.value = updated
    }
}
