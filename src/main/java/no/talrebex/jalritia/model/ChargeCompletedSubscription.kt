/*
 * Maps a GraphQL payment intent charge result to a PaymentIntentCharge outcome or throws. The
 * returned lambda checks the response's fragment fields in a fixed order and takes the first
 * non-null one. Server errors and unrecognised responses are thrown as exceptions rather than
 * returned.
 */
package no.talrebex.jalritia.model

import timber.log.Timber
import app.graphql.PaymentIntentChargeFields

data class ChargeCompletedSubscription(
        val subscription: Subscription
) : PaymentIntentCharge() {
    companion object {
        /**
         * Returns a lambda rather than a result; each call of it maps one response.
         */
        fun handlePaymentIntentChargeResponse() = { root: PaymentIntentChargeFields ->
            when {
                root.onChargeCompleted != null -> ChargeCompleted
                root.onChargeCompletedSubscription != null -> {
                    val completedSubscription = root.onChargeCompletedSubscription
                    val subscription = Subscription.from(completedSubscription.subscription.subscriptionFields)
                    ChargeCompletedSubscription(
                            subscription = subscription
                    )
                }
                root.onConfirmationSessionStripe != null -> {
                    val stripe = root.onConfirmationSessionStripe
                    ConfirmationSessionStripe(
                            redirectUrl = stripe.redirectUrl
                    )
                }
                root.onPaymentIntentError != null -> {
                    val error = root.onPaymentIntentError
                    // An error fragment becomes a thrown PaymentIntentServerError, never a
                    // returned value.
                    throw PaymentIntentServerError.from(error)
                }
                else -> {
                    // Logs the unmatched __typename before throwing a generic platform error.
                    Timber.e("Unknown response type: ${root.__typename}")
                    throw UipPlatformError(UipPlatformError.ServerErrorCode.ERR_GENERIC)
                }
            }
        }
    }
}
