/*
 * Charge outcome that hands the caller a Stripe redirect URL to continue at.
 */
package no.talrebex.jalritia.model

data class ConfirmationSessionStripe(
        val redirectUrl: String
) : PaymentIntentCharge()
