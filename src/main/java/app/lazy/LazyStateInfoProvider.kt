package app.lazy

import D.E_2
import P.e0_2

/**
 * Kind 0 reads the index held by [E_2.a]; kind 1 gives the smallest stored index
 * (-1 counts as 0); any other kind gives the smallest offset among lanes at that index.
 */
internal fun stateInfo(state: E_2, kind: Int): Int = when (kind) {
    0 -> {
        (state.a.value as Number).toInt()
    }
    1 -> {
        val indices = state.c.f()
        // A stored -1 counts as 0, and empty indices give 0.
        var min: Int? = indices.firstOrNull()?.let { if (it == -1) 0 else it }
        if (min != null) {
            for (i in 1..indices.lastIndex) {
                val index = indices[i].let { if (it == -1) 0 else it }
                if (min!!.compareTo(index) > 0) {
                    min = index
                }
            }
        }
        min ?: 0
    }
    else -> {
        // Assumes range has no more entries than f() returns.
        val range = (state.c.d as e0_2).value as IntArray
        val currentIndex = (state.a.value as Number).toInt()
        val currentItemIndex = state.c.f()
        var currentItemMinIndex = Int.MAX_VALUE
        for (rangeIndex in range.indices) {
            if (currentItemIndex[rangeIndex] == currentIndex) {
                currentItemMinIndex = minOf(currentItemMinIndex, range[rangeIndex])
            }
        }

        // Returns 0 when no lane sits at the current index.
        if (currentItemMinIndex != Int.MAX_VALUE) {
            currentItemMinIndex
        } else {
            0
        }
    }
}
