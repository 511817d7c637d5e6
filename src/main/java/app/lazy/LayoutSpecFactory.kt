/*
 * Two shared functions, chosen by kind: one checks its argument's type and returns Unit, and the
 * other rebuilds a staggered grid state from a saved list.
 */
package app.lazy

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import s0.M

internal class LayoutSpecFactory(private val kind: Int) : (Any?) -> Any {

    companion object {
        val LAYOUT_LAMBDA = LayoutSpecFactory(0)

        val LAYOUT_FROM_LIST = LayoutSpecFactory(1)
    }

    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as M
            Unit
        }
        else -> {
            // Expects the two arrays in the order LazyListStateSaver writes them; any other shape
            // throws a cast or index exception.
            val sizes = p1 as List<*>
            LazyStaggeredGridState(sizes[0] as IntArray, sizes[1] as IntArray)
        }
    }
}
