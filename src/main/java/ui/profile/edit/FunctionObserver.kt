package ui.profile.edit

import androidx.lifecycle.Observer

/**
 * Passes each value a LiveData emits to [function]. [screenId] and [flag] tell apart the screens
 * that build one; they play no part in delivery.
 */
class FunctionObserver(
    private val function: (Any?) -> Any?,
    val screenId: Int,
    val flag: Boolean
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
