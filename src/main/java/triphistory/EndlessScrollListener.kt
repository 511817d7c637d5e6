/*
 * Loads further trip history pages as the list is scrolled near its end. A loading flag stays set
 * until the adapter's item count grows past the last recorded total, which stops a new request
 * from going out before the previous page has arrived.
 */
package triphistory

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

internal class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: TripHistoryFragment
) : RecyclerView.OnScrollListener() {

    private var visibleItemCount: Int = 0
    private var lastVisibleItem: Int = 0
    private var previousTotal: Int = 0
    /**
     * Starts true, so the first scroll only records the current item count as previousTotal.
     */
    private var loading: Boolean = true
    private var currentPage: Int = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy == 0) {
            return
        }

        visibleItemCount = recyclerView.childCount
        // Holds the adapter's total item count, not a position.
        lastVisibleItem = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (loading) {
            if (lastVisibleItem > previousTotal) {
                loading = false
                previousTotal = lastVisibleItem
            }
        }

        if (!loading) {
            // Triggers when at most five items lie beyond the visible window; for example 20
            // items, 8 visible and first visible 8 gives 12 <= 13.
            if ((lastVisibleItem - visibleItemCount) <= (firstVisibleItem + 5)) {
                currentPage += 1

                with(fragment.viewModel) {
                    // Requests a page only when the view model's page is not -1 and the listener's
                    // counter is ahead of it; the local counter still advances when no request is
                    // made.
                    if (this.currentPage != -1 && this@EndlessScrollListener.currentPage > this.currentPage) {
                        viewModelScope.launch {
                            loadNextPage()
                        }
                    }
                }

                // Set even when nothing was requested, so the next trigger waits for the item
                // count to grow.
                loading = true
            }
        }
    }
}
