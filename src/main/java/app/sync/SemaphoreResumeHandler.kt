package app.sync

/** Hands the waiter's value to [SemaphoreContinuation.resume] when invoked with a throwable. */
class SemaphoreResumeHandler(
    private val semaphore: SemaphoreContinuation,
    private val waiter: SemaphoreWaiter,
    private val caseId: Int
) : (Throwable) -> Unit {

    /**
     * Branches on caseId fixed at construction. The cause is ignored, and both branches resume
     * with the waiter's value.
     */
    override fun invoke(cause: Throwable) {
        when (caseId) {
            0 -> semaphore.resume(waiter.value)
            else -> {
                // Store the waiter's value on the semaphore before resuming.
                SemaphoreContinuation.valueUpdater.set(semaphore, waiter.value)
                semaphore.resume(waiter.value)
            }
        }
    }
}
