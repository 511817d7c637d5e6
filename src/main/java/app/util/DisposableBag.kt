package app.util

/**
 * Holds the subscriptions a view model opens so they can all be closed at once with [clear].
 */
class DisposableBag(initialCapacity: Int = 0) {
    private val disposables = ArrayList<AutoCloseable>(initialCapacity)

    @Synchronized
    fun clear() {
        disposables.forEach { it.close() }
        disposables.clear()
    }
}
