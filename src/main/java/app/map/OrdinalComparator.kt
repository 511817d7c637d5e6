/*
 * Orders MapWarningType values by declaration order, so earlier-declared constants sort first.
 */
package app.map

import app.pricing.MapWarningType

object OrdinalComparator : (MapWarningType, MapWarningType) -> Int {
    override fun invoke(o1: MapWarningType, o2: MapWarningType): Int =
        o1.ordinal - o2.ordinal
}
