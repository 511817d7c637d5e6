/*
 * Requests the page after currentPage, for example page 3 when currentPage is 2.
 */
package triphistory

import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel

suspend fun TripHistoryViewModel.loadNextPage() {
    fetchPage(currentPage + 1)
}
