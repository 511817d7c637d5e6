/*
 * Renewal variant for a pending renewal, holding only the product id.
 */
package no.talrebex.jalritia.model

class ProductRenewalPending(
    override val productId: ProductId = ProductId()
) : ProductRenewal()
