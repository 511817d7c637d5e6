/*
 * Builds a CheckoutSession holding only a redirect URL, from either a checkout response or a
 * payment setup response, choosing the provider branch by __typename. The two builders treat
 * unknown types differently: from logs and throws, while fromRemote returns a session with an
 * empty URL.
 */
package no.talrebex.jalritia.model

import timber.log.Timber
import app.jalritia.state.CheckoutSessionData
import app.graphql.PaymentSetupSessionFields

data class CheckoutSession(
    val redirectUrl: String
) {
    companion object {
        fun from(
            checkout: CheckoutSessionData
        ) = when (checkout.__typename) {
            "CheckoutSessionStripe" -> {
                // The !! assumes the stripe field is set whenever the typename says Stripe;
                // otherwise this throws a NullPointerException.
                val stripe = checkout.stripe!!
                CheckoutSession(redirectUrl = stripe.redirectUrl)
            }
            "CheckoutSessionPayex" -> {
                val payex = checkout.payex!!
                CheckoutSession(redirectUrl = payex.redirectUrl)
            }
            else -> {
                Timber.e("Unknown payOrderCheckout response type: ${checkout.__typename}")
                throw UipPlatformError(UipPlatformError.ServerErrorCode.ERR_GENERIC)
            }
        }

        fun fromRemote(
            result: PaymentSetupSessionFields
        ) = CheckoutSession(
            redirectUrl = when (result.__typename) {
                "SetupSessionStripe" -> result.onSetupSessionStripe!!.redirectUrl
                "SetupSessionPayex" -> result.onSetupSessionPayex!!.redirectUrl
                else -> ""
            }
        )
    }
}
