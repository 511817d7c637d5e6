package nestedscroll

import geometry.Offset
import kotlinx.coroutines.CoroutineScope
import locals.LocalConsumer
import locals.LocalKey
import locals.LocalProvider
import locals.LocalReadScope
import state.StateFactory
import state.StateHolder
import state.StatePolicies
import unit.Velocity

/**
 * A node in between of the nested scroll hierarchy that connects the parent node and
 * this node's connection.
 */
class NestedScrollParentNode constructor(
    val node: NestedScrollNode,
    val connection: ScrollConnection
) : LocalConsumer, LocalProvider, ScrollConnection {

    /**
     * Null means this node has no nested-scroll parent.
     */
    private val parentState: StateHolder<NestedScrollParentNode?> =
        StateFactory.createState(null, StatePolicies.parentPolicy)

    /**
     * Descendants read this node itself under NestedScrollLocal.KEY as their parent.
     */
    override val value: Any
        get() = this

    override val key: LocalKey<NestedScrollParentNode?>
        get() = NestedScrollLocal.KEY

    init {
        // The node resolves its scope through this parent chain.
        node.scopeProvider = {
            getScope()
        }
    }

    /**
     * The parent is re-read whenever the local scope changes and becomes the node's connection, so
     * the node's flings are dispatched to the parent.
     */
    override fun onScopeChanged(scope: LocalReadScope) {
        parentState.value = scope.read(NestedScrollLocal.KEY)
        node.connection = getParent()
    }

    override fun onPreScroll(
        available: Offset,
        source: Int
    ): Offset {
        // In the pre phase the parent consumes first and the child gets the rest. For example,
        // with 10 available, the parent takes 4, the child gets 6 and takes 6, and 10 is returned.
        val parentConsumed = getParent()?.onPreScroll(available, source) ?: Offset.Zero
        val availableForChild = available - parentConsumed
        val childConsumed = connection.onPreScroll(availableForChild, source)

        return parentConsumed + childConsumed
    }

    override suspend fun onPreFling(
        available: Velocity
    ): Velocity {
        val parentConsumed = getParent()?.onPreFling(available) ?: Velocity.Zero
        val availableForChild = available - parentConsumed
        val childConsumed = connection.onPreFling(availableForChild)
        return parentConsumed + childConsumed
    }

    override fun onPostScroll(
        source: Int,
        consumed: Offset,
        available: Offset
    ): Offset {
        // child has the first opportunity to consume what is left
        val childConsumed = connection.onPostScroll(source, consumed, available)

        // consumed by Child (childConsumed) + consumed by PreScroll (consumed)
        val selfConsumed = consumed + childConsumed
        // remaining after Child, and available for the parent
        val availableForParent = available - childConsumed
        // parent now has a chance to consume after we are done.
        val parentConsumed =
            getParent()?.onPostScroll(source, selfConsumed, availableForParent) ?: Offset.Zero

        // consumed by this node and its ancestors == child + parent
        return childConsumed + parentConsumed
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // In the post phase the child consumes first and the parent gets what remains. The parent
        // sees the child's share added to consumed.
        val childConsumed = connection.onPostFling(consumed, available)
        val parentConsumed = getParent()?.onPostFling(
            consumed = consumed + childConsumed,
            available = available - childConsumed
        ) ?: Velocity.Zero

        return childConsumed + parentConsumed
    }

    /**
     * The outermost ancestor's scope wins; this node's own scope is used only at the root. Throws
     * if neither is available.
     */
    fun getScope(): CoroutineScope = getParent()?.getScope() ?: node.scope ?: error(
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
    )

    /**
     * Returns non-null value if there is a parent node and null otherwise.
     */
    fun getParent(): NestedScrollParentNode? = parentState.value
}
