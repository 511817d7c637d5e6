/*
 * Renewal variant holding only a product id, with no other data.
 */
package no.talrebex.jalritia.model

class ProductRenewalStub(
    override val productId: ProductId = ProductId()
) : ProductRenewal()
