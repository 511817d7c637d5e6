/*
 * Holds every argument of a LazyVerticalStaggeredGrid call so the call can run again later as a
 * (Composer, Int) function with the same settings. The caller's change flags are captured once and
 * reused on each run.
 */
package app.lazy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.gestures.FlingBehavior

/**
 * changed holds the caller's change flags; reusing them keeps the grid's skip decisions consistent
 * across runs.
 */
class LazyStaggeredGridContent(
    private val cells: StaggeredGridCells,
    private val modifier: androidx.compose.ui.Modifier,
    private val state: LazyStaggeredGridState,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val spacing: Float,
    private val arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val content: (Any?) -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The force argument is not used. Bit 0, which Compose's generated restart calls use to force
     * a run, is set on the stored flags before updateChangedFlags adjusts them.
     */
    override fun invoke(composer: Composer, force: Int) {
        LazyVerticalStaggeredGrid(
            cells,
            modifier,
            state,
            contentPadding,
            reverseLayout,
            spacing,
            arrangement,
            flingBehavior,
            userScrollEnabled,
            content,
            composer,
            androidx.compose.runtime.updateChangedFlags(changed or 0x1)
        )
    }
}
