package app.base

/** Throws IllegalArgumentException for any radix outside 2..36, otherwise returns it. */
internal fun checkRadix(radix: Int): Int {
    require(radix in 2..36) { "radix $radix was not in valid range 2..36" }
    return radix
}
