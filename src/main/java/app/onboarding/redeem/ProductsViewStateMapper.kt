/*
 * One-argument function whose behaviour is chosen by kind: kind 0 maps a product list to list-item
 * UI models, and any other kind turns system metadata into a registration-fee warning state. Both
 * paths format amounts with the view model's price formatter, and the input must match the kind or
 * the cast throws.
 */
package app.onboarding.redeem

import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.ui.purchase.ProductsViewModel

class ProductsViewStateMapper(val model: ProductsViewModel, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * For metadata, the city name and formatted fee fill a string from the provider, and the
     * warning flag is set only when the fee is enabled and the account has not paid it.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // A price of exactly 0.0 clears the flag and selects the second string id; any other
        // price, e.g. 49.0, sets it and selects the first.
        0 -> (value as List<Product>).map { product ->
            ProductListItemUi(
                product.id,
                product.name,
                model.priceFormatter.format(product.price),
                product.price != 0.0,
                if (product.price != 0.0) 2132017219 else 2132017254
            )
        }
        else -> (value as SystemMetadata).let { metadata ->
            arrayOf(
                metadata.cityName,
                model.priceFormatter.format(metadata.registrationFeeAmount)
            ).let { model.stringProvider.getString(it, 2132018251) }.let { description ->
                RegistrationFeeWarningViewState(metadata.registrationFeeEnabled && !model.accountManager.hasPaidRegistrationFee(), description)
            }
        }
    }
}
