package app.lazy

import D.E_2
import D.o_2
import D.u_2
import D.w_2
import D.z_2
import x.f0_2

/** Scrolls by the visible item's offset if [targetIndex] is laid out, else moves the stored position. */
internal fun scrollToItemAction(
    state: E_2,
    targetIndex: Int,
    scrollOffset: Int,
): suspend f0_2.() -> Unit = {
    val layoutInfo = state.d.value as o_2
    val item = if (layoutInfo.c().isNotEmpty()) {
        val visibleItemsStartIndex = (layoutInfo.c().first() as w_2).b
        val visibleItemsEndIndex = (layoutInfo.c().last() as w_2).b
        // Only searches when the target lies between the first and last laid-out indices, and
        // binarySearch needs c() sorted by index.
        if (targetIndex <= visibleItemsEndIndex && visibleItemsStartIndex <= targetIndex) {
            val items = layoutInfo.c()
            layoutInfo.c().getOrNull(items.binarySearch(0, items.size, u_2(targetIndex, 0))) as w_2?
        } else {
            null
        }
    } else {
        null
    }
    if (item != null) {
        val offset = item.a
        val size =
            if (state.n) offset and 0xffffffffL else offset shr 32
        this.a(size.toInt() + scrollOffset)
    } else {
        val last = state.c
        // Every lane moves to the target with the same offset, then h, if present, is asked to
        // remeasure.
        doScroll(last, targetIndex, scrollOffset, last.f().size)
        val remeasurement = state.h
        if (remeasurement != null) {
            remeasurement.e()
        }
    }
}

private fun doScroll(
    state: z_2,
    index: Int,
    scrollOffset: Int,
    itemsCount: Int,
) {
    val newIndices = (state.b as (Int, Int) -> IntArray)(index, itemsCount)
    state.j(newIndices, IntArray(newIndices.size) { scrollOffset })
    state.e = null
}
