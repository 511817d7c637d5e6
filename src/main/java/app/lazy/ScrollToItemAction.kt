/*
 * Builds the action that jumps to an item. If the target is among the laid-out items, it scrolls
 * by that item's offset plus scrollOffset. Otherwise it rewrites the stored position of every lane
 * and forces a remeasure when a handle exists.
 */
package app.lazy

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLayoutInfo
import D.u_2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.gestures.ScrollScope

/** Scrolls by the visible item's offset if [targetIndex] is laid out, else moves the stored position. */
internal fun scrollToItemAction(
    state: LazyStaggeredGridState,
    targetIndex: Int,
    scrollOffset: Int,
): suspend ScrollScope.() -> Unit = {
    val layoutInfo = state.layoutInfoState.value as LazyStaggeredGridLayoutInfo
    val item = if (layoutInfo.visibleItemsInfo.isNotEmpty()) {
        val visibleItemsStartIndex = (layoutInfo.visibleItemsInfo.first() as LazyStaggeredGridMeasuredItem).index
        val visibleItemsEndIndex = (layoutInfo.visibleItemsInfo.last() as LazyStaggeredGridMeasuredItem).index
        // The first and last visible items bound the index range, so the binary search runs only
        // when the target falls inside it.
        if (targetIndex <= visibleItemsEndIndex && visibleItemsStartIndex <= targetIndex) {
            val items = layoutInfo.visibleItemsInfo
            // A miss gives binarySearch a negative result, and getOrNull turns that into null.
            layoutInfo.visibleItemsInfo.getOrNull(items.binarySearch(0, items.size, u_2(targetIndex, 0))) as LazyStaggeredGridMeasuredItem?
        } else {
            null
        }
    } else {
        null
    }
    if (item != null) {
        val offset = item.offset
        val size =
            if (state.n) offset and 0xffffffffL else offset shr 32
        this.scrollBy(size.toInt() + scrollOffset)
    } else {
        val last = state.scrollPosition
        // last.indices.size is the lane count, so fillIndices yields one index per lane.
        doScroll(last, targetIndex, scrollOffset, last.indices.size)
        val remeasurement = state.remeasurement
        if (remeasurement != null) {
            remeasurement.forceRemeasure()
        }
    }
}

/**
 * Stores one index per lane from fillIndices, gives every lane the same scrollOffset, and then
 * clears lastKnownFirstItemKey.
 */
private fun doScroll(
    state: LazyStaggeredGridScrollPosition,
    index: Int,
    scrollOffset: Int,
    itemsCount: Int,
) {
    val newIndices = (state.fillIndices as (Int, Int) -> IntArray)(index, itemsCount)
    state.update(newIndices, IntArray(newIndices.size) { scrollOffset })
    state.lastKnownFirstItemKey = null
}
