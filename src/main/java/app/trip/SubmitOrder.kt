/*
 * Hands a payment document on to checkOrderCompletion, which takes a PostTripOrder.
 */
package app.trip

import no.talrebex.jalritia.model.PaymentDocument
import no.talrebex.jalritia.model.PostTripOrder
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel

suspend fun TripStateSummaryViewModel.submitOrder(order: PaymentDocument) {
    // Any PaymentDocument that is not a PostTripOrder makes this cast throw ClassCastException.
    checkOrderCompletion(order as PostTripOrder)
}
