package no.talrebex.jalritia.model

/**
 * The charge went through and needs nothing more from the user.
 */
object ChargeCompleted : PaymentIntentCharge()
