/*
 * Index 0 casts the element to a list and tests whether it is empty; the cast fails for any
 * non-list element. Every other index tests for DefinedUserLocation.
 */
package app.stationlist

import no.talrebex.jalritia.model.DefinedUserLocation

class ListPredicate(private val index: Int) : (Any?) -> Boolean {

    override fun invoke(element: Any?): Boolean {
        return when (index) {
            0 -> (element as List<*>).isEmpty()
            else -> element is DefinedUserLocation
        }
    }

    companion object {
        @JvmField
        val IS_EMPTY = ListPredicate(0)

        @JvmField
        val IS_DEFINED = ListPredicate(1)
    }
}
