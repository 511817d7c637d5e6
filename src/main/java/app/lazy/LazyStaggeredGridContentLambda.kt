/*
 * Holds every argument of a LazyStaggeredGrid call so the call can run again as a (Composer, Int)
 * function. It keeps two flag words: the change flags and the mask of parameters left at their
 * defaults.
 */
package app.lazy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGrid
import androidx.compose.foundation.gestures.FlingBehavior

/**
 * slots maps density and constraints to lane positions, in the same way as the function laneSizes
 * returns.
 */
class LazyStaggeredGridContentLambda(
    private val state: LazyStaggeredGridState,
    private val slots: (androidx.compose.ui.unit.Density, androidx.compose.ui.unit.Constraints) -> IntArray,
    private val modifier: androidx.compose.ui.Modifier,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val mainAxisSpacing: Float,
    private val crossAxisSpacing: Float,
    private val content: (Any?) -> Any?,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    /**
     * The force argument is ignored. Bit 0 is added only to the change flags, and the default mask
     * is passed through updateChangedFlags unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        LazyStaggeredGrid(
            state,
            slots,
            modifier,
            contentPadding,
            reverseLayout,
            flingBehavior,
            userScrollEnabled,
            mainAxisSpacing,
            crossAxisSpacing,
            content,
            composer,
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            androidx.compose.runtime.updateChangedFlags(default)
        )
    }
}
