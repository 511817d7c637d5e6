package app.trip

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel

// The summary view model's payment document and loading under the names TripSummaryFragment uses.

/** Loads the summary of the trip tripId (closing the screen if it has not ended). */
fun TripStateSummaryViewModel.fetchSummary(tripId: TripId) {
    viewModelScope.launch { loadSummary(tripId) }
}

/** The document's total, formatted; empty without one. */
val PaymentDocumentLinesData.totalPrice: String
    get() = totalLineText?.amount ?: ""

/** The document's lines, in order. */
val PaymentDocumentLinesData.tableRows: List<PaymentDocumentLineText>
    get() = orderLineTexts

/** A line's title. */
val PaymentDocumentLineText.key: String
    get() = text

/** A line's amount, formatted. */
val PaymentDocumentLineText.value: String
    get() = amount
