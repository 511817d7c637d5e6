package no.talrebex.jalritia.model

/**
 * A user's payment method. CardPaymentMethod is the one kind.
 */
sealed class PaymentMethod
