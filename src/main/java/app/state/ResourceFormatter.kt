/*
 * Formats a resource id with a number: kind 0 uses plain or filled strings, and any other kind
 * uses plurals.
 */
package app.state

import app.jalritia.state.ResourcesProvider

class ResourceFormatter(resources: ResourcesProvider, kind: Int) : (Int, Int) -> String {
    val resources = resources
    val kind = kind

    override fun invoke(strId: Int, quantity: Int): String {
        return when (kind) {
            0 -> {
                // Quantity -1 marks a string without placeholders; other values are passed as its
                // one text argument.
                when (quantity) {
                    -1 -> resources.getString(strId) // Plain string
                    else -> resources.formatString(arrayOf(quantity.toString()), strId) // Formatted string
                }
            }
            else -> {
                resources.getQuantityString(strId, quantity, false)
            }
        }
    }
}
