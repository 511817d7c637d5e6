package sizing

/**
 * Padding around a compound drawable: [horizontal] pixels on the start and end, [vertical] on the
 * top and bottom, only on the sides whose bit is set in [sides] (1 start, 2 top, 4 end, 8 bottom).
 */
class PaddingSpec(
    val horizontal: Int,
    val vertical: Int,
    val sides: Int
)
