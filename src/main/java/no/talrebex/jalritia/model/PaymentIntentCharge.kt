package no.talrebex.jalritia.model

/**
 * Outcome of charging a payment intent: a completed subscription charge or a Stripe confirmation
 * session to finish in the browser.
 */
sealed class PaymentIntentCharge
