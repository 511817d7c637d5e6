package app.lazy

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLaneInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker

/** Finds, for each of [itemCount] lanes, the item index to show starting from [itemIndex]. */
internal fun findIndices(state: LazyStaggeredGridState, itemIndex: Int, itemCount: Int): IntArray {
    val indices = IntArray(itemCount)
    val pinnedItems = state.p
    var before = 0
    // When p reports the item at itemIndex, the pinned branch below fills every lane instead.
    if (pinnedItems == null || !pinnedItems.isFullSpan(itemIndex)) {
        val maxVisibleItemsCnt = itemIndex + itemCount
        val lookaheadState: LazyStaggeredGridLaneInfo = state.laneInfo
        // k is given itemIndex + itemCount before any lookup below.
        lookaheadState.ensureValidIndex(maxVisibleItemsCnt)

        //  store items before the current scroll position first
        val firstVisibleItem = lookaheadState.getLane(itemIndex)
        if (firstVisibleItem != -1) {
            before = minOf(firstVisibleItem, itemCount)
        }
        var curIndex = itemIndex
        // Walks back from itemIndex; once o returns -1 there is no earlier item, so every lower
        // lane also gets -1.
        for (index in before - 1 downTo 0) {
            curIndex = lookaheadState.findPreviousItemIndex(curIndex, index)
            indices[index] = curIndex
            if (curIndex == -1) {
                indices.fill(-1, toIndex = index)
                break
            }
        }

        // store items from the current position
        indices[before] = itemIndex
        curIndex = itemIndex
        for (index in before + 1 until itemCount) {
            curIndex++
            val end = lookaheadState.anchor + (lookaheadState.lanes as IntArray).size
            // Scans forward until b accepts curIndex for this lane. Past the end, the lane gets
            // the end itself: o = 10 with p of size 5 gives 15.
            while (true) {
                if (curIndex >= end) {
                    curIndex = lookaheadState.anchor + (lookaheadState.lanes as IntArray).size
                    break
                }
                if (lookaheadState.assignedToLane(curIndex, index)) {
                    break
                }
                curIndex++
            }
            indices[index] = curIndex
        }
        return indices
    }
    // an item spanning all lanes fills every lane
    indices.fill(itemIndex)
    return indices
}

/** Records and returns whether the element at [index] is required yet nullable. */
internal fun updateNullFlag(marker: JsonElementMarker, descriptor: SerialDescriptor, index: Int): Boolean {
    val isRequiredNullable = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
    marker.isUnmarkedNull = isRequiredNullable
    return isRequiredNullable
}
