package app.lazy

import D.E_2
import P.e0_2

/** Saves the stored indices and offsets of a state as two arrays. */
internal val LazyListStateSaver: X.a_2.(E_2) -> List<IntArray> = { state ->
    val scrollPosition = state.c
    listOf(
        scrollPosition.f(),
        (scrollPosition.d as e0_2).value as IntArray
    )
}
