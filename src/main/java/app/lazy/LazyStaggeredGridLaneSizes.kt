package app.lazy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells

/** Cumulative lane widths for three lanes; [cells] always gives three lanes. */
internal fun laneSizes(
    contentPadding: PaddingValues,
    cells: StaggeredGridCells,
    arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
): (androidx.compose.ui.unit.Density, androidx.compose.ui.unit.Constraints) -> IntArray = { density, constraints ->
    val maxConstraints = constraints.value
    require(androidx.compose.ui.unit.Constraints.`getMaxWidth-impl`(maxConstraints) != Int.MAX_VALUE) {
        "LazyVerticalStaggeredGrid's width should be bound by parent."
    }
    val layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr
    val startPadding = androidx.compose.foundation.layout.calculateStartPadding(contentPadding, layoutDirection)
    val horizontalPadding = androidx.compose.foundation.layout.calculateEndPadding(contentPadding, layoutDirection) + startPadding
    val availableWidth = androidx.compose.ui.unit.Constraints.`getMaxWidth-impl`(maxConstraints) - density.roundToPx(horizontalPadding)
    val spacing = density.roundToPx(arrangement.spacing)
    // the width left after the two gaps is split evenly, the first lanes take the remainder
    val gridWidth = availableWidth - 2 * spacing
    val laneWidth = gridWidth / 3
    val remainder = gridWidth % 3
    val sizes = ArrayList<Int>(3)
    for (lane in 0 until 3) {
        // Lanes after the two gaps split the rest. Width 100 with spacing 4 gives 92, so 31, 31
        // and 30.
        sizes.add((if (lane < remainder) 1 else 0) + laneWidth)
    }
    val positions = IntArray(sizes.size) { sizes[it] }
    for (lane in 1 until sizes.size) {
        // Running sums give each lane's end without gaps, so 31, 31, 30 becomes 31, 62, 92.
        positions[lane] += positions[lane - 1]
    }
    positions
}

/** Shows the text built from the two strings and [formatArgs], skipping when nothing changed. */
internal fun formattedTextContent(
    primaryText: String,
    secondaryText: String,
    formatArgs: Array<Any?>,
): (P.k_2, Int) -> Unit = { composer, changed ->
    if (changed and 0xb == 2 && (composer as P.y_2).x()) {
        (composer as P.y_2).O()
    } else {
        M0.a_2.c(primaryText, secondaryText, composer, *formatArgs)
    }
}
