package nestedscroll

import kotlinx.coroutines.CoroutineScope
import unit.Velocity

/**
 * A node that can dispatch nested flings to its [ScrollConnection].
 */
class NestedScrollNode {

    /**
     * By default this returns the node's own scope. NestedScrollParentNode replaces it so the
     * scope is resolved through the parent chain.
     */
    internal var scopeProvider: () -> CoroutineScope? = { scope }
    internal var scope: CoroutineScope? = null

    /**
     * [ScrollConnection] that receives the nested scroll events.
     */
    var connection: ScrollConnection? = null

    /**
     * @see ScrollConnection.onPreFling
     */
    suspend fun dispatchPreFling(
        available: Velocity,
    ): Velocity {
        // With no connection nothing is consumed, and Zero is returned.
        return connection?.onPreFling(available) ?: Velocity.Zero
    }

    /**
     * @see ScrollConnection.onPostFling
     */
    suspend fun dispatchPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        return connection?.onPostFling(consumed, available) ?: Velocity.Zero
    }

    /**
     * The coroutine scope returned by [scopeProvider]; throws if none is attached.
     */
    fun getScope(): CoroutineScope = scopeProvider.invoke() ?: error(
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
    )
}
