package disposal

/**
 * Holds the clean-up actions of a view model's subscriptions until clear runs them.
 */
class DisposableContainer(initialCapacity: Int) {
    val disposers: MutableList<() -> Unit> = ArrayList(initialCapacity)

    /** Runs every held action once and forgets them. */
    fun clear() {
        val pending = disposers.toList()
        disposers.clear()
        pending.forEach { it() }
    }
}
