/*
 * Holds a typename plus four nullable variant fields, and any number of them may be null together.
 */
package app.graphql

data class PaymentIntentChargeFields(
    val __typename: String,
    val onChargeCompleted: OnChargeCompleted?,
    val onChargeCompletedSubscription: OnChargeCompletedSubscription?,
    val onConfirmationSessionStripe: OnConfirmationSessionStripe?,
    val onPaymentIntentError: OnPaymentIntentError?,
)
