package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.products.ProductsViewModel2
import jalritia.api.JalritiaApi
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId

/**
 * The system's products, held in productsViewModel, for the products, purchase and voucher screens.
 */
class PurchaseRepository(
    val systemIdRepository: SystemIdRepository,
    val productsViewModel: ProductsViewModel2,
    val api: JalritiaApi,
) {
    /** The product with this id among those last loaded; null while it is not there. */
    fun observeProduct(id: ProductId): LiveData<Product?> =
        productsViewModel.productsList.map { products -> products.firstOrNull { it.id == id } }

    fun getProduct(id: ProductId): LiveData<Product?> = observeProduct(id)

    /** Loads the system's products from the API into productsViewModel. */
    suspend fun load() = productsViewModel.setProducts(api.getProducts(systemIdRepository.systemId))

    /** Reloads the products; gives the one with this id, or null when the system sells none such. */
    suspend fun loadProduct(id: String): Product? {
        load()
        return productsViewModel.productsList.value?.firstOrNull { it.id.value == id }
    }

    /** The product the voucher code gives; throws when the code is not valid. */
    suspend fun getProductWith(voucherCode: String): Product = api.getProductByValueCode(voucherCode)

    /** Redeems the voucher code for the signed-in rider; throws when the code is not valid. */
    suspend fun redeem(voucherCode: String) = api.redeemValueCode(voucherCode)
}
