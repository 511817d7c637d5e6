package app.lazy

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import P.e0_2

/** Saves the stored indices and offsets of a state as two arrays. */
internal val LazyListStateSaver: androidx.compose.runtime.saveable.SaverScope.(LazyStaggeredGridState) -> List<IntArray> = { state ->
    val scrollPosition = state.scrollPosition
    listOf(
        scrollPosition.indices,
        (scrollPosition.d as e0_2).value as IntArray
    )
}
