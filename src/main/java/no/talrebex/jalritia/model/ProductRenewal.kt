package no.talrebex.jalritia.model

/**
 * Renewal state of a product the user subscribes to: failed, pending, scheduled or a stub.
 */
sealed class ProductRenewal {
    abstract val productId: ProductId
}
