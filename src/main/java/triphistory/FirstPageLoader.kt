/*
 * Loads trip history's first page by calling fetchPage with page number 1.
 */
package triphistory

import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel

suspend fun TripHistoryViewModel.loadFirstPage() {
    fetchPage(1)
}
