/*
 * Compares a spanned item's index with a fixed index; compareValues ranks a null index below every
 * other index.
 */
package app.lazy

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLaneInfo
import kotlin.comparisons.compareValues

internal fun compareToIndex(index: Int?): (LazyStaggeredGridLaneInfo.SpannedItem) -> Int = { interval ->
    compareValues(interval.index, index)
}
