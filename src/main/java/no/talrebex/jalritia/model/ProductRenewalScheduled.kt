/*
 * Renewal variant for a scheduled renewal, holding its price and scheduled time.
 */
package no.talrebex.jalritia.model

import java.util.Date

class ProductRenewalScheduled(
    override val productId: ProductId = ProductId(),
    val productPrice: Double = 0.0,
    val scheduledAt: Date = Date()
) : ProductRenewal()
