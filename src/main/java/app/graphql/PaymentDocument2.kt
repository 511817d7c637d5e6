/*
 * Holds a typename and two nullable variants, and its toString prints the class name as
 * PaymentDocument.
 */
package app.graphql

data class PaymentDocument2(
    val __typename: String,
    val onOrder: OnOrder?,
    val onInvoiceTrip: OnInvoiceTrip?,
) {
    override fun toString(): String =
        "PaymentDocument(__typename=$__typename, onOrder=$onOrder, onInvoiceTrip=$onInvoiceTrip)"
}
