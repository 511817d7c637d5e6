package app.lazy

import A.j0_2
import D.F_2

/** Cumulative lane widths for three lanes; [cells] always gives three lanes. */
internal fun laneSizes(
    contentPadding: j0_2,
    cells: F_2,
    arrangement: A.i_2,
): (N0.b_2, N0.a_2) -> IntArray = { density, constraints ->
    val maxConstraints = constraints.a
    require(N0.a_2.h(maxConstraints) != Int.MAX_VALUE) {
        "LazyVerticalStaggeredGrid's width should be bound by parent."
    }
    val layoutDirection = N0.j.Ltr
    val startPadding = A.f_2.f(contentPadding, layoutDirection)
    val horizontalPadding = A.f_2.e(contentPadding, layoutDirection) + startPadding
    val availableWidth = N0.a_2.h(maxConstraints) - density.S(horizontalPadding)
    val spacing = density.S(arrangement.a())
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
