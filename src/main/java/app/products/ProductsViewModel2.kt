package app.products

import androidx.lifecycle.T_2
import androidx.lifecycle.U_2
import androidx.lifecycle.m0_2
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId

class ProductsViewModel2 {
    private val productsById = U_2<Map<ProductId, Product>>(emptyMap())
    val productsList = U_2<List<Product>>(emptyList())
    /**
     * Derived from productsList only, so updateProduct never changes it.
     */
    val purchasableProducts: T_2<List<Product>> =
        m0_2.o(productsList, PurchasableProductsFilter.purchasableFilter)

    fun setProducts(products: List<Product>) {
        productsList.k(products)
        productsById.k(products.associateBy { it.id })
    }

    fun updateProduct(product: Product) {
        val currentProductsById = productsById.d()
        // With no map set yet, starts a map holding just this product; an existing id is replaced.
        val updated = currentProductsById?.toMutableMap()?.apply { this[product.id] = product }
            ?: mutableMapOf(product.id to product)
        productsById.k(updated)
    }
}
