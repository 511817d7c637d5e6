/*
 * A scope provider that always yields null, meaning no coroutine scope is attached.
 */
package nestedscroll

import kotlinx.coroutines.CoroutineScope

object NullScopeProvider : () -> CoroutineScope? {
    override fun invoke(): CoroutineScope? = null
}
