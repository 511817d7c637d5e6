/*
 * Renewal variant for a failed renewal, holding the product id and name.
 */
package no.talrebex.jalritia.model

class ProductRenewalFailed(
    override val productId: ProductId = ProductId(),
    val productName: String = ""
) : ProductRenewal()
