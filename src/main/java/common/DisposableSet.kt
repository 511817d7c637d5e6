package common

import kotlinx.coroutines.Job

/**
 * The work a screen has started, cancelled together when the screen goes away.
 */
class DisposableSet(initialCapacity: Int = 0) {
    private val jobs = ArrayList<Job>(initialCapacity)

    fun add(job: Job) {
        jobs.add(job)
    }

    fun dispose() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    fun clear() = dispose()
}
