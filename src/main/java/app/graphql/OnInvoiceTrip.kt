/*
 * Pairs a required token string with a required InvoiceStatus2 value.
 */
package app.graphql

import app.graphql.type.InvoiceStatus2

data class OnInvoiceTrip(
    val token: String,
    val status: InvoiceStatus2,
)
