/*
 * Holds one subscription: two required identifiers, plus an optional state, validity dates and
 * product.
 */
package app.graphql

import app.graphql.type.SubscriptionState
import java.util.Date

data class SubscriptionFields(
    val id: String,
    val systemId: String,
    val state: SubscriptionState?,
    val validFrom: Date?,
    val validTo: Date?,
    val product: Product2?
)
