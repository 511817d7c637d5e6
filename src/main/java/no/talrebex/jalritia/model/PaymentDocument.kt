package no.talrebex.jalritia.model

/**
 * The payment document of an ended trip: PostTripInvoice or PostTripOrder.
 */
interface PaymentDocument
